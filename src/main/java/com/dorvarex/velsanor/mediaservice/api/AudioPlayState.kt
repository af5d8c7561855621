package com.dorvarex.velsanor.mediaservice.api

/**
 * Marks an Int that is a voice player's state, as IMediaService.audioPlayerState returns it
 * (-1 when the owner has no player; callers read 2 as playing).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
annotation class AudioPlayState
