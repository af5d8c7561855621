/*
 * Immutable title and content pair with value equality from the data class.
 */
package com.duowan.voice.videochat.data

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class SendInviteDialogData(
    val title: String,
    val content: String
)
