/*
 * Runs QQ authorization login through the Tencent SDK, then fetches the user's profile from the QQ
 * graph API and reports the outcome to an IThirdPartyListener. login stores the listener and
 * creates the Tencent instance. It then either reuses a valid session or starts the SDK login,
 * whose result must be passed back through onActivityResult so it reaches uiListener. A complete
 * login response stores the token and openid on the instance and calls requestUserInfo. Once the
 * HTTP callback runs, requestUserInfo reports success with the token and openid, and adds profile
 * fields only when the request returns 200 and its body parses.
 */
package tv.athena.thirdparty.impl.qq

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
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
import tv.athena.thirdparty.impl.ThirdPartyProductHandler
import tv.athena.thirdparty.impl.appinfo.AppPackageUtils
import tv.athena.util.RuntimeInfo

/**
 * QQ产品实现，包括申请授权登录和解绑。
 */
internal class QqLogin(private val product: ThirdPartyProduct) : ThirdPartyProductHandler(product) {
    /**
     * Recreated on every login call and null before the first one, so logout before login does
     * nothing.
     */
    private var tencent: Tencent? = null
    /**
     * Set by login and cleared by release. Each callback reads it with ?., so results that arrive
     * after release are dropped.
     */
    private var listener: IThirdPartyListener? = null
    private val uiListener: IUiListener = object : DefaultUiListener() {
        override fun onComplete(response: Any?) {
            if (response is JSONObject) {
                val token = response.optString("access_token", "")
                val openId = response.optString("openid", "")
                val expires = response.optString("expires_in", "")
                // All three fields must be non-blank. For example, a response with a token but no
                // expires_in falls through to the 100001 failure below.
                if (token.isNotBlank() && openId.isNotBlank() && expires.isNotBlank()) {
                    tencent?.openId = openId
                    tencent?.setAccessToken(token, expires)
                    requestUserInfo(token, openId)
                    return
                }
                listener?.onTPLFailed(
                    product,
                    ThirdPartyFailResult(
                        ThirdPartyFailResult.FailType.THIRDPARTY_ARCH,
                        100001,
                        "login response msg empty"
                    ),
                    Exception("login response msg empty")
                )
            } else {
                // This branch covers any non-JSONObject response, including null.
                KLog.i("QQLogin", "login qq response fail error=$response")
                listener?.onTPLFailed(
                    product,
                    ThirdPartyFailResult(
                        ThirdPartyFailResult.FailType.THIRDPARTY_ARCH,
                        100001,
                        "login response error"
                    ),
                    Exception("login response error")
                )
            }
        }

        override fun onError(error: UiError?) {
            KLog.i(
                "QQLogin",
                "login qq fail. version: ${AppPackageUtils.getPackageVersion("com.tencent.mobileqq")} " +
                        "errorCode=${error?.errorCode}, message:${error?.errorMessage}, detail:${error?.errorDetail}"
            )
            // The SDK error code is offset by 100020. For example, errorCode 3 gives 100023, and a
            // null error gives 100020.
            listener?.onTPLFailed(
                product,
                ThirdPartyFailResult(
                    ThirdPartyFailResult.FailType.THIRDPARTY_SDK,
                    (error?.errorCode ?: 0) + 100020,
                    "login sdk error"
                ),
                Exception("login sdk error")
            )
        }

        override fun onCancel() {
            listener?.onCancel(product)
        }
    }

    override fun login(activity: Activity, listener: IThirdPartyListener) {
        this.listener = listener
        // A string resource with this name takes precedence over QqConfig.consumerKey. An empty
        // result means the resource is missing, so the configured key is used.
        val consumerKey = AppPackageUtils.getStringResource(
            RuntimeInfo.context,
            "com.tencent.mobileqq.CONSUMER_KEY",
            ""
        )
        tencent = Tencent.createInstance(
            if (consumerKey == "") QqConfig.consumerKey else consumerKey,
            RuntimeInfo.context
        )
        // With a valid session the SDK screen is skipped, and the instance's stored token and
        // openid go straight to requestUserInfo.
        if (tencent?.isSessionValid == true) {
            val token = tencent?.accessToken ?: ""
            val openId = tencent?.openId ?: ""
            requestUserInfo(token, openId)
        } else {
            tencent?.login(activity, "all", uiListener)
        }
    }

    /**
     * Returns true only for the two login request codes, which tells the caller the result was
     * consumed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // Request codes used by the QQ SDK for login results
        return if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener)
            true
        } else {
            false
        }
    }

    private fun requestUserInfo(token: String, openId: String) {
        // The key is resolved the same way as in login, so the profile URL carries the key the
        // instance was created with.
        val consumerKey = AppPackageUtils.getStringResource(
            RuntimeInfo.context,
            "com.tencent.mobileqq.CONSUMER_KEY",
            ""
        )
        val url =
            "https://graph.qq.com/user/get_user_info?access_token=${token}&oauth_consumer_key=${if (consumerKey == "") QqConfig.consumerKey else consumerKey}&openid=$openId"
        // If no IHttp service is registered, http is null, no request is sent and the listener
        // gets no result.
        val http = Axis.getService(IHttp::class.java)
        http?.requestByGet(url, object : IHttpCallback {
            override fun onFailure(description: String, throwable: Throwable?) {
                KLog.e("QQLogin", "fetch user detail fail", throwable)
                // A failed profile fetch is still reported as login success, with an empty
                // nickname, gender -1 and Uri.EMPTY.
                listener?.onTPLSuccess(
                    product,
                    ThirdPartyUserInfo(token, openId, "", -1, Uri.EMPTY, "")
                )
            }

            override fun onResponse(responseCode: Int, content: String) {
                KLog.d("QQLogin", "response: $content")
                // A non-200 code or an empty body takes the else branch, which reports the same
                // bare success as onFailure.
                if (responseCode == 200 && content.isNotEmpty()) {
                    try {
                        val json = JSONObject(content)
                        val nickName = json.optString("nickname", "") ?: ""
                        val sex = json.optString("gender", "") ?: ""
                        // "男" maps to 1 and "女" maps to 2. Any other value, including a missing
                        // field, maps to -1.
                        val gender = when (sex) {
                            "男" -> 1
                            "女" -> 2
                            else -> -1
                        }
                        var imgUrl = json.optString("figureurl_qq_2", "") ?: ""
                        // When figureurl_qq_2 is blank, figureurl_qq_1 is used. If both are blank,
                        // Uri.parse receives an empty string.
                        if (imgUrl.isBlank()) {
                            imgUrl = json.optString("figureurl_qq_1", "") ?: ""
                        }
                        listener?.onTPLSuccess(
                            product,
                            ThirdPartyUserInfo(token, openId, nickName, gender, Uri.parse(imgUrl), "")
                        )
                    } catch (e: JSONException) {
                        KLog.d("QQLogin", "parse json fail in result: $e")
                        // Malformed JSON is reported as success with the token and openid only.
                        listener?.onTPLSuccess(
                            product,
                            ThirdPartyUserInfo(token, openId, "", -1, Uri.EMPTY, "")
                        )
                    }
                } else {
                    KLog.d("QQLogin", "fetch user detail is empty.")
                    listener?.onTPLSuccess(
                        product,
                        ThirdPartyUserInfo(token, openId, "", -1, Uri.EMPTY, "")
                    )
                }
            }
        })
    }

    override fun release() {
        // Only the listener is cleared and tencent is kept, so logout still works after release.
        listener = null
    }

    override fun logout() {
        tencent?.logout(RuntimeInfo.context)
    }

    companion object
}
