package com.duowan.voice.videochat.link

import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * Only inviteSource must be given; otherwise the invite defaults to IM origin, playType 0 and
 * free.
 */
@DontProguardClass
data class InviteExtend(var inviteSource: Int,
                        var playType : Int = 0,
                        var from: Int = VideoChatFrom.INVITE_FROM_IM.value,
                        var isFree: Boolean = true) {
    companion object {
        const val INVITE_SOURCE_TYPE_ACCEPT = 2
        const val INVITE_SOURCE_TYPE_INVITE = 1
    }
}
