package com.dorvarex.velsanor.blinddate.music.api

import tv.athena.core.sly.SlyMessage

/**
 * 音乐播放相关的事件
 */
sealed class MusicPlayEvent : SlyMessage {

    /**
     * 开始准备状态
     */
    class PlayStartEvent(val context:Long) : MusicPlayEvent()

    /**
     * 错误状态
     */
    class PlayErrorEvent(val context:Long, val errorCode:Int, val errMsg: String) : MusicPlayEvent()

    /**
     * 停止播放状态
     * @param isPlayCompletion 播放是否完成。
     */
    class PlayStopEvent(val context:Long, val isPlayCompletion:Boolean) : MusicPlayEvent()

}
