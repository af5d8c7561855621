/*
 * Answers data queries from web pages about login state, the current uid and ticket, user info,
 * chat avatars, video-chat cost and room sid, and forwards page log lines to KLog. invoke
 * dispatches on the method name. Each handler returns a synchronous string and, where it has data,
 * also calls the JS callback. Callback payloads are mostly JSON wrapped in single quotes by
 * quoteJs. The service-backed handlers for user info, avatars and cost reply only through the
 * callback and return JSON null or a bare result code.
 */
package com.dorvarex.velsanor.jsmodule

import android.text.TextUtils
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.webview.api.IJsApiModule
import com.dorvarex.velsanor.webview.api.IJsSupportWebApi
import com.google.gson.Gson
import com.google.gson.JsonNull
import org.json.JSONObject
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * 数据相关 JS 模块：登录态、用户信息、日志等
 */
class DataJsModule : IJsApiModule {

    private val logTag: String = "DataModule"
    private var moduleId: String = "data"
    private var webTicketKey: String = "webTicket"
    private var webViewLogKey: String = "webViewLog"
    private var myUidKey: String = "myUid"

    private val getUserInfoKey: String = "getUserInfo"
    private val isLoginedKey: String = "isLogined"
    private val getImChatAvatarsKey: String = "getImChatAvatars"
    private val getVideoChatCostKey: String = "getVideoChatCost"
    private val getRoomSidKey: String = "getRoomSid"

    override fun moduleName(): String {
        return moduleId
    }

