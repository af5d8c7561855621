/*
 * Runs the app's synchronous startup sequence: a privacy-consent flag is computed first, and the
 * later steps read it to decide whether services and push start and which DNS resolver HTTP uses.
 * The HTTP client gets a hostname verifier, a timeout, an RxJava2 adapter and an interceptor that
 * may rewrite each request's host and always adds common headers. Revenue setup then reads server
 * settings, builds its configuration with a reporter that forwards statistics to HiidoSDK and
 * IHiido, and installs an HTTP response cache. Domain refresh runs last.
 */
package com.dorvarex.velsanor.launchtasks.tasks

import android.content.Context
import android.net.http.HttpResponseCache
import android.os.Trace
import android.util.Log
import com.dorvarex.velsanor.config.AppConfigInitializer
import com.dorvarex.velsanor.config.GslbDnsResolver
import com.dorvarex.velsanor.commonresource.bean.domain.DomainManager
import com.dorvarex.velsanor.commonresource.bean.domain.HostReplacer
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.hugo.HugoAspect
import com.dorvarex.velsanor.framework.hugo.monitor.MonitorAspect
import com.dorvarex.velsanor.framework.location.LocationService
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.NetworkUtil2
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.launchtasks.BaseLaunchTask
import com.dorvarex.velsanor.login.IPrivacyService
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyDialog
import com.dorvarex.velsanor.login.util.AccountWebLauncher
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.dorvarex.velsanor.push.api.IPushService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.revenue.api.gift.IRevenueConfigService
import com.dorvarex.velsanor.revenue.api.vip.IVipUIService
import com.dorvarex.velsanor.richtext.api.IRichTextService
import com.dorvarex.velsanor.service.ICommonHeader
import com.dorvarex.velsanor.service.MidaTo
import com.taltaro.meta.privacy.PrivacyHookManager
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.IReporter
import net.weltevo.runtime.WelteVo
import tv.athena.core.axis.Axis
import tv.athena.http.api.IDns
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import tv.athena.http.api.IRequestInterceptor
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.IRevenueService
import tv.athena.util.RuntimeInfo
import tv.athena.util.VersionUtil
import java.io.File
import java.net.InetAddress
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import okhttp3.Dns

/**
 * Launch task registered under TAG; because isRunOnMainThread returns true, every step in run
 * executes on the main thread.
 */
class AppLaunchTask : BaseLaunchTask(TAG) {

    /**
     * logDirPath is built from appDirName and resolves to "velsanor/logs", a relative path that
     * initBasicConfig hands to BasicConfig.
     */
    companion object {
        val TAG = "SyncLaunchTaskMain"
        private val appDirName = "velsanor"
        private val logDirPath: String = "$appDirName/logs"
    }

