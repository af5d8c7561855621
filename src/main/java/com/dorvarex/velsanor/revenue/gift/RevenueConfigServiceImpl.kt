/*
 * Supplies revenue configuration to callers of IRevenueConfigService and shows a popup when the
 * revenue service pushes a daily consumption notice. A JSON config is read from remote app config,
 * or from the bundled asset when that is empty. Gson parses it into a RevenueConfigBean, which is
 * cached, and getServerConfig and getAllRevenueSrvName resolve server entries from that cache,
 * using the test entries in the test environment. init must run first: it registers the instance
 * on SlyBus, which delivers UnicastMessage to dailyConsumePopupUnicast, and it stores the
 * RevenueConfig that getMiddleRevenueConfig later returns. Popups are posted to the UI thread of
 * the top activity.
 */
package com.dorvarex.velsanor.revenue.gift

import android.app.Activity
import android.text.TextUtils
import com.velsanor.proto.nano.VelsanorRevenue
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.location.LocationService
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.revenue.api.gift.IRevenueConfigService
import com.dorvarex.velsanor.revenue.api.gift.ServerConfig
import com.dorvarex.velsanor.revenue.gift.beans.ReceiveGiftRecordConfig
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.RevenueConfig
import tv.athena.service.api.event.UnicastMessage
import tv.athena.util.FP
import tv.athena.util.RuntimeInfo

@ServiceRegister(serviceInterface = IRevenueConfigService::class)
class RevenueConfigServiceImpl : IRevenueConfigService {

    companion object {
        private const val TAG = "RevenueConfigServiceImpl"
        private const val CONFIG_REVENUE = "revenueservice"
        private const val CONFIG_REVENUE_JSON = "revenueservice.json"

        val advancedGiftType = arrayOf(27, 26, 28)
    }



    /**
     * Shape of the revenue config JSON, which Gson fills by field name: countrySet maps a country
     * code to a key of set, and defaultSet is the key used when the country has no entry.
     */
    @DontProguardClass
    data class RevenueConfigBean(
        val countrySet: Map<String, String>? = null,
        val set: Map<String, ServerBean>? = null,
        val defaultSet: String? = null,
        val vipImageList: List<String>? = null,//vip图片地址
        val seniorVipImageList: List<String>? = null,//高级vip图片地址
    ) {

        override fun toString(): String {
            return "ServerBean(countrySet=$countrySet, set=$set, defaultSet=$defaultSet)"
        }

        /**
         * One server entry; test holds the same fields and is used when the environment is
         * Env.TEST.
         */
        @DontProguardClass
        data class ServerBean(
            val s2sname: String? = null,
            val serviceName: String? = null,
            val functionName: String? = null,
            val broadcastGroupType: String? = null,
            val bucket: String? = null,
            val businessBucket: String? = null,
            val test: TestServerBean? = null
        ) {

            override fun toString(): String {
                return "ServerBean(s2sname=$s2sname, serviceName=$serviceName, functionName=$functionName, " +
                    "broadcastGroupType=$broadcastGroupType, bucket=$bucket, test=$test, businessBucket=$businessBucket)"
            }

            @DontProguardClass
            data class TestServerBean(
                val s2sname: String? = null,
                val serviceName: String? = null,
                val functionName: String? = null,
                val broadcastGroupType: String? = null,
                val bucket: String? = null,
                val businessBucket: String? = null
            )
        }
    }

    private var firstSvcReady = false;

    /**
     * Cached parse of the config JSON; null means it is not yet loaded or parsing failed, and in
     * either case the next read tries again.
     */
    private var mCurrentRevenueConfigBean: RevenueConfigBean? = null
    private var mMiddleRevenueConfig: RevenueConfig? = null

    override fun init(revenueConfig: RevenueConfig) {
        SlyBus.register(this)

        mMiddleRevenueConfig = revenueConfig
    }

    /**
     * Writes the current hdid into the stored config on every call, or an empty string when IHiido
     * is not available; returns null if init has not run.
     */
    override fun getMiddleRevenueConfig(): RevenueConfig? {
        mMiddleRevenueConfig?.let {
            val hiido = Axis.getService(IHiido::class.java)
            val hdid = hiido?.getHdid() ?: ""
            it.hdid = hdid
        }
        return mMiddleRevenueConfig
    }

