package com.duowan.voice.videochat.base

/**
 * Data source of a room module: the chat params and the room's apis through
 * VideoChatParamsAccessor, and the room's top sid.
 */
abstract class BaseDataSource : VideoChatParamsAccessor(), IDataSource {

    val topSid: Long
        get() = getSid()
}
