/*
 * Drives third-party sign-in and account binding. A login registers a listener with
 * ThirdPartyManager and launches the provider. The provider's success hands its token or code to
 * authCore, and authCore's answer is turned into an AuthAccount for the subclass hooks. The steps
 * share state in fields (loginExtInfo, bindPhoneMode, lang, currentProduct, userInfo): the launch
 * methods and the provider callback set them, and they are reset once authCore answers, so a
 * second login started before the first finishes overwrites them. Phone binding needs a logged-in
 * third-party account, and token binding uses its own listener and callback, so it never reaches
 * the login hooks.
 */
package tv.athena.auth.impl

import android.net.Uri
import com.yy.platform.loginlite.IAuthCore
import com.yy.platform.loginlite.IBindMobilePhoneCallback
import com.yy.platform.loginlite.IThirdLoginCallback
import com.yy.platform.loginlite.NextVerify
import com.yy.platform.loginlite.ThirdInfo
import org.json.JSONObject
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.IBindCallback
import tv.athena.auth.api.IBindThirdTokenCallback
import tv.athena.auth.api.hide.IAuth
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThirdPartyService
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyManager
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.util.hiido.HiidoReporter

/**
 * 抽象的鉴权模块
 * */
abstract class AbstractAuth : IAuth {

    private val logTag = AuthFacade.implName
    //核心功能
    protected var authCore : IAuthCore? = null

    //业务埋点
    val reportId = 50227

    //第三方登录流程中外部传入的额外信息
    private var loginExtInfo : String? = ""
    //第三方登录失败码
    val cancelCode = -16
    val failCode = -18

    //是否进入登录阶段
    var loginInProgress = false
    //是否是登录后绑定
    var pendingBind = false
    //多语言
    private var lang = ""
    //第三方登录流程中是否需求携带手机号绑定
    private var bindPhoneMode = false
    //当前在登录的第三方产品
    private var currentProduct: ThirdPartyProduct = ThirdPartyProduct.NONE
    // 第三方登录回调的用户信息
    private var userInfo: ThirdPartyUserInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")

    /**
     * Shared by both login launchers. Each callback unregisters it, so only one provider outcome
     * per launch is handled here.
     */
    private val thirdPartyListener : IThirdPartyListener = object : IThirdPartyListener {
        override fun onCancel(product: ThirdPartyProduct) {
            ThirdPartyManager.unregisterListener()
            KLog.info(logTag, "onCancel product $product")
            onLoginCancel()
            HiidoReporter.report(reportId, "loginThirdPartyCancel", product.key, 1)
        }

        // The provider's fail type goes through ThirdPartyFailMapper, and a null throwable message
        // becomes the text "null". Two events are reported, the second named per product and
        // carrying the result code.
        override fun onTPLFailed(product: ThirdPartyProduct, result: ThirdPartyFailResult, throwable: Throwable) {
            KLog.error(logTag, "onTPLFailed product $product, result $result", throwable)
            ThirdPartyManager.unregisterListener()
            onLoginFail(AuthFailResult(ThirdPartyFailMapper.toAuthFailType(result.failType), result.resultCode,
                    throwable.message.toString(), ""))
            HiidoReporter.report(reportId, "loginThirdPartyFail", product.key, 1)
            HiidoReporter.report(reportId, "loginThirdParty${product.key}", 1, "${result.resultCode}")
        }

        // Product and user info must be stored before thirdLoginInternal runs, because
        // thirdLoginCallback reads them when authCore answers.
        override fun onTPLSuccess(product: ThirdPartyProduct, userInfo: ThirdPartyUserInfo) {
            KLog.info(logTag, "onTPLSuccess product $product, userInfo $userInfo")
            currentProduct = product
            this@AbstractAuth.userInfo = userInfo
            ThirdPartyManager.unregisterListener()
            thirdLoginInternal(product, userInfo.token, userInfo.openId, userInfo.extInfo, userInfo.code)
            HiidoReporter.report(reportId, "loginThirdPartySuc", product.key, 1)
        }
    }

