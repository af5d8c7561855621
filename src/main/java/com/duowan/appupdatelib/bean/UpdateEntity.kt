/*
 * Holds one update response and builds download addresses from it. A CDN host is picked by index
 * from cdnList and joined with either the full-package path or the diff-patch path, depending on
 * upgradetype. File names are cut from those same paths. Values arrive through setters and plain
 * properties, and the URL builders return null when the needed path was never set.
 */
package com.duowan.appupdatelib.bean

import android.text.TextUtils
import com.duowan.appupdatelib.listener.INetWorkService
import com.duowan.appupdatelib.logs.AppLogger
import java.io.File

class UpdateEntity {
    private var cdnList: List<String>? = null

    fun getCdnList(): List<String>? {
        return cdnList
    }

    fun setCdnList(cdnList: List<String>) {
        this.cdnList = cdnList
    }

    var ruleId = 0
    private var md5: String? = null

    fun getMd5(): String? {
        return md5
    }

    fun setMd5(md5: String) {
        this.md5 = md5
    }

    private var targetVer: String? = null

    fun getVer(): String? {
        return targetVer
    }

    fun setVer(ver: String) {
        targetVer = ver
    }

    private var apkUrl: String? = null

    fun setApkUrl(apkUrl: String) {
        this.apkUrl = apkUrl
    }

    var diffPatchUrl: String? = null
    var diffPatchMd5: String? = null

    var isSilentDownload = false
    var des: String = ""
    private var networkService: INetWorkService? = null

    fun getNetworkService(): INetWorkService? {
        return networkService
    }

    fun setNetworkService(service: INetWorkService) {
        networkService = service
    }

    /**
     * 下载更新包过程是否强制下载升级
     */
    private var isForce = false

    fun setIsForce(isforce: Boolean) {
        isForce = isforce
    }

    fun getIsForce(): Boolean {
        return isForce
    }

    private var configPath: String? = null

    fun setConfigPath(configPath: String) {
        this.configPath = configPath
    }

    //脚本升级的类型， 0 为全量  1 为差分
    var upgradetype = 0

    //差分升级时 原包版本 相关
    var sourceVersion: String = ""
    var sourceVerMd5: String = ""
    var sourcePkgUri: String = ""
    var sourceChannel: String = ""

    override fun toString(): String {
        return "UpdateEntity(cdnList=$cdnList, ruleId=$ruleId, md5=$md5, targetVer=$targetVer, apkUrl=$apkUrl, isSilentDownload=$isSilentDownload, isForce=$isForce, description='$des', networkService=$networkService, configPath=$configPath)"
    }

    /**
     * A null or empty list gives null. An index past the end falls back to the first host, e.g.
     * which = 3 with two hosts returns cdnList[0].
     */
    fun getCdnAddr(which: Int): String? {
        if (cdnList == null || cdnList!!.isEmpty()) return null
        return if (cdnList!!.size > which) {
            cdnList!![which]
        } else {
            cdnList!![0]
        }
    }

    /**
     * 按升级类型返回全量包或差分包的 cdn 下载地址
     */
    fun getCdnApkUrl(whichServer: Int): String? {
        val cdnAddr = getCdnAddr(whichServer)
        if (upgradetype == 0) {
            // The scheme comes from the system property update.cdn.scheme and defaults to https.
            // No separator is inserted, so the host and path are simply concatenated.
            return if (!TextUtils.isEmpty(apkUrl)) "${System.getProperty("update.cdn.scheme", "https")}://$cdnAddr$apkUrl" else null
        }
        if (upgradetype == 1) {
            return getCdnDiffPatchUrl(whichServer)
        }
        // Any upgradetype other than 0 or 1 gives no URL.
        return null
    }

    /**
     * 请求diff升级脚本下载地址
     */
    private fun getCdnDiffPatchUrl(whichServer: Int): String? {
        val cdnAddr = getCdnAddr(whichServer)
        // Unlike the full-package URL, the scheme here is always https and ignores the system
        // property.
        return if (!TextUtils.isEmpty(diffPatchUrl)) "https://$cdnAddr$diffPatchUrl" else null
    }


    /**
     * Chooses the path by upgradetype, and any other value gives an empty name.
     */
    fun getDownloadFileName():String{
        if (upgradetype == 0) return getDownloadFileName(apkUrl)
        if (upgradetype == 1) return getDownloadFileName(diffPatchUrl)
        return ""
    }
    fun getDownloadFileName(url: String?): String {

        var filename = ""
        if (!TextUtils.isEmpty(url)) {
            // Keeps everything after the first separator, e.g. "/pkg/app.apk" gives "pkg/app.apk".
            // A path without a separator gives an empty name.
            val position = url!!.indexOf(File.separatorChar, 0)
            if (position != -1) {
                filename = url.substring(position + 1)
            }
        }
        AppLogger.i(TAG, "filename = $filename")
        return filename
    }

    /**
     * These three names always use their fixed path regardless of upgradetype, unlike
     * getDownloadFileName().
     */
    val targetApkFileName: String
        get() = getDownloadFileName(apkUrl)

    val sourceApkFileName: String
        get() = getDownloadFileName(sourcePkgUri)

    val diffPatchFileName: String
        get() = getDownloadFileName(diffPatchUrl)

    /**
     * Uses the same host selection as the package URLs and returns null if configPath was never
     * set.
     */
    fun getCdnConfigPath(whichServer: Int): String? {
        val cdnAddr = getCdnAddr(whichServer)
        return if (!TextUtils.isEmpty(configPath)) "https://$cdnAddr$configPath" else null
    }

    companion object {
        const val TAG = "UpdateEntity"
    }
}