    // 所有主机名均交给系统默认校验，非应用域名时额外打印日志
    private var hostnameVerifier: HostnameVerifier = HostnameVerifier { hostname, session ->
        if (!hostname.contains("app.example", true)) {
            // The substring check ignores case, so only hosts without it anywhere are logged. Both
            // branches then return the platform default verifier's result.
            KLog.i(TAG, "default hostname verify $hostname")
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        } else {
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    @DebugLog
    override fun run() {
        // initPrivacy must run first, because initService and initCrash read
        // PrivacyDialog.agreePrivacyForSdkInit, which it sets. The DNS created in initHttp also
        // reads that flag.
        initPrivacy()
        initService()
        initBasicConfig()
        initWelteVo()
        initEnv()
        initCrash()
        initHugo()
        initRichText()
        initHttp()
        initAppConfig()
        initRevenue()
        initHostReplace()
    }

    @DebugLog
    override fun isRunOnMainThread(): Boolean = true

    private fun initHttp() {
        Trace.beginSection("initHttp")
        // The !! throws if no IHttpService is registered, which aborts the remaining steps;
        // settings from the builder chain take effect only once apply() is called at its end.
        Axis.service(
            IHttpService::class.java
        )!!.config()
            .hostnameVerifier(hostnameVerifier)
            .setTimeout(10000)
            .addRequestAdapterFactory(tv.athena.httpadapter.RxJava2RequestAdapterFactory.create())
            .addRequestInterceptor(object : IRequestInterceptor {
                // Runs for each request. The URL is replaced only when HostReplacer reports a
                // match (first == true); a match with a null replacement sets the URL to an empty
                // string.
                override fun intercept(iRequest: IRequest<*>): Boolean {
                    val url: String? = iRequest.url
                    if (url != null) {
                        val r = HostReplacer.replaceHostWithResult(url)
                        if (r.first) {
                            iRequest.setUrl(r.second ?: "")
                            KLog.i(TAG, "replace：url: $url, newUrl: ${r.second}")
                        }
                    }

                    // Headers are added whether or not the host was replaced. The !! means a
                    // missing ICommonHeader service throws inside every request.
                    iRequest.addHeaders(Axis.service(ICommonHeader::class.java)!!.commonHeader)
                    KLog.i(TAG, "addHeaders intercept:${iRequest.url}")
                    return true
                }
            })
            .reportMatrixReturnCode(50344)
            .dns(createDns())
            .apply()
        Trace.endSection()
        TimeLogUtil.log("initHttp end")
    }

    private fun createDns(): IDns = object : IDns {
        // The consent flag is read on every lookup, not once at setup, so a later change to it
        // switches resolvers for new lookups. A null hostname goes to GslbDnsResolver as is but
        // becomes "" for the system resolver.
        override fun lookup(hostname: String?): MutableList<InetAddress>? =
            if (PrivacyDialog.agreePrivacyForSdkInit) GslbDnsResolver.lookup(hostname) else Dns.SYSTEM.lookup(hostname ?: "")
    }

    /**
     * 应用配置初始化任务
     */
    private fun initAppConfig() {
        Trace.beginSection("initAppConfig")
        AppConfigInitializer.init()
        // Needs a non-null context; if ContextHolder has none, the !! throws here.
        NetworkUtil2.registerNetworkReceiver(ContextHolder.getContext()!!)
        Trace.endSection()
        TimeLogUtil.log("initAppConfig end")
    }

    private fun initRichText() {
        // The safe call skips rich-text init when the service isn't registered.
        Axis.service(IRichTextService::class.java)?.init()
    }

    @DebugLog
    private fun initHugo() {
        // 切面编程框架调试开关
        HugoAspect.setEnabled(RuntimeInfo.isDebug)
        MonitorAspect.setEnabled(RuntimeInfo.isDebug)
    }

    @DebugLog
    private fun initCrash() {
        //若用户没有同意隐私政策则不进行第三方sdk的初始化
        val isAgree = PrivacyDialog.agreePrivacyForSdkInit
        if (isAgree) {
            // The push service is only started when consent was given; any exception from it is
            // caught and logged, so the later steps still run.
            TryCatchUtils.tryCatch({
                Trace.beginSection("initPush")
                Axis.service(IPushService::class.java)?.init(
                    ContextHolder.getContext()!!,
                    2131492867
                )
                Trace.endSection()
                TimeLogUtil.log("initPush end")
            }, {
                KLog.e(TAG, "init push fail", it)
            })
        } else {
            KLog.i(TAG,"init push fail is_agree_privacy_agreement false")
        }
    }

    @DebugLog
    private fun initWelteVo() {
        Trace.beginSection("initWelteVo")
        WelteVo.init()
        Trace.endSection()
    }

    @DebugLog
    private fun initEnv() {
        Trace.beginSection("initEnv")
        val service = Axis.service(IPersonalService::class.java)
        service?.addUrlProvider()
        // Environment listeners are notified only after the personal service has added its URL
        // provider.
        EnvSetting.notifyEnvChanged()
        Trace.endSection()
        TimeLogUtil.log("initEnv end")
    }

    @DebugLog
    private fun initPrivacy() {
        // 初始化隐私state
        PrivacyDialog.agreePrivacyForSdkInit =
            PrivacyDialog.agreePrivacy
                    && Axis.service(IPrivacyService::class.java)?.isPrivacyChange()?.not() ?: false

        // The privacy hook manager is switched only in debug builds, where it mirrors the consent
        // flag.
        if (RuntimeInfo.isDebug) {
            PrivacyHookManager.setActive(PrivacyDialog.agreePrivacyForSdkInit)
        }
        TimeLogUtil.log("initPrivacyAgree end")
    }

    @DebugLog
    private fun initService(): Boolean {
        //如果用户没有同意隐私政策，则不进行service的初始化
        if (!PrivacyDialog.agreePrivacyForSdkInit) {
            KLog.i(TAG, "initService not agree privacy" )
            return false
        }
        Axis.service(MidaTo::class.java)?.initService()
        TimeLogUtil.log("initService end")
        return false
    }

    /**
     * 基础库初始化
     */
    @DebugLog
    private fun initBasicConfig() {
        // With no context, cache dir, log dir and app context are left unset, yet the flavor below
        // is still set.
        ContextHolder.getContext()?.let {
            Trace.beginSection("initBasicConfig")
            BasicConfig.setCacheDir(it, appDirName)
            BasicConfig.setLogDir(it, logDirPath)
            BasicConfig.setAppContext(it)
            Trace.endSection()
            TimeLogUtil.log("initBasicConfig end")
        }

        BasicConfig.setFlavor("tcduiai")
    }

    private fun initRevenue() {
        Trace.beginSection("initRevenue")
        Axis.service(IGiftUIService::class.java)?.init()
        Axis.service(IVipUIService::class.java)?.init()
        Axis.service(IPayUIService::class.java)?.init()
        // Each lookup yields null when IRevenueConfigService is absent; the builder below then
        // gets empty service and function names and a null filter list.
        val serverConfig = Axis.service(IRevenueConfigService::class.java)?.getServerConfig()
        val allFilterServerName = Axis.service(IRevenueConfigService::class.java)?.getAllRevenueSrvName()
        KLog.i(
            AsyncLaunchTask.TAG, "serverConfig:" + serverConfig +
                    ",allFilterServerName:" + allFilterServerName
        )
        // Report ratio 1f passes a ratio of 1 to the revenue SDK. The reporter forwards count and
        // return-code reports to HiidoSDK, and statistic content and device id to the IHiido
        // service.
        val common = tv.athena.revenue.api.RevenueCommonConfig.builder()
            .setAppName("tcduiai-android")
            .setReportRatio(1f)
            .setWebLauncher(AccountWebLauncher.getWebLauncher())
            .setReporter(object : IReporter {
                override fun reportCount(
                    scode: Int,
                    uri: String?,
                    countName: String?,
                    count: Long
                ) {
                    HiidoSDK.instance().reportCount(scode, uri, countName, count)
                }

                override fun reportStatisticContent(act: String, map: Map<String, String>) {
                    Axis.service(IHiido::class.java)?.reportStatisticContent(act, map)
                }

                // Returns null when IHiido is not registered.
                override fun getHidoDeviceId(context: Context): String? =
                    Axis.service(IHiido::class.java)?.getHdid()

                // Forwards the same four values to HiidoSDK as the overload above.
                override fun reportCount(
                    scode: Int,
                    uri: String?,
                    countName: String?,
                    count: Long,
                    times: Int
                ) {
                    HiidoSDK.instance().reportCount(scode, uri, countName, count)
                }

                override fun reportReturnCode(
                    scode: Int,
                    uri: String?,
                    timeConsumption: Long,
                    code: String?
                ) {
                    HiidoSDK.instance().reportReturnCode(scode, uri, timeConsumption, code)
                }
            }).build()


        // Hdid falls back to "" when IHiido is missing, and the version lookup needs a non-null
        // context or the !! throws.
        val config = tv.athena.revenue.api.RevenueConfig.builder()
            .setAppId(36)
            .setUseChannel(2028)
            .setHdid(Axis.service(IHiido::class.java)?.getHdid() ?: "")       //一般为deviceId 需要唯一性
            .setCurrencyType(58)
            .setVersion(
                VersionUtil.getLocalVersion(ContextHolder.getContext()!!).getVersionName()
            )
            .setCountry(LocationService.getDefaultCountryCode())    //地区信息
            .setServiceName(serverConfig?.serviceName ?: "")
            .setPackageName("com.example.tcduiai")  //宿主应用包名
            .setFunctionName(serverConfig?.functionName ?: "")
            .setFilterServerName(allFilterServerName)
            .setCommonConfig(common)
            .build()
        KLog.i(AsyncLaunchTask.TAG, "config:appId:" + config.appId + ",useChannel:" + config.useChannel +
                ",hdid:" + config.hdid + ",currencyType:" + config.currencyType +
                ",version:" + config.version + ",country:" + config.country +
                ",serverName:" + config.serviceName + ",functionName:" + config.functionName +
                ",filterServerName:" + config.filterServerName + ",packageName:" + config.packageName
        )
        // The same config object goes to the revenue service and then to the revenue config
        // service, after which the HTTP cache is installed.
        Axis.service(IRevenueService::class.java)?.initRevenue(config)
        Axis.service(IRevenueConfigService::class.java)?.init(config)
        install()
        Trace.endSection()
    }

    private fun install() {
        TryCatchUtils.tryCatch({
            val context = ContextHolder.getContext()!!
            val cacheDir = context.cacheDir
            val httpCacheDir = File(cacheDir, "http")
            // 64 * 1024 * 1024 = 67,108,864 bytes, which fits in Int before the widening to Long.
            val httpCacheSize = (64 * 1024 * 1024).toLong()
            // Uses the "http" folder under the app cache dir. An exception here, including a null
            // context, is caught and only logged.
            HttpResponseCache.install(httpCacheDir, httpCacheSize)
        }, {
            Log.i(AsyncLaunchTask.TAG, "HTTP response cache installation failed:" + it)
        })
    }

    private fun initHostReplace() {
        Trace.beginSection("initHostReplace")
        // Runs as the final step of run.
        DomainManager.refreshDomains()
        Trace.endSection()
    }
}
