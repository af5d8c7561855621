/*
 * Runs phone-number and credit sign-in through an IAuthCore and passes the outcome to a listener
 * and to AuthModelImpl. initialize stores the settings, registers this object and two helper auth
 * objects on AuthFacade, routes the core's metrics to Hiido, and may start auto login. Each login
 * call first arms a 30-second main-thread timeout, then hands one of the shared callbacks to the
 * core. Success goes through handleAccountLogin to notifyLogin, and failure or timeout goes to
 * notifyFail; both clear the timeout before doing anything else. updateUser then finishes a
 * pending login once the business side confirms the same uid with a nickname, or refreshes the
 * profile of a user who is already logged in.
 */
package tv.athena.auth.impl

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.hiidostatis.api.StatisContent
import com.yy.platform.loginlite.IAuthCore
import com.yy.platform.loginlite.IBaseCallBack
import com.yy.platform.loginlite.ICreditLoginCallback
import com.yy.platform.loginlite.IGetCodeCallback
import com.yy.platform.loginlite.ILoginliteListener
import com.yy.platform.loginlite.ISmsLoginCallback
import com.yy.platform.loginlite.LoginRequestType
import com.yy.platform.loginlite.NextVerify
import com.yy.platform.loginlite.YYInfo
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthAccount.AuthAccountBuilder
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.AuthVerifyInfo
import tv.athena.auth.api.IAuthCallBack
import tv.athena.auth.api.IAuthListener
import tv.athena.auth.api.IAuthWithVerifyListener
import tv.athena.auth.api.ISmsCallback
import tv.athena.klog.api.KLog
import tv.athena.util.FP
import tv.athena.util.hiido.HiidoReporter

/**
 * Subclasses supply onAccountUpdated. The loggedIn flag and the account field are the state that
 * the login callbacks, onBusinessFail and updateUser share.
 */
abstract class AbstractAuthImpl : AbstractAuth() {

    /**
     * Every KLog line in this class uses this tag, which is the facade's implementation name.
     */
    private val logTag = AuthFacade.getImplName()

    /**
     * updateLoginFlag sets this to true when the core accepts an account, and notifyFail sets it
     * to false. updateUser completes a login only while this is true and AuthModelHolder does not
     * yet report a login.
     */
    protected var loggedIn = false

    /**
     * Holds the account last passed to notifyLogin. onBusinessFail and updateUser match incoming
     * uids against its uid.
     */
    protected var account = AuthAccount.AuthAccountBuilder().build()

    /**
     * Receives failures, verification prompts, code-request results and the interceptor call. When
     * it is null, every one of these events is dropped by the safe calls.
     */
    protected var listener: IAuthListener? = null

    private var appId = ""

    /**
     * Kept as a string from initialize's length argument and passed unchanged to every getSms and
     * getSmsWithBusiType call.
     */
    private var smsCodeLength = ""

    protected var emailLength = ""
        private set

    protected var dynVerifyEnabled = true
        private set

    /**
     * Used here only for the login timeout. removeCallbacksAndMessages(null) clears everything
     * pending on this handler, and because the handler is protected, that includes anything a
     * subclass posts to it.
     */
    protected val mainHandler = Handler(Looper.getMainLooper())

    protected var autoLoginEnabled = true
        private set

    protected var requestType = LoginRequestType.SERVICE
        private set

    /** The Hiido event id of the sign-in reports. */
    protected var hiidoTag = reportId

    /** True once initialize() has run to its end. */
    protected var initialized = false

    /** Whether the listener takes the account first (onLoginInterceptor) before it is taken in. */
    protected var needInterceptor = false

    /**
     * The login server has signed the account in: the flag is set and the listener decides
     * (interceptor), or it is taken in at once.
     */
    private fun notifyLogin(account: AuthAccount) {
        // Cancels the 30-second timeout so that it cannot report a failure after this success.
        mainHandler.removeCallbacksAndMessages(null)
        this.account = account
        if (needInterceptor) {
            listener?.onLoginInterceptor(account)
        } else {
            // Without the interceptor, the account is copied with loggedIn set to true before it
            // is handed to the subclass.
            onAccountUpdated(AuthAccountBuilder(account).setLoggedIn(true).build())
        }
    }

