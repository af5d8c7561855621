package com.dorvarex.velsanor.im

/**
 * Codes start at 1, so value never equals ordinal.
 */
enum class ChatFrom(val value: Int) {
    SESSION(1),
    PUSH(2),
    PROFILE(3),
    DYNAMIC(4),
    SHORT_VIDEO_LIST(5),
    DIALOG(6),
    VIDEO_CHAT(7),
    SPECIAL_FATE(8),
    GUARD(9),
    SHORT_VIDEO_PLAY(10)
}