    /**
     * Used by the launch path and by the public thirdLogin methods. Those do not set
     * currentProduct or userInfo, so their accounts take whatever values those fields hold,
     * normally NONE and the empty placeholder.
     */
    private val thirdLoginCallback : IThirdLoginCallback = object : IThirdLoginCallback {
        override fun onSuccess(requestId: Int, thirdInfo: ThirdInfo) {
            pendingBind = false
            KLog.info(logTag, "onLoginSuccess thirdInfo $thirdInfo, ${thirdInfo.mThirdInfo}")
            // LoginLite回调的字段
            // thirdInfo?.mIsNewUser 是否是新用户
            // thirdInfo?.mUid 唯一标识
            // thirdInfo?.mThirdInfo 用户信息
            val accountBuilder = AuthAccount.AuthAccountBuilder()
                    .setUid(thirdInfo.mUid)
                    .setNewUser(thirdInfo.mIsNewUser)
                    .setProduct(currentProduct)
                    .setGender(userInfo.gender)
            // A code-only provider result, with an empty token, leaves nickname and head unset, so
            // they can come from the thirdInfo JSON below.
            if (userInfo.token.isNotEmpty()) {
                accountBuilder.setNickname(userInfo.userName)
                        .setHeadUrl(userInfo.headerUri)
                        .setToken(userInfo.token)
            }

            val thirdInfoStr = thirdInfo.mThirdInfo
            if (thirdInfoStr != null) {
                // The JSON is parsed only when nickname or head URL is still blank. For example,
                // with an empty token and {"nickname":"a","avatar":"b"}, the nickname becomes "a"
                // and the head URL is parsed from "b". Missing keys give "", and a parse error is
                // logged, leaving both fields as they were.
                if (accountBuilder.nickname.isBlank() || accountBuilder.headUrl.toString().isBlank()) {
                    try {
                        val json = JSONObject(thirdInfoStr)
                        if (accountBuilder.nickname.isBlank()) {
                            val nickname = json.optString("nickname", "")
                            accountBuilder.setNickname(nickname)
                        }
                        val headUrl = accountBuilder.headUrl.toString()
                        if (headUrl.isBlank()) {
                            val head = Uri.parse(json.optString("avatar", ""))
                            accountBuilder.setHeadUrl(head)
                        }
                    } catch (e: Exception) {
                        KLog.error(logTag, "parse thirdInfo fail.", e)
                    }
                }
                // String form: "male" or "1" gives 1, and "female" or "2" gives 2. Any other value
                // keeps the gender taken from userInfo.
                try {
                    // 性别字段
                    val gender = JSONObject(thirdInfoStr).optString("sex", "")
                    when(gender) {
                        "male", "1" -> accountBuilder.setGender(1)
                        "female", "2" -> accountBuilder.setGender(2)
                    }
                } catch (e: Exception) {
                    KLog.error(logTag, "parse sex fail.", e)
                }
                try {
                    // 性别字段
                    val gender = JSONObject(thirdInfoStr).optInt("sex", -1)
                    when(gender) {
                        1 -> accountBuilder.setGender(1)
                        2 -> accountBuilder.setGender(2)
                    }
                } catch (e: Exception) {
                    KLog.error(logTag, "parse sex fail.", e)
                }
                // The raw string is stored only when authCore returned one.
                accountBuilder.setThirdInfo(thirdInfo.mThirdInfo)

            }

            val user = accountBuilder.build()
            // In both branches currentProduct and userInfo are reset. Only a valid account clears
            // loginInProgress; an invalid one is reported as AUTH_ARCH failure 900010.
            if (user.isValid()) {
                loginInProgress = false
                currentProduct = ThirdPartyProduct.NONE
                userInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
                onLoginSuccess(user)
            } else {
                onLoginFail(AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900010, "user is empty.", ""))
                currentProduct = ThirdPartyProduct.NONE
                userInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
            }
        }

