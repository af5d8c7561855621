/*
 * Runs one login attempt at a time. A subclass calls startLogin, which sets the status to LOGINING
 * and arms a 30-second timer on the main looper. It then reports the outcome through
 * handleLoginFail, handleLoginSuccess or handleYYLoginSuccess. The timer and these handlers share
 * the timedOut and resultTaken flags under the handler's lock, so a result that arrives after the
 * timeout is dropped and the timer stays quiet once a result has been taken. A success with a
 * valid account is then bound through AuthBindService, and only a successful bind sets SUCCESS,
 * stores the account and calls onSuccess.
 */
package tv.athena.auth.impl

import android.os.Handler
import android.os.Looper
import com.yy.platform.loginlite.IGetCodeCallback
import com.yy.platform.loginlite.NextVerify
import com.yy.platform.loginlite.YYInfo
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.AuthVerifyInfo
import tv.athena.auth.api.IBaseCallback
import tv.athena.auth.api.ISmsCallback
import tv.athena.auth.api.event.KickOutMessage
import tv.athena.auth.impl.AuthLog
import tv.athena.auth.impl.service.AuthBindCallback
import tv.athena.auth.impl.service.AuthBindResponse
import tv.athena.auth.impl.service.AuthBindService
import tv.athena.auth.impl.service.AuthServiceFailResult
import tv.athena.auth.impl.service.AuthServiceTokenType
import tv.athena.auth.impl.service.AuthTokenProvider
import tv.athena.core.sly.SlyBus
import tv.athena.util.hiido.HiidoReporter

/**
 * code is the first argument of every HiidoReporter.report call here; autoLogoutWhenKickOut
 * decides whether a kick-out calls AuthImpl.logout before the KickOutMessage is posted.
 */
open class AuthLoginFlow(private val code: Int, private val autoLogoutWhenKickOut: Boolean) {

    /**
     * Written only by handleYYLoginSuccess, so that its bind-success callback can copy the account
     * with logged-in set; handleLoginSuccess uses its own parameter and leaves this property as it
     * is.
     */
    private var account: AuthAccount? = null

    // Set once the current login attempt timed out; later results are ignored.
    @Volatile
    protected var timedOut: Boolean = false

    // Set once a login result has been taken for the current attempt; the timer then does nothing.
    @Volatile
    private var resultTaken: Boolean = false

    /**
     * Checks timedOut and sets resultTaken in one locked step, the same lock the timer task takes.
     * Either the timer then sees resultTaken and returns, or it has already set timedOut and this
     * returns false. A second result arriving before the timeout also gets true.
     */
    protected fun claimResult(): Boolean = synchronized(handler) {
        if (!timedOut) resultTaken = true
        !timedOut
    }

    private val handler =  Handler(Looper.getMainLooper())

    init {
        AuthLog.i("scode: $code, kickout: $autoLogoutWhenKickOut")
    }

    /**
     * Resets both flags for the new attempt before posting its timer, so the outcome of an earlier
     * attempt does not carry over.
     */
    private fun startTimeout(callback: IBaseCallback, uri: String) {
        timedOut = false
        resultTaken = false
        val timeoutTask = Runnable {
            synchronized(handler) {
                // A result was claimed first, so the timer does nothing; setting timedOut is what
                // later makes claimResult refuse.
                if (resultTaken) return@Runnable
                timedOut = true
            }
            // Runs outside the lock: the status becomes FAIL and the caller gets onLoginFail with
            // AUTH_ARCH and code 900003.
            AuthLog.i("$uri timeout 30s")
            AuthModelImpl.updateLoginStatus(AuthState.FAIL)
            callback.onLoginFail(AuthFailResult.FailType.AUTH_ARCH, 900003, "login udb timeout", "")
        }
        // Passing null removes every pending runnable and message on this handler, so the previous
        // attempt's timer cannot fire during this one.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(timeoutTask, 30000L)
    }

    /**
     * Clears the whole handler queue, which holds only timer tasks here; callers run it only after
     * claimResult returned true.
     */
    protected fun cancelTimeout() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Example: countryCode 86 and phoneNum "5551234" give "00865551234".
     */
    protected fun formatPhoneNumber(countryCode: Int, phoneNum: String) = "00$countryCode$phoneNum"

