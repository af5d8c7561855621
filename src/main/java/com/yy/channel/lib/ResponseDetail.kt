/*
 * Gson-mapped payload nested in ResponseData that carries a channel code, a token and an optional
 * ChannelData; the two strings keep their empty defaults when the JSON leaves them out.
 */
package com.yy.channel.lib

import com.google.gson.annotations.SerializedName

internal class ResponseDetail {
    @SerializedName("channelCode")
    internal var channelCode: String = ""

    @SerializedName("token")
    internal var token: String = ""

    @SerializedName("data")
    internal var data: ChannelData? = null

    fun getChannelCode(): String {
        return channelCode
    }

    fun getToken(): String {
        return token
    }

    fun getData(): ChannelData? = data

    override fun toString(): String {
        return "RspDetail(channelCode='$channelCode', token='$token', data=$data)"
    }
}
