/*
 * Parameters for starting or answering a one-to-one audio or video chat, passed as a Serializable
 * value. The sid, source, chat type, camera and play-type fields are mutable, so a holder can
 * adjust them after creation.
 */
package com.dorvarex.velsanor.blinddate

import com.dorvarex.velsanor.framework.util.DontProguardClass

import java.io.Serializable

@DontProguardClass
data class ChatParams(
    val isCall: Boolean, //发起还是接受
    val targetUid: Long,
    var sid: Long,
    val autoAnswer: Boolean = false,
    var from: VideoChatFrom = VideoChatFrom.INVITE_FROM_IM,
    var chatType: ChatType = ChatType.AUDIO,
    var mFrontCamera : Boolean = true,
    var targetUserHeadUrl: String = "",
    var playType : Int? = 0 // 聊天玩法类型
) : Serializable{
    /**
     * A null playType compares unequal to 1, so it is not face-mask play; the default value 0 is
     * not face-mask play either.
     */
    fun isFaceMaskPlay() = playType == 1
    val isAudioType: Boolean get() = (chatType == ChatType.AUDIO)
    val isVideoType: Boolean get() = (chatType == ChatType.VIDEO)

    override fun toString(): String {
        // Every constructor field is listed, and the head URL is quoted so an empty string stays
        // visible.
        return "ChatParams(isCall=$isCall, targetUid=$targetUid, sid=$sid, autoAnswer=$autoAnswer, from=$from, chatType=$chatType, mFrontCamera=$mFrontCamera, targetUserHeadUrl='$targetUserHeadUrl', playType=$playType)"
    }
}