    /**
     * Unmatched or null method names return the serialized ResultData(-1) and never touch the
     * callback.
     */
    override fun invoke(method: String?, param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {

        return when (method) {
            webTicketKey -> {
                getWebTicket(callback, webApi)
            }

            webViewLogKey -> {
                dealLog(callback, param)
            }
            myUidKey -> {
                fetchMyUid(callback)
            }
            getUserInfoKey -> {
                fetchUserInfo(callback)
            }
            getImChatAvatarsKey -> {
                getImChatAvatars(callback)
            }
            isLoginedKey -> {
                isLoggedIn(callback)
            }
            getVideoChatCostKey -> {
                getVideoChatCost(callback, param)
            }
            getRoomSidKey -> {
                getRoomSid(callback, param)
            }

            else -> {
                toJson(ResultData(-1))
            }
        }
    }

    private fun getRoomSid(callback: IJsApiModule.IJSCallback?, param: String?): String {
        // Falls back to 0 when the IBlinddate service or its roomSid is missing. The value reaches
        // the callback unquoted, for example 12345, unlike the handlers that use quoteJs.
        val roomSid = Axis.getService(IBlinddate::class.java)?.roomSid ?: 0L
        callback?.invokeCallback("$roomSid")
        return "$roomSid"
    }

    private fun getVideoChatCost(callback: IJsApiModule.IJSCallback?, param: String?): String {
        // The returned code is 0 as soon as the request is sent. The cost arrives later, and only
        // a non-null cost reaches the callback, so otherwise the page hears nothing.
        val result = ResultData(0)
        try {
            val jsonObject = JSONObject(param)
            // A param without a uid key requests the cost for uid 1.
            val uid = jsonObject.optLong("uid", 1)

            val videoChatService = Axis.getService(IVideoChatService::class.java)
            videoChatService?.getVideoChatCost(uid) {
                if (it != null) {
                    callback?.invokeCallback(quoteJs(it))
                }
            }
        } catch (ex: Exception) {
            KLog.e(logTag, "getVideoChatCost error = %s", ex.toString())
            // Parse failures, such as a param that isn't a JSON object, skip the request and keep
            // code 0 but record the exception text in errorMsg.
            result.errorMsg = ex.toString()
        }
        return SelfJsonParser.toJson(result)
    }

    private fun dealLog(callback: IJsApiModule.IJSCallback?, param: String?): String {
        val result = ResultData(0)
        try {
            val jsonObject = JSONObject(param)
            // Level 1 logs as debug, 2 as error and 3 as warning, all under the webViewLog tag. A
            // missing level counts as 1. Any other level, or an empty msg, logs nothing.
            val level = jsonObject.optInt("logLevel", 1)
            val msg = jsonObject.optString("msg", "")
            if (!TextUtils.isEmpty(msg)) {
                when (level) {
                    1 -> {
                        KLog.d(webViewLogKey, msg)
                    }
                    2 -> {
                        KLog.e(webViewLogKey, msg)
                    }
                    3 -> {
                        KLog.w(webViewLogKey, msg)
                    }
                }
            }
        } catch (ex: Exception) {
            KLog.e(logTag, "dealLog error = %s", ex.toString())
            result.errorMsg = ex.toString()
        }
        // Runs on success and after a parse failure alike, always with the same ResultData that is
        // returned.
        callback?.invokeCallback(quoteJs(result))
        return toJson(result)
    }

    private fun fetchMyUid(callback: IJsApiModule.IJSCallback?): String {
        // Stays 0 when getUid throws, so the page then gets "0" back and no callback.
        var myUid: Long = 0
        try {
            myUid = AuthModelHolder.getUid()
            callback?.invokeCallback(quoteJs(myUid))
        } catch (ex: Exception) {
            KLog.e(logTag, "dealMyUid error = %s", ex.toString())
        }
        return "$myUid"
    }

    private fun fetchUserInfo(callback: IJsApiModule.IJSCallback?): String {
        // The user info arrives later through DataUserInfoCallback. If IUserService is missing,
        // nothing is requested and the page only gets the JSON null returned here.
        Axis.getService(IUserService::class.java)?.getUserInfos(
                uids = longArrayOf(AuthModelHolder.getUid()),
                callback = DataUserInfoCallback(callback))
        return SelfJsonParser.toJson(JsonNull())
    }

    private fun isLoggedIn(callback: IJsApiModule.IJSCallback?): String {
        val isLogining = AuthModelHolder.isLogin()
        KLog.d(logTag, "isLogined isLogin=$isLogining")
        // Passed and returned as the bare text true or false, without quotes.
        callback?.invokeCallback(isLogining.toString())
        return isLogining.toString()
    }

    private fun getWebTicket(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        // Is filled only when the user is logged in and the ticket fetch succeeds, and the
        // callback fires only in that case. The return value is the JSON-quoted ticket in every
        // case.
        var webTicket: String = ""
        try {
            if (AuthModelHolder.isLogin()) {
                webTicket = AuthFacade.getOTP("")
                callback?.invokeCallback(quoteJs(webTicket))
            }
        } catch (ex: Exception) {
            KLog.e(logTag, "webTicket error = %s", ex.toString())
        }
        return JSONObject.quote(webTicket)
    }

    private fun getImChatAvatars(callback: IJsApiModule.IJSCallback?): String {

        Axis.getService(IIMChatService::class.java)?.getChatWithConfig(object : IDataCallback<VelsanorNotice.GetImConfigResp> {
            // Failures, and configs without payChatInfo, both send the page a quoted JSON empty
            // string.
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                callback?.invokeCallback(quoteJs(""))
            }

            override fun onDataLoaded(result: VelsanorNotice.GetImConfigResp) {
                if (result.payChatInfo != null) {
                    // The list starts with the current user's avatar URL, or an empty string when
                    // unknown, followed by the configured avatars. For example,
                    // ["me.png","a.png","b.png"] is serialized by Gson and wrapped in single
                    // quotes.
                    val uid = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.avatarUrl ?: ""
                    val avatars = arrayListOf(uid)
                    avatars.addAll(result.payChatInfo.avatarUrls)

                    val gson = Gson()
                    val jsonString = gson.toJson(avatars)

                    callback?.invokeCallback("'" + jsonString + "'")
                } else {
                    callback?.invokeCallback(quoteJs(""))
                }
            }

        }
        )

        return SelfJsonParser.toJson(JsonNull())
    }

    private fun toJson(data: Any?): String {
        return SelfJsonParser.toJson(data)
    }

    /**
     * Wraps the JSON in single quotes so it can be passed into a JS call as a string literal.
     */
    private fun quoteJs(data: Any?): String {
        return "'" + toJson(data) + "'"
    }

    /** 资源释放 */
    override fun release() {
    }
}
