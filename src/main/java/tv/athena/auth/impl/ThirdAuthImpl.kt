/*
 * Runs third-party logins as one in-flight flow built on AuthLoginFlow. The thirdLogin and
 * thirdBindLogin entry points reset per-login state, store the caller callback and call authCore
 * directly. loginThirdParty first launches the third-party SDK, and its listener later calls
 * authCore through doThirdLogin. Every authCore result comes back through authCoreCallback, which
 * builds an AuthAccount from ThirdInfo plus any stored SDK profile. A credit login is then
 * finished at once, and any other login goes through server binding in bindService. outCallback,
 * currentAction, extInfo, thirdPartyProduct and userInfo are shared fields, so only one login may
 * run at a time.
 */
package tv.athena.auth.impl

import android.net.Uri
import com.yy.platform.loginlite.IAuthCore
import com.yy.platform.loginlite.ThirdInfo
import org.json.JSONObject
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.IBaseCallback
import tv.athena.auth.api.IThirdLoginCallback
import tv.athena.auth.api.hide.IThirdAuth
import tv.athena.auth.api.event.AuthKickOutMessage
import tv.athena.auth.impl.AuthLog
import tv.athena.auth.impl.service.AuthBindCallback
import tv.athena.auth.impl.service.AuthBindResponse
import tv.athena.auth.impl.service.AuthBindService
import tv.athena.auth.impl.service.AuthServiceFailResult
import tv.athena.auth.impl.service.AuthServiceTokenType
import tv.athena.auth.impl.service.AuthTokenProvider
import tv.athena.core.sly.SlyBus
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyManager
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.util.hiido.HiidoReporter

/**
 * 第三方账号登录具体实现类。
 *
 * 本类是Athena-Auth提供的第三方账号登录功能的具体实现。登录的具体流程如下：
 *   1.调用登录接口。
 *   2.收到IAuthCore的回调的成功回调。
 *   3.执行服务端绑定。
 *   4.传回给业务方的回调。
 */