    /** The attempt failed: the timeout stops, the state is FAIL and the listener is told. */
    protected fun notifyFail(result: AuthFailResult) {
        // Cancels the timeout first, so a failure reported by a callback is not followed by a
        // second timeout failure.
        mainHandler.removeCallbacksAndMessages(null)
        loggedIn = false
        AuthModelImpl.updateLoginStatus(AuthState.FAIL)
        KLog.i(logTag, "login fail: $result")
        listener?.onLoginFailed(result)
    }

    /**
     * isCredit is only logged. Sms login passes false and credit login passes true.
     */
    private fun updateLoginFlag(isCredit: Boolean) {
        loggedIn = true
        KLog.i(logTag, "login flag set, credit: $isCredit")
    }

    /**
     * length is the SMS code length, and it is also given to Auth1Impl. extraScode values of 0 or
     * less turn off the duplicate metric reports. When autoLoginEnabled is true, autoLogin runs at
     * the end, once initialized is already true.
     */
    fun initialize(
        appId: String,
        core: IAuthCore?,
        length: String,
        emailLength: String,
        extraScode: Int,
        dynVerifyEnabled: Boolean,
        autoLoginEnabled: Boolean,
        requestType: LoginRequestType
    ) {
        // Cleared first, so a repeated initialize reads as not ready until it finishes.
        initialized = false
        this.appId = appId
        authCore = core
        // Registers the facade's auth objects. Auth1Impl and ThirdAuthImpl receive the core,
        // hiidoTag and dynVerifyEnabled as they are at this moment.
        AuthFacade.auth = this
        AuthFacade.auth1 = Auth1Impl(core, length, hiidoTag, dynVerifyEnabled)
        AuthFacade.thirdAuth = ThirdAuthImpl(core, hiidoTag, dynVerifyEnabled)
        this.smsCodeLength = length
        this.emailLength = emailLength
        this.dynVerifyEnabled = dynVerifyEnabled
        this.autoLoginEnabled = autoLoginEnabled
        this.requestType = requestType

        // Each metric from the core goes to both HiidoSDK and HiidoReporter. When extraScode is
        // above 0, the counts and return codes are reported once more under extraScode.
        authCore?.setHiidoMetricsApi(object : ILoginliteListener.ILoginliteHiidoMetricsStatisApi {
            override fun reportCount(scode: Int, uri: String, countName: String, count: Long) {
                HiidoSDK.instance().reportCount(scode, uri, countName, count)
                HiidoReporter.report(scode, uri, countName, count)
                if (extraScode > 0) {
                    HiidoReporter.report(extraScode, uri, countName, count)
                }
            }

            override fun reportCount(scode: Int, uri: String, countName: String, count: Long, times: Int) {
                HiidoSDK.instance().reportCount(scode, uri, countName, count, times)
                HiidoReporter.report(scode, uri, countName, count, times)
                if (extraScode > 0) {
                    HiidoReporter.report(extraScode, uri, countName, count, times)
                }
            }

            override fun reportReturnCode(scode: Int, uri: String, timeConsumption: Long, code: String) {
                HiidoSDK.instance().reportReturnCode(scode, uri, timeConsumption, code)
                HiidoReporter.report(scode, uri, timeConsumption, code)
                if (extraScode > 0) {
                    HiidoReporter.report(extraScode, uri, timeConsumption, code)
                }
            }

            override fun reportStatisticContentTemporary(
                act: String?,
                intFields: MutableMap<String, Int>?,
                longFields: MutableMap<String, Long>?,
                stringFields: MutableMap<String, String>?
            ) {
                // Copies intFields into a non-null map for HiidoReporter. A null intFields gives
                // an empty map.
                val keyMap = mutableMapOf<String, Int>()
                intFields?.let {
                    for (entry in it.entries) {
                        keyMap[entry.key] = entry.value
                    }
                }
                // StatisContent gathers the int, long and string fields in that order for the
                // HiidoSDK report.
                val content = StatisContent()
                intFields?.let {
                    for (entry in it.entries) {
                        content.put(entry.key, entry.value)
                    }
                }
                longFields?.let {
                    for (entry in it.entries) {
                        content.put(entry.key, entry.value)
                    }
                }
                stringFields?.let {
                    for (entry in it.entries) {
                        content.put(entry.key, entry.value)
                    }
                }
                HiidoSDK.instance().reportStatisticContentTemporary(act, content)
                // A null act is reported as an empty string, and null long or string maps become
                // empty maps.
                HiidoReporter.report(act ?: "", keyMap, longFields ?: emptyMap(), stringFields ?: emptyMap())
                if (extraScode > 0) {
                    HiidoReporter.report(
                        act ?: "", keyMap, longFields ?: emptyMap(), stringFields ?: emptyMap()
                    )
                }
            }
        })
        KLog.i(logTag, "isAutoLogin: $autoLoginEnabled requestType: $requestType")
        // Set before autoLogin, so the auto-login path sees the object as initialized.
        initialized = true
        if (autoLoginEnabled) {
            autoLogin()
        }
    }

