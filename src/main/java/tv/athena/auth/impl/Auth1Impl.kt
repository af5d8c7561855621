/*
 * Adapts the login client (IAuthCore) to the app's own callbacks. Each call forwards to authCore
 * and wraps the app callback in a client callback that turns YYInfo into AuthAccount, error
 * classes into AuthFailResult and next-verify answers into AuthVerifyInfo. When authCore is null,
 * the calls that need it do nothing and never call back, and loginWithPassword returns -1. Credit,
 * password and SMS sign-ins report a click to Hiido first. A further verification step reaches a
 * sign-in caller as onNext only for password and SMS sign-ins with dynVerifyEnabled; otherwise it
 * becomes an AUTH_ARCH failure with code 900007.
 */
package tv.athena.auth.impl

import com.yy.platform.loginlite.IAnonymousLoginCallback
import com.yy.platform.loginlite.IAuthCore
import com.yy.platform.loginlite.IGetCodeCallback
import com.yy.platform.loginlite.NextVerify
import com.yy.platform.loginlite.YYInfo
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.AuthVerifyInfo
import tv.athena.auth.api.IAnonyLoginCallback
import tv.athena.auth.api.ICreditLoginCallback
import tv.athena.auth.api.IPasswordLoginCallback
import tv.athena.auth.api.ISmsCallback
import tv.athena.auth.api.ISmsLoginCallback
import tv.athena.auth.api.hide.IAuth1
import tv.athena.util.hiido.HiidoReporter

/**
 * Sign-in calls that answer through their own callback instead of the auth listener.
 */
