/*
 * Holds join-result codes, a join password key, a broadcast group type and request codes as
 * constants. @JvmField exposes each as a plain static field to Java callers.
 */
package tv.athena.live.component.business.chatroom.core.controller

import kotlin.jvm.JvmField

class LiveRoomConstants {
  companion object {

    @JvmField
    val OPERATOR_JOIN_SUCCESS = 0 // 成功

    @JvmField
    val OPERATOR_CHAT_USR_DISABLE_TEXT = 74 // 全员禁言中

    @JvmField
    val OPERATOR_JOIN_KICKOFF = 16 // 被踢下麦

    @JvmField
    val JOIN_ROOM_PASSWORD_KEY = 1L

    @JvmField
    val OPERATOR_JOIN_NEED_PASSWD = 11 //  "房间需要密码"

    @JvmField
    val OPERATOR_JOIN_CHANNEL_FULL = 14 // "房间人数达到上限"

    @JvmField
    val OPERATOR_JOIN_USER_COUNT_LIMIT = 19

    @JvmField
    val OPERATOR_JOIN_PASSWD_ERROR = 30 // 密码错误

    /**
     * This is declared as a Long, so compare it against Long group types.
     */
    @JvmField
    val ENTRANCE_WATER_BROADCAST_GROUPTYPE = 0x80000006L

    @JvmField
    val VOICE_JOIN_ROOM_CODE = 1018L // 申请上麦请求

    @JvmField
    val LIVE_JOIN_ROOM_CODE = 1019L // 进入房间请求
  }
}
