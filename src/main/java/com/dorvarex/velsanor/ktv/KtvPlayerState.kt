package com.dorvarex.velsanor.ktv

/**
 * The numbers follow playback order from IDLE to FINISH, and PAUSE sits outside that order at -1.
 */
enum class KtvPlayerState(value: Int) {

    /**
     * 暂停
     */
    PAUSE(-1),

    /**
     * 初始化状态
     */
    IDLE(0),

    /**
     * 演唱者信息准备中
     */
    SINGER_PREPARING(1),

    /**
     * 歌曲信息准备完成
     */
    SONG_PREPARED(2),

    /**
     * 歌词下载中
     */
    LRC_DOWNLOADING(3),

    /**
     * @desc 歌词下载成功
     */
    LRC_DOWNLOADED(4),

    /**
     * 歌曲播放中
     */
    PLAYING(5),

    /**
     * 歌曲播放结束，或者当前无歌曲播放
     */
    FINISH(6)

}
