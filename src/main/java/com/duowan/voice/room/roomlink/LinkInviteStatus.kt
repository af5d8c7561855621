package com.duowan.voice.room.roomlink

/**
 * A user's row state in the apply / invite lists.
 */
enum class LinkInviteStatus {
    EMPTY,
    INVITE,
    INVITED,
    LINKING,
    ACCEPT,
    ACCEPTED,
    BANNED
}
