/*
 * Copies two beauty asset packages out of the app's assets into the app cache directory on a
 * background task, and remembers where each copy lives. preloadBeautyFile does the work: it builds
 * each target path, asks DirSnapshotHelper whether a copy is already recorded there, and if not
 * copies the assets and then records a snapshot. The two path getters and getEmptyStickerPath only
 * read the paths that task has stored, so they return null until it has run far enough.
 */
package com.dorvarex.velsanor.videobeauty.utils

import android.util.Log
import com.dorvarex.velsanor.videobeauty.utils.VideoBeautyLog.logDebug
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.videobeauty.common.FilterParams
import com.dorvarex.velsanor.videobeauty.utils.VideoBeautyLog.logDebug
import tv.athena.util.RuntimeInfo
import tv.athena.util.taskexecutor.CoroutinesTask

object BeautyConfigManager {

    private const val TAG = "DefaultBeautyFileHelper"

    /**
     * Cache path of the package named by FilterParams.tag, set from the background task in
     * preloadBeautyFile.
     */
    private var defaultFilePath: String? = null

    /**
     * Cache path of the package named by FilterParams.path, set from the same background task.
     */
    private var secondaryFilePath: String? = null

    private var config: FilterParams? = null

    fun getDefaultFilePathLocal() = defaultFilePath

    fun getSecondaryFilePathLocal() = secondaryFilePath

    /**
     * The sticker that stands for no sticker: the secondary beauty file, without the default
     * package's sticker. Null until preloadBeautyFile has set it.
     */
    fun getEmptyStickerPath(): String? = secondaryFilePath

    /**
     * Returns at once; the path fields are filled in later, off the calling thread.
     */
    fun preloadBeautyFile(config: FilterParams) {
        BeautyConfigManager.config = config
        logDebug(TAG, ">>> new preloadBeautyFile task <<<")
        CoroutinesTask({
            val context = RuntimeInfo.getAppContext()
            val cachePath = context?.cacheDir?.path
            val name = config.tag
            val path = config.path

            // The default package is handled only when both a tag and a cache dir exist; for
            // example cache dir "/cache" with tag "default" gives "/cache/beauty/default".
            if (!name.isNullOrEmpty() && !cachePath.isNullOrEmpty()) {
                defaultFilePath = "$cachePath/beauty/$name"
                // An existing snapshot means an earlier run already copied this folder, so a later
                // launch skips the copy.
                if (!DirSnapshotHelper.checkSnapshot(defaultFilePath!!)) {
                    TryCatchUtils.tryCatch({
                        logDebug(TAG, "preloadDefault file " + "{$defaultFilePath}" + ", do copy")
                        AssetCopyUtils.copyAssets(RuntimeInfo.getAppContext(), name, defaultFilePath!!)
                        // Runs only if copyAssets returned without throwing, so a failed copy
                        // leaves no snapshot and is tried again on the next preload.
                        DirSnapshotHelper.createSnapshot(defaultFilePath!!)
                    }, {
                        logDebug(TAG, "preloadDefault file task error:\n ${Log.getStackTraceString(it)}")
                    })
                } else {
                    logDebug(TAG, "preloadDefault file " + "{$defaultFilePath}" + " is exist, ignore copy")
                }
            }
            // Handled independently of the default package, so a missing tag does not stop this
            // copy.
            if (!path.isNullOrEmpty()) {
                // Assigned before the copy starts, so a reader may see this path while the copy is
                // still running or after it failed.
                secondaryFilePath = "$cachePath/beauty/$path"
                if (!DirSnapshotHelper.checkSnapshot(secondaryFilePath!!)) {
                    TryCatchUtils.tryCatch({
                        logDebug(TAG, "preloadDefault file " + secondaryFilePath + ", do copy")
                        AssetCopyUtils.copyAssets(RuntimeInfo.getAppContext(), path, secondaryFilePath!!)
                        DirSnapshotHelper.createSnapshot(secondaryFilePath!!)
                    }, {
                        logDebug(TAG, "preloadDefault file task error:\n ${Log.getStackTraceString(it)}")
                    })
                } else {
                    logDebug(TAG, "preloadDefault file " + secondaryFilePath + " is exist, ignore copy")
                }
            }
            true
        }).run(1000)
    }
}
