/*
 * Implements IHiidoService by forwarding calls to the HiidoSDK singleton, with most SDK calls
 * wrapped in try/catch blocks that log any Throwable through KLog instead of rethrowing it. init
 * is meant to run first. It builds SDK options from HiidoConfig, launches the SDK with the app id,
 * key, source and version, and attaches listeners and the activity lifecycle monitor. It then
 * registers an adapter over this service with HiidoReporter. The event overloads all end in
 * HiidoSDK.reportTimesEvent. The map overload first converts its values into a Property and passes
 * through sendTimesEvent. The SDK launch uses RuntimeInfo.sAppContext, while the context argument
 * only feeds the source fallback.
 */
package tv.athena.hiido.impl

import android.content.Context
import android.text.TextUtils

import com.yy.hiidostatis.api.HiidoSDK
import com.yy.hiidostatis.api.StatisContent
import com.yy.hiidostatis.api.StatisOption
import com.yy.hiidostatis.defs.listener.ActListener
import com.yy.hiidostatis.defs.obj.Property

import tv.athena.annotation.ServiceRegister
import tv.athena.hiido.api.HiidoConfig
import tv.athena.hiido.api.IHiidoService
import tv.athena.hiido.impl.adapter.HiidoApiAdapter
import tv.athena.klog.api.KLog
import tv.athena.util.FP
import tv.athena.util.RuntimeInfo
import tv.athena.util.SdkUtils
import tv.athena.util.hiido.HiidoReporter

@ServiceRegister(serviceInterface = IHiidoService::class)
internal class HiidoServiceImpl : IHiidoService {

    private val TAG = "HiidoImpl"

    override fun init(context: Context, config: HiidoConfig) {
        // Passing null makes the three-argument init create a default HiidoSDK.Options.
        init(context, config, null)
    }

    override fun init(context: Context, config: HiidoConfig, options: HiidoSDK.Options?) {
        try {
            // A caller-supplied Options object is changed in place rather than copied, and its
            // crash-monitor flag is always overwritten from config.
            val opt = options ?: HiidoSDK.Options()
            // 行为采集屏蔽
            if (!TextUtils.isEmpty(config.testServer)) {
                // This runs only when testServer is non-empty; a null or empty value leaves the
                // threshold and test server of the options untouched.
                opt.behaviorSendThreshold = 0
                opt.testServer = config.testServer
            }
            // 崩溃设置
            opt.isOpenCrashMonitor = config.openCrashMonitor

            val sdk = HiidoSDK.instance()
            // The options are set before the launch call below so they are already in place when
            // the SDK starts.
            sdk.options = opt

            val statisOption = StatisOption()

            statisOption.appId = config.appId
            statisOption.appkey = config.appKey
            // When FP.isEmpty reports config.from as empty, the value comes from SdkUtils.getFrom
            // on the passed context instead.
            statisOption.from = if (!FP.isEmpty(config.from)) config.from else SdkUtils.getFrom(context)
            statisOption.ver = config.ver // 版本号

            // RuntimeInfo.sAppContext is passed as is, so that global must already be set before
            // init runs.
            HiidoSDK.instance().appStartLaunchWithAppKey(RuntimeInfo.sAppContext, statisOption, config.statisListener)

            if (config.actAdditionListener != null) {
                HiidoSDK.instance().addActAdditionListener(config.actAdditionListener as ActListener?)
            }

            // 注册Activity前后台监听
            HiidoSDK.instance().registerActivityLifecycleMonitor(RuntimeInfo.sAppContext)

            // Registered last: if any earlier step throws, the catch skips this registration and
            // the SDK is left partly set up.
            HiidoReporter.register(HiidoApiAdapter(this))
        } catch (t: Throwable) {
            KLog.e(TAG, "init", t)
        }
    }

    /**
     * This has no try/catch, so anything thrown by HiidoSDK.instance() reaches the caller.
     */
    override val hiidoSdk: HiidoSDK
        get() {
            return HiidoSDK.instance()
        }

    override fun reportTimesEvent(uid: Long, eventId: String, label: String) {
        KLog.d(TAG, "eventId = %s, label = %s ", eventId, label)
        try {
            HiidoSDK.instance().reportTimesEvent(uid, eventId, label)
        } catch (t: Throwable) {
            KLog.e(TAG, "reportTimesEvent", t)
        }

    }

