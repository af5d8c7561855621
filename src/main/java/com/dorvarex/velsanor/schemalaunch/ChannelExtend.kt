/*
 * Carries an integer type, a needJump flag and a content string.
 */
package com.dorvarex.velsanor.schemalaunch

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class ChannelExtend(
    val type: Int,
    val needJump: Boolean,
    val content: String
)