    /**
     * The timer is armed before the status changes, and the click is reported under uri as the
     * event name.
     */
    protected fun startLogin(callback: IBaseCallback, uri: String) {
        startTimeout(callback, uri)
        AuthModelImpl.updateLoginStatus(AuthState.LOGINING)
        HiidoReporter.report(code, uri, "click", 1L)
    }

    protected fun handleLoginFail(
        callback: IBaseCallback,
        uri: String,
        requestId: Int,
        codeType: Int,
        resCode: Int,
        resDesc: String?,
        stoken: String
    ) {
        AuthLog.i("$uri fail,requestId:$requestId, codeType:$codeType, resCode:$resCode, resDesc:$resDesc, stoken:$stoken")
        // A failure after the timeout is only logged; the status and the caller are left alone.
        if (!claimResult()) {
            return
        }
        cancelTimeout()
        AuthModelImpl.updateLoginStatus(AuthState.FAIL)
        HiidoReporter.report(code, "onLoginFailed", 1L, "$resCode")
        // codeType is turned into a FailType by AuthFailTypeMapper, and a null resDesc becomes an
        // empty string.
        callback.onLoginFail(AuthFailTypeMapper.toFailType(codeType), resCode, resDesc ?: "", stoken)
    }

    protected fun handleLoginSuccess(callback: IBaseCallback, account: AuthAccount, uri: String) {
        if (!claimResult()) {
            return
        }
        cancelTimeout()
        AuthLog.i("$uri success, uid: ${account.uid}")
        // An invalid account skips binding and fails with code 900004 straight away.
        if (account.isValid()) {
            AuthLog.i("onBindAccount account: $account")
            HiidoReporter.report(code, "onBindService", "click", 1L)
            // Binding uses the new UDB token type; the token provider ignores the uid it is given
            // and returns AuthImpl.getOTP("signap").
            AuthBindService.bind(
                account.uid, AuthServiceTokenType.TYPE_NEW_UDB_TOKEN.getValue(),
                object : AuthTokenProvider {
                    override fun getToken(uid: Long): String {
                        return AuthImpl.getOTP("signap")
                    }
                },
                object : AuthBindCallback {
                    // On a bind failure the status becomes FAIL and the caller gets onBindFail
                    // with the SDK and server codes; onLoginFail is not called.
                    override fun onBindFail(errorCode: AuthServiceFailResult, e: java.lang.Exception?) {
                        AuthLog.i("bind service failed,code:${errorCode.errorType},sdk:${errorCode.errorCode},srv:${errorCode.subErrorCode},des:${errorCode.errorMessage}")
                        AuthModelImpl.updateLoginStatus(AuthState.FAIL)
                        HiidoReporter.report(code, "onBindService", 1L, "${errorCode.errorType}")
                        callback.onBindFail(errorCode.errorCode, errorCode.subErrorCode, "bind user failed")
                    }

                    // The account is stored as both current and last-login exactly as it was
                    // passed in; unlike the YY path, no logged-in flag is set here.
                    override fun onBindSuccess(response: AuthBindResponse) {
                        AuthModelImpl.updateLoginStatus(AuthState.SUCCESS)
                        AuthLog.i("bind service success.")
                        HiidoReporter.report(code, "onBindService", "suc", 1L)
                        AuthModelHolder.setCurrentAccount(account)
                        AuthModelHolder.setLastLoginAccount(account)
                        HiidoReporter.report(code, uri, "suc", 1L)
                        callback.onSuccess(account)
                    }

                    // The kick-out is logged, an optional logout runs, and a KickOutMessage is
                    // always posted on SlyBus whichever way autoLogoutWhenKickOut is set.
                    override fun onKickOut(userId: Long, resultCode: Int, description: String) {
                        AuthLog.i("onkickout userid: $userId, resultCode: $resultCode, description: $description")
                        if (autoLogoutWhenKickOut) {
                            AuthImpl.logout()
                        }
                        SlyBus.post(KickOutMessage(userId, resultCode, description))
                    }
                })
        } else {
            AuthModelImpl.updateLoginStatus(AuthState.FAIL)
            callback.onLoginFail(AuthFailResult.FailType.AUTH_ARCH, 900004, "user is null", "")
        }
    }