    /**
     *验证码登录
     */
    override fun loginWithSms(countryCode: Int, phoneNum: String, smsCode: String) {
        // Delegates with an empty dynamic verification code.
        loginWithSms(countryCode, phoneNum, smsCode, "")
    }

    override fun loginWithSms(countryCode: Int, phoneNum: String, smsCode: String, dynCode: String) {
        // The timeout is armed before the core call, so it covers the whole request. The number is
        // sent as "00" plus the country code plus the number; for example, 1 and "5550100" become
        // "0015550100".
        startLoginTimeout()
        AuthModelImpl.updateLoginStatus(AuthState.LOGINING)
        authCore?.smsLogin(formatPhoneNumber(countryCode, phoneNum), smsCode, dynCode, smsLoginCallback)
        HiidoReporter.report(hiidoTag, "loginWithSms", "click", 1)
    }

    /**
     * 使用票据登录
     * @param credit 票据
     */
    override fun creditLogin(uid: Long, credit: String) {
        // Logs in with a uid and a credit string. It uses the same callback, state change and
        // timeout as the overload without a credit.
        startLoginTimeout()
        AuthModelImpl.updateLoginStatus(AuthState.LOGINING)
        authCore?.creditLogin(uid, credit, creditLoginCallback)
        HiidoReporter.report(hiidoTag, "creditLogin", "click", 1)
    }

    /**
     * 使用票据登录
     */
    override fun creditLogin(uid: Long) {
        startLoginTimeout()
        AuthModelImpl.updateLoginStatus(AuthState.LOGINING)
        authCore?.creditLogin(uid, creditLoginCallback)
        HiidoReporter.report(hiidoTag, "creditLogin", "click", 1)
    }

    /**
     * 自动登录
     */
    fun autoLoginWithUid(uid: Long) {
        // Unlike creditLogin, this neither sets the state to LOGINING nor sends a Hiido click, but
        // it still arms the timeout.
        startLoginTimeout()
        KLog.i(logTag, "onAutoLogin uid: $uid")
        authCore?.creditLogin(uid, creditLoginCallback)
    }

    /**
     * 登出
     */
    override fun logout() {
        super.logout()
    }

    /**
     * 请求手机验证码
     */
    @Deprecated("")
    override fun requestSmsCode(countryCode: Int, phoneNum: String) {
        requestSmsCode(countryCode, phoneNum, "")
    }

