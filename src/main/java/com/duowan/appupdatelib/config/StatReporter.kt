/*
 * Gathers the column names of the update statistics and sends a filled StatisContent to the Hiido
 * SDK. A StatisContent is filled under these key names and passed to report, which adds the fixed
 * act name to it. init only keeps the application context.
 */
package com.duowan.appupdatelib.config

import android.content.Context
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.hiidostatis.api.StatisContent

/**
 * Reports each stage of an update (check, download, merge, install) to Hiido as one content of the
 * act "appupdate". Callers read the keys as properties or through getters; both give the same key.
 */
object StatReporter {
    private const val ACT = "appupdate"
    private var context: Context? = null

    @JvmStatic
    val instance: StatReporter
        get() = this

    val ruleIdKey = "ruleid"
    val targetVerKey = "targetver"
    val sourceVerKey = "sourcever"
    val upgradeTypeKey = "upgradetype"
    val stateKey = "state"
    val stageKey = "stage"
    val reasonKey = "reason"
    val urlKey = "url"
    val serverIpKey = "serverip"
    val reqConsumeKey = "reqconsume"
    val rspCodeKey = "rspcode"
    val downloadConsumeKey = "downloadconsume"
    val pkgCapacityKey = "pkgcapacity"
    val mergeConsumeKey = "mergeconsume"

    @JvmName("ruleIdKeyOf") fun getRuleIdKey() = ruleIdKey
    @JvmName("targetVerKeyOf") fun getTargetVerKey() = targetVerKey
    @JvmName("sourceVerKeyOf") fun getSourceVerKey() = sourceVerKey
    @JvmName("upgradeTypeKeyOf") fun getUpgradeTypeKey() = upgradeTypeKey
    @JvmName("stateKeyOf") fun getStateKey() = stateKey
    @JvmName("stageKeyOf") fun getStageKey() = stageKey
    @JvmName("reasonKeyOf") fun getReasonKey() = reasonKey
    @JvmName("urlKeyOf") fun getUrlKey() = urlKey
    @JvmName("serverIpKeyOf") fun getServerIpKey() = serverIpKey
    @JvmName("reqConsumeKeyOf") fun getReqConsumeKey() = reqConsumeKey
    @JvmName("rspCodeKeyOf") fun getRspCodeKey() = rspCodeKey
    @JvmName("downloadConsumeKeyOf") fun getDownloadConsumeKey() = downloadConsumeKey
    @JvmName("pkgCapacityKeyOf") fun getPkgCapacityKey() = pkgCapacityKey

    fun init(context: Context) {
        // Keeps the application context rather than the one passed in, so an Activity handed in is
        // not held for the life of the process.
        this.context = context.applicationContext
    }

    /**
     * Every call goes out under the same act. Only the fields set in content tell the stages and
     * results apart.
     */
    fun report(content: StatisContent) {
        HiidoSDK.instance().reportStatisticContent(ACT, content)
    }
}
