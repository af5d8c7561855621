package com.dorvarex.velsanor.login.util

import android.app.Activity
import com.dorvarex.velsanor.webview.api.IWebViewService
import org.json.JSONObject
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * Opens the account web pages (find or change password, bind phone, unbind a third-party account,
 * clear the account) in the app's web screen. The code names no address for them, so the screen
 * gets the page and its parameters as its data.
 */
object AccountWebLauncher {
    private const val TAG = "AccountWebLauncher"

    /** The launcher handed to the revenue SDK for its web pages: this object. */
    @JvmStatic
    fun getWebLauncher(): Any = this

    private fun open(activity: Activity, page: String, params: Map<String, String> = emptyMap()) {
        val data = JSONObject().put("page", page)
        params.forEach { (k, v) -> data.put(k, v) }
        KLog.i(TAG, "open $data")
        Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView(activity, "", data.toString())
    }

    /** Forgot password, from the password login page. */
    @JvmStatic
    fun launch(activity: Activity) = toFindPassword(activity)

    @JvmStatic
    fun toFindPassword(activity: Activity) = open(activity, "findPassword")

    @JvmStatic
    fun toChangePassword(activity: Activity) = open(activity, "changePassword")

    @JvmStatic
    fun toBindPhone(activity: Activity, param: Map<String, String>) = open(activity, "bindPhone", param)

    @JvmStatic
    fun toThirdPartUnbind(activity: Activity, channel: String) =
        open(activity, "thirdPartUnbind", mapOf("channel" to channel))

    @JvmStatic
    fun clear(activity: Activity) = open(activity, "clearAccount")
}
