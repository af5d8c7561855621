/*
 * Declares an invite code plus methods for H5 jump actions and channel tracing.
 */
package com.dorvarex.velsanor.schemalaunch

interface IChannelService {

    val inviteCode : String

    fun setJumpPageFromH5(action : String)

    fun initChannelTrace(flavor: String)
    /**
     *处理渠道数据上报
     */
    fun handlerChannelTracer()
}