    protected fun handleYYLoginSuccess(callback: IBaseCallback, info: YYInfo?, uri: String) {
        if (!claimResult()) {
            return
        }
        cancelTimeout()
        AuthLog.i("$uri success, uid: ${info?.mUid ?: 0L}")
        // A null info gives uid 0 and new-user false, and AuthAccount.isValid decides whether that
        // account is bound or fails with 900004.
        val loginAccount = AuthAccount.AuthAccountBuilder().setUid(info?.mUid ?: 0L)
            .setNewUser(info?.mIsNewUser ?: false).build()
        if (loginAccount.isValid()) {
            AuthLog.i("onBindService account: $loginAccount")
            account = loginAccount
            HiidoReporter.report(code, "onBindService", "click", 1L)
            AuthBindService.bind(
                loginAccount.uid, AuthServiceTokenType.TYPE_NEW_UDB_TOKEN.getValue(),
                object : AuthTokenProvider {
                    override fun getToken(uid: Long): String {
                        return AuthImpl.getOTP("signap")
                    }
                },
                object : AuthBindCallback {
                    override fun onBindFail(errorCode: AuthServiceFailResult, e: java.lang.Exception?) {
                        AuthLog.i("bind service failed,code:${errorCode.errorType},sdk:${errorCode.errorCode},srv:${errorCode.subErrorCode},des:${errorCode.errorMessage}")
                        AuthModelImpl.updateLoginStatus(AuthState.FAIL)
                        HiidoReporter.report(code, "onBindService", 1L, "${errorCode.errorType}")
                        callback.onBindFail(errorCode.errorCode, errorCode.subErrorCode, "bind user failed")
                    }

                    override fun onBindSuccess(response: AuthBindResponse) {
                        AuthModelImpl.updateLoginStatus(AuthState.SUCCESS)
                        AuthLog.i("bind service success.")
                        HiidoReporter.report(code, "onBindService", "suc", 1L)
                        // Inside its own initializer the new local is not yet in scope, so account
                        // here means the property set earlier; the result is a copy of it with
                        // loggedIn set to true.
                        val account = AuthAccount.AuthAccountBuilder(account).setLoggedIn(true).build()
                        AuthModelHolder.setCurrentAccount(account)
                        AuthModelHolder.setLastLoginAccount(account)
                        HiidoReporter.report(code, uri, "suc", 1L)
                        callback.onSuccess(account)
                    }

                    override fun onKickOut(userId: Long, resultCode: Int, description: String) {
                        AuthLog.i("onkickout userid: $userId, resultCode: $resultCode, description: $description")
                        if (autoLogoutWhenKickOut) {
                            AuthImpl.logout()
                        }
                        SlyBus.post(KickOutMessage(userId, resultCode, description))
                    }
                })
        } else {
            AuthModelImpl.updateLoginStatus(AuthState.FAIL)
            callback.onLoginFail(AuthFailResult.FailType.AUTH_ARCH, 900004, "user is null", "")
        }
    }

    /**
     * Passes SMS-code request results straight through to the ISmsCallback, logging each one under
     * uri and turning null descriptions into empty strings.
     */
    class SmsCodeCallback(private val callback: ISmsCallback, private val uri: String): IGetCodeCallback {
        override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
            AuthLog.i("$uri fail,requestId:$requestId, codeType:$codeType, resCode:$resCode, resDesc:$resDesc")
            callback.onFail(requestId, codeType, resCode, resDesc ?: "")
        }

        override fun onNext(requestId: Int, authCode: Int, authDesc: String?, dynVerify: NextVerify) {
            AuthLog.i("$uri next,requestId:$requestId, authCode:$authCode, authDesc:$authDesc")
            // The verify info repeats authCode and authDesc and adds dynVerify.mDynVer, with an
            // empty string taking the place of any null.
            callback.onNext(requestId, authCode, authDesc ?: "",
                AuthVerifyInfo(authCode, dynVerify.mDynVer ?: "", authDesc ?: ""))
        }

        override fun onSuccess(requestId: Int) {
            AuthLog.i("$uri success,requestId:$requestId")
            callback.onSuccess(requestId)
        }
    }
}