internal class Auth1Impl(
    private val authCore: IAuthCore?,
    private val smsCodeLength: String,
    private val hiidoTag: Int,
    private val dynVerifyEnabled: Boolean
) : IAuth1 {

    /**
     * Numbers go to the client as "00", then the country code, then the number: 86 and "12345"
     * give "008612345".
     */
    private fun phone(countryCode: Int, phoneNum: String) = "00$countryCode$phoneNum"

    /**
     * Missing user fields become defaults (uid 0, not new, empty credit and mobile mask), so a
     * null user gives an empty account.
     */
    private fun account(user: YYInfo?): AuthAccount = AuthAccount.AuthAccountBuilder()
        .setUid(user?.mUid ?: 0L)
        .setNewUser(user?.mIsNewUser ?: false)
        .setCredit(user?.mCredit ?: "")
        .setMobileMask(user?.mobileMask ?: "")
        .build()

    /**
     * The error class maps through parseType, e.g. 4 gives AUTH_SERVER and 2 gives UNKNOWN; null
     * text becomes "", and the token is always "".
     */
    private fun fail(errType: Int, errCode: Int, desc: String?) =
        AuthFailResult(AuthFailResult.parseType(errType), errCode, desc ?: "", "")

    /**
     * Only the dynamic token is taken from NextVerify; null values become empty strings.
     */
    private fun verify(authCode: Int, authDesc: String?, dynVerify: NextVerify?) =
        AuthVerifyInfo(authCode, dynVerify?.mDynVer ?: "", authDesc ?: "")

    /**
     * No Hiido report here; the client's answer goes through unchanged, request id and raw codes
     * included.
     */
    override fun anonymousLogin(terminalType: Long, callback: IAnonyLoginCallback) {
        authCore?.anonymousLogin(terminalType, object : IAnonymousLoginCallback {
            override fun onSuccess(uid: Int, cookie: ByteArray?) = callback.onSuccess(uid, cookie)

            override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) =
                callback.onFail(requestId, codeType, resCode, resDesc)
        })
    }

    /**
     * The click is reported before the call, even when authCore is null and nothing else happens.
     */
    override fun creditLogin(uid: Long, credit: String, callback: ICreditLoginCallback) {
        HiidoReporter.report(hiidoTag, "creditLogin", "click", 1)
        authCore?.creditLogin(uid, credit, creditCallback(callback))
    }

    override fun creditLogin(uid: Long, callback: ICreditLoginCallback) {
        HiidoReporter.report(hiidoTag, "creditLogin", "click", 1)
        authCore?.creditLogin(uid, creditCallback(callback))
    }

    /**
     * One wrapper serves both creditLogin forms; the request id is dropped on success and failure.
     */
    private fun creditCallback(callback: ICreditLoginCallback) = object : com.yy.platform.loginlite.ICreditLoginCallback {
        override fun onSuccess(requestId: Int, user: YYInfo?) = callback.onSuccess(account(user))

        override fun onFail(requestId: Int, errType: Int, errCode: Int, descption: String) =
            callback.onFail(fail(errType, errCode, descption))

        // Credit sign-in cannot take a verification step: any request for one fails as AUTH_ARCH
        // 900007 "need verify", whatever dynVerifyEnabled is.
        override fun onNext(requestId: Int, nextVerify: NextVerify?) {
            callback.onFail(AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900007, "need verify", ""))
        }
    }

    /**
     * Answered from AuthModelHolder, not from the login client.
     */
    override fun hasbeenLogin(): Boolean = AuthModelHolder.isLogin()

    /**
     * Voice and SMS codes differ only in the second argument, "1" here and "0" in requestSmsCode;
     * both pass the configured code length.
     */
    override fun requestVoiceCode(countryCode: Int, phoneNum: String, dynCode: String, callback: ISmsCallback) {
        authCore?.getSms(phone(countryCode, phoneNum), "1", smsCodeLength, dynCode, codeCallback(callback))
    }

    override fun requestSmsCode(countryCode: Int, phoneNum: String, dynCode: String, callback: ISmsCallback) {
        authCore?.getSms(phone(countryCode, phoneNum), "0", smsCodeLength, dynCode, codeCallback(callback))
    }

    /**
     * Unlike the sign-ins, code requests keep the request id and raw codes, and pass null text on
     * as "".
     */
    private fun codeCallback(callback: ISmsCallback) = object : IGetCodeCallback {
        override fun onSuccess(requestId: Int) = callback.onSuccess(requestId)

        override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) =
            callback.onFail(requestId, codeType, resCode, resDesc ?: "")

        // Here onNext always reaches the caller, whatever dynVerifyEnabled is, with authDesc both
        // as text and inside the AuthVerifyInfo.
        override fun onNext(requestId: Int, authCode: Int, authDesc: String?, dynVerify: NextVerify?) =
            callback.onNext(requestId, authCode, authDesc ?: "", verify(authCode, authDesc, dynVerify))
    }

    /**
     * Defaults isBindMobile to false.
     */
    override fun loginWithPassword(account: String, password: String, dynCode: String, callback: IPasswordLoginCallback): Int =
        loginWithPassword(account, password, dynCode, false, callback)

    override fun loginWithPassword(account: String, password: String, dynCode: String, isBindMobile: Boolean,
                                   callback: IPasswordLoginCallback): Int {
        HiidoReporter.report(hiidoTag, "loginWithPassword", "click", 1)
        // The fifth argument is always true; the client's return value is passed back, or -1 when
        // authCore is null.
        return authCore?.passwordLogin(account, password, dynCode, isBindMobile, true,
            object : com.yy.platform.loginlite.IPasswordLoginCallback {
                override fun onSuccess(requestId: Int, user: YYInfo?) = callback.onSuccess(account(user))

                override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) =
                    callback.onFail(fail(codeType, resCode, resDesc))

                // With dynVerifyEnabled the caller gets the step; otherwise it fails as AUTH_ARCH
                // 900007 with the server's text.
                override fun onNext(requestId: Int, authCode: Int, authDesc: String?, dynVerify: NextVerify?) {
                    if (dynVerifyEnabled) callback.onNext(verify(authCode, authDesc, dynVerify))
                    else callback.onFail(AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900007, authDesc ?: "", ""))
                }
            }) ?: -1
    }

    /**
     * Unlike the password sign-in this returns nothing, so a null authCore is not visible to the
     * caller.
     */
    override fun loginWithSms(countryCode: Int, phoneNum: String, smsCode: String, dynCode: String, callback: ISmsLoginCallback) {
        HiidoReporter.report(hiidoTag, "loginWithSms", "click", 1)
        authCore?.smsLogin(phone(countryCode, phoneNum), smsCode, dynCode, object : com.yy.platform.loginlite.ISmsLoginCallback {
            override fun onSuccess(requestId: Int, user: YYInfo?) = callback.onSuccess(account(user))

            override fun onFail(requestId: Int, errType: Int, errCode: Int, descption: String) =
                callback.onFail(fail(errType, errCode, descption))

            override fun onNext(requestId: Int, authCode: Int, authDesc: String?, dynVerify: NextVerify?) {
                if (dynVerifyEnabled) callback.onNext(verify(authCode, authDesc, dynVerify))
                else callback.onFail(AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900007, authDesc ?: "", ""))
            }
        })
    }
}
