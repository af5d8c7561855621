/*
 * Shows the app-update prompts on the callback's current Activity, as an IUpdateDialog
 * implementation. Automatic checks pass through a once-per-calendar-day gate kept in the
 * preference "version_must_hint_last_time". Manual checks always prompt, and forced updates log
 * the user out and show a dialog that cannot be dismissed. Each dialog is posted with a 500 ms
 * delay on the main thread and shown only if the Activity is still alive. The preference
 * "lastversion" receives the fetched version, and answering a manual prompt copies it into
 * "set_update_app_hint_version".
 */
package com.dorvarex.velsanor.update.impl

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.duowan.appupdatelib.UpdateHelper
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IUpdateDialog
import com.duowan.appupdatelib.listener.IUpdateHelper
import com.duowan.appupdatelib.utils.ApkInstaller
import com.duowan.appupdatelib.utils.ErrorReporter
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.update.api.IUpdateCallBack
import com.dorvarex.velsanor.update.util.UpdateEnvironment
import tv.athena.klog.api.KLog
import tv.athena.util.pref.PrefManager
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @Description: 更新提示弹框UI
 */
class UpdateDialogHelper : IUpdateDialog {

    companion object {
        @JvmField var logTag = UpdateDialogHelper::class.java.simpleName
    }

    private var callback: IUpdateCallBack? = null
    /**
     * Day-only pattern, so two moments on the same calendar day format and parse to equal Date
     * values, which the daily gate relies on.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Bound to the main looper, so the delayed dialog runnables run on the UI thread whatever
     * thread calls in.
     */
    private val handler = Handler(Looper.getMainLooper())

    constructor(callback: IUpdateCallBack?) {
        this.callback = callback
    }

