package com.dorvarex.velsanor.framework.util

import tv.athena.klog.api.KLog

object  ApkUtils {
    private const val TAG = "ApkUtils"

    @JvmName("cpuAbiOf")
    fun getCpuAbi(): String = cpuAbi

    val cpuAbi: String
        get() {
            // Derives the ABI from the install path of native libraries, defaulting to
            // armeabi-v7a. "/lib/x86_64" is checked first, as it also matches "/lib/x86".
            val nativeLibraryDir = BasicConfig.getAppContext().applicationInfo.nativeLibraryDir
            KLog.i(TAG, "nativeLibraryDir:$nativeLibraryDir")
            var cpuAbi = "armeabi-v7a"
            if (null != nativeLibraryDir) {
                if (nativeLibraryDir.contains("/lib/arm64")) {
                    cpuAbi = "arm64-v8a"
                } else if (nativeLibraryDir.contains("/lib/x86_64")) {
                    cpuAbi = "x86_64"
                } else if (nativeLibraryDir.contains("/lib/x86")) {
                    cpuAbi = "x86"
                }
            }
            return cpuAbi
        }
}
