/*
 * Carries the uid, duration and chat type of a finished voice or video chat as a SlyMessage.
 */
package com.duowan.voice.videochat.api

import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class VoiceVideoChatEndEvent(
        val uid: Long,
        val duration: Int,
        val chatType: ChatType
) : SlyMessage
