/*
 * Sly message carrying a cancel flag and the related uid, compared by value.
 */
package com.duowan.voice.videochat.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class VCCancelInviteEvent(val isCancelInvite: Boolean, val inviteUid: Long) : SlyMessage
