package com.duowan.voice.videochat.link

/**
 * State of a link (1v1 call or room broadcast): waiting, on, finished.
 */
enum class LinkStatus {
    PRE,
    LINKING,
    LIVING,
    END,
    OVER
}