        // codeType is mapped with AuthFailResult.fromCode. pendingBind is changed after
        // onLoginFail, so the hook still sees the previous value. For example, resCode -18 makes
        // it true, and resCode 0 makes it false.
        override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String, stoken: String) {
            val authFailType = AuthFailResult.fromCode(codeType)
            onLoginFail(AuthFailResult(authFailType, resCode, resDesc, stoken))
            when(resCode) {
                cancelCode -> {
                    pendingBind = true
                }
                failCode -> {
                    pendingBind = true
                }
                else -> pendingBind = false
            }

            currentProduct = ThirdPartyProduct.NONE
            userInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
        }
    }

    /**
     * Looks up IThirdPartyService through Axis and applies its config; if no service is
     * registered, nothing happens.
     */
    fun applyThirdPartyConfig(isQALogin: Boolean) {
        val thirdPartyService = Axis.getService(IThirdPartyService::class.java)
        thirdPartyService?.config()?.apply()
    }

    /**
     * Resetting bindPhoneMode stops an earlier bind-phone launch from choosing the path. The
     * listener is registered before launching so the provider result is caught.
     */
    override fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct, extInfo: String) {
        loginExtInfo = extInfo
        bindPhoneMode = false
        AuthModelImpl.updateLoginStatus(AuthState.LOGINING)
        ThirdPartyManager.registerListener(thirdPartyListener)
        ThirdPartyManager.launchThirdParty(activity, product)
        HiidoReporter.report(reportId, "loginThirdParty", product.key, 1)
    }

    /**
     * lang is kept for thirdLoginWithBindPhone; loginExtInfo is not touched and is unused on this
     * path.
     */
    override fun loginThirdPartyWithBindPhone(activity: AeFragmentActivity, product: ThirdPartyProduct, lang: String) {
        bindPhoneMode = true
        this.lang = lang
        AuthModelImpl.updateLoginStatus(AuthState.LOGINING)
        ThirdPartyManager.registerListener(thirdPartyListener)
        ThirdPartyManager.launchThirdParty(activity, product)
        HiidoReporter.report(reportId, "loginThirdParty", product.key, 1)
    }

    /**
     * A blank token means the provider gave only a code, sent with type 0; otherwise the token is
     * sent with type 1. Both calls pass an empty authUrl.
     */
    private fun thirdLoginInternal(product: ThirdPartyProduct, token: String, openId: String, extInfo: String, code: String) {
        if (bindPhoneMode) {
            if (token.isBlank()) {
                authCore?.thirdLoginWithBindPhone(product.key, code, 0, openId,
                        "", lang, thirdLoginCallback)
            } else {
                // 如果ticket为空才走上面那个流程
                authCore?.thirdLoginWithBindPhone(product.key, token, 1, openId,
                        "", lang, thirdLoginCallback)
            }
        } else {
            // 有token时用token，否则用code
            val finalExtInfo = if (this@AbstractAuth.loginExtInfo.isNullOrEmpty()) {
                // 传空就默认都拿进去的extInfo用
                extInfo
            }else {
                // Examples: outer "" takes the provider's value. Outer "a" with GOOGLE gives "a".
                // Outer "a" with another product gives the provider's "b" if non-empty, or "a" if
                // the provider's is empty. The !! holds because null or empty outer values take
                // the first branch.
                if (product == ThirdPartyProduct.GOOGLE || extInfo.isNullOrEmpty()) {
                    // 谷歌无论extInfo有没有内容都默认用透传的；其他平台只有外层没传内层才传
                    this@AbstractAuth.loginExtInfo!!
                }else {
                    extInfo
                }
            }
            if (token.isBlank()) {
                authCore?.thirdLogin(product.key, code, 0, openId,
                        "", finalExtInfo, thirdLoginCallback)
            } else {
                // 如果ticket为空才走上面那个流程
                authCore?.thirdLogin(product.key, token, 1, openId,
                        "", finalExtInfo, thirdLoginCallback)
            }
        }
    }

    /**
     * The event is reported before the checks. Not logged in fails with 1900001; logged in but not
     * third-party fails with 1900002.
     */
    override fun bindPhone(countryCode: Int, phoneNum: String, smsCode: String, bindCallback: IBindCallback) {
        HiidoReporter.report(reportId, "bindPhone", AuthModelHolder.currentAccount.product.key, 1)
        if (AuthModelHolder.isLogin() && AuthModelHolder.currentAccount.isThirdParty()) {
            // The uid sent is AuthModelHolder.uid at call time. onNext is only logged.
            authCore?.bindMobilePhone(formatPhone(countryCode, phoneNum),
                    AuthModelHolder.uid, smsCode, object : IBindMobilePhoneCallback {
                override fun onSuccess(requestId: Int) {
                    KLog.info(logTag, "bindPhone onBindSuccess")
                    bindCallback.onBindSuccess()
                    HiidoReporter.report(reportId, "bindMobilePhone${AuthModelHolder.currentAccount.product.key}", "suc", 1)
                }

                override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
                    KLog.info(logTag, "bindPhone onFail requestId: $requestId, codeType: $codeType, resCode: $resCode, resDesc: $resDesc")
                    bindCallback.onBindFailed(AuthFailResult(AuthFailResult.FailType.BIND_ARCH, resCode, resDesc?: "", ""))
                    HiidoReporter.report(reportId, "bindMobilePhone${AuthModelHolder.currentAccount.product.key}", "fail", 1)

                }

                override fun onNext(requestId: Int, dynVerify: NextVerify?) {
                    KLog.info(logTag, "bindPhone onNext $dynVerify")
                }
            })
        } else {
            if (!AuthModelHolder.isLogin()) {
                bindCallback.onBindFailed(AuthFailResult(AuthFailResult.FailType.BIND_ARCH, 1900001, "User has not login", ""))
            } else {
                bindCallback.onBindFailed(AuthFailResult(AuthFailResult.FailType.BIND_ARCH, 1900002, "Current account is not thirdparty type", ""))
            }
        }
    }

    /**
     * uid and pcid are read once, before the provider launches. The listener registered here is
     * separate from the login one, so a provider result goes to bindThirdToken instead of
     * thirdLoginInternal.
     */
    override fun bindThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct, extInfo: String, bindCallback: IBindThirdTokenCallback) {
        val uid = AuthModelHolder.uid.toString()
        val pcid = AuthFacade.getPcid()
        var token: String? = null
        var code: String? = null
        var openId: String? = null
        HiidoReporter.report(reportId, "bindThirdToken", AuthModelHolder.currentAccount.product.key, 1)
        ThirdPartyManager.registerListener(object : IThirdPartyListener {
            override fun onCancel(product: ThirdPartyProduct) {
                ThirdPartyManager.unregisterListener()
                KLog.info(AuthFacade.implName, "onCancel product $product")
                HiidoReporter.report(reportId, "bindThirdParty loginThirdPartyCancel", product.key, 1)
            }

            override fun onTPLFailed(product: ThirdPartyProduct, result: ThirdPartyFailResult, throwable: Throwable) {
                KLog.error(AuthFacade.implName, "bindThirdParty onTPLFailed product $product, result $result", throwable)
                ThirdPartyManager.unregisterListener()
            }

            // The listener is unregistered before binding starts; the captured token, code and
            // openId are passed on with the caller's extInfo unchanged.
            override fun onTPLSuccess(product: ThirdPartyProduct, userInfo: ThirdPartyUserInfo) {
                KLog.info(logTag, "bindThirdParty onTPLSuccess product $product, userInfo $userInfo")
                ThirdPartyManager.unregisterListener()
                code = userInfo.code
                token = userInfo.token
                openId = userInfo.openId
                bindThirdToken(product.key, uid, pcid, token!!, code!!, openId!!, extInfo, bindCallback)
            }
        })
        ThirdPartyManager.launchThirdParty(activity, product)
    }

    /**
     * A local callback sends the outcome only to the bind callback, so the login hooks and shared
     * login fields stay untouched. The same token-or-code rule as the login path applies.
     */
    private fun bindThirdToken(channel: String, uid: String, pcid: String, token: String, code: String, openId: String, extInfo: String, callback: IBindThirdTokenCallback) {
        val thirdLoginCallback = object : IThirdLoginCallback {
            override fun onSuccess(requestId: Int, thirdInfo: ThirdInfo?) {
                KLog.info(logTag, "bindThirdToken success, requestId:$requestId")
                // 绑定完成只回调bindSuccess，不触发登录回调
                callback.onBindSuccess()
                HiidoReporter.report(reportId, "bindThirdToken ${AuthModelHolder.currentAccount.product.key}",
                        "suc", 1)
            }

            override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?, stoken: String) {
                KLog.info(logTag, "bindThirdToken onFail requestId: $requestId, codeType: $codeType, resCode: $resCode, resDesc: $resDesc")
                callback.onBindFailed(AuthFailResult(AuthFailResult.FailType.BIND_ARCH, resCode, resDesc?: "", stoken))
                HiidoReporter.report(reportId, "bindThirdToken ${AuthModelHolder.currentAccount.product.key}",
                        "fail", 1)
            }
        }
        // 有token时用token，否则用code
        if (token.isBlank()) {
            // traceId is null when authCore is null, and is logged as such.
            val traceId = authCore?.bindThirdToken(channel, code, 0, openId, uid, pcid, "", extInfo, thirdLoginCallback)
            KLog.info(logTag, "bindThirdToken start, traceId:$traceId uid:$uid")
        } else {
            val traceId = authCore?.bindThirdToken(channel, token, 1, openId, uid, pcid, "", extInfo, thirdLoginCallback)
            KLog.info(logTag, "bindThirdToken start, traceId:$traceId uid:$uid")
        }
    }

    /**
     * Handled entirely by ThirdPartyManager; authCore is not involved, and the report is sent
     * after the call returns.
     */
    override fun unbindThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct, appId: String, deviceId: String,
                                  otpTicket: String, region: String, oauthUrl: String) {
        ThirdPartyManager.unbindThirdToken(activity, appId, deviceId, otpTicket, region, product, oauthUrl)
        HiidoReporter.report(reportId, "unbindThirdParty", product.key, 1)
    }

    /**
     * Country code and number are joined after a "00" prefix, so 44 and "7000000000" give
     * "00447000000000".
     */
    private fun formatPhone(codeNum: Int, phoneNumber: String): String {
        return "00$codeNum$phoneNumber"
    }

    /**
     * Only the provider for the current account's product is logged out. Any exception is logged
     * and swallowed, and this class's fields are left as they are.
     */
    override fun logout() {
        KLog.info(logTag, "logout")
        try {
            ThirdPartyManager.logout(AuthModelHolder.currentAccount.product)
        } catch (e: Exception) {
            KLog.error(logTag, "logout fail", e)
        }
    }

    /**
     * Returns authCore's value, or -1 without it. The result later arrives in thirdLoginCallback
     * like a launched login.
     */
    override fun thirdLogin(channel: String, token: String, tokenType: Int, openid: String, authUrl: String, extInfo: String): Int {
        return if (authCore == null) {
            -1
        } else {
            authCore!!.thirdLogin(channel, token, tokenType, openid, authUrl, extInfo, thirdLoginCallback)
        }
    }

    /**
     * Same pattern as thirdLogin, using the bind-phone request and the caller's lang rather than
     * the stored one.
     */
    override fun thirdLoginWithBindPhone(channel: String, token: String, tokenType: Int, openid: String,
                                         authUrl: String, lang: String): Int {
        return if (authCore == null) {
            -1
        } else {
            authCore!!.thirdLoginWithBindPhone(channel, token, tokenType, openid, authUrl, lang, thirdLoginCallback)
        }
    }

    /**
     * Called from thirdLoginCallback after the state reset, only when the built account is valid.
     */
    abstract fun onLoginSuccess(user: AuthAccount)

    /**
     * Reached from a provider failure, an authCore failure, or an invalid built account.
     */
    abstract fun onLoginFail(result: AuthFailResult)

    /**
     * Called only when the provider reports a cancel, after its listener is unregistered.
     */
    abstract fun onLoginCancel()
}