    override fun getServerConfig(): ServerConfig? {
        val isTestEnv = EnvSetting.getEnv() == Env.TEST
        getRevenueConfigBean()?.let {
            val country = LocationService.getDefaultCountryCode() ?: ""
            KLog.info(TAG, "revenueservice:${it},country:$country")
            // Example: countrySet {"BR" to "latam"}, defaultSet "global" and country "US" give
            // "global", so set["global"] is used, while "BR" would give "latam". A country with no
            // entry falls back to defaultSet.
            val countryCode: String? = if (!FP.isEmpty(it.countrySet) && it.countrySet!!.containsKey(country)) {
                it.countrySet[country]
            } else {
                it.defaultSet
            }
            KLog.info(TAG, "countryCode:${countryCode}")
            // If countryCode is null or is not a key of set, currentServerConfig is null, and the
            // returned ServerConfig carries nulls plus the default business bucket.
            val currentServerConfig = it.set?.get(countryCode)
            KLog.info(TAG, "currentServerConfig:${currentServerConfig}")
            // Both branches build the same ServerConfig shape; the test branch reads the nested
            // test entry and defaults businessBucket to "m-test", and the other branch defaults it
            // to "m".
            if (isTestEnv) {
                return ServerConfig(
                    currentServerConfig?.test?.s2sname,
                    currentServerConfig?.test?.serviceName,
                    currentServerConfig?.test?.functionName,
                    currentServerConfig?.test?.broadcastGroupType?.toLong(),
                    currentServerConfig?.test?.bucket,
                    currentServerConfig?.test?.businessBucket ?: "m-test"
                )
            } else {
                return ServerConfig(
                    currentServerConfig?.s2sname,
                    currentServerConfig?.serviceName,
                    currentServerConfig?.functionName,
                    currentServerConfig?.broadcastGroupType?.toLong(),
                    currentServerConfig?.bucket,
                    currentServerConfig?.businessBucket ?: "m"
                )
            }
        }

        // Reached only when the config bean could not be loaded.
        return null

    }

    override fun getAllRevenueSrvName(): List<String> {
        // Collects one service name per entry of set, in the map's iteration order, taking the
        // test name in the test environment; a missing name is added as an empty string, so the
        // list size always equals the number of entries.
        return arrayListOf<String>().also { list ->
            getRevenueConfigBean()?.let {
                if (!FP.isEmpty(it.set)) {
                    for ((_, s) in it.set!!.entries) {
                        if (EnvSetting.getEnv() == Env.TEST) {
                            list.add(s?.test?.serviceName ?: "")
                        } else {
                            list.add(s?.serviceName ?: "")
                        }
                    }
                }
            }
        }
    }

    override fun getVipImageList(): List<String>? {
        // Clearing the cache forces a fresh read of the config, so this call and later lookups see
        // the current remote value.
        mCurrentRevenueConfigBean = null
        return getRevenueConfigBean()?.vipImageList
    }

    override fun getSeniorVipImageList(): List<String>? {
        // Same forced reload as in getVipImageList.
        mCurrentRevenueConfigBean = null
        return getRevenueConfigBean()?.seniorVipImageList
    }

    private fun getRevenueConfigBean(): RevenueConfigBean? {
        if (mCurrentRevenueConfigBean == null) {
            // Remote config takes precedence; the bundled asset is read only when the remote
            // string is empty.
            var json = AppConfigV2.getString3(AppConfigKey.REVENUE_SERVICE)
            if (FP.isEmpty(json)) {
                json = getFromAssets(CONFIG_REVENUE_JSON)
            }
            // A parse failure is logged and leaves the cache null, so the next call tries again.
            try {
                mCurrentRevenueConfigBean = Gson().fromJson(json, RevenueConfigBean::class.java)
            } catch (e: Throwable) {
                KLog.error(TAG, "error", e)
            }
        }
        return mCurrentRevenueConfigBean
    }

