/*
 * Keeps the single signed-in state on top of AuthRequestImpl. setup stores the kick-out flag and
 * initialises the base with the login client. A success runs through onAccountUpdated, and logout
 * undoes the same steps. setEventListener sets the listener and needInterceptor that success and
 * cancel read. The loggedIn flag is set on an account update and cleared at logout, and it is what
 * makes logout unbind the service channel.
 */
package tv.athena.auth.impl

import android.os.Handler
import android.os.Looper
import com.yy.platform.loginlite.IAuthCore
import com.yy.platform.loginlite.LoginRequestType
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.IAuthListener
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.auth.impl.service.AuthBindCallback
import tv.athena.auth.impl.service.AuthBindResponse
import tv.athena.auth.impl.service.AuthBindService
import tv.athena.auth.impl.service.AuthServiceFailResult
import tv.athena.auth.impl.service.AuthServiceTokenType
import tv.athena.auth.impl.service.AuthTokenProvider
import tv.athena.auth.impl.service.AuthUnbindCallback
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog

/**
 * The sign-in that AuthFacade forwards to, set up by AuthConfigImpl.apply(). A signed-in account
 * becomes the current (and last) account, binds the service channel and is posted as
 * LoginSuccessEvent; logout forgets it and posts LogoutEvent; a kick-out by the server posts
 * KickOutEvent (and logs out when so configured).
 */
object AuthImpl : AuthRequestImpl() {

    private const val TAG = "AuthImpl"

    /**
     * True until setup overrides it; read when the server kicks the account out.
     */
    private var autoLogoutWhenKickOut = true

    fun setup(
        appId: String,
        core: IAuthCore?,
        smsLength: String,
        emailLength: String,
        sCode: Int,
        autoLogoutWhenKickOut: Boolean,
        autoLogin: Boolean,
        requestType: LoginRequestType
    ) {
        this.autoLogoutWhenKickOut = autoLogoutWhenKickOut
        // Initialises AuthRequestImpl with the login client and code lengths, which the other
        // calls here rely on through authCore.
        initialize(appId, core, smsLength, emailLength, sCode, true, autoLogin, requestType)
        // The third-party products (WeChat, QQ) are set up with the sign-in.
        applyThirdPartyConfig(false)
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    override fun setEventListener(listener: IAuthListener, needInterceptor: Boolean) {
        this.listener = listener
        this.needInterceptor = needInterceptor
    }

    override fun removeEventListener(listener: IAuthListener) {
        // Removes only the listener currently set, compared by identity; any other is ignored.
        if (this.listener === listener) this.listener = null
    }

    /** Signs the last account in again with its credit, when there is one. */
    override fun autoLogin() {
        autoLoginNow()
    }

    /**
     * Returns -1 without signing in when the last account is not valid or no login client is set.
     * A 0 only means autoLoginWithUid was started, not that it succeeded.
     */
    override fun autoLoginNow(): Int {
        val last = AuthModelImpl.getLastLoginAccount()
        if (!last.isValid() || authCore == null) {
            KLog.i(TAG, "autoLoginNow: no account to sign in again")
            return -1
        }
        autoLoginWithUid(last.uid)
        return 0
    }

    override fun onAccountUpdated(account: AuthAccount) {
        this.account = account
        loggedIn = true
        AuthModelImpl.updateCurrentAccount(account)
        // The signed-in account is the one to sign in again (SchemeActivity routes only for it).
        AuthModelImpl.updateLastLoginAccount(AuthAccount.AuthAccountBuilder(account).setAutoLogin(true).build())
        AuthModelImpl.updateLoginStatus(AuthState.SUCCESS)
        KLog.i(TAG, "login success uid: ${account.uid}")
        bindService(account)
        // The listener (the login page) sets LiveData values, so it is called on the main thread.
        val l = listener
        if (Looper.myLooper() == Looper.getMainLooper()) l?.onLoginSuccess(account)
        else Handler(Looper.getMainLooper()).post { l?.onLoginSuccess(account) }
        // The event is posted right after the listener call or its posting, so off the main thread
        // handlers may see it before the listener runs.
        SlyBus.post(LoginSuccessEvent(account))
    }

    private fun bindService(account: AuthAccount) {
        // Binds uid with TYPE_NEW_UDB_TOKEN, and each token asked for is the current OTP for this
        // app (app id ""); bind results are only logged.
        AuthBindService.bind(account.uid, AuthServiceTokenType.TYPE_NEW_UDB_TOKEN.value, object : AuthTokenProvider {
            override fun getToken(uid: Long): String = getOTP("")
        }, object : AuthBindCallback {
            override fun onBindFail(errorCode: AuthServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "bind service fail: $errorCode")
            }

            override fun onBindSuccess(description: AuthBindResponse) {
                KLog.i(TAG, "bind service success")
            }

            override fun onKickOut(userId: Long, resultCode: Int, description: String) {
                KLog.i(TAG, "kicked out uid: $userId, code: $resultCode, $description")
                // Logout runs before KickOutEvent is posted, so with auto logout on, handlers see
                // the account already cleared.
                if (autoLogoutWhenKickOut) logout()
                SlyBus.post(KickOutEvent(userId, resultCode, description))
            }
        })
    }

    override fun logout() {
        // The base logout runs first; the uid is read before the account is cleared, so
        // LogoutEvent carries it.
        super.logout()
        val uid = account.uid
        KLog.i(TAG, "logout uid: $uid")
        authCore?.logout(true)
        // The channel is unbound only when an account was signed in; the results are only logged.
        if (loggedIn) {
            AuthBindService.unbind(object : AuthUnbindCallback {
                override fun onBindFail(errorCode: AuthServiceFailResult, ex: Exception?) {
                    KLog.i(TAG, "unbind service fail: $errorCode")
                }

                override fun onBindSuccess(context: String, resultCode: Int, descption: String) {
                    KLog.i(TAG, "unbind service success")
                }
            })
        }
        // The account is saved as the last logout account before it is replaced by an empty one.
        AuthModelImpl.updateLastLogoutAccount(account)
        account = AuthAccount.AuthAccountBuilder().build()
        AuthModelImpl.updateCurrentAccount(account)
        AuthModelImpl.updateLoginStatus(AuthState.NOTLOGIN)
        loggedIn = false
        SlyBus.post(LogoutEvent(uid))
    }

    override fun onLoginSuccess(user: AuthAccount) {
        handleAccountLogin(user, false)
    }

    override fun onLoginFail(result: AuthFailResult) {
        notifyFail(result)
    }

    /**
     * The status goes back to NOTLOGIN before the listener is told, on the caller's thread, unlike
     * success.
     */
    override fun onLoginCancel() {
        AuthModelImpl.updateLoginStatus(AuthState.NOTLOGIN)
        listener?.onLoginCancel()
    }
}
