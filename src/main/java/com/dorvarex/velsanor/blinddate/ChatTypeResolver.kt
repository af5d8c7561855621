/*
 * Maps an integer code to a ChatType by comparing it with each known type's value.
 */
package com.dorvarex.velsanor.blinddate

/**
 * chatType解析
 */
object ChatTypeResolver {
    /**
     * The checks run in order and the first match wins; any value that matches none of the five
     * types becomes LIVE_ROOM_5 instead of an error.
     */
    fun fromValue(value: Int): ChatType {
        return if (value == ChatType.AUDIO.value) {
            ChatType.AUDIO
        } else if (value == ChatType.VIDEO.value) {
            ChatType.VIDEO
        } else if (value == ChatType.LIVE_ROOM_5.value) {
            ChatType.LIVE_ROOM_5
        } else if (value == ChatType.LIVE_ROOM_7.value) {
            ChatType.LIVE_ROOM_7
        } else if (value == ChatType.LIVE_ROOM_KTV.value) {
            ChatType.LIVE_ROOM_KTV
        } else {
            ChatType.LIVE_ROOM_5
        }
    }
}
