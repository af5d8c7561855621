/*
 * Collects optional A/B test settings as nullable fields and copies only the ones that were set
 * onto the SDK config, KindSdk, KindArgsHandler and LoggerFacade when a subclass calls
 * applyConfig. Setters return the builder so calls can be chained. Subclasses supply build, which
 * prepares storage, and init2, which pushes the settings and starts or applies the SDK. Settings
 * left unset stay null, so the SDK keeps its own values for them.
 */
package com.duowan.mobile.main.kinds.abtest

import com.duowan.mobile.main.kinds.ILogger
import com.duowan.mobile.main.kinds.KindArgsHandler
import com.duowan.mobile.main.kinds.KindSdk
import com.duowan.mobile.main.kinds.LoggerFacade
import com.duowan.mobile.main.kinds.SerializationService
import com.yy.abtest.IYYABTestConfig
import com.yy.abtest.IYYABTestLog
import com.yy.abtest.http.IHttpClient
import com.yy.abtest.YYABTestSDK
import com.yy.gslbsdk.thread.ThreadPoolMgr

@Suppress("unused")
abstract class AbTestBuilder {
    /**
     * Taken once at construction, so every setter and applyConfig on this builder write to the
     * instance YYABTestSDK.getInstance() returned then.
     */
    private val config: IYYABTestConfig = YYABTestSDK.getInstance().config()
    /**
     * Each of these stays null until set; applyConfig skips a null field, so that SDK or KindSdk
     * setting is left as it was.
     */
    private var channel: String? = null
    private var internationalEnv: Boolean? = null
    private var debugEnv: Boolean? = null
    private var abTestType: Int? = null
    private var url: String? = null
    private var useHttp: Boolean? = null
    private var gslbThreadPool: ThreadPoolMgr.ITaskExecutor? = null
    private var httpClient: IHttpClient? = null
    private var logger: ILogger? = null
    private var areaCode: String? = null
    private var uid: Long? = null
    private var imei: String? = null
    private var extParam: String? = null
    private var mac: String? = null
    private var oaid: String? = null
    private var androidId: String? = null
    private var serializationService: SerializationService? = null
    private var enableKinds: Boolean? = null

    /**
     * Subclasses read this through getProxy to choose between plain storage and the reflectively
     * loaded proxy classes.
     */
    private var proxy = false

    /**
     * KindSdk is switched at once, but the config's debug flag changes only when applyConfig runs.
     */
    fun setDebugEnv(debugEnv: Boolean): AbTestBuilder {
        this.debugEnv = debugEnv
        KindSdk.setEnabled(debugEnv)
        return this
    }

    fun setAbTestType(abTestType: Int): AbTestBuilder {
        this.abTestType = abTestType
        return this
    }

    fun setChannel(channel: String): AbTestBuilder {
        this.channel = channel
        return this
    }

    fun setLogger(logger: ILogger): AbTestBuilder {
        this.logger = logger
        return this
    }

    /**
     * Setters called after this are not seen by the SDK until applyConfig runs again. The logger
     * is handed over before the later fields, so the SDK and LoggerFacade share the same ILogger.
     */
    protected fun applyConfig() {
        url?.let { config.setUrl(it) }
        internationalEnv?.let { config.setUseInternationalEnv(it) }
        debugEnv?.let { config.setUseDebugEnv(it) }
        abTestType?.let { config.setABTestType(it) }
        uid?.let { config.setUid(it) }
        channel?.let { config.setChannel(it) }
        logger?.let {
            // Adapts the SDK's log interface to ILogger. ILogger tags are non-null, so a null tag
            // becomes an empty string.
            config.setLoger(object : IYYABTestLog {
                override fun warn(tag: String?, msg: String?) {
                    it.w(tag ?: "", msg)
                }

                override fun info(tag: String?, msg: String?) {
                    it.i(tag ?: "", msg)
                }

                override fun error(tag: String?, msg: String?) {
                    it.e(tag ?: "", msg)
                }

                override fun error(tag: String?, msg: String?, throwable: Throwable?) {
                    // ILogger's three-argument e takes a non-null Throwable, so a missing
                    // throwable is replaced with a new RuntimeException.
                    it.e(tag ?: "", msg, throwable ?: RuntimeException())
                }

                override fun verbose(tag: String?, msg: String?) {
                    it.v(tag ?: "", msg)
                }

                override fun debug(tag: String?, msg: String?) {
                    it.d(tag ?: "", msg)
                }

            })
            // The same logger also becomes the delegate for code that logs through LoggerFacade.
            LoggerFacade.setDelegate(it)
        }
        areaCode?.let { config.setAreaCode(it) }
        imei?.let { config.setImei(it) }
        extParam?.let { config.setExtParam(it) }
        httpClient?.let { config.setHttpClient(it) }
        mac?.let { config.setMac(it) }
        oaid?.let { config.setOaid(it) }
        androidId?.let { config.setAndroidId(it) }
        // This setting and enableKinds go to the kinds runtime rather than to the SDK config.
        serializationService?.let { KindSdk.setSerializationService(it) }
        useHttp?.let { config.setUseHttp(it) }
        enableKinds?.let { KindArgsHandler.setEnabled(it) }
        gslbThreadPool?.let { config.setGslbThreadPoll(it) }
    }

    protected fun getLogger(): ILogger? = logger

    protected fun getProxy(): Boolean = proxy

    protected fun getConfig(): IYYABTestConfig = config

    abstract fun build(): AbTestBuilder

    abstract fun init2()
}
