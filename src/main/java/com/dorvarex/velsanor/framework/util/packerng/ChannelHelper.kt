/*
 * Gets the app's distribution channel by reading it from the installed APK through
 * ApkChannelReader. The result is cached in a process-wide field. When the read returns nothing or
 * throws, "official" is returned.
 */
package com.dorvarex.velsanor.framework.util.packerng

import android.content.Context
import com.dorvarex.velsanor.framework.util.packerng.ApkChannelReader
import tv.athena.klog.api.KLog
import java.io.File
import java.io.IOException

/**
 * 渠道读取帮助类
 */
object ChannelHelper {

    private const val TAG = "PackerNg"
    private const val DEFAULT_CHANNEL = "official"

    private var cachedChannel: String? = null

    /**
     * [Context]
     * @return 返回渠道信息，取不到时返回默认渠道 official
     */
    fun getChannel(context: Context): String {
        try {
            // A null result is never cached, so later calls read the APK again.
            return if (null != cachedChannel) {
                KLog.i(TAG, "sCachedChannel old: $cachedChannel")
                cachedChannel!!
            } else {
                KLog.i(TAG, "sCachedChannel new : $cachedChannel")
                cachedChannel = readChannel(context)
                cachedChannel ?: DEFAULT_CHANNEL
            }
        } catch (e: Exception) {
            KLog.i(TAG, "sCachedChannel error : $e")
            // The cache is cleared after a failure, so the next call retries the read.
            cachedChannel = null
            return DEFAULT_CHANNEL
        }
    }

    /**
     * The lock is held only for the read; getChannel itself is not synchronized.
     */
    @Synchronized
    @Throws(IOException::class)
    fun readChannel(context: Context): String? {
        val appliction = context.applicationInfo
        // sourceDir is the path of the installed base APK.
        return ApkChannelReader.read(File(appliction.sourceDir))
    }
}
