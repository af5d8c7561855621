/*
 * Runs one app-update cycle: it builds a version-check request from UpdateBuilder values, hands it
 * to DefaultUpdateChecker together with this helper, and reacts through the IUpdateHelper
 * callbacks by showing a dialog or starting a download. downloadApk tries three routes in order on
 * a ThreadUtils worker: reuse an already downloaded target apk whose MD5 matches, rebuild the
 * target from a matching source apk plus a matching diff patch through YYPatchService, or else
 * fetch the full apk with DefaultUpdateDownloader. The checking flag and checkType are shared
 * across calls: checkType is set by checkForUpdate and later decides which dialog the callbacks
 * and checkDownloading show. Work that touches UI, UpdatePref upgrade type, receivers or the
 * downloader is posted back to the main looper through mainHandler.
 */
package com.duowan.appupdatelib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.duowan.appupdatelib.bean.RequestEntity
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.builder.UpdateBuilder
import com.duowan.appupdatelib.defaultimp.DefaultFileDownloadListener
import com.duowan.appupdatelib.defaultimp.DefaultUpdateChecker
import com.duowan.appupdatelib.defaultimp.DefaultUpdateDownloader
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.http.dns.DnsManager
import com.duowan.appupdatelib.listener.ICheckListener
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.INetWorkService
import com.duowan.appupdatelib.listener.IUpdateChecker
import com.duowan.appupdatelib.listener.IUpdateDialog
import com.duowan.appupdatelib.listener.IUpdateDownloader
import com.duowan.appupdatelib.listener.IUpdateHelper
import com.duowan.appupdatelib.logs.AppLogger
import com.duowan.appupdatelib.statistics.StageHolder
import com.duowan.appupdatelib.config.StatReporter
import com.duowan.appupdatelib.utils.ApkInstaller
import com.duowan.appupdatelib.utils.ErrorReporter
import com.duowan.appupdatelib.utils.MD5Utils
import com.duowan.appupdatelib.utils.ThreadUtils
import com.duowan.appupdatelib.utils.UpdateFileUtils
import com.duowan.appupdatelib.utils.UpdateJsonParser
import com.duowan.appupdatelib.utils.UpdatePref
import com.duowan.appupdatelib.utils.UrlBuilder
import com.yy.hiidostatis.api.StatisContent
import com.yy.patch.YYPatchService
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Built once from an UpdateBuilder: the init block copies the builder's request parameters and
 * listeners, while the checker and downloader are always the default implementations.
 */
class UpdateHelper(builder: UpdateBuilder) : IUpdateHelper {
    companion object {
        private const val TAG = "UpdateHelper"
    }

    /**
     * 应用ID
     */
    private var appId = ""
    /**
     * Taken from UpdateManager rather than the builder; used for DNS setup, receiver registration,
     * patching, Wi-Fi checks and full downloads, whereas the context getter may return null once
     * the builder's context is collected.
     */
    val appContext: Context

    /**
     * 应用版本
     */
    private var sourceVersion = ""

    /**
     * Required by onBeforeCheck before it notifies the listener, but checkForUpdate still sends
     * the request when it is empty.
     */
    private var hdid = ""

    private var yyno = ""

    private var channel = ""

    /**
     * 运营商类型
     */
    private var ispType = ""
    /**
     * 系统版本
     */
    private var osVersion = ""
    /**
     * 国家代码
     */
    private var country = ""
    /**
     * 网络制式
     */
    private var netType = ""

    /**
     * 密钥
     */
    private var appKey = "YOUR_APP_KEY"

    private var flavor = ""

    /**
     * UID
     */
    private var uid = ""

    /**
     * 1 手动检测 0自动检测
     */
    private var checkType = 0

    /**
     * Set to true after a check is dispatched and cleared in findNewVersion; while true,
     * checkDownloading reports busy, so new checks and the fallback full download are skipped.
     */
    @JvmField
    var checking = false
    /**
     * Builder default passed to startDownload when findNewVersion starts a silent download.
     */
    private var wifiOnly = false
    /**
     * Held weakly so this helper does not keep the builder's context alive; the context property
     * returns null after collection.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Unwrapped with !! in findNewVersion, so the builder must supply one before any new version
     * is reported.
     */
    private var configuredNetworkService: INetWorkService? = null
    /**
     * Called directly with onCompleted or onError when a patch merge finishes, and wrapped in
     * DefaultFileDownloadListener for full downloads.
     */
    val downloadListener: IFileDownloadListener