    override fun reportTimesEvent(uid: Long, eventId: String, label: String, properties: Map<String, *>) {
        // 实例化属性对象
        val property = Property()
        // 把所有属性放进属性对象
        for (entry in properties.entries) {
            val key = entry.key
            val value = entry.value
            if (!(TextUtils.isEmpty(key) || value == null)) {
                if (value is String) {
                    property.putString(key, value as String?)
                } else if (value is Double) {
                    property.putDouble(key, value)
                } else if (value is Number) {
                    property.putDouble(key, value.toDouble())
                }
            }
        }

        // Routing through the Property overload means this form also ends in sendTimesEvent.
        reportTimesEvent(uid, eventId, label, property)
    }

    override fun reportTimesEvent(uid: Long, eventId: String, label: String, properties: Property) {
        sendTimesEvent(uid, eventId, label, properties)
    }

    override fun reportTimesEvent(uid: Long, eventId: String) {
        KLog.d(TAG, "eventId = $eventId")
        try {
            // The label is sent as null here.
            HiidoSDK.instance().reportTimesEvent(uid, eventId, null)
        } catch (t: Throwable) {
            KLog.e(TAG, "sendEventStatistic", t)
        }

    }

    override fun reportStatisticContent(act: String, content: StatisContent) {
        try {
            HiidoSDK.instance().reportStatisticContent(act, content)
        } catch (t: Throwable) {
            KLog.e(TAG, "sendStatisticContent", t)
        }

    }

    override val hdid: String
        get() {
            // An empty string is returned when sAppContext is null or getHdid throws.
            var hdid = ""
            try {
                if (RuntimeInfo.sAppContext != null) {
                    hdid = HiidoSDK.instance().getHdid(RuntimeInfo.sAppContext)
                }
            } catch (t: Throwable) {
                KLog.e(TAG, "getHdid", t)
            }

            return hdid
        }

    override val deviceId: String
        get() {
            // Always empty; no SDK call is made.
            return ""
        }

    override val mac: String
        get() {
            // Same fallback as hdid: empty when there is no app context or the SDK throws.
            var getMac = ""
            try {
                if (RuntimeInfo.sAppContext != null) {
                    getMac = HiidoSDK.instance().getMac(RuntimeInfo.sAppContext)
                }
            } catch (throwable: Throwable) {
                KLog.e(TAG, "HiidoSDK getMac ", throwable)
            }

            return getMac
        }

    private fun sendTimesEvent(uid: Long, eventId: String, label: String?, property: Property?) {
        try {
            // Logging comes before reporting, so the message is written even if the report then
            // throws.
            KLog.d(TAG, formatEventMessage(eventId, label, property))
            HiidoSDK.instance().reportTimesEvent(uid, eventId, label, property)
        } catch (t: Throwable) {
            KLog.e(TAG, "_sendStatistic", t)
        }

    }

    private fun formatEventMessage(eventId: String, label: String?, property: Property?): String {
        val message: String

        // A null label prints as "null", e.g. "event id: e1 >> label id: null".
        if (property != null) {
            message = String.format("event id: %s >> label id: %s >> property: %s",
                    eventId, label, property.connectedPropertys)
        } else {
            message = String.format("event id: %s >> label id: %s", eventId, label)
        }

        return message
    }

    /**
     * Unlike the four-argument form, this one passes times through and writes no debug log.
     */
    override fun reportMatrixCount(sCode: Int, uri: String, countName: String, count: Long, times: Int) {
        try {
            HiidoSDK.instance().reportCount(sCode, uri, countName, count, times)
        } catch (t: Throwable) {
            KLog.e(TAG, "reportMatrixCount", t)
        }

    }

    override fun reportMatrixCount(sCode: Int, uri: String, countName: String, count: Long) {
        KLog.d(TAG, "reportMatrixCount() called with: sCode = [" + sCode + "], uri = [" + uri
                + "], countName = [" + countName + "], count = [" + count + "]")
        try {
            HiidoSDK.instance().reportCount(sCode, uri, countName, count)
        } catch (t: Throwable) {
            KLog.e(TAG, "reportMatrixCount", t)
        }

    }

    override fun reportReturnCode(sCode: Int, uri: String, timeConsumption: Long, retCode: String) {
        KLog.d(TAG, "reportMatrixReturnCode() called with: sCode = [" + sCode + "], uri = [" + uri +
                "], timeConsumption = [" + timeConsumption + "], retCode = [" + retCode + "]")
        try {
            HiidoSDK.instance().reportReturnCode(sCode, uri, timeConsumption, retCode)
        } catch (t: Throwable) {
            KLog.e(TAG, "reportMatrixReturnCode", t)
        }

    }
}
