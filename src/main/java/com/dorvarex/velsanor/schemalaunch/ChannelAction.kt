/*
 * Pairs an action string with an extend string as one immutable value.
 */
package com.dorvarex.velsanor.schemalaunch

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class ChannelAction(
    val action: String,
    val extend: String
)
