/*
 * Opens web pages in a JS-enabled activity or a dialog, registers JS API modules, and copies login
 * cookies into the WebView cookie store. When the page being opened matches the configured
 * customer-service URL, a delayed coroutine uploads a feedback log if a JsSupportWebActivity is
 * still on top, throttled by a timestamp kept in preferences. snyWebCookie fetches cookie values
 * over HTTP on the io scheduler, then writes them on the main thread through
 * writeAndVerifyCookies, which writes, waits, reads back and rewrites once if any key is missing.
 * Logout and kick-out events, received through the SlyBus registration in init, overwrite the same
 * five cookie names with empty values.
 */
package com.dorvarex.velsanor.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.aivacom.tcduiai.R
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.StringUtil2
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.framework.util.UrlParser
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.webview.api.IJsApiModule
import com.dorvarex.velsanor.webview.api.IWebViewFragment
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.dorvarex.velsanor.webview.fragment.DelayShowWebDialogParam
import com.dorvarex.velsanor.webview.fragment.WebViewDialog
import com.dorvarex.velsanor.webview.fragment.WebViewFragment
import com.dorvarex.velsanor.webview.jsapi.JsApiRegistry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.rentalor.basedialogfragment.show
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.feedback.api.FeedbackData
import tv.athena.http.api.IHttpService
import tv.athena.klog.api.KLog
import tv.athena.util.pref.PrefManager

@ServiceRegister(serviceInterface = IWebViewService::class)
class WebViewService : IWebViewService {

    init {
        // Without this registration the two @MessageBinding handlers below never receive
        // KickOutEvent or LogoutEvent, so the web cookies would not be cleared on logout.
        SlyBus.register(this)
    }

    override fun toJSSupportedWebView(
        context: Activity?,
        url: String?,
        data: String?,
        title: String?,
        isForceUseTitle: Boolean,
        disableRefresh: Boolean,
        exit: Boolean
    ) {
        KLog.info(tag, "toJSSupportedWebView context:$context，url:$url start")
        // A null context returns before any intent is built, so no log upload is scheduled either.
        if (context == null) {
            KLog.warn("toJSSupportedWebView", "context is null")
            return
        }
        val intent = Intent()
        intent.setClass(context, JsSupportWebActivity::class.java)
        // The processed URL is used both for the intent extra and for the customer-service
        // comparison below, so both see the same string.
        val passedUrl = StringUtil2.passThrough(url)
        intent.putExtra("yyweburl", passedUrl)
        intent.putExtra("yywebtitle", title)
        intent.putExtra("yywebdata", data)
        intent.putExtra("usepagetitle", isForceUseTitle)
        // The activity gets this flag as the presence of a string extra, not as a boolean.
        if (disableRefresh) {
            intent.putExtra("disableRefresh", "disableRefresh")
        }
        if (exit) {
            intent.putExtra("web_page_back_style", "exit")
        }
        context.startActivity(intent)
        // The auto-upload check runs after startActivity, and its early return below only skips
        // the upload; the page has already been launched.
        if (isCustomerServiceUrl(passedUrl, AppConfigV2.getString(AppConfigKey.CUSTOMER_SERVISE_CENTER_URL))) {
            // 在进入客服页面时如果超过规定时间后还在客服页面，则自动上传日志
            val currentTime = System.currentTimeMillis()
            val lastTime = PrefManager.getPref()!!.getLong("lastAutoReportLogTime", 0)
            // 1200000 ms is 20 minutes: with the last upload at 10:00, a visit at 10:15 is skipped
            // and one at 10:21 continues.
            if (currentTime - lastTime < 1200000) {
                KLog.info(tag, "autoReportLog too frequently")
                return
            }
            GlobalScope.launch (Dispatchers.Main) {
                val time = AppConfigV2.getInt(AppConfigKey.KEFU_AUTO_LOG_TIME)
                // The config value is in seconds; zero or a negative value turns the auto-upload
                // off.
                if (time <= 0) {
                    return@launch
                }
                // A config value of 30 waits 30 * 1000 = 30000 ms.
                delay(time * 1000L)
                // Only the class of the top activity is checked, so any JsSupportWebActivity on
                // top counts, not just the page opened here.
                if (BasicConfig.getTopActivity() is JsSupportWebActivity) {
                    KLog.info(tag, "autoReportLog feedback")
                    // The timestamp is written before the upload result is known, so a failed
                    // upload still blocks the next one for 20 minutes, while a visit that left the
                    // page before the delay writes nothing.
                    PrefManager.getPref()!!.putLong("lastAutoReportLogTime", System.currentTimeMillis())
                    val feedbackData = FeedbackData.Builder("", AuthModelHolder.getUid(), "#客服页面自动反馈")
                        .setSubType(Axis.getService(IHiido::class.java)?.getHdid())
                        .setContactInfo("")
                        .setVersion("0")
                        .setListener(object: FeedbackData.FeedbackStatusListener {
                            override fun onFailure(failReason: FeedbackData.FeedbackStatusListener.FailReason) {
                                KLog.info(tag, "autoReportLog fail")
                            }

                            override fun onComplete() {
                                KLog.info(tag, "autoReportLog Success")
                            }

                            override fun onProgressChange(i: Int) {
                                KLog.info(tag, "autoReportLog progress:$i")

                            }
                        })
                        .build()
                    // If no feedback service is registered nothing is sent, though the timestamp
                    // above has already been updated.
                    Axis.getService(IFeedbackLogService::class.java)?.feedback(0, feedbackData)
                } else {
                    KLog.info(tag, "autoReportLog not JsSupportWebActivity")
                }
            }
        }
    }

