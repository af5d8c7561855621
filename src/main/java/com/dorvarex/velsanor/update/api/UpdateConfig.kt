/*
 * Holds the settings passed to IUpdateService.setUpdateConfig: context, ids, icon, source version,
 * cache directory, debug flag and callback. soFlavor is filled in from the device's CPU ABI unless
 * the caller supplies it.
 */
package com.dorvarex.velsanor.update.api

import android.content.Context
import com.dorvarex.velsanor.framework.util.ApkUtils

data class UpdateConfig(
    val context: Context,
    val appNameId: String,
    val hdid: String,
    val appIcon: Int,
    val sourceVersion: String,
    val cacheDir: String,
    val isDebug: Boolean,
    val updateCallback: IUpdateCallBack,
    val soFlavor: String = getAbiFlavor()
) {
    companion object {
        fun getAbiFlavor(): String {
            var flavor = ""
            val abi = ApkUtils.getCpuAbi()
            // Only "arm64-v8a" changes the flavor, to "arm64_v8a". "armeabi-v7a" and any other ABI
            // string return the initial value unchanged.
            when (abi) {
                "armeabi-v7a" -> {
                    flavor = ""
                }
                "arm64-v8a" -> {
                    flavor = "arm64_v8a"
                }
            }
            return flavor
        }
    }

}
