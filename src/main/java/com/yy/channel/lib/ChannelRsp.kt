/*
 * Wraps parsed response data together with the raw response string. Equality and hash compare both
 * fields, and a null raw string hashes as zero. Only code in the same module can construct it.
 */
package com.yy.channel.lib

class ChannelRsp internal constructor(
    private var rspData: ResponseData,
    private var response: String?
) {
    override fun toString(): String {
        return "ChannelRsp(rspData=$rspData, response=$response)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelRsp) return false

        if (rspData != other.rspData) return false
        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rspData.hashCode()
        result = 31 * result + (response?.hashCode() ?: 0)
        return result
    }
}