    override fun toJSSupportedWebView2(context: Activity?, url: String?, useActivityFinishAnimation: Boolean) {
        // A null URL becomes an empty string, which the customer-service check treats as no match.
        toJSSupportedWebView(context, url ?: "")
        if (useActivityFinishAnimation) {
            // Called right after startActivity so the transition applies to the launch just made.
            context?.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
        }
    }

    /**
     * Returns true only when UrlParser.getBaseUrl gives equal strings for both URLs; an empty
     * input or a parse exception gives false.
     */
    private fun isCustomerServiceUrl(comingUrl: String, customerServiceURL: String): Boolean {
        KLog.info(tag, "isCustomerServiceUrl comingUrl = $comingUrl customerServiceURL = $customerServiceURL")
        if (TextUtils.isEmpty(comingUrl) || TextUtils.isEmpty(customerServiceURL)) {
            return false
        }
        var result = false
        var comingHostAndPath = ""
        var CSHostAndPath = ""
        try {
            comingHostAndPath = UrlParser.getBaseUrl(comingUrl)
            CSHostAndPath = UrlParser.getBaseUrl(customerServiceURL)
            result = comingHostAndPath == CSHostAndPath
        } catch (e: Exception) {
            KLog.info(tag, "isCustomerServiceUrl parse URL failed.")
        } finally {
            // Runs even when parsing throws, logging whichever values were set, empty strings if
            // the first parse failed.
            KLog.info(tag, "isCustomerServiceUrl comingHostAndPath = $comingHostAndPath, " +
                    "CSHostAndPath = $CSHostAndPath. result = $result.")
        }
        return result
    }

    override fun getWebViewFragment(url: String, data: String?): IWebViewFragment {
        TimeLogUtil.log("getWebViewFragment")
        return WebViewFragment.newInstance(url, data)
    }

    override fun showWebViewDialog(context: Activity, url: String) {
        KLog.info(tag, "showWebViewDialog() context: $context, url: $url")
        // A plain Activity that is not a FragmentActivity shows nothing and logs nothing further.
        if (context is FragmentActivity) {
            show(context, context.supportFragmentManager, WebViewDialog::class.java, "webViewDialog",
                DelayShowWebDialogParam(url).toBundle()
            )
        }
    }

    override fun showWebViewDialog(context: Context?, url: String) {
        context ?: return
        KLog.info(tag, "showWebViewDialog() context: $context, url: $url")
        // A context that is no FragmentActivity gives no fragment manager, so nothing is shown.
        show(context, (context as? FragmentActivity)?.supportFragmentManager, WebViewDialog::class.java, "webViewDialog",
            DelayShowWebDialogParam(url).toBundle()
        )
    }

    override fun addJsApiModule(iApiModule: IJsApiModule) {
        JsApiRegistry.register(iApiModule)
    }

