package com.dorvarex.velsanor.mediaservice.api

/**
 * State of the voice recorder.
 */
enum class AudioRecordState {
    INITIAL,
    RECORDING,
    ERROR,
    RELEASED
}
