/*
 * Holds process-wide update settings in a singleton, set through chained setters and read through
 * getters or public read-only properties. cleanupAndReport must run before getAppContext, because
 * it stores the context that getAppContext dereferences. On each call it compares the configured
 * source version with the target version saved in UpdatePref. A match is treated as a finished
 * upgrade: cached files other than the saved apk name are deleted, a success event is reported
 * through StatReporter, and the saved state is cleared. It then saves the current source version
 * and returns whether write-external-storage permission is granted.
 */
package com.duowan.appupdatelib

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import com.duowan.appupdatelib.builder.UpdateBuilder
import com.duowan.appupdatelib.logs.AppLogger
import com.duowan.appupdatelib.logs.DefaultLogger
import com.duowan.appupdatelib.logs.ILogger
import com.duowan.appupdatelib.config.RetryConfig
import com.duowan.appupdatelib.config.StatReporter
import com.duowan.appupdatelib.utils.ErrorReporter
import com.duowan.appupdatelib.utils.UpdateFileUtils
import com.duowan.appupdatelib.utils.UpdatePref
import com.yy.hiidostatis.api.StatisContent

/**
 * des : 全局配置
 */
@SuppressLint("StaticFieldLeak")
object UpdateManager {
    /**
     * Only cleanupAndReport assigns this, so it stays null until that method has run.
     */
    private var appContext: Context? = null
    var debugEnabled: Boolean = false//调试模式
        private set
    var updateEnabled: Boolean = true//是否允许更新
        private set
    var forceInstall: Boolean =
        false//是否强制覆盖安装
        private set
    var allowDownload: Boolean = true//是否允许在WIFI以外的网络进行下载
        private set
    var downloadDir: String = ""
        private set
    private var appId = ""
    var sourceVersion = ""
        private set
    var hdid = ""
        private set
    var yyno = ""
        private set//YY号
    private var channel = "official"//渠道
    private var ispType = ""
    private var netType = ""
    private var osVersion = ""
    private var uid = ""
    private var countryCode = "cn"
    private var flavor = ""
    /**
     * Stays -1 until setUpdateType is called.
     */
    var updateType = -1
        private set
    var showNotify = true//是否显示系统通知
        private set
    /**
     * This and retryCount have no setter, so getParallelCount always returns 1 and getRetryCount
     * always returns 3.
     */
    private var parallelCount = 1
    private var retryCount = 3
    private var logger: ILogger = DefaultLogger()
    /**
     * Call setSourceVersion first, because an empty sourceVersion skips the cleanup and the
     * report. Example: source "2.0" with saved target "2.0" cleans and reports; a saved target of
     * "1.9" goes straight to saving the source version.
     */
    fun cleanupAndReport(context: Context): Boolean {
        appContext = context
        StatReporter.init(context)
        AppLogger.i(
            "UpdateManager",
            "sourceVersion = " + sourceVersion + ", targetVer = " + UpdatePref.instance()
                .getTargetVersion()
        )
        // Requiring a non-empty sourceVersion stops an unset version from matching an empty saved
        // target.
        if (sourceVersion.isNotEmpty() && UpdatePref.instance()
                .getTargetVersion() == sourceVersion
        ) {
            ErrorReporter.register(this)//注册全局异常处理
            // This is compared with each cache entry's name; the one entry whose name equals it is
            // kept.
            val apkUrl = UpdatePref.instance().getApkName()
            val downloadName = UpdatePref.instance().getCacheDir()
            val dir = UpdateFileUtils.getCacheDir(context, downloadName)
            try {
                val items = dir.listFiles()
                // listFiles returns null when the directory is missing or is not a directory, and
                // then nothing is deleted.
                if (items != null) {
                    val needDels = items.filter {
                        it.name != apkUrl
                    }
                    for (item in needDels) {
                        AppLogger.i("UpdateManager", "detele file " + item.path)
                        // The delete result is ignored, so a file that cannot be removed just
                        // stays in the cache.
                        item.delete()
                    }
                }
            } catch (e: Exception) {
                AppLogger.w("UpdateManager", "detele apk fail: " + e.message)
            }
            AppLogger.i("UpdateManager", "report = report success")
            // Only upgrade type 1 counts as a diff upgrade; every other value maps to 0, and this
            // flag picks both the reported type and the log title.
            val diffType = if (UpdatePref.instance().getUpgradeType() == 1) 1 else 0
            try {
                val statisContent = StatisContent()
                statisContent.put(
                    StatReporter.getRuleIdKey(),
                    UpdatePref.instance().getRuleId()
                )
                statisContent.put(
                    StatReporter.getTargetVerKey(),
                    UpdatePref.instance().getTargetVersion()
                )
                statisContent.put(
                    StatReporter.getSourceVerKey(),
                    UpdatePref.instance().getSourceVersion()
                )
                statisContent.put(StatReporter.getUpgradeTypeKey(), diffType)
                // The state is fixed at 1 because this path only reports success.
                statisContent.put(StatReporter.getStateKey(), 1)
                statisContent.put(
                    StatReporter.getStageKey(),
                    RetryConfig.getMaxTimeout()
                )
                val title = if (diffType == 1) "差分升级成功" else "升级成功"
                AppLogger.i(
                    "UpdateManager",
                    title + " " + UpdatePref.instance()
                        .getSourceVersion() + " to " + UpdatePref.instance().getTargetVersion()
                )
                StatReporter.report(statisContent)
            } catch (e: Exception) {
                AppLogger.e("UpdateManager", e)
            }
            // This runs even if building or sending the report threw, since that exception is
            // caught and only logged.
            UpdatePref.instance().clear()
        }
        // Saved on every call, matched or not, and after the clear so the clear cannot remove it.
        UpdatePref.instance().saveSourceVersion(this.sourceVersion)
        // The result reflects only the permission check, not whether the cleanup or the report
        // succeeded.
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun getAppContext(): Context {
        // Throws NullPointerException if cleanupAndReport has not yet supplied a context.
        return appContext!!
    }

    /**
     * Each setter stores its value without validation and returns the same singleton so calls can
     * be chained.
     */
    fun setAllowDownload(isAllow: Boolean): UpdateManager {
        allowDownload = isAllow
        return this
    }

    fun setDownloadDir(dir: String): UpdateManager {
        downloadDir = dir
        return this
    }

    fun setDebugEnabled(debugEnabled: Boolean): UpdateManager {
        this.debugEnabled = debugEnabled
        return this
    }

    fun setForceInstall(forceInstall: Boolean): UpdateManager {
        this.forceInstall = forceInstall
        return this
    }

    fun setNetType(netType: String): UpdateManager {
        this.netType = netType
        return this
    }

    fun getNetType(): String {
        return netType
    }

    fun setIspType(ispType: String): UpdateManager {
        this.ispType = ispType
        return this
    }

    fun getIspType(): String {
        return ispType
    }

    fun setChannel(channel: String): UpdateManager {
        this.channel = channel
        return this
    }

    fun getChannel(): String {
        return channel
    }

    fun setOsVersion(osVersion: String): UpdateManager {
        this.osVersion = osVersion
        return this
    }

    fun getOsVersion(): String {
        return osVersion
    }

    fun setAppId(appId: String): UpdateManager {
        this.appId = appId
        return this
    }

    fun getAppId(): String {
        return appId
    }

    fun setSourceVersion(sourceVersion: String): UpdateManager {
        this.sourceVersion = sourceVersion
        return this
    }

    fun setHdid(hdid: String): UpdateManager {
        this.hdid = hdid
        return this
    }

    fun setYyno(yyno: String): UpdateManager {
        this.yyno = yyno
        return this
    }

    fun setUid(uid: String): UpdateManager {
        this.uid = uid
        return this
    }

    fun getUid(): String {
        return this.uid
    }

    fun setUpdateType(type: Int): UpdateManager {
        updateType = type
        return this
    }

    fun setCountryCode(code: String): UpdateManager {
        countryCode = code
        return this
    }

    fun getCountryCode(): String {
        return countryCode
    }

    fun setFlavor(flavor: String): UpdateManager {
        this.flavor = flavor
        return this
    }

    fun getFlavor(): String {
        return flavor
    }

    fun setShowNotify(notify: Boolean): UpdateManager {
        this.showNotify = notify
        return this
    }

    fun setLogger(logger: ILogger): UpdateManager {
        this.logger = logger
        return this
    }

    fun getLogger(): ILogger {
        return logger
    }

    fun getRetryCount(): Int {
        return retryCount
    }

    fun getParallelCount(): Int {
        return parallelCount
    }

    /**
     * Builds a new UpdateBuilder on each call from the given context, not from the stored
     * appContext.
     */
    fun createDialog(context: Context): UpdateBuilder {
        return UpdateBuilder(context)
    }
}
