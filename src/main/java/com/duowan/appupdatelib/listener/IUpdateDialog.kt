package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity
import java.io.File

/** The app's prompts for each result of an update check. */
interface IUpdateDialog {
    fun showNoUpdateDialog(updateHelper: IUpdateHelper)

    fun showForceDialog(updateInfo: UpdateEntity, updateHelper: IUpdateHelper)

    fun showAutoUpdateDialog(updateInfo: UpdateEntity, updateHelper: IUpdateHelper)

    fun showManualUpdateDialog(updateInfo: UpdateEntity, updateHelper: IUpdateHelper)

    fun showIsDownloading(updateHelper: IUpdateHelper)

    /** The APK is already downloaded and checked; install it. */
    fun fileExsitsPrompt(updateInfo: UpdateEntity, file: File, isValid: Boolean)
}
