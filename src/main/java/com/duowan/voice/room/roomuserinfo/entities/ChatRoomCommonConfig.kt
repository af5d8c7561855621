/*
 * Holds chat-room settings as mutable fields with defaults, plus a default user-list cap and two
 * key strings.
 */
package com.duowan.voice.room.roomuserinfo.entities

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class ChatRoomCommonConfig {
    companion object {
        /**
         * Default for chatRoomUsersMaxSize.
         */
        const val MAX_SIZE_CHAT_ROOM_USERS = 1000

        /**
         * Key strings that mirror the names of guideFocusInterval and guideOnMicInterval in snake
         * case.
         */
        const val KEY_GUIDE_FOCUS_INTERVAL = "guide_focus_interval"
        const val KEY_GUIDE_ON_MIC_INTERVAL = "guide_on_mic_interval"
    }

    /**
     * Defaults below: photo function on, no top message (0 seconds, empty text), both guide
     * intervals 0, no kick intervals, surprise combo enabled (1).
     */
    var chatRoomShowPhotoFunction = true

    /**
     * 最大显示用户列表数量
     */
    var chatRoomUsersMaxSize = MAX_SIZE_CHAT_ROOM_USERS

    /**
     * 指定在聊天室顶部的广播停留的时间，单位秒
     */
    var chatRoomTopMsgStaySecond = 0

    /**
     * 指定在聊天室顶部显示的文案
     */
    var chatRoomTopMsgDesc = ""

    /**
     * 引导关注间隔
     */
    var guideFocusInterval: Int = 0

    /**
     * 引导上麦间隔
     */
    var guideOnMicInterval: Int = 0

    /**
     * 踢人时间
     */
    var kickUserTimeIntervals = IntArray(0)
    /**
     * 1 是开启，其他是关闭
     */
    var surpriseGiftComboEnable = 1
}
