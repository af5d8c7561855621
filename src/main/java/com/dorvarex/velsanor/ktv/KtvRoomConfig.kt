/*
 * Holds one room's settings: its id and the room and media-player proxies.
 */
package com.dorvarex.velsanor.ktv

/**
 * 频道配置/具体ktv配置
 */
class KtvRoomConfig {
    var roomId: Long = 0L

    /**
     * 客户端交互回调
     *
     */
    var roomProxy: IKtvRoomProxy? = null

    /**
     * 播放器代理
     */
    var mediaPlayerProxy: IMediaPlayerProxy? = null

}
