/*
 * Holds chat-room settings with fallback defaults, plus the key names used to look up the two
 * guide intervals.
 */
package com.dorvarex.velsanor.blinddate

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class ChatRoomCommonConfig {

    companion object {
        /**
         * This is the default for chatRoomUsersMaxSize when no other value is set.
         */
        const val MAX_SIZE_CHAT_ROOM_USERS = 1000
        const val KEY_GUIDE_FOCUS_INTERVAL = "guide_focus_interval"
        const val KEY_GUIDE_ON_MIC_INTERVAL = "guide_on_mic_interval"
    }

    var guideFocusInterval: Int = 0

    var guideOnMicInterval: Int = 0

    var chatRoomTopMsgStaySecond: Int = 0

    var chatRoomTopMsgDesc: String = ""
    /**
     * 显示邀请上麦上传照片开关
     */
    var chatRoomShowPhotoFunction: Boolean = true
    /**
     * 房间最大用户数量
     */
    var chatRoomUsersMaxSize : Int = MAX_SIZE_CHAT_ROOM_USERS

    /**
     * The array starts empty, so code that reads it must handle having no intervals.
     */
    var kickUserTimeIntervals: IntArray = intArrayOf()

    /**
     * 神秘豪礼连点开关
     */
    var surpriseGiftComboEnable: Int = 1
}
