/*
 * Launches the system installer on a downloaded APK, optionally after an MD5 check.
 * verifyAndInstall hashes the file and, on a match, calls installApk. installApk runs the
 * beforeInstall hook and then starts the activity from the app context. buildInstallIntent picks
 * the URI form for the running Android version.
 */
package com.duowan.appupdatelib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IUpdateHelper
import com.duowan.appupdatelib.logs.AppLogger
import java.io.File

/** Opens the system installer on a downloaded APK. */
object ApkInstaller {
    private const val TAG = "ApkInstaller"
    private const val APK_TYPE = "application/vnd.android.package-archive"

    @JvmStatic
    val instance: ApkInstaller
        get() = this

    /** The installer intent; from Android 7 the file goes through the app's FileProvider. */
    fun buildInstallIntent(context: Context, file: File): Intent {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider that the app's manifest declares as
            // packageName plus .fileprovider; otherwise getUriForFile throws.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, APK_TYPE)
            // NEW_TASK is needed because the activity is started from the application context.
            // READ_URI_PERMISSION lets the installer open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    fun installApk(file: File, callback: IUpdateHelper.InstallCallback?) {
        callback?.beforeInstall()
        // The hook runs before the context is fetched, so it still runs even if starting the
        // activity throws.
        val context = UpdateManager.getAppContext()
        context.startActivity(buildInstallIntent(context, file))
    }

    /** Installs the file when its md5 is the update's; otherwise reports 505 and installs nothing. */
    fun verifyAndInstall(updateEntity: UpdateEntity, file: File, callback: IUpdateHelper.InstallCallback? = null) {
        val md5 = try {
            MD5Utils.getFileMD5String(file)
        } catch (e: Exception) {
            AppLogger.e(TAG, e)
            ""
        }
        // Case is ignored, so an uppercase hex md5 in the answer still matches the lowercase
        // digest that MD5Utils produces.
        if (md5.equals(updateEntity.getMd5() ?: "", true)) {
            installApk(file, callback)
        } else {
            AppLogger.i(TAG, "md5 of $file is $md5, not ${updateEntity.getMd5()}")
            ErrorReporter.report(505)
        }
    }
}