    override fun snyWebCookie() {
        // The whole sync is off unless the remote config flag SNY_UDB_COOKIE is true.
        if (!AppConfigV2.getBoolean(AppConfigKey.SNY_UDB_COOKIE)) {
            KLog.info(tag, "snyWebCookie false")
            return
        }
        KLog.info(tag, "snyWebCookie start")
        // Any null in this chain, such as no HTTP service registered, makes get null and the sync
        // stops at the check below.
        val get = Axis.getService(IHttpService::class.java)?.create(IWebCookieHttpService::class.java)?.getWebCookie(
            ApiUrls.getOtpUrl(),
            getServiceAppId().toString(),
            AuthFacade.getOTP(""),
            Axis.getService(ILoginService::class.java)?.getUDBid() ?: "",
            "json")
        if(get == null) {
            return
        }
        get.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // The callback already runs on the main thread; the coroutine is needed because
                // writeAndVerifyCookies suspends on delay.
                GlobalScope.launch(Dispatchers.Main) {
                    KLog.info(tag, "snyWebCookie result received")
                    val map = mutableMapOf<String, String>()
                    // A missing response or data field yields an empty value, which is still
                    // written as a cookie.
                    map["osudb_c"] = it?.data?.osudb_c ?: ""
                    map["osudb_oar"] = it?.data?.osudb_oar ?: ""
                    map["app_login"] = "1"
                    map["osudb_uid"] = AuthModelHolder.getUid().toString()
                    map["osudb_appid"] = getServiceAppId().toString()
                    writeAndVerifyCookies(map)
                }
            }, { error ->
                KLog.info(tag, "snyWebCookie error $error")
            })
    }

    private suspend fun writeAndVerifyCookies(map: MutableMap<String, String>) {
        // Before Lollipop a CookieSyncManager instance must exist, since setCookies calls
        // CookieSyncManager.getInstance().sync() on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(BasicConfig.getAppContext())
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        setCookies(map, cookieManager)
        // Waits one second after writing before reading the cookies back for the check.
        delay(1000)
        val cookie = cookieManager.getCookie(".webcookie.example")
        //split cookie to all key  value
        val cookieLists: MutableMap<String, String> = mutableMapOf()
        // A null cookie string gives an empty list, so every key counts as missing and the write
        // is repeated.
        val cookies = cookie?.split(";") ?: emptyList()
        cookies.forEach {
            val cookie = it.split("=")
            // Keys are trimmed because entries after the first start with a space: "a=1; b=2"
            // gives keys "a" and "b".
            cookieLists[cookie[0].trim()] = cookie[1]
        }
        var isMiss = false
        // Only the presence of each key is checked, not its value, so the empty values written by
        // cleanWebCookie also pass.
        map.forEach {
            if (!cookieLists.containsKey(it.key)) {
                isMiss = true
            }
        }
        KLog.info(tag, "snyWebCookie isMiss$isMiss cookie keys: ${cookieLists.keys}")
        // At most one retry happens, and the second write is not read back or checked.
        if (!isMiss) {
            return
        }
        KLog.info(tag, "snyWebCookie retry write cookie")
        setCookies(map, cookieManager)
        delay(1000)
        KLog.info(tag, "snyWebCookie retry done")
    }

    /**
     * 将每个键值都设置到Cookie中
     */
    private fun setCookies(
        map: MutableMap<String, String>,
        manager: CookieManager
    ) {
        // Each pair is set as its own cookie with path / and the shared domain, so values are set
        // one by one and not combined.
        map.forEach {
            manager.setCookie(
                ".webcookie.example",
                "${it.key}=${it.value}; path=/; domain=.webcookie.example"
            )
        }
        // Persists the written cookies, using the sync API before Lollipop and flush from Lollipop
        // on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync()
        } else {
            manager.flush()
        }
    }

    /**
     * Test environment gets the test app id; every other environment gets the product id.
     */
    fun getServiceAppId():Long{
        if (EnvSetting.getEnv() == Env.TEST){
            return BuildConfig.service_appid_test
        }
        return BuildConfig.service_appid_product
    }

    override fun isInWebView(): Boolean {
        val act = BasicConfig.getNotDestroyedTopActivity()
        // False when there is no live top activity or it is not a BaseWebActivity.
        return act != null && act is BaseWebActivity
    }

    /**
     * Clears by writing empty values for the five names used by snyWebCookie rather than removing
     * them, and is not gated by the SNY_UDB_COOKIE flag.
     */
    override fun cleanWebCookie() {
        KLog.info(tag, "cleanWebCookie")
        GlobalScope.launch(Dispatchers.Main) {
            val map = mutableMapOf<String, String>()
            map["osudb_c"] = ""
            map["osudb_oar"] = ""
            map["app_login"] = ""
            map["osudb_uid"] = ""
            map["osudb_appid"] = ""
            writeAndVerifyCookies(map)
        }
    }

    /**
     * Kick-out and logout both clear the web cookies the same way, through cleanWebCookie.
     */
    @MessageBinding
    fun onKickOut(event: KickOutEvent) {
        cleanWebCookie()
    }

    @MessageBinding
    fun onKickOut(event: LogoutEvent) {
        cleanWebCookie()
    }

    companion object {
        private const val tag = "WebViewService"

    }
}
