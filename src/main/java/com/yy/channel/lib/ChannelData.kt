/*
 * Gson-mapped pair of strings, extend and action, that can be read anywhere but set only from
 * inside; both default to empty.
 */
package com.yy.channel.lib

import com.google.gson.annotations.SerializedName

class ChannelData {
    @SerializedName("extend")
    var extend: String = ""
        private set
    @SerializedName("action")
    var action: String = ""
        private set

    override fun toString(): String {
        return "Data(extend='$extend', action='$action')"
    }
}
