/*
 * Runs WeChat sign-in through the WeChat OpenSDK and reports each outcome to an
 * IThirdPartyListener. A login call stores the listener, checks that the client is installed,
 * creates and registers an IWXAPI with the resolved key, and sends the request. WeChat's reply
 * arrives through onActivityResult with request code 257, where handleIntent calls back into
 * onResp. onResp maps the SDK error code to an internal result code and packs the response fields
 * into an Intent, which dispatchResult turns into a success, cancel or failure call. The listener
 * and API handle are per-login state: each login overwrites them and release clears them.
 */
package tv.athena.thirdparty.impl.wechat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.utils.Log
import org.json.JSONException
import org.json.JSONObject
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.thirdparty.http.api.IHttp
import tv.athena.thirdparty.http.api.IHttpCallback
import tv.athena.thirdparty.impl.appinfo.AppPackageUtils
import tv.athena.thirdparty.impl.ThirdPartyProductHandler
import tv.athena.util.RuntimeInfo

internal class WeChatLogin(private val product: ThirdPartyProduct) : ThirdPartyProductHandler(product), IWXAPIEventHandler {

    companion object {
        var TAG = "WeChatLogin"
    }

    /**
     * Created anew on every login, and stays null until the first login gets past the install
     * check.
     */
    private var wxApi: IWXAPI? = null
    /**
     * Receives every callback; calls go through a null-safe access, so results that arrive after
     * release are dropped.
     */
    private var listener: IThirdPartyListener? = null

    init {
        // The SDK's Log is static, so each new handler instance reinstalls WeChatLogAdapter as the
        // SDK log sink.
        Log.setLogImpl(WeChatLogAdapter())
    }

    override fun getProduct(): ThirdPartyProduct {
        return product
    }