    /**
     * The toast is built with the application context, but it is shown only while the current
     * Activity is alive.
     */
    override fun showNoUpdateDialog(updateHelper: IUpdateHelper) {
        val context: Activity? = callback?.currentActivity
        if (UpdateEnvironment.isActivityAlive(context)) {
            Toast.makeText(
                BasicConfig.appContext,
                "恭喜你，当前已经是最新版本。",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun showForceDialog(updateInfo: UpdateEntity, updateHelper: IUpdateHelper) {
        // The Activity is read inside the runnable, so it is checked 500 ms later. onLogout runs
        // before that check, so it happens even when no dialog appears.
        handler.postDelayed({
            callback?.onLogout()
            //强制升级
            val des = if (TextUtils.isEmpty(updateInfo.des)) "版本升级提醒" else updateInfo.des
            val context = callback?.currentActivity
            if (UpdateEnvironment.isActivityAlive(context)) {
                // No cancel button and no way to dismiss, so confirming is the only exit.
                CommonDialog.Builder()
                    .setTitle("提示")
                    .setContent(des)
                    .hideCancel(true)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setConfirmText("升级")
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        override fun onConfirm() {
                            updateInfo.let {
                                // Casts to the concrete UpdateHelper. If a download is already
                                // running, the user gets the toast instead of a second download.
                                if ((updateHelper as UpdateHelper).checkDownloading()) {
                                    showIsDownloading(updateHelper)
                                } else {
                                    updateHelper.downloadApk(it)
                                    ErrorReporter.reportConfirm()
                                }
                            }
                        }
                    })
                    .build()
                    .show(context)
                ErrorReporter.reportShow()
            }
        }, 500)
    }

    override fun showAutoUpdateDialog(updateInfo: UpdateEntity, updateHelper: IUpdateHelper) {
        // Saved before the date gate, so "lastversion" is refreshed even on days when no prompt is
        // shown.
        saveLastVersion(updateInfo)
        val dateLastHintUpdate = PrefManager.instance()
            ?.getString("version_must_hint_last_time", "")
        // No stored date means this is the first automatic prompt. The delayed dialog stores
        // today's date itself once it is shown.
        if (TextUtils.isEmpty(dateLastHintUpdate)) {
            //没有上次升级时间
            showDelayedUpdateDialog(updateInfo, updateHelper, type = 0)
            return
        }

        try {
            val startDate = dateFormat.parse(dateLastHintUpdate)
            val endDate = dateFormat.parse(dateFormat.format(Date()))
            //不同一天
            if (endDate.compareTo(startDate) != 0) {
                showDelayedUpdateDialog(updateInfo, updateHelper, type = 0)
                val nowTime = dateFormat.format(Date(System.currentTimeMillis()))
                PrefManager.instance()
                    ?.putString("version_must_hint_last_time", nowTime)
                return
            }
        } catch (e: ParseException) {
            // An unparseable stored date is only logged: no dialog is shown and the stored value
            // is left unchanged.
            KLog.e(logTag, "showManualUpdateDialog", e)
        }
    }

    /**
     * Skips the daily gate, so every manual check shows the dialog.
     */
    override fun showManualUpdateDialog(updateInfo: UpdateEntity, updateHelper: IUpdateHelper) {
        saveLastVersion(updateInfo)
        showDelayedUpdateDialog(updateInfo, updateHelper, type = 1)
    }

    override fun showIsDownloading(updateHelper: IUpdateHelper) {
        val context = callback?.currentActivity
        if (UpdateEnvironment.isActivityAlive(context)) {
            Toast.makeText(context, updateHelper.context?.getString(R.string.is_downloading), Toast.LENGTH_SHORT).show()
        }
    }

    override fun fileExsitsPrompt(updateInfo: UpdateEntity, file: File, isValid: Boolean) {
        // Verification and installation are handed straight to ApkInstaller, whatever isValid
        // holds.
        ApkInstaller.verifyAndInstall(updateInfo, file)
    }

    // type: 0 自动提示，1 手动检查
    private fun showDelayedUpdateDialog(updateInfo: UpdateEntity, updateHelper: IUpdateHelper, type: Int) {
        // Same 500 ms delay and run-time Activity check as the forced dialog. type 0 comes from
        // automatic checks and type 1 from manual ones.
        handler.postDelayed({
            val context = callback?.currentActivity
            val des = if (TextUtils.isEmpty(updateInfo.des)) "版本升级提醒" else updateInfo.des
            KLog.i(logTag, "showManualUpdateDialog context =$context")
            if (UpdateEnvironment.isActivityAlive(context)) {
                CommonDialog.Builder()
                    .setTitle("提示")
                    .setContent(des)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setCancelText("暂不升级")
                    .setConfirmText("马上升级")
                    .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                        override fun onCancel() {
                            ErrorReporter.reportCancel()
                            // Only a manual prompt records the hinted version, and it does so on
                            // either answer. Automatic prompts never do.
                            if (type == 1) {
                                saveUpdateHintVersion()
                            }
                        }
                    })
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        override fun onConfirm() {
                            if (type == 1) {
                                saveUpdateHintVersion()
                            }
                            // Unlike the forced dialog, this confirm starts the download without
                            // checking for one already running.
                            updateInfo?.let {
                                updateHelper.downloadApk(it)
                            }
                        }
                    })
                    .build()
                    .show(context)

                ErrorReporter.reportShow()

                // For automatic prompts the date is stored only once the dialog has really been
                // shown. If the Activity was dead, the next automatic check can try again.
                if (type == 0) {
                    val nowTime = dateFormat.format(Date(System.currentTimeMillis()))
                    PrefManager.instance()
                        ?.putString("version_must_hint_last_time", nowTime)
                }
            }
        }, 500)
    }

    /**
     * 保存云端拉取到的最新版本号
     * @param updateInfo
     */
    private fun saveLastVersion(updateInfo: UpdateEntity) {
        // A null version leaves the previous "lastversion" value in place.
        val version: String? = updateInfo.getVer()
        if (version != null) {
            PrefManager.instance()?.putString("lastversion", version)
        }
    }

    /**
     * 保存当前提示升级了的版本号
     * 将当前提示的升级版本号，赋值给被设置的最新版本号，覆盖以前的版本号
     */
    private fun saveUpdateHintVersion() {

        val updateHintVersion: String? =
            PrefManager.instance()?.getString("lastversion")

        // When "lastversion" is missing or empty, nothing is written. Otherwise its value
        // overwrites the stored hinted version.
        if (updateHintVersion == null || TextUtils.isEmpty(updateHintVersion)) {
            return
        }

        PrefManager.instance()
            ?.putString("set_update_app_hint_version", updateHintVersion)
    }

}
