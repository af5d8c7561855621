/*
 * Process-wide singleton keeping the most recently set response.
 */
package com.yy.channel.lib

object ChannelRspHolder {
    private var rsp: ChannelRsp? = null

    fun setRsp(rsp: ChannelRsp?) {
        this.rsp = rsp
    }

}
