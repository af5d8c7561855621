package com.duowan.voice.room.roomlink.seat

/**
 * Marks an Int that holds a seat layout type.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class RoomSeatType