    @Deprecated("")
    override fun requestSmsCode(countryCode: Int, phoneNum: String, dynCode: String) {
        KLog.i(logTag, "requestSmsCode countryCode:$countryCode phoneNum: $phoneNum")
        // The second argument is "0" here and "1" in requestVoiceCode; otherwise the two calls are
        // the same. The results reach the listener through getCodeCallback.
        authCore?.getSms(formatPhoneNumber(countryCode, phoneNum), "0", smsCodeLength, dynCode, getCodeCallback)
        HiidoReporter.report(hiidoTag, "requestSmsCode", "click", 1)
    }

    /**
     * 请求语音验证码
     */
    @Deprecated("")
    override fun requestVoiceCode(countryCode: Int, phoneNum: String) {
        requestVoiceCode(countryCode, phoneNum, "")
    }

    @Deprecated("")
    override fun requestVoiceCode(countryCode: Int, phoneNum: String, dynCode: String) {
        KLog.i(logTag, "requestVoiceCode countryCode:$countryCode phoneNum: $phoneNum")

        authCore?.getSms(formatPhoneNumber(countryCode, phoneNum), "1", smsCodeLength, dynCode, getCodeCallback)
        HiidoReporter.report(hiidoTag, "requestVoiceCode", "click", 1)
    }

    override fun requestSmsWithBusiType(
        countryCode: Int,
        phoneNum: String,
        smsType: String,
        useType: Int,
        dynCode: String,
        callback: ISmsCallback
    ): Int {
        KLog.i(logTag, "requestSmsWithBusiType phoneNum: $phoneNum")
        // An OTP for an empty target app id is sent with the request. It is an empty string when
        // the core is null or returns no bytes.
        val otp = getOTP("")
        // Returns the core's request id. When authCore is null, result is null and the method
        // returns -1.
        val result: Int ?= authCore?.getSmsWithBusiType(
            formatPhoneNumber(countryCode, phoneNum),
            smsType,
            smsCodeLength,
            useType,
            otp, dynCode, object : IGetCodeCallback {
                override fun onSuccess(requestId: Int) {
                    callback.onSuccess(requestId)
                }

                override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
                    callback.onFail(requestId, codeType, resCode, resDesc ?: "")
                }

                // Null texts become empty strings, and the dynamic verification value from
                // NextVerify is wrapped in an AuthVerifyInfo for the caller.
                override fun onNext(requestId: Int, authCode: Int, authDesc: String?, dynVerify: NextVerify?) {
                    callback.onNext(
                        requestId,
                        authCode,
                        authDesc ?: "",
                        AuthVerifyInfo(
                            authCode,
                            dynVerify?.mDynVer ?: "",
                            authDesc ?: ""
                        )
                    )
                }
            }
        )