    private var checkListener: ICheckListener? = null

    /**
     * Holds the builder's downloadDir, or the app package name when that is empty; it is the
     * directory key passed to UpdateFileUtils.getDownloadApk and is stored in UpdatePref before
     * each check.
     */
    var packageName = ""
        private set

    private val updateChecker: IUpdateChecker
    val updateDialog: IUpdateDialog?
    private val updateDownloader: IUpdateDownloader

    /**
     * Read through isSilentInstall when a verified target apk already exists: true installs it at
     * once, false asks the dialog to prompt instead.
     */
    @Volatile
    private var silentInstall = true

    /**
     * Bound to the main looper so results from the worker thread in downloadApk reach UI,
     * receivers and the downloader on the main thread, in the order they were posted.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * appContext must be assigned before DnsManager is initialised with it.
     */
    init {
        AppLogger.instance.i(TAG, "UpdateHelper constructor start...")
        this.contextRef = WeakReference(builder.mContext)
        this.appId = builder.appId
        this.sourceVersion = builder.appVersion
        this.hdid = builder.hdid
        this.yyno = builder.yyno
        this.channel = builder.channel
        this.ispType = builder.ispType
        this.netType = builder.netType
        this.osVersion = builder.osVersion
        this.uid = builder.uid
        this.packageName = builder.downloadDir
        var mContext = builder.mContext
        // Falls back to the package name only when a context is present; with neither, packageName
        // stays empty.
        if (TextUtils.isEmpty(builder.downloadDir)) {
            if (null != mContext)
                packageName = mContext!!.packageName
        }
        downloadListener = builder.downloadListener
        configuredNetworkService = builder.networkService
        updateDialog = builder.updateDialog
        updateDownloader = DefaultUpdateDownloader()
        updateChecker = DefaultUpdateChecker()
        country = builder.countryCode
        wifiOnly = builder.wifiOnly
        checkListener = builder.checkListener
        silentInstall = builder.silentInstall
        flavor = builder.flavor
        appContext = UpdateManager.getAppContext()
        DnsManager.getInstance().init(appContext)
        AppLogger.instance.i(TAG, "UpdateHelper constructor end")
    }

    fun isSilentInstall(): Boolean {
        return silentInstall
    }

    override val context: Context?
        get() = contextRef?.get()


    override val networkService: INetWorkService?
        get() = configuredNetworkService

    /**
     * 是否正在检查或下载，手动检查时弹出下载中提示
     */
    fun checkDownloading(): Boolean {
        return if ((checking || DownloadService.isBound()) && checkType == 1) {
            updateDialog?.showIsDownloading(this)
            true
        } else {
            checking || DownloadService.isBound()
        }
    }

