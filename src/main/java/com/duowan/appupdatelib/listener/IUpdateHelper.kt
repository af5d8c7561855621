package com.duowan.appupdatelib.listener

import android.content.Context
import com.duowan.appupdatelib.bean.UpdateEntity

/** One update check and its download, as the checker and the dialogs drive it. */
interface IUpdateHelper {
    val context: Context?

    val networkService: INetWorkService?

    fun onBeforeCheck()

    /** @param type 1 manual check, 0 automatic check */
    fun checkForUpdate(type: Int)

    fun onAfterCheck()

    fun parseJson(json: String): UpdateEntity?

    fun findNewVersion(updateEntity: UpdateEntity, updateHelper: IUpdateHelper)

    fun noNewVersion(updateHelper: IUpdateHelper)

    fun startDownload(updateEntity: UpdateEntity, isWifiOnly: Boolean, callback: InstallCallback? = null)

    /** The user chose to update: download now, on any network. */
    fun downloadApk(updateEntity: UpdateEntity) {
        startDownload(updateEntity, false)
    }

    interface InstallCallback {
        fun beforeInstall()
    }
}