        HiidoReporter.report(hiidoTag, "requestSmsWithBusiType", "click", 1)
        return result ?: -1
    }

    /**
     * Follows the same pattern as requestSmsWithBusiType: an OTP, a wrapped callback, and -1 when
     * there is no core. It does not touch the login state or the timeout.
     */
    override fun verifySmsCode(
        countryCode: Int,
        phoneNum: String,
        verifyCode: String,
        useType: Int,
        dynCode: String,
        callback: IAuthCallBack
    ): Int {
        KLog.i(logTag, "verifySmsCode phoneNum: $phoneNum")
        val otp = getOTP("")
        val result: Int ?= authCore?.verifySmsCode(
            formatPhoneNumber(countryCode, phoneNum),
            verifyCode,
            useType,
            otp, dynCode, object : IBaseCallBack {
                override fun onSuccess(requestId: Int) {
                    callback.onSuccess(requestId)
                }

                override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
                    callback.onFail(requestId, codeType, resCode, resDesc ?: "")
                }
            }
        )
        HiidoReporter.report(hiidoTag, "verifySmsCode", "click", 1)
        return result ?: -1
    }

    override fun onBusinessFail(uid: Long, resultCode: Int, description: String) {
        HiidoReporter.report(hiidoTag, "onBusinessFail", "click", 1)
        // A business failure is reported as such only for the current account. For example, with
        // account uid 42, uid 42 gives BUSINESS with the given code, while uid 7 or 0 gives
        // AUTH_ARCH 900005.
        if (uid != 0L && uid == account.getUid()) {
            val failResult = AuthFailResult(AuthFailResult.FailType.BUSINESS, resultCode, description, "")
            notifyFail(failResult)
        } else {
            val failResult = AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900005, "user is error.", "")
            notifyFail(failResult)
        }
    }

    override fun updateUser(uid: Long, nickName: String, headerUrl: String, isNewUser: Boolean) {
        KLog.i(logTag, "updateUser uid: $uid, nickName: $nickName, headerUrl: $headerUrl, isNewUser: $isNewUser")
        // First branch: a login the core has accepted but the model has not yet recorded. It
        // completes only if the uid matches the account and the nickname is not empty; otherwise
        // it fails with 900005.
        if (!AuthModelHolder.isLogin() && loggedIn) {
            HiidoReporter.report(hiidoTag, "onBusinessSuccess", "click", 1)
            if (uid != 0L && uid == account.getUid() && !FP.isEmpty(nickName)) {
                val builder = AuthAccountBuilder(account)
                builder.setUid(uid)
                builder.setLoggedIn(true)
                builder.setNickName(nickName)
                // An empty headerUrl leaves the header uri that was copied from the current
                // account.
                if (headerUrl.isNotEmpty()) {
                    val headerUri = Uri.parse(headerUrl)
                    builder.setHeaderUri(headerUri)
                }
                builder.setNewUser(isNewUser)
                onAccountUpdated(builder.build())
            } else {
                val failResult = AuthFailResult(
                    AuthFailResult.FailType.AUTH_ARCH,
                    900005,
                    "user is error.uid:" + uid + ", nickName:" + nickName + ", current userId:" +
                        account.getUid(),
                    ""
                )
                notifyFail(failResult)
            }
        } else if (AuthModelHolder.isLogin() && uid == AuthModelHolder.getUid() && !FP.isEmpty(nickName)) {
            HiidoReporter.report(hiidoTag, "updateUser", "click", 1)
            AuthModelImpl.updateUser(uid, nickName, headerUrl)
        }
    }

    abstract fun onAccountUpdated(account: AuthAccount)

    /**
     * The account's isValid result decides the path: valid accounts set the flag and go to
     * notifyLogin, and invalid ones fail with 900004.
     */
    protected fun handleAccountLogin(account: AuthAccount, isCredit: Boolean) {
        if (account.isValid()) {
            updateLoginFlag(isCredit)
            notifyLogin(account)
        } else {
            val failResult = AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900004, "user is null.", "")
            notifyFail(failResult)
        }
    }

    private fun startLoginTimeout() {
        // Clearing first leaves at most one timeout pending, even when login calls overlap. After
        // 30 seconds it fails with 900003 unless notifyLogin or notifyFail runs before that.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(
            {
                val failResult = AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900003, "login udb timeout", "")
                notifyFail(failResult)
            },
            TimeUnit.SECONDS.toMillis(30)
        )
    }

    /**
     * Results of code requests go to onRequestVerificationCodeRes and leave loggedIn, the state
     * and the timeout untouched.
     */
    protected val getCodeCallback = object : IGetCodeCallback {
        override fun onNext(requestId: Int, authCode: Int, authDesc: String?, dynVerify: NextVerify?) {
            // A listener that supports verification gets the prompt. Any other listener gets a
            // 900007 failure directly, without going through notifyFail, so the state and the
            // timeout stay as they are.
            if (listener is IAuthWithVerifyListener) {
                (listener as IAuthWithVerifyListener).onLoginNextVerify(
                    AuthVerifyInfo(
                        authCode,
                        dynVerify?.mDynVer ?: "",
                        authDesc ?: ""
                    )
                )
            } else {
                listener?.onLoginFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.AUTH_ARCH,
                        900007,
                        "need verify",
                        ""
                    )
                )
            }
        }

        override fun onSuccess(requestId: Int) {
            listener
                ?.onRequestVerificationCodeRes(
                    AuthFailResult(
                        AuthFailResult.FailType.SUCCESS,
                        0,
                        "",
                        ""
                    )
                )
        }

        override fun onFail(requestId: Int, errType: Int, errCode: Int, descption: String) {
            listener
                ?.onRequestVerificationCodeRes(
                    AuthFailResult(
                        AuthFailResult.parseType(errType),
                        errCode,
                        descption,
                        ""
                    )
                )
        }
    }

    /**
     * onNext does not cancel the timeout, so it keeps running while the user completes the
     * verification.
     */
    private val smsLoginCallback = object : ISmsLoginCallback {
        override fun onNext(requestId: Int, authCode: Int, authDesc: String?, dynVerify: NextVerify?) {
            if (listener is IAuthWithVerifyListener) {
                (listener as IAuthWithVerifyListener).onLoginNextVerify(
                    AuthVerifyInfo(
                        authCode,
                        dynVerify?.mDynVer ?: "",
                        authDesc ?: ""
                    )
                )
            } else {
                listener?.onLoginFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.AUTH_ARCH,
                        900007,
                        authDesc ?: "",
                        ""
                    )
                )
            }
        }

        override fun onSuccess(requestId: Int, user: YYInfo?) {
            // Builds a fresh account from the login result. A null user gives uid 0, not a new
            // user, and an empty mobile mask.
            val builder = AuthAccountBuilder()
                .setLoginUid(user?.mUid ?: 0L)
                .setLoginNewUser(user?.mIsNewUser ?: false)
                .setMobileMask(user?.mobileMask ?: "")
            // Passing false marks this as a non-credit login for updateLoginFlag's log.
            handleAccountLogin(builder.build(), false)
        }

        override fun onFail(requestId: Int, errType: Int, errCode: Int, descption: String) {
            notifyFail(
                AuthFailResult(
                    AuthFailResult.parseType(errType),
                    errCode,
                    descption,
                    ""
                )
            )
        }
    }

    /**
     * onNext only logs, and the timeout keeps running.
     */
    private val creditLoginCallback = object : ICreditLoginCallback {
        override fun onNext(requestId: Int, nextVerify: NextVerify?) {
            KLog.i(logTag, "CreditLoginCallback onNext nextVerify.")
        }

        override fun onSuccess(requestId: Int, user: YYInfo?) {
            val account = AuthModelHolder.getLastLoginAccount()
            // If the returned uid matches the last stored account, that stored account is reused
            // with its profile and only its mobile mask is updated. Otherwise a new account is
            // built, and it counts as a new user when user is null.
            if (user != null && user.mUid == account.getUid()) {
                account.setMobileMask((user.mobileMask ?: ""))
                handleAccountLogin(account, true)
            } else {
                val builder = AuthAccountBuilder()
                    .setLoginUid(user?.mUid ?: 0L)
                    .setLoginNewUser(user?.mIsNewUser ?: true)
                    .setMobileMask(user?.mobileMask ?: "")
                handleAccountLogin(
                    builder.build(),
                    true
                )
            }
        }

        override fun onFail(requestId: Int, errType: Int, errCode: Int, descption: String) {
            notifyFail(
                AuthFailResult(
                    AuthFailResult.parseType(errType),
                    errCode,
                    descption,
                    ""
                )
            )
        }
    }

    private fun formatPhoneNumber(countryCode: Int, phoneNum: String): String {
        return "00$countryCode$phoneNum"
    }

    /**
     * The core's OTP bytes are decoded as UTF-8. A null core or null bytes give an empty string.
     */
    override fun getOTP(targetAppId: String): String {
        val result: ByteArray? = authCore?.getOtp(targetAppId)
        result?.let { return String(result, Charset.forName("utf-8")) }
        return ""
    }

    /**
     * Returns the core's device id, or an empty string when the core or its id is null.
     */
    override fun getDeviceId(): String {
        val result: String? = authCore?.deviceId
        result?.let { return result }
        return ""
    }
}
