package com.dorvarex.velsanor.framework.util.packerng

import com.dorvarex.velsanor.framework.util.packerng.support.walle.PayloadReader
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Reads the channel written into the APK Signing Block by the walle packer: the payload under
 * CHANNEL_BLOCK_ID is a UTF-8 JSON object whose "channel" value is the channel.
 */
object ApkChannelReader {

    private const val CHANNEL_BLOCK_ID = 0x71777777
    private const val CHANNEL_KEY = "channel"

    /**
     * The channel, or null when the APK has no channel payload.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun read(apk: File): String? {
        val payload = PayloadReader.getPayload(apk, CHANNEL_BLOCK_ID) ?: return null
        val bytes = ByteArray(payload.remaining())
        payload.get(bytes)
        val json = String(bytes, Charsets.UTF_8)
        return JSONObject(json).optString(CHANNEL_KEY, null)
    }
}
