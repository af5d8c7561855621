/*
 * Reads the channel name that ChannelHelper reports for the app context, logs it, and rewrites
 * marker substrings in it into punctuation before returning it.
 */
package com.dorvarex.velsanor.channel

import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.packerng.ChannelHelper
import tv.athena.klog.api.KLog

object AppChannel {
    private val TAG = "AppChannel"
    private val firstMarker = "11111"
    private val secondMarker = "22222"
    private val DEFAULT_CHANNEL = "official"

    fun getChannel(): String {
        val packerNgChannel = ChannelHelper.getChannel(BasicConfig.getAppContext())
        KLog.i(TAG, "getAfChannel packerNgChannel=$packerNgChannel")
        // Every firstMarker becomes an underscore, then every secondMarker becomes a hyphen. For
        // example, "a11111b22222c" gives "a_b-c". The contains checks only skip replacements that
        // would change nothing.
        val channel = if (packerNgChannel.contains(firstMarker)) {
            packerNgChannel.replace(firstMarker, "_")
        } else {
            packerNgChannel
        }
        return if (channel.contains(secondMarker)) {
            channel.replace(secondMarker, "-")
        } else {
            channel
        }
    }
}
