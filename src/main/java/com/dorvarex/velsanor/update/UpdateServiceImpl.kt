/*
 * Drives app update checks through UpdateManager. A caller sets an UpdateConfig; checkForUpdate
 * then initializes the manager once and stops if external storage is not mounted or free space is
 * under MIN_STORAGE_MB. Otherwise it opens the update dialog. During a download, the listener
 * binds AppFileDownloadService, forwards progress, completion or error to its binder, and unbinds
 * at the end. showInstallDialogNeed later offers, once, to install the file that service saved.
 */
package com.dorvarex.velsanor.update

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Environment
import android.os.IBinder
import android.widget.Toast
import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.utils.ApkInstaller
import com.dorvarex.velsanor.channel.AppChannel
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.update.api.IUpdateService
import com.dorvarex.velsanor.update.api.UpdateConfig
import com.dorvarex.velsanor.update.impl.AppFileDownloadService
import com.dorvarex.velsanor.update.impl.UpdateDialogHelper
import com.dorvarex.velsanor.update.impl.UpdateLogger
import com.dorvarex.velsanor.update.util.UpdateEnvironment
import tv.athena.klog.api.KLog
import tv.athena.util.pref.PrefManager
import java.io.File

class UpdateServiceImpl : IUpdateService {
//    外部先setUpdateConfig 后init()

    private var updateConfig: UpdateConfig? = null

    /**
     * Set once init has configured UpdateManager; after that, init returns true without
     * configuring it again.
     */
    private var initialized = false

    @DebugLog
    override fun setUpdateConfig(config: UpdateConfig) {
        updateConfig = config
        KLog.d(TAG, "setUpdateConfig appNameId=${config.appNameId}"
                + ",sourceVersion=${config.sourceVersion},"
                + "setChannel =${AppChannel.getChannel()}"
                + ",uid =${PrefManager.getInstance()?.getLong("account_login_uid", 0L)}")
    }

    @DebugLog
    override fun checkForUpdateManaul(context: Context) {
        // Manual checks pass type 1 and automatic checks pass type 0, unchanged, to
        // UpdateManager.checkForUpdate.
        checkForUpdate(context, 1)
    }

    @DebugLog
    override fun checkForUpdateAuto(context: Context) {
        checkForUpdate(context, 0)
    }

    @DebugLog
    override fun checkForUpdate(context: Context, type: Int) {
        // The result is ignored. With no config, init does nothing and the let block below is
        // skipped, so the call ends silently after the storage checks.
        init()
        // 检查下是否有sd卡
        val isSD = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (!isSD) {
            // The toast goes only to a context that is still alive; the log line is written either
            // way.
            if (UpdateEnvironment.isActivityAlive(context)) {
                Toast.makeText(context, "你没有sd卡，请安装", Toast.LENGTH_SHORT).show()
            }
            KLog.i(TAG, "checkForUpdate 你没有sd卡，请安装")
            return
        }

        //存储空间小于40M不自动下载安装
        if (UpdateEnvironment.getAvailableStorageMb() < MIN_STORAGE_MB) {
            if (UpdateEnvironment.isActivityAlive(context)) {
                Toast.makeText(context, "存储空间不足，无法下载安装包", Toast.LENGTH_SHORT).show()
            }
            KLog.i(TAG, "checkForUpdate 存储空间不足")
            return
        }

        updateConfig?.let { config ->
            KLog.i(TAG, "checkForUpdate ${config.soFlavor}")

            UpdateManager
                .createDialog(context)
                .setUpdateDialog(UpdateDialogHelper(config.updateCallback))
                .setDownloadDir(config.cacheDir)
                .setNetType(config.soFlavor)
                .setFileDownloadListener(object : IFileDownloadListener {
                    override fun onStart() {
                        if (UpdateEnvironment.isActivityAlive(context)) {
                            Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show()
                        }
                        // Binding is asynchronous, so progress reported before onServiceConnected
                        // sets downloadBinder is dropped by the safe calls.
                        bindDownloadService()
                    }

                    override fun onProgress(progress: Long, total: Long) {
                        downloadBinder?.reportProgress(progress, total)
                    }

                    override fun onCompleted(file: File, updateEntity: UpdateEntity) {
                        downloadBinder?.reportCompleted(file, updateEntity)
                        // Unbinds through the config's context, the same context
                        // bindDownloadService bound with.
                        unbindServiceSafely(config.context)
                    }

                    override fun onError(throwable: Throwable) {
                        downloadBinder?.reportError()
                        unbindServiceSafely(config.context)
                    }

                })
                .build()
                .checkForUpdate(type)
        }

    }


    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected or on unbind, so it is null
     * outside a live binding.
     */
    private var downloadBinder: AppFileDownloadService.DownloadBinder? = null

