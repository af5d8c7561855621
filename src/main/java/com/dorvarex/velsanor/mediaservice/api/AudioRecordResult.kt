package com.dorvarex.velsanor.mediaservice.api

/**
 * Whether starting a voice recording worked.
 */
enum class AudioRecordResult {
    START_SUC,
    FAILED,
    FAILED_FOR_PERMISSION_DENIED
}