    /**
     * Reads an asset as text; when the asset cannot be opened or read, it logs the error and
     * returns an empty string.
     */
    private fun getFromAssets(fileName: String): String {
        return try {
            val inputStreamReader = InputStreamReader(
                RuntimeInfo.sAppContext.resources.assets.open(fileName)
            )
            val resStr = BufferedReader(
                inputStreamReader
            ).let {
                var str = ""
                var readLine = it.readLine()
                while (readLine != null) {
                    // Lines are joined without their line breaks, which JSON parsing tolerates.
                    str += readLine
                    readLine = it.readLine()
                }
                inputStreamReader.close()
                it.close()
                str
            }
            resStr
        } catch (e: Exception) {
            KLog.error(TAG, "getFromAssets fail", e)
            ""
        }
    }

    override fun getGiftRecordUrl(): String {
        // Inserts the configured Android URL into the VelsanorUriConstant.WEB format string;
        // returns an empty string when the config or its androidUrl is missing.
        return AppConfigV2.getObject(
            AppConfigKey.GIFT_RECEIPT_RECORD_URL_CONFIG,
            ReceiveGiftRecordConfig::class.java
        )?.let {
            it.androidUrl?.let { url ->
                String.format(VelsanorUriConstant.WEB.value, url)
            }
        } ?: ""
    }

    /**
     * Only gift type 27 matches; a null giftType returns false.
     */
    override fun isAdvancedConfessionGift(giftType: Int?): Boolean {
        return giftType == 27
    }


    var lastChargeResultCode = 0;

    /**
     * Can be called from any thread because the work is posted to the top activity's decor view.
     * The state check inside runs when the post executes, since the activity may have finished in
     * between. With no top activity, nothing is shown.
     */
    override fun showLargeConsumeDialog(content: String) {
        BasicConfig.getTopActivity()?.let { topAct ->
            topAct.window.decorView.post {
                if (topAct.isDestroyed || topAct.isFinishing) {
                    KLog.info(
                        TAG,
                        "showLargeConsumeDialog with invalid state activity $topAct, ignored."
                    )
                    return@post
                }
                CommonDialog.Builder()
                    .setContent(content)
                    .hideCancel(false)
                    .setCanceledOnTouchOutside(false)
                    .setCancelText(ContextHolder.resHelper.getString(R.string.contact_cs))
                    .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                        override fun onCancel() {
                            jumpToCustomerService(topAct)
                        }
                    })
                    .setConfirmText(ContextHolder.resHelper.getString(R.string.ok))
                    .build().apply {
                        // A BaseActivity queues the dialog through showDialogInQueue; any other
                        // activity shows it directly.
                        if (topAct is BaseActivity) {
                            topAct.showDialogInQueue(this)
                        } else {
                            this.show(topAct)
                        }
                    }

            }
        }

    }

    /**
     * Does nothing when IFeedbackLogService is not registered.
     */
    internal fun jumpToCustomerService(topAct: Activity) {
        (Axis.getService(IFeedbackLogService::class.java))?.toKefu(topAct)
    }

    override fun lastChargeResultCode(): Int {
        return lastChargeResultCode
    }

    // Shows the daily consumption popup pushed by the revenue service
    @MessageBinding
    fun dailyConsumePopupUnicast(event: UnicastMessage) {
        // Only this event name from velsanorRevenue is handled; every other unicast delivered here
        // is ignored.
        if (event.funcName == "dailyConsummerPopupUnicast"
            && event.serviceName == "velsanorRevenue"
        ) {
            KLog.info(
                TAG,
                "dailyConsumePopupUnicast Event " + event.serviceName
            )
            // The payload is decoded as a DailyConsummerPopupUnicast protobuf message, and the
            // popup is shown only when its popupContent is non-empty.
            val dailyConsumePopupUnicast =
                VelsanorRevenue.DailyConsummerPopupUnicast.parseFrom(event.payload)
            if (dailyConsumePopupUnicast != null) {
                val content = dailyConsumePopupUnicast.popupContent ?: ""
                KLog.info(
                    TAG,
                    "dailyConsummerPopupUnicast content: $content."
                )
                if (TextUtils.isEmpty(content)) {
                    KLog.info(
                        TAG,
                        "dailyConsummerPopupUnicast with empty content, ignored."
                    )
                    return
                } else {
                    showLargeConsumeDialog(content)
                }
            }
        }
    }

    override fun isConfessionGift(giftType: Int): Boolean {
        // Types 26 and 27 both count, so every type accepted by isAdvancedConfessionGift is also
        // accepted here.
        return giftType == 27 || giftType == 26
    }
}