internal class ThirdAuthImpl
constructor(
        private val authCore: IAuthCore?,
        val appId: Int,
        autoLogoutWhenKickOut: Boolean
) : AuthLoginFlow(appId, autoLogoutWhenKickOut), IThirdAuth {

    // Set by every entry point before the login starts. The listener and authCore callbacks read
    // it, so a callback arriving before any entry point has run would throw
    // UninitializedPropertyAccessException.
    private lateinit var outCallback: IThirdLoginCallback
    // Holds the constructor flag. onKickOut reads it through isAutoLogoutWhenKickOut to decide
    // whether to call AuthImpl.logout.
    private var autoLogoutWhenKickOut = autoLogoutWhenKickOut
    // Ext passed to loginThirdParty and read only by doThirdLogin. The direct entry points clear
    // it to "" so an earlier SDK login's ext is never reused.
    private var extInfo: String? = ""
    // Tag used in logs and reports, and passed to startLogin, handleLoginFail and bindService.
    private var currentAction: String = ""
    val isAutoLogoutWhenKickOut: Boolean get() = autoLogoutWhenKickOut
    // Filled only by onTPLSuccess and read in authCoreCallback.onSuccess. It is reset to NONE
    // after failures and at the start of the direct logins.
    private var thirdPartyProduct: ThirdPartyProduct = ThirdPartyProduct.NONE
    // Placeholder profile with an empty token. onSuccess treats an empty token as meaning no SDK
    // profile is available.
    private var userInfo: ThirdPartyUserInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")


    // Returns the request id from authCore, or -1 when authCore is null. startLogin runs before
    // the request is sent, so the flow is set up before authCore can call back.
    override fun thirdLogin(channel: String, token: String, tokenType: Int, openid: String, authUrl: String, extInfo: String, callback: IThirdLoginCallback): Int {
        currentAction = "thirdLogin"
        AuthLog.log(currentAction + " channel: " + channel)
        // The extInfo argument goes straight to authCore. The field is cleared only so state from
        // a previous SDK login does not leak into this one.
        this.extInfo = ""
        thirdPartyProduct = ThirdPartyProduct.NONE
        userInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")

        outCallback = callback
        startLogin(callback, currentAction)

        return authCore?.thirdLogin(channel, token, tokenType, openid, authUrl, extInfo, authCoreCallback)
                ?: -1
    }

    // Same flow as the overload above, but also forwards isVerifyViewEnable to authCore.
    override fun thirdLogin(channel: String, token: String, tokenType: Int, openid: String, authUrl: String,
                            extInfo: String, isVerifyViewEnable: Boolean, callback: IThirdLoginCallback
    ): Int {
        currentAction = "thirdLogin"
        AuthLog.log(currentAction + " channel: " + channel)
        this.extInfo = ""
        thirdPartyProduct = ThirdPartyProduct.NONE
        userInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")

        outCallback = callback
        startLogin(callback, currentAction)

        return authCore?.thirdLogin(channel, token, tokenType, openid, authUrl,
                extInfo, isVerifyViewEnable, authCoreCallback)
                ?: -1
    }

    // Sends the bind login through authCore.quickBindLogin with the ext map unchanged. Returns -1
    // when authCore is null.
    override fun thirdBindLogin(appid: String, subAppid: String, channel: String, stoken: String, thirdAppid: String, thirdToken: String, userIp: String, ext: MutableMap<String, String>, callback: IThirdLoginCallback): Int {
        currentAction = "thirdBindLogin"
        AuthLog.log(currentAction + " channel: " + channel)
        this.extInfo = ""
        thirdPartyProduct = ThirdPartyProduct.NONE
        userInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")

        outCallback = callback
        startLogin(callback, currentAction)

        return authCore?.quickBindLogin(appid, subAppid, channel,
                stoken, thirdAppid, thirdToken, userIp,
                ext, authCoreCallback) ?: -1
    }

    // Returns nothing, because the authCore request is made later in onTPLSuccess. The listener is
    // registered before launchThirdParty so that the SDK result reaches thirdPartyListener.
    override fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct, extInfo: String, callback: IThirdLoginCallback) {
        this.extInfo = extInfo
        outCallback = callback
        currentAction = "loginThirdParty"
        AuthLog.log("$currentAction product: $product, extInfo: $extInfo")
        startLogin(outCallback, currentAction)
        ThirdPartyManager.registerListener(thirdPartyListener)
        ThirdPartyManager.launchThirdParty(activity, product)
        HiidoReporter.report(appId, "loginThirdParty", product.key, 1)
    }

    private fun doThirdLogin(product: ThirdPartyProduct, token: String, openId: String, ext: String?, code: String) {
        // The stored extInfo wins when it is non-empty and either the product is GOOGLE or the SDK
        // ext is empty. For example, extInfo "a" with GOOGLE and ext "b" gives "a", while another
        // product with ext "b" gives "b". An empty extInfo with a null ext passes null.
        val fixExt = if (!extInfo.isNullOrEmpty() &&
                (product == ThirdPartyProduct.GOOGLE || ext.isNullOrEmpty())) {
            extInfo!!
        } else {
            ext
        }
        // When the SDK gave no token, its code is sent with tokenType 0. Otherwise the token is
        // sent with tokenType 1. authUrl is always empty here.
        if (token.isBlank()) {
            authCore?.let {
                it.thirdLogin(product.key, code, 0, openId, "", fixExt, authCoreCallback)
            }
        } else {
            authCore?.let {
                it.thirdLogin(product.key, token, 1, openId, "", fixExt, authCoreCallback)
            }
        }

    }

    // Binds account.uid on the server side. On failure it sets the FAIL state and calls
    // onBindFail. On success it sets the SUCCESS state, builds the account again with serviceBound
    // true, stores it as current, saves it, and passes it to onSuccess.
    private fun bindService(callback: IBaseCallback, account: AuthAccount, action: String) {
        AuthLog.log("$action onBindService account: $account")
        HiidoReporter.report(appId, "onBindService", "click", 1)
        AuthBindService.bind(account.uid, AuthServiceTokenType.TYPE_NEW_UDB_TOKEN.value,
                object : AuthTokenProvider {
                    override fun getToken(uid: Long): String {
                        // Ignores uid and always asks AuthImpl.getOTP for the same fixed label.
                        return AuthImpl.getOTP("signap")
                    }
                },
                object : AuthBindCallback {
                    override fun onBindFail(errorCode: AuthServiceFailResult, e: Exception?) {
                        AuthLog.log("$action bind service failed,code:${errorCode.code},sdk:${errorCode.sdkResCode}" +
                                ",srv:${errorCode.srvResCode},des:${errorCode.description}")
                        AuthModelImpl.updateLoginStatus(AuthState.FAIL)
                        HiidoReporter.report(appId, "onBindService", 1, errorCode.code.toString())
                        callback.onBindFail(errorCode.sdkResCode, errorCode.srvResCode, "bind user failed")
                    }

                    override fun onBindSuccess(response: AuthBindResponse) {
                        AuthModelImpl.updateLoginStatus(AuthState.SUCCESS)
                        AuthLog.log("$action bind service success.")
                        HiidoReporter.report(appId, "onBindService", "suc", 1)
                        // Starts from the passed account so that the only field changed is
                        // serviceBound.
                        val builder = AuthAccount.AuthAccountBuilder(account)
                        builder.serviceBound(true)
                        val boundAccount = builder.build()
                        AuthModelHolder.setCurrentAccount(boundAccount)
                        AuthModelHolder.saveAccount(boundAccount)
                        HiidoReporter.report(appId, action, "suc", 1)
                        callback.onSuccess(boundAccount)
                    }

                    // Logs out only when auto logout is enabled. AuthKickOutMessage is posted on
                    // SlyBus in both cases.
                    override fun onKickOut(userId: Long, resultCode: Int, description: String) {
                        AuthLog.log("onkickout userid: $userId, resultCode: $resultCode, description: $description")
                        if (isAutoLogoutWhenKickOut) {
                            AuthImpl.logout()
                        }
                        SlyBus.sendMessage(AuthKickOutMessage(userId, resultCode, description))
                    }
                })
    }


    // Every handler unregisters the listener, so one launch delivers at most one result.
    private val thirdPartyListener = object : IThirdPartyListener {
        override fun onCancel(product: ThirdPartyProduct) {
            ThirdPartyManager.unregisterListener()
            AuthLog.log("onCancel product $product")
            val failType = ThirdPartyFailTypeMapper.toAuthFailType(ThirdPartyFailResult.FailType.THIRDPARTY_SDK)
            // A cancel is reported as a THIRDPARTY_SDK failure, mapped through
            // ThirdPartyFailTypeMapper, with code -1 and the message "cancel".
            outCallback.onThirdSdkLoginFail(failType, -1, "cancel")
            HiidoReporter.report(appId, "loginThirdPartyCancel", product.key, 1)
        }

        override fun onTPLFailed(product: ThirdPartyProduct, result: ThirdPartyFailResult, throwable: Throwable) {
            AuthLog.log("onTPLFailed product $product, result $result", throwable)
            ThirdPartyManager.unregisterListener()
            val failType = ThirdPartyFailTypeMapper.toAuthFailType(result.failType)
            // When the throwable has no message, the caller receives the text "null".
            outCallback.onThirdSdkLoginFail(failType, result.resultCode, throwable.message.toString())
            HiidoReporter.report(appId, "loginThirdPartyFail", product.key, 1)
            HiidoReporter.report(appId, "loginThirdParty" + product.key, 1, result.resultCode.toString())
        }

        override fun onTPLSuccess(product: ThirdPartyProduct, userInfo: ThirdPartyUserInfo) {
            AuthLog.log("onTPLSuccess product $product, userInfo $userInfo")
            // The product and profile are stored before doThirdLogin so that
            // authCoreCallback.onSuccess can put them into the account.
            thirdPartyProduct = product
            this@ThirdAuthImpl.userInfo = userInfo
            ThirdPartyManager.unregisterListener()
            doThirdLogin(product, userInfo.token, userInfo.openId,
                    userInfo.extInfo, userInfo.code)
            HiidoReporter.report(appId, "loginThirdPartySuc", product.key, 1)
        }
    }

    // Shared by all entry points, so it uses whichever outCallback and currentAction were set
    // last.
    private val authCoreCallback = object : com.yy.platform.loginlite.IThirdLoginCallback {
        override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String, stoken: String) {
            // The base flow reports the failure, and then the SDK state is cleared for the next
            // login.
            handleLoginFail(outCallback, currentAction, requestId, codeType, resCode, resDesc, stoken)
            thirdPartyProduct = ThirdPartyProduct.NONE
            userInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
        }

        override fun onSuccess(requestId: Int, thirdInfo: ThirdInfo) {
            AuthLog.log("$currentAction onLoginSuccess thirdInfo $thirdInfo")
            if (!claimResult()) { // 已超时，不再处理本次结果
                return
            }
            // Called after claimResult succeeds so that the pending timeout cannot report a second
            // result.
            cancelTimeout()
            // Gender starts from the SDK profile, which is -1 for direct logins, and the sex value
            // in mThirdInfo may override it below.
            val builder = AuthAccount.AuthAccountBuilder()
                    .uid(thirdInfo.mUid)
                    .newUser(thirdInfo.mIsNewUser)
                    .thirdParty(thirdPartyProduct)
                    .gender(userInfo.gender)
                    .credit(thirdInfo.mCredit)
                    .channel(thirdInfo.mChannel)
                    .bizParam(thirdInfo.mBizParam)
                    .ext(thirdInfo.mExt)

            // A non-empty token means onTPLSuccess stored a real profile. Direct logins leave
            // nickname, headUrl and token unset here.
            if (userInfo.token.isNotEmpty()) {
                builder.nickname(userInfo.userName)
                        .headUrl(userInfo.headerUri)
                        .token(userInfo.token)
            }

            if (thirdInfo.mThirdInfo != null) {
                run {
                    // The JSON is parsed only when nickname or headUrl is blank, and each field is
                    // filled separately. Uri.EMPTY prints as "", so an unset headUrl counts as
                    // blank.
                    if (builder.nickname.isBlank() || builder.headUrl.toString().isBlank()) {
                        try {
                            val userObj = JSONObject(thirdInfo.mThirdInfo)
                            if (builder.nickname.isBlank()) {
                                val nickName = userObj.optString("nickname", "")
                                builder.nickname(nickName)
                            }
                            if (builder.headUrl.toString().isBlank()) {
                                val avatar = userObj.optString("avatar", "")
                                // An empty avatar parses to an empty Uri, so headUrl stays blank.
                                val avatarUri = Uri.parse(avatar)
                                builder.headUrl(avatarUri)
                            }
                        } catch (e: Exception) {
                            AuthLog.log("parse thirdInfo fail.", e)
                        }
                    }
                }// 两种方式都优先以SDK处获取的信息为准
                // 如果还是为空，则尝试从后台补充
                try {
                    // String form: "male" or "1" gives 1, "female" or "2" gives 2, and any other
                    // value leaves gender unchanged.
                    val sex = JSONObject(thirdInfo.mThirdInfo).optString("sex", "")
                    if (sex == "male" || sex == "1") {
                        builder.gender(1)
                    } else if (sex == "female" || sex == "2") {
                        builder.gender(2)
                    }
                } catch (e: Exception) {
                    AuthLog.log("parse sex fail.", e)
                }

                try {
                    // Numeric form, which may overwrite the result above. {"sex":2} gives 2 in
                    // both blocks. {"sex":"male"} gives 1 in the first block, then optInt returns
                    // -1, so the gender stays 1.
                    val sex = JSONObject(thirdInfo.mThirdInfo).optInt("sex", -1)
                    if (sex == 1) {
                        builder.gender(1)
                    } else if (sex == 2) {
                        builder.gender(2)
                    }
                } catch (e: Exception) {
                    AuthLog.log("parse sex fail.", e)
                }

                // Keeps the unparsed server JSON on the account.
                builder.rawData(thirdInfo.mThirdInfo)
            }

            val account = builder.build()
            // A non-empty credit finishes the login at once. It skips bindService and the status
            // update, and hands off to AuthFacade.creditLogin.
            if (thirdInfo.mCredit != null && thirdInfo.mCredit != "") {
                outCallback.onSuccess(account)
                AuthFacade.creditLogin(account.uid, account.credit)
                return
            }

            // AuthAccount.isValid decides between server binding and the user-error path.
            if (account.isValid()) {
                // 进行服务端账号绑定
                bindService(outCallback, account, currentAction)
            } else {
                // 用户信息错误
                AuthModelImpl.updateLoginStatus(AuthState.FAIL)
                // Code 900010 is both reported and passed as an AUTH_ARCH failure. The SDK state
                // is then cleared the same way as in onFail.
                HiidoReporter.report(appId, "onLoginFailed", 1, 900010.toString())
                outCallback.onLoginFail(AuthFailResult.FailType.AUTH_ARCH, 900010, "user is empty.", "")
                thirdPartyProduct = ThirdPartyProduct.NONE
                userInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
            }
        }
    }

}
