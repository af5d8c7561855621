/*
 * Groups a channel code and token with a nested ChannelAction payload.
 */
package com.dorvarex.velsanor.schemalaunch

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class ChannelData(
    val channelCode: String,
    val token: String,
    val data: ChannelAction
)
