/*
 * Stateless helpers for the update flow. They check whether an APK file can be parsed by
 * PackageManager, whether a Context is a live Activity, and how much external storage is free in
 * megabytes. Where the API differs, they pick the call by SDK level.
 */
package com.dorvarex.velsanor.update.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import tv.athena.klog.api.KLog
import java.io.File

object UpdateEnvironment {

    private var TAG = UpdateEnvironment::class.java.simpleName

    /**
     * Returns true only when getPackageArchiveInfo yields a non-null result. Any exception is
     * caught and gives false.
     */
    fun isArchiveValid(context: Context, archiveFilePath: String?): Boolean {
        var apkInfo: PackageInfo? = null
        try {
            val pm: PackageManager = context.packageManager
            KLog.d("archiveFilePath", "getUninatllApkInfo", archiveFilePath)
            apkInfo = pm.getPackageArchiveInfo(
                archiveFilePath,
                PackageManager.GET_ACTIVITIES
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return apkInfo != null
    }

    /**
     * context 是否处于可用状态
     */
    fun isActivityAlive(context: Context?): Boolean {
        val isAlive: Boolean
        // Non-Activity contexts, the application context included, always count as not alive.
        if (context != null && context is Activity) {
            if (context.isFinishing) {
                KLog.w(TAG, "activity is finishing")
                isAlive = false
            } else if (Build.VERSION.SDK_INT >= 17 && context.isDestroyed) {
                KLog.w(TAG, "activity is isDestroyed")
                isAlive = false
            } else {
                isAlive = true
            }
        } else {
            isAlive = false
        }

        return isAlive
    }

    fun getAvailableStorageMb(): Long {
        val externalDir: File = Environment.getExternalStorageDirectory()
        val stats: StatFs = StatFs(externalDir.path)
        var size: Long = 0
        val count: Long
        // The Long getters need API 18. Older devices use the int getters, widened to Long.
        if (Build.VERSION.SDK_INT >= 18) {
            size = stats.blockSizeLong
            count = stats.availableBlocksLong
        } else {
            count = stats.availableBlocks.toLong()
            size = stats.blockSize.toLong()
        }
        // Integer division truncates. For example, 1,000,000 blocks of 4096 bytes gives
        // 4,096,000,000 / 1024 / 1024 = 3906 MB.
        return count * size / 1024 / 1024//剩余空间
    }
}
