/*
 * Answers device queries from web pages: network state, hdid, app version, and a combined
 * device-info object with carrier, MAC, model, OS version and uid. invoke dispatches on the method
 * name. Each handler passes its value to the JS callback and returns the same value. On an
 * exception it logs and returns JSON null without calling back. Single values travel as
 * single-quoted JSON via quoteJs, while device info is sent as a JSON-quoted string of its object.
 */
package com.dorvarex.velsanor.jsmodule

import android.os.Build
import com.dorvarex.velsanor.framework.util.JsonUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.webview.api.IJsApiModule
import com.dorvarex.velsanor.webview.api.IJsSupportWebApi
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.json.JSONObject
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.VersionInfo

/**
 * 设备相关功能
 * 1. 网络状态
 * 2. 设备hdid
 * 3. 版本信息
 * 5. 操作系统 android
 * 6. 运营商
 * 7. 其他机型信息...
 *
 */
class DeviceJsModule : IJsApiModule {

    companion object {
        private val logTag: String = "DeviceModule"
    }

    private val networkStatusKey: String = "networkStatus"
    private val hdidKey: String = "hdid"
    private val appVersionKey: String = "appVersion"
    private val deviceInfoKey: String = "deviceInfo"

    private val moduleId: String = "device"

    private val cmccCode: String = "CMCC"
    private val ctlCode: String = "CTL"
    private val unicomCode: String = "UNICOM"

    //未知运营商
    private val unknownCarrier: String = "Unknown"

    override fun moduleName(): String {
        return moduleId
    }

    /**
     * Unknown method names return the serialized ResultData(-1).
     */
    override fun invoke(method: String, param: String, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {

        return when (method) {
            networkStatusKey -> {
                getNetworkStatus(callback, webApi)
            }
            hdidKey -> {
                getHdid2(callback, webApi)
            }

            appVersionKey -> {
                getAppVersion(callback, webApi)
            }

            deviceInfoKey -> {
                getDeviceInfo(callback, webApi)
            }

            else -> {
                toJson(ResultData(-1))
            }
        }
    }

    private fun getNetworkStatus(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        try {
            // Sends 1 or 0 rather than a boolean, so the callback receives '1' when connected.
            val networkState = isNetworkConnected()
            callback?.invokeCallback(quoteJs(networkState))
            return toJson(networkState)
        } catch (ex: Exception) {
            KLog.e(logTag, "networkStatus error = %s", ex.toString())
        }
        return toJson(JsonNull())
    }

    private fun getHdid2(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        try {
            // The non-null assertion turns a missing IHiido service into an exception, which lands
            // in the catch and yields JSON null.
            val hdid = Axis.getService(IHiido::class.java)!!.getHdid()
            callback?.invokeCallback(quoteJs(hdid))
            return toJson(hdid)

        } catch (ex: Exception) {
            KLog.e(logTag, "hdid error = %s", ex.toString())
        }
        return toJson(JsonNull())
    }

    private fun getAppVersion(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        try {
            // A null webApi throws here and likewise ends in JSON null.
            val appVersion = VersionInfo.get(webApi!!.activity).versionName()
            callback?.invokeCallback(quoteJs(appVersion))
            return toJson(appVersion)
        } catch (ex: Exception) {
            KLog.e(logTag, "appVersion error = %s", ex.toString())
        }
        return toJson(JsonNull())
    }

    private fun getDeviceInfo(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("appVersion", VersionInfo.get(webApi!!.activity).appVersion())
            jsonObject.addProperty("carrier", getCarrierCode())
            jsonObject.addProperty("carrierName", getCarrierName())
            // Here a missing IHiido only leaves deviceMac and hdid null rather than failing the
            // whole object, whereas a null webApi above aborts it.
            jsonObject.addProperty("deviceMac", Axis.getService(IHiido::class.java)?.getMac())
            jsonObject.addProperty("deviceName", Build.DEVICE)
            jsonObject.addProperty("hdid", Axis.getService(IHiido::class.java)?.getHdid())
            jsonObject.addProperty("networkStatus", isNetworkConnected())
            jsonObject.addProperty("system", "Android")
            jsonObject.addProperty("systemVersion", Build.VERSION.RELEASE)
            jsonObject.addProperty("uid", AuthModelHolder.getUid())

            // JSONObject.quote escapes the object text into a double-quoted string literal, so the
            // callback receives the object as a string rather than as a bare object.
            callback?.invokeCallback(JSONObject.quote(jsonObject.toString()))
            return JSONObject.quote(jsonObject.toString())

        } catch (ex: Exception) {
            KLog.e(logTag, "deviceInfo error = %s", ex.toString())
        }
        return JsonUtil.toJson(JsonNull())
    }

    /**
     * 获取运营商 code
     */
    private fun getCarrierCode(): Int {
        // SIM operator values other than the three known codes map to 65535. For example, CMCC
        // gives 1, UNICOM gives 2 and CTL gives 3.
        var code = 65535
        val operator = ActivityUtils.getSimOperator(RuntimeInfo.getContext())

        if (operator == cmccCode) {
            code = 1
        } else if (operator == unicomCode) {
            code = 2
        } else if (operator == ctlCode) {
            code = 3
        }

        return code
    }

    /**
     * 获取运营商 name
     */
    private fun getCarrierName(): String {
        // Checks the same three codes as getCarrierCode, and an unrecognised operator keeps the
        // default name.
        val operator = ActivityUtils.getSimOperator(RuntimeInfo.getContext())
        var name = "未知"

        if (operator == cmccCode) {
            name = "中国移动"
        } else if (operator == unicomCode) {
            name = "中国联通"
        } else if (operator == ctlCode) {
            name = "中国电信"
        }

        return name
    }

    /**
     * 判断网络是否连接
     */
    private fun isNetworkConnected(): Int {
        // Returned as an Int so the JSON carries 1 or 0 instead of true or false.
        val state = ActivityUtils.isNetworkConnected(RuntimeInfo.getContext())
        if (state) {
            return 1
        }
        return 0
    }

    private fun toJson(data: Any?): String {
        return SelfJsonParser.toJson(data)
    }

    /**
     * Single quotes turn the JSON into a JS string literal for the callback. For example, an hdid
     * abc becomes '"abc"'.
     */
    private fun quoteJs(data: Any?): String {
        return "'" + toJson(data) + "'"
    }

    override fun release() {
    }
}
