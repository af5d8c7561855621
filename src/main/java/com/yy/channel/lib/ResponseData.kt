/*
 * Gson-mapped server reply holding a numeric code, a message and an optional nested
 * ResponseDetail, which only getData exposes; toString prints all three.
 */
package com.yy.channel.lib

import com.google.gson.annotations.SerializedName

internal class ResponseData {

    @SerializedName("data")
    internal var data: ResponseDetail? = null

    @SerializedName("code")
    private var code: Int = 0

    @SerializedName("message")
    private var message: String = ""

    override fun toString(): String {
        return "RspData(code=$code, data=$data, message='$message')"
    }

    fun getData() = data
}
