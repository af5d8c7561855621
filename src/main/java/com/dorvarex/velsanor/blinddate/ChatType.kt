package com.dorvarex.velsanor.blinddate

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * Live business type of a chat or room (the liveBzType the live layer is sent).
 */
@DontProguardClass
enum class ChatType(val value: Int) {
    VIDEO(3),                 //1v1视频
    AUDIO(4),                 //1v1语音
    LIVE_ROOM_5(21),          //5人房
    LIVE_QUICK_MATCH_TYPE(6), //速配视频
    LIVE_ROOM_7(20),          //7人房
    LIVE_ROOM_KTV(22)         //K歌房
}