    @DebugLog
    override fun getAppIcon(): Int? {
        return updateConfig?.appIcon
    }

    @DebugLog
    override fun getAppUpdateHintVersion(): String? {
        return PrefManager.getInstance()?.getString("set_update_app_hint_version")
    }

    @DebugLog
    override fun getNewVersion(): String? {
        return PrefManager.getInstance()?.getString("lastversion")
    }

    @DebugLog
    override fun init(): Boolean {
        var allow = false
        // With no config set, allow and initialized both stay false, so a call after
        // setUpdateConfig still initializes.
        updateConfig?.apply {
            // This return leaves init itself, not just the apply block, because apply is inline.
            if (initialized) {
                return true
            }
            KLog.d(TAG, "init flavor $soFlavor  $sourceVersion")
            // uid is a Long?, so if PrefManager is unavailable, toString below passes the text
            // "null" to setUid; a missing key gives 0.
            val uid = PrefManager.getInstance()?.getLong("account_login_uid", 0L)
            // allow is whatever cleanupAndReport returns, and initialized is set to true whatever
            // that value is.
            allow = UpdateManager
                .setAppId(this.appNameId)
                .setSourceVersion(this.sourceVersion)
                .setAllowDownload(true)
                .setCountryCode("cn")
                .setDownloadDir(this.cacheDir)
                .setDebugEnabled(this.isDebug)
                .setFlavor(this.soFlavor)
                .setForceInstall(true)
                .setIspType("")
                .setNetType("")
                .setOsVersion("android")
                .setUid(uid.toString())
                .setHdid(this.hdid)
                .setUpdateType(Int.MAX_VALUE)
                .setYyno("")
                .setChannel(AppChannel.getChannel())
                .setShowNotify(true)
                .setLogger(UpdateLogger())
                .cleanupAndReport(this.context.applicationContext)
            initialized = true
        }
        return allow
    }

    @DebugLog
    private fun bindDownloadService() {
        val intent = Intent(updateConfig?.context, AppFileDownloadService::class.java)
        bindServiceSafely(updateConfig?.context, intent)
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            downloadBinder = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast expects the in-process DownloadBinder; the notification starts once per
            // connection.
            downloadBinder = service as AppFileDownloadService.DownloadBinder
            downloadBinder?.startNotification()
        }
    }

    override fun showInstallDialogNeed(activity: BaseActivity) {
        KLog.i(TAG, "need show hint install ${AppFileDownloadService.savedFile?.absolutePath}")

        // savedFile is shared static state on the service. It is cleared right after the dialog is
        // queued, so each saved file is offered at most once.
        AppFileDownloadService.savedFile?.let { savedFile ->
            activity.runOnUiThread {
                CommonDialog.Builder()
                    .setTitle("提示")
                    .setContent("新版本已经准备好了，是否安装?")
                    .setCancelText("取消")
                    .setConfirmText("安装")
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        override fun onConfirm() {
                            val intent = ApkInstaller.buildInstallIntent(BasicConfig.getAppContext(), savedFile)
                            BasicConfig.getAppContext().startActivity(intent)
                        }

                    })
                    .build()
                    .show(activity)
            }

            AppFileDownloadService.savedFile = null//标识显示过安装提示框，覆盖安装前提
        }
    }

    @DebugLog
    private fun bindServiceSafely(context: Context?, intent: Intent?) {
        try {
            if (context != null && intent != null) {
                // BIND_AUTO_CREATE starts the service if it is not running. Any exception is
                // logged and swallowed, leaving downloadBinder null.
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        } catch (t: Throwable) {
            KLog.e("", "", t)
        }
    }

    @DebugLog
    private fun unbindServiceSafely(context: Context?) {
        // Cleared here because onServiceDisconnected is not called for an explicit unbind.
        downloadBinder = null
        try {
            // Exceptions, such as unbinding a connection that was never bound, are logged and
            // ignored.
            context?.unbindService(serviceConnection)
        } catch (t: Throwable) {
            KLog.e("", "", t)
        }
    }

    companion object {
        private var TAG = "findyou${UpdateServiceImpl::class.java.simpleName}"
        /**
         * Free-storage floor in megabytes, compared with UpdateEnvironment.getAvailableStorageMb
         * in checkForUpdate.
         */
        const val MIN_STORAGE_MB = 40
    }
}
