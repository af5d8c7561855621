package com.dorvarex.velsanor.videobeauty.download

/**
 * Priority a download request may carry. The app's requests leave it unset.
 */
enum class Priority
