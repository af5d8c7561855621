package com.dorvarex.velsanor.videobeauty.download

/**
 * The priority a download request asks for.
 */
enum class Priority