    /**
     * Builds a SendAuth request asking for the user-info scope; the response code is handled in
     * onResp.
     */
    override fun login(activity: Activity, listener: IThirdPartyListener) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        doLogin(activity, listener, req, true)
    }

    /**
     * Any type is accepted here; doLogin rejects anything that is not a BaseReq with failure
     * 200004.
     */
    override fun <T> loginBySdkApi(activity: Activity, listener: IThirdPartyListener, api: T) {
        doLogin(activity, listener, api, true)
    }

    /**
     * The listener is stored before any check, so even the install-check failure is reported to
     * the caller of this login.
     */
    private fun <T> doLogin(activity: Activity, listener: IThirdPartyListener, api: T, doReg: Boolean) {

        this.listener = listener
        if (!isWeChatInstalled()) {
            this.listener?.onTPLFailed(
                    getProduct(),
                    ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_ARCH, 200001, "uninstall wechat"),
                    Exception("uninstall wechat")
            )
            return
        }

        // A key found in the app's resources wins; WeChatConfig.consumerKey is used only when the
        // lookup returns its empty default.
        var consumerKey = AppPackageUtils.getStringResource(activity, "com.tencent.mm.CONSUMER_KEY", "")
        if (consumerKey == "") {
            consumerKey = WeChatConfig.consumerKey
        }
        wxApi = WXAPIFactory.createWXAPI(activity, consumerKey)

        if (doReg) {
            // Comparing with != true treats both a false result and a null API as a registration
            // failure, and stops before sendReq.
            if (wxApi?.registerApp(consumerKey) != true) {
                this.listener?.onTPLFailed(
                        getProduct(),
                        ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, 100020, "register fail."),
                        Exception("register fail."))
                return
            }
        }

        // No result is reported here on success; the outcome comes back later through
        // onActivityResult and onResp.
        if (api is BaseReq) {
            wxApi?.sendReq(api)
        } else {
            this.listener?.onTPLFailed(
                    getProduct(),
                    ThirdPartyFailResult(
                            ThirdPartyFailResult.FailType.THIRDPARTY_ARCH,
                            200004,
                            "Unsupported api."),
                    Exception("Unsupported api."))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        KLog.i(TAG, "handleActivityResult, requestCode=$requestCode, resultCode=$resultCode, data=$data")
        // Any other request code returns false, so that result is left for other handlers.
        if (requestCode == 257) {
            try {
                // handleIntent parses the intent and invokes onResp or onReq on this handler; a
                // null wxApi, meaning no login was started, is also reported as error 100001.
                if (wxApi?.handleIntent(data, this) != true) {
                    listener?.onTPLFailed(
                            getProduct(),
                            ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, 100001, "sdk handle intent error"),
                            Exception("sdk handle intent error")
                    )
                }
            } catch (e: Exception) {
                KLog.e(TAG, "handleIntent fail", e)
                listener?.onTPLFailed(
                        getProduct(),
                        ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, 100001, "sdk handle intent error"),
                        e
                )
            }
            // Returns true for 257 even when handling failed, so the intent counts as consumed and
            // WXEntryActivity can finish.
            return true
        }
        return false
    }

    override fun onResp(resp: BaseResp?) {
        KLog.i(TAG, "onResp $resp, code:${resp?.errCode}, desc:${resp?.errStr}")
        // 0 success, 1 cancelled, 2 denied, 3 low version, 4 other error, 5 no response, 6 banned without code
        var wxResultCode = 5
        // Starts as an empty carrier; a null resp leaves result 5, which dispatchResult reports as
        // failure 100025.
        val intent = Intent()
        if (resp != null) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // The type is only stored on ERR_OK, and dispatchResult reads a missing type
                    // as 0.
                    intent.putExtra("type", resp.type)
                    if (resp is SendAuth.Resp) {
                        intent.putExtra("code", resp.code)
                        intent.putExtra("country", resp.country)
                        intent.putExtra("lang", resp.lang)
                        intent.putExtra("state", resp.state)
                        intent.putExtra("url", resp.url)
                    }
                    wxResultCode = 0
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> wxResultCode = 2
                BaseResp.ErrCode.ERR_BAN -> {
                    // ERR_BAN is split on the auth code: a SendAuth.Resp with code "abc" gives 0
                    // and continues as a success, a blank code gives 6 and becomes failure 100026,
                    // and a non-auth response gives 0.
                    val lowVersion = if (resp is SendAuth.Resp) {
                        intent.putExtra("code", resp.code)
                        intent.putExtra("country", resp.country)
                        intent.putExtra("lang", resp.lang)
                        intent.putExtra("state", resp.state)
                        intent.putExtra("url", resp.url)
                        KLog.i(TAG, "ERR_BAN $intent")
                        (resp.code.isNullOrBlank())
                    } else {
                        false
                    }
                    wxResultCode = if (lowVersion) {
                        6
                    } else {
                        0
                    }
                }
                BaseResp.ErrCode.ERR_UNSUPPORT -> wxResultCode = 3
                BaseResp.ErrCode.ERR_USER_CANCEL -> wxResultCode = 1
                else -> {
                    // Unlisted SDK codes all collapse into result 4, reported as failure 100024.
                    KLog.i(TAG, "onResp code:${resp.errCode}")
                    wxResultCode = 4
                }
            }
        }
        dispatchResult(wxResultCode, intent)
    }


    private fun dispatchResult(resultCode: Int, intent: Intent) {
        if (resultCode == 0) {
            // Only result 0 reads the extras that onResp packed into the intent.
            val code: String? = intent.getStringExtra("code")
            KLog.i(TAG, "handleActivityResult code:$code, type: ${intent.getIntExtra("type", 0)}")
            // Only type 1, the SDK's auth-response type, carries a login code; any other
            // successful response is reported with an all-blank user info.
            if (intent.getIntExtra("type", 0) != 1) {
                listener?.onTPLSuccess(
                        getProduct(),
                        ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
                )
                return
            } else if (code.isNullOrBlank()) {
                listener?.onTPLFailed(
                        getProduct(),
                        ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_ARCH, 200003, "code is empty"),
                        Exception("code is empty"))
            } else {
                // The login server exchanges the code for a token itself, so the app secret stays
                // off the client. The code goes in the second constructor slot and on the code field.
                val userInfo = ThirdPartyUserInfo("", code, "", -1, Uri.EMPTY, "")
                userInfo.code = code
                listener?.onTPLSuccess(getProduct(), userInfo)
            }
        } else {
            when (resultCode) {
                // Cancel is the only outcome that reaches onCancel instead of onTPLFailed.
                1 -> listener?.onCancel(getProduct())
                2 -> listener?.onTPLFailed(
                        getProduct(),
                        ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, 2, "user denied"),
                        Exception("user denied")
                )
                3 -> listener?.onTPLFailed(
                        getProduct(),
                        ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_ARCH, 200002, "low version"),
                        Exception("low version")
                )
                else -> listener?.onTPLFailed(
                        getProduct(),
                        ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, 100020 + resultCode, "wechat error $resultCode"),
                        Exception("wechat error"))
            }
        }
        // Runs after every dispatched result.
        wxApi?.unregisterApp()
    }

    /**
     * Resolves the app id with the same resource-first rule as doLogin, then exchanges the code
     * over HTTP through the IHttp service from Axis; without that service no request is made.
     */
    private fun requestAccessToken(code: String) {
        val metaConsumerKey = AppPackageUtils.getStringResource(RuntimeInfo.context, "com.tencent.mm.CONSUMER_KEY", "")
        val appId: String = if (metaConsumerKey == "") {
            WeChatConfig.consumerKey
        } else {
            metaConsumerKey
        }
        val metaConsumerSecret = AppPackageUtils.getStringResource(RuntimeInfo.context, "com.tencent.mm.CONSUMER_SECRET", "")
        // the secret is taken from the same source as the app id
        val appSecret: String = if (metaConsumerKey == "") {
            WeChatConfig.consumerSecret
        } else {
            metaConsumerSecret
        }

        val url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=$appId&secret=$appSecret&code=$code&grant_type=authorization_code"
        val http = Axis.getService(IHttp::class.java)
        http?.requestByGet(url, object : IHttpCallback {
            override fun onResponse(responseCode: Int, content: String) {

                KLog.i(TAG, "requestToken response: $responseCode")
                // Every path that cannot go further still reports success, carrying only the login
                // code, just as dispatchResult does.
                if (responseCode == 200 && content.isNotEmpty()) {
                    try {
                        val json = JSONObject(content)
                        val openId = json.optString("openid", "") ?: ""
                        val accessToken = json.optString("access_token", "") ?: ""
                        val unionId = json.optString("unionid", "") ?: ""

                        // Moves on to the profile lookup only when both the access token and the
                        // union id are non-blank; otherwise the caller gets the code alone.
                        if (accessToken.isNotBlank() && unionId.isNotBlank()) {
                            requestUserInfo(accessToken, openId)
                        } else {
                            val userInfo = ThirdPartyUserInfo("", code, "", -1, Uri.EMPTY, "")
                            userInfo.code = code
                            listener?.onTPLSuccess(getProduct(), userInfo)
                        }
                    } catch (e: JSONException) {
                        KLog.i(TAG, "parse json fail in result: $e")
                        val userInfo = ThirdPartyUserInfo("", code, "", -1, Uri.EMPTY, "")
                        userInfo.code = code
                        listener?.onTPLSuccess(getProduct(), userInfo)
                    }
                } else {
                    KLog.i(TAG, "fetch user detail is empty.")
                    val userInfo = ThirdPartyUserInfo("", code, "", -1, Uri.EMPTY, "")
                    userInfo.code = code
                    listener?.onTPLSuccess(getProduct(), userInfo)
                }
            }

            // A network failure is reported as a success carrying only the code, so the caller can
            // still finish login from it.
            override fun onFailure(description: String, t: Throwable?) {
                KLog.e(TAG, "fetch token fail", t)
                val userInfo = ThirdPartyUserInfo("", code, "", -1, Uri.EMPTY, "")
                userInfo.code = code
                listener?.onTPLSuccess(getProduct(), userInfo)
            }
        })
    }

    /**
     * Fetches the profile with the token; every outcome reports success, with profile fields added
     * only when a 200 response parses.
     */
    private fun requestUserInfo(accessToken: String, openId: String) {
        val url = "https://api.weixin.qq.com/sns/userinfo?access_token=$accessToken&openid=$openId"
        val http = Axis.getService(IHttp::class.java)
        http?.requestByGet(url, object : IHttpCallback {
            override fun onResponse(responseCode: Int, content: String) {

                KLog.i(TAG, "requestUserDetail response: $content")
                if (responseCode == 200 && content.isNotEmpty()) {
                    try {
                        val json = JSONObject(content)
                        val userOpenId = json.optString("openid", "") ?: ""
                        val nickName = json.optString("nickname", "") ?: ""
                        val avatar = json.optString("headimgurl", "") ?: ""
                        // A missing sex field gives -1, the same value used when no profile is
                        // available.
                        val gender = json.optInt("sex", -1)
                        listener?.onTPLSuccess(
                                getProduct(),
                                ThirdPartyUserInfo(accessToken, userOpenId, nickName, gender, Uri.parse(avatar), "")
                        )
                    } catch (e: JSONException) {
                        KLog.i(TAG, "parse json fail in result: $e")
                        // A parse error still hands back the token and the openId passed in, with
                        // blank profile fields.
                        listener?.onTPLSuccess(
                                getProduct(),
                                ThirdPartyUserInfo(accessToken, openId, "", -1, Uri.EMPTY, "")
                        )
                    }
                } else {
                    KLog.i(TAG, "fetch user detail is empty.")
                    listener?.onTPLSuccess(
                            getProduct(),
                            ThirdPartyUserInfo(accessToken, openId, "", -1, Uri.EMPTY, "")
                    )
                }
            }

            override fun onFailure(description: String, t: Throwable?) {
                KLog.e(TAG, "fetch user detail fail", t)
                listener?.onTPLSuccess(
                        getProduct(),
                        ThirdPartyUserInfo(accessToken, openId, "", -1, Uri.EMPTY, "")
                )
            }
        })
    }

    override fun onReq(req: BaseReq?) {
        // Logs under WXEntryActivity's tag, not this class's.
        KLog.i(WXEntryActivity.TAG, "onReq $req")
        // requests coming from WeChat are only logged
        when (req?.type) {
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX -> {
            }
            else -> {
            }
        }
    }

    /**
     * Checks for the WeChat client package; doLogin stops with failure 200001 when it is absent.
     */
    fun isWeChatInstalled(): Boolean {
        return AppPackageUtils.isPackageInstalled("com.tencent.mm")
    }

    /**
     * Unregisters while the API is still attached, then detaches it; once both fields are null,
     * callbacks and dispatchResult do nothing.
     */
    override fun release() {
        wxApi?.unregisterApp()
        listener = null
        wxApi?.detach()
        wxApi = null
    }

    /**
     * Only logs; this handler keeps no session of its own to clear.
     */
    override fun logout() {
        KLog.i(TAG, "logout wechat")
    }
}