    /**
     * Notifies beforeCheck only when appId, appKey, sourceVersion and hdid are all non-empty;
     * otherwise it logs and returns, and the caller continues on its own checks.
     */
    override fun onBeforeCheck() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) ||
                TextUtils.isEmpty(sourceVersion) || TextUtils.isEmpty(hdid)) {
            AppLogger.instance.e(TAG, "检查版本更新的请求参数不全")
            return
        }
         checkListener?.beforeCheck()

    }

    /**
     * 是否手动检查更新
     *
     * @param type 1 手动检测 0自动检测
     */
    override fun checkForUpdate(type: Int) {

        AppLogger.instance.i(TAG, "check")

        val url = UrlBuilder.instance.buildCheckUrl(appId)
        val request = RequestEntity()
        request.appid = appId
        request.sourceVersion = sourceVersion
        request.hdid = hdid
        request.yyno = yyno
        request.channel = channel
        request.ispType = ispType
        request.netType = netType
        request.osVersion = osVersion
        request.appKey = appKey
        request.manual = type
        request.uid = uid
        request.country = country
        request.flavor = flavor
        // Stays set after this call so findNewVersion, noNewVersion and checkDownloading can tell
        // a manual check from an automatic one.
        this.checkType = type
        if (checkDownloading()) {
            return
        }
        onBeforeCheck()
        // An empty hdid still checks: the app hands one over before Hiido has answered on a first
        // launch.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(sourceVersion)) {
            return
        }
        UpdatePref.instance().packageName = packageName
        // The checker receives this helper, so its results come back through parseJson,
        // findNewVersion and noNewVersion.
        updateChecker?.checkVersion(url, request, this)
        checking = true
    }


    /**
     * 强制更新且非静默安装时取消当前下载
     */
    private fun cancelDownloadIfForced(updateEntity: UpdateEntity) {
        if (!UpdatePref.instance().isSilentInstall && updateEntity.getIsForce()) {
            updateDownloader?.cancelDownload()
        }
    }

    override  fun onAfterCheck() {
        checkListener?.afterCheck()
    }

    override fun parseJson(json: String): UpdateEntity? {
        return UpdateJsonParser.instance.parseJson(json)
    }

    /**
     * Clears checking, cancels any running download for a forced, non-silent update, saves the
     * entity and attaches the network service, then chooses what to show. Automatic check: forced
     * shows the force dialog, otherwise a silent-download entity starts downloading with the
     * builder's wifiOnly and no dialog, otherwise the auto dialog. A manual check always shows the
     * manual dialog, forced or not.
     */
    override fun findNewVersion(updateEntity: UpdateEntity, updateHelper: IUpdateHelper) {
        checking = false
        cancelDownloadIfForced(updateEntity)
        UpdatePref.instance().saveUpdateEntity(updateEntity)
        updateEntity.setNetworkService(configuredNetworkService!!)
        if (checkType == 0) {
            if (updateEntity.getIsForce()) {
                updateDialog?.showForceDialog(updateEntity, updateHelper)
            } else {
                if (updateEntity.isSilentDownload) {
                    startDownload(updateEntity, wifiOnly)
                } else {
                    updateDialog?.showAutoUpdateDialog(updateEntity, updateHelper)
                }
            }
        } else {
            updateDialog?.showManualUpdateDialog(updateEntity, updateHelper)
        }
    }

    /**
     * Only a manual check tells the user there is nothing new; an automatic check ends silently,
     * and checking is not changed here.
     */
    override fun noNewVersion(updateHelper: IUpdateHelper) {
        if (checkType == 1) {
            updateDialog?.showNoUpdateDialog(updateHelper)
        }
    }

    override   fun startDownload(updateEntity: UpdateEntity, isWifiOnly: Boolean, callback: IUpdateHelper.InstallCallback?) {
        downloadApk(updateEntity, isWifiOnly, callback)
    }
    /**
     * path is the source apk used as patch base and apkFile the target apk. Upgrade type 0 is a
     * full download and 1 a patch upgrade; it starts at 0 and moves to 1 only on the patch route.
     */
    private fun downloadApk(info: UpdateEntity, wifiOnly: Boolean,
                            installCallback: IUpdateHelper.InstallCallback?) {
        val path = UpdateFileUtils.instance.getDownloadApk(packageName, info.sourceApkFileName).path
        val apkFile = UpdateFileUtils.instance.getDownloadApk(packageName, info.targetApkFileName)
        AppLogger.instance.i(TAG, "downloadApk exists download updateEntity = $info")
        info.upgradetype = 0
        UpdatePref.instance().upgradeType = 0
        // MD5 hashing of the apk and patch files runs on a worker thread; results return through
        // mainHandler.
        ThreadUtils.instance.execute(object :Runnable{
            override fun run() {
                var isValid = false
                if (apkFile != null && apkFile.exists()) {
                    var fileMd5: String?
                    try {
                        fileMd5 = MD5Utils.getFileMD5String(apkFile)
                    } catch (e: IOException) {
                        AppLogger.instance.i("FileUtils", "GetFileMD5String error " + e.message)
                        fileMd5 = ""
                    }
                    // Case-insensitive, so upper- and lowercase hex digests of the same file
                    // match.
                    isValid = info.getMd5().equals(fileMd5!!, true)
                    AppLogger.instance.i("FileUtils", "UpdateService.isValidUpdateFile, update = " + apkFile + ", md5 same = " + isValid)
                    if (!isValid) {
                        AppLogger.instance.i("FileUtils", "UpdateService.isValidUpdateFile, file = " + apkFile.path + ", length = " + apkFile!!.length() + ", info.md5 = " + info.getMd5() + ", file md5 = " + fileMd5)
                        ErrorReporter.instance.report(505)
                    }
                } else {
                    AppLogger.instance.i("FileUtils", "apkFile=" + apkFile + " not exists")
                }

                // A matching target apk ends the flow here: no patch or download is attempted.
                if (isValid) {
                    mainHandler.post(object :Runnable{
                        override fun run() {
                            //成功直接返回
                            AppLogger.instance.i(TAG, "downloadApk exists isValid post ready return")
                            if (isSilentInstall()) {
                                ApkInstaller.instance.installApk(apkFile, installCallback)
                            } else {
                                updateDialog?.fileExsitsPrompt(info, apkFile!!, false)
                            }
                        }

                    })

                } else {
                    //判断是否存在差分包
                    if (!TextUtils.isEmpty(path)) {
                        var sobj = File(path)
                        var srcValid = false
                        if (!sobj.exists()) {
                            AppLogger.instance.i("FileUtils", "sourceFile=" + sobj + " not exists")
                        } else {
                            var fileMd5: String?
                            try {
                                fileMd5 = MD5Utils.getFileMD5String(sobj)
                            } catch (e: IOException) {
                                AppLogger.instance.i("FileUtils", "GetFileMD5String error " + e.message)
                                fileMd5 = ""
                            }
                            srcValid = info.sourceVerMd5.equals(fileMd5, true)
                            AppLogger.instance.i("FileUtils", "UpdateService.isValidUpdateFile, update = " + path + ", md5 same = " + srcValid)
                            if (!srcValid) {
                                AppLogger.instance.i("FileUtils", "UpdateService.isValidUpdateFile, file = " + path + ", length = " + sobj.length() + ", info.md5 = " + info.sourceVerMd5 + ", file md5 = " + fileMd5)
                                ErrorReporter.instance.report(505)
                            }
                        }

                        // The source apk matches sourceVerMd5, so the patch file is checked next;
                        // the upgrade-type change is posted rather than set here because this runs
                        // off the main thread.
                        if (srcValid) { //源md5 通过 生成目标包
                            mainHandler.post {
                                info.upgradetype = 1
                                UpdatePref.instance().upgradeType = 1

                            }


                            val diffValid: Boolean
                            val file = UpdateFileUtils.instance.getDownloadApk(packageName, info.diffPatchFileName)
                            if (file == null || !file.exists()) {
                                diffValid = false
                                AppLogger.instance.i("FileUtils", "diffFile=" + file + " not exists")
                            } else {
                                var fileMd5: String?
                                try {
                                    fileMd5 = MD5Utils.getFileMD5String(file)
                                } catch (e: IOException) {
                                    AppLogger.instance.i("FileUtils", "GetFileMD5String error " + e.message)
                                    fileMd5 = ""
                                }

                                // A null diffPatchMd5 becomes an empty string before the
                                // case-insensitive comparison.
                                diffValid = (info.diffPatchMd5?:"").equals(fileMd5, true)
                                AppLogger.instance.i("FileUtils", "UpdateService.isValidUpdateFile, update = " + file + ", md5 same = " + diffValid)
                                if (!diffValid) {
                                    AppLogger.instance.i("FileUtils", "UpdateService.isValidUpdateFile, file = " + file.path + ", length = " + file!!.length() + ", info.md5 = " + info.diffPatchMd5 + ", file md5 = " + fileMd5)
                                    ErrorReporter.instance.report(505)
                                }
                            }
                            // Merging is started on the main thread: a one-shot receiver is
                            // registered for the patch broadcast, then YYPatchService merges
                            // source path plus patch file into the target apk path.
                            if (diffValid) {
                                mainHandler.post {
                                    //合并
                                    val merge_start = System.currentTimeMillis()
                                    val broadcastReceiver = object : BroadcastReceiver() {
                                        override fun onReceive(context: Context, intent: Intent?) {
                                            AppLogger.instance.i(TAG, "broadcastReceiver onReceive")
                                            // A missing result extra reads as -1 and takes the
                                            // failure branch; only 0 counts as success.
                                            var result = intent!!.getIntExtra(YYPatchService.EXTRA_RESULT, -1)
                                            // Reports duration, rule, target version, upgrade type
                                            // and state 1, then hands the merged target apk to the
                                            // download listener; a failing report is logged and
                                            // does not block completion.
                                            if (result == 0) {
                                                try {
                                                    var consle = StatisContent()
                                                    consle.put(StatReporter.instance.mergeConsumeKey, System.currentTimeMillis() - merge_start)
                                                    consle.put(StatReporter.instance.ruleIdKey, info.ruleId)
                                                    consle.put(StatReporter.instance.targetVerKey, info.getVer())
                                                    consle.put(StatReporter.instance.upgradeTypeKey, info.upgradetype)
                                                    consle.put(StatReporter.instance.stateKey, 1)
                                                    consle.put(StatReporter.instance.stageKey, StageHolder.instance.stage)
                                                    StatReporter.instance.report(consle);
                                                } catch (e: Exception) {
                                                    AppLogger.instance.e("DefaultNetworkService", e)
                                                }

                                                downloadListener.onCompleted(apkFile, info)
                                            } else {
                                                try {
                                                    var consle = StatisContent()
                                                    consle.put(StatReporter.instance.mergeConsumeKey, System.currentTimeMillis() - merge_start)
                                                    consle.put(StatReporter.instance.ruleIdKey, info.ruleId)
                                                    consle.put(StatReporter.instance.targetVerKey, info.getVer())
                                                    consle.put(StatReporter.instance.upgradeTypeKey, info.upgradetype)
                                                    consle.put(StatReporter.instance.stateKey, 0)
                                                    consle.put(StatReporter.instance.stageKey, StageHolder.instance.stage)
                                                    consle.put(StatReporter.instance.reasonKey, "合并失败")
                                                    StatReporter.instance.report(consle);
                                                } catch (e: Exception) {
                                                    AppLogger.instance.e("DefaultNetworkService", e)
                                                }

                                                downloadListener.onError(Exception("差分升级合并失败"))
                                                try {
                                                    File(path).delete()
                                                    apkFile!!.delete()
                                                    file.delete()
                                                } catch (e: Exception) {
                                                }

                                                info.upgradetype = 0
                                                UpdatePref.instance().upgradeType = 0
                                                downloadApk(info,wifiOnly,installCallback)
                                            }

                                            // Unregistered after either outcome, so each merge has
                                            // its own receiver and a later patch broadcast is not
                                            // handled by this one.
                                            appContext.unregisterReceiver(this)
                                        }
                                    }

                                    var filter = IntentFilter()
                                    filter.addAction(YYPatchService.ACTION_PATCH_BROADCAST)
                                    appContext.registerReceiver(broadcastReceiver, filter)
                                    YYPatchService.startPatch(appContext, path, apkFile!!.path, file.path)
                                }
                                // Leaves the worker run so the full-download fallback below is not
                                // posted while a merge is pending.
                                return

                            } else {
                                // The patch file does not match: it is deleted on the main thread
                                // and control falls through to the full download, which is posted
                                // after this block on the same handler.
                                mainHandler.post {
                                    info.upgradetype = 1
                                    try {
                                        file.delete()
                                    } catch (e: Exception) {
                                        AppLogger.instance.e(TAG, "Delete apk error.", e)
                                    }

                                }
                            }
                        }
                    }
                    // Fallback full download: the stale target is deleted, then the downloader
                    // starts only if Wi-Fi is not required or is connected, and nothing else is
                    // busy. Example: wifiOnly true on mobile data posts nothing further and no
                    // listener is called.
                    mainHandler.post {
                        AppLogger.instance.w(TAG, "downloadApk exists is not Valid delete!")
                        try {
                            apkFile?.delete()
                        } catch (e: Exception) {
                            AppLogger.instance.e(TAG, "Delete apk error.", e)
                        }

                        AppLogger.instance.i(TAG, "start download file path = " + apkFile?.absolutePath)
                        if (!wifiOnly || isWifiConnected(appContext)) {
                            // During a manual check a busy state also shows the downloading prompt
                            // instead of starting a second download.
                            if (!checkDownloading()) {
                                updateDownloader?.startDownload(info, DefaultFileDownloadListener(appContext, info, downloadListener))
                            }
                        }
                    }

                }
            }

        })


    }

    /**
     * 当前是否连接 WiFi
     */
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
    }
}
