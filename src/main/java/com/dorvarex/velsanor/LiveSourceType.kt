package com.dorvarex.velsanor

/**
 * Where a room session of LiveMidPlatformImpl comes from.
 */
enum class LiveSourceType {
    LIVING_ROOM
}
