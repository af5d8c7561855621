package com.dorvarex.velsanor.mediaservice.api

/**
 * Marks an Int that names the kind of file a recording is written as (a recorder's recordType:
 * 1 for AAC, 3 for WAV).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
annotation class RecordFileType
