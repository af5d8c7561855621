/*
 * Each login entry records where the login came from and which phone it used, turns loading on and
 * calls AuthFacade. The result comes back through the IAuthListener callbacks. This view model
 * registers for them at construction, after privacy consent and on a new intent, and removes
 * itself in onCleared. onLoginSuccess either hands a new user's uid on through newUserLiveData or
 * finishes the login on IUserService. In that second case it saves the last-login record, or signs
 * out of the auth layer if the backend refuses. Requesting an SMS code starts a countdown from 60
 * to 0, which a failed request cuts to 0.
 */
package com.dorvarex.velsanor.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.login.BuildConfig
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.IPhoneCodeModel
import com.dorvarex.velsanor.login.util.LastLoginStore
import com.dorvarex.velsanor.login.util.LoginModeHolder
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.service.MidaTo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.IAuthListener
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct

/**
 * The login screen's state: it starts each login through AuthFacade (phone + SMS code, phone +
 * password, WeChat/QQ, one-key token), and once the account has signed in finishes it on the
 * app's backend (IUserService.loginSuccess) — a new user goes to the profile page instead. Failures,
 * snackbar tips, the loading state and the 60 s countdown of the SMS code reach the views through
 * LiveData.
 */
class LoginViewModel : ViewModel(), IAuthListener {

    companion object {
        private const val TAG = "LoginViewModel"
        /**
         * Every SMS request and login here uses this code, and the password login builds its
         * account name from it.
         */
        private const val COUNTRY_CODE = 86
        /**
         * startCountdown emits 61 values, from 60 down to 0.
         */
        private const val COUNTDOWN_SECONDS = 60
    }

    /** Where the current login was started. */
    enum class LoginFrom {
        NONE,
        PHONE,
        PASSWORD,
        THIRD_PART,
        ONE_KEY
    }

    /** A snackbar to show: its type (SnackbarHelper.show4) and texts. */
    class SnackbarInfo(val type: Int, val args: Array<out String>)

    /**
     * The auth callbacks set these with value. The IUserService callback uses postValue, which may
     * be called from any thread.
     */
    val loginSuccessLiveData = MutableLiveData<Boolean>()
    val newUserLiveData = MutableLiveData<Boolean>()
    val authFailLiveData = MutableLiveData<AuthFailResult?>()
    val snackbarLiveData = MutableLiveData<SnackbarInfo?>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val countdownLiveData = MutableLiveData<Int>()

    /** The new user's account as the profile page takes it. */
    var userInfo: VelsanorUser.UserInfo? = null
        private set

    /**
     * The phone of the current login, passed to IUserService.loginSuccess and to LastLoginStore.
     * Third-party and one-key logins reset it to empty.
     */
    var phoneNumber: String = ""

    var loginFrom: LoginFrom = LoginFrom.NONE
        private set

    var snackbarInfo: SnackbarInfo? = null
        private set

    /**
     * NONE except during a third-party login. onLoginSuccess turns it into the backend's login
     * type through ILoginService.getLoginType.
     */
    private var thirdPartyProduct: ThirdPartyProduct = ThirdPartyProduct.NONE

    /**
     * Keeps at most one countdown running: startCountdown cancels the previous job, and onCleared
     * and a failed SMS request cancel it too.
     */
    private var countdownJob: Job? = null

    /**
     * Looked up on every access, so it is null whenever the service is not registered; every use
     * goes through ?.
     */
    private val phoneCodeModel: IPhoneCodeModel?
        get() = Axis.getService(IPhoneCodeModel::class.java)

    /** The phone numbers of the last SMS and password logins. */
    val lastPhone: String? get() = phoneCodeModel?.getLastPhone()
    val lastPwPhone: String? get() = phoneCodeModel?.getLastPwPhone()

    init {
        AuthFacade.setEventListener(this, false)
    }

    override fun onCleared() {
        super.onCleared()
        countdownJob?.cancel()
        // Removing the listener stops auth callbacks from reaching a cleared view model.
        AuthFacade.removeEventListener(this)
    }

    fun getThirdPartyProduct(): ThirdPartyProduct = thirdPartyProduct

    /** The start-up work that waits for the privacy consent, done once per process. */
    fun runOnceAfterPrivacy() {
        val loginService = Axis.getService(ILoginService::class.java) ?: return
        // The flag lives on ILoginService, not on this view model, so a new view model in the same
        // process does not initialise the module again.
        if (loginService.isRunOnceAfterPrivacy()) return
        loginService.setRunOnceAfterPrivacy(true)
        Axis.getService(MidaTo::class.java)?.initService()
        // The login module waits for the consent too (as on the splash screen).
        loginService.init(when (EnvSetting.getEnv()) {
            Env.DEV -> BuildConfig.service_appid_dev
            Env.TEST -> BuildConfig.service_appid_test
            else -> BuildConfig.service_appid_product
        })
        AuthFacade.setEventListener(this, false)
    }

    /** The screen came to the front again: this view model listens to the sign-in again. */
    fun onNewIntent() {
        AuthFacade.setEventListener(this, false)
    }

    fun showSnackbar(type: Int, vararg args: String) {
        // Stored in snackbarInfo as well as posted, so the current snackbar can be read back
        // without observing.
        val info = SnackbarInfo(type, args)
        snackbarInfo = info
        snackbarLiveData.value = info
    }

    fun dismissSnackbar() {
        // Null in both places means no snackbar is shown.
        snackbarInfo = null
        snackbarLiveData.value = null
    }

    fun requestVerificationCode(phone: String) {
        phoneNumber = phone
        KLog.i(TAG, "requestVerificationCode")
        // The countdown starts at once, before the request's result arrives;
        // onRequestVerificationCodeRes cancels it if the request fails.
        AuthFacade.requestSmsCode(COUNTRY_CODE, phone, "")
        startCountdown()
    }

    private fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // Emits 60, 59 … 0 one second apart. There is no delay after 0, so the job ends as
            // soon as 0 is shown, about 60 s after it started.
            for (second in COUNTDOWN_SECONDS downTo 0) {
                countdownLiveData.value = second
                if (second > 0) delay(1000)
            }
        }
    }

    fun loginWithSms(phone: String, smsCode: String) {
        phoneNumber = phone
        loginFrom = LoginFrom.PHONE
        thirdPartyProduct = ThirdPartyProduct.NONE
        // This only stages the phone; onLoginSuccess calls savePhoneCode to keep it once the login
        // works.
        phoneCodeModel?.setPhoneCode(phone, COUNTRY_CODE)
        loadingLiveData.value = true
        AuthFacade.loginWithSms(COUNTRY_CODE, phone, smsCode, "")
    }

    fun loginWithPassword2(phone: String, password: String) {
        phoneNumber = phone
        loginFrom = LoginFrom.PASSWORD
        thirdPartyProduct = ThirdPartyProduct.NONE
        phoneCodeModel?.setLastPwPhone(phone)
        loadingLiveData.value = true
        // The account name is the phone with 00 and the country code in front, so phone 12345
        // becomes 008612345.
        AuthFacade.loginWithPassword("00$COUNTRY_CODE$phone", password)
    }

    fun loginWithThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct) {
        loginFrom = LoginFrom.THIRD_PART
        thirdPartyProduct = product
        // Third-party and one-key logins carry no phone number, so the backend login gets an empty
        // one.
        phoneNumber = ""
        loadingLiveData.value = true
        AuthFacade.loginThirdParty(activity, product)
    }

    /** A one-key (carrier) login: the carrier's token signs in through the login server. */
    fun loginWithOneKey(token: String) {
        loginFrom = LoginFrom.ONE_KEY
        thirdPartyProduct = ThirdPartyProduct.NONE
        phoneNumber = ""
        loadingLiveData.value = true
        AuthFacade.thirdLogin("onekey", token, 0, "", "", "")
    }

    override fun onLoginSuccess(info: AuthAccount) {
        KLog.i(TAG, "onLoginSuccess uid: ${info.uid}, new user: ${info.isNewUser}")
        // Runs for every successful login, new users and non-SMS logins included, before any other
        // step.
        phoneCodeModel?.savePhoneCode()
        val loginService = Axis.getService(ILoginService::class.java)
        // 0 when ILoginService is not registered.
        val loginType = loginService?.getLoginType(thirdPartyProduct) ?: 0
        // Only the uid is filled in; the backend callback supplies the full user.
        val user = VelsanorUser.UserInfo().also { it.uid = info.uid }
        // Loading is turned off and userInfo is set before newUserLiveData fires, so an observer
        // of that event can already read userInfo. The backend login is skipped for a new user.
        if (info.isNewUser) {
            loadingLiveData.value = false
            userInfo = user
            newUserLiveData.value = true
            return
        }
        val userService = Axis.getService(IUserService::class.java)
        // Without IUserService the login is reported as a success without the backend step and
        // without saving the last-login record.
        if (userService == null) {
            loadingLiveData.value = false
            loginSuccessLiveData.value = true
            return
        }
        userService.loginSuccess(user, phoneNumber, object : IDataCallback<VelsanorUser.UserInfo> {
            override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                loadingLiveData.postValue(false)
                // The method recorded here comes from LoginModeHolder, not from loginFrom. A null
                // avatar is stored as "".
                LastLoginStore.save(LoginModeHolder.loginMode, phoneNumber, result.avatarUrl ?: "")
                loginSuccessLiveData.postValue(true)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(TAG, "backend login fail: $errorCode $desc")
                loadingLiveData.postValue(false)
                // Signing out of the auth layer means a backend refusal does not leave the account
                // signed in. The view gets a BUSINESS failure carrying the backend's code and
                // text.
                AuthFacade.logout()
                authFailLiveData.postValue(AuthFailResult(AuthFailResult.FailType.BUSINESS, errorCode, desc, ""))
            }
        }, loginType)
    }

    override fun onLoginFailed(result: AuthFailResult) {
        KLog.i(TAG, "onLoginFailed $result")
        loadingLiveData.value = false
        authFailLiveData.value = result
    }

    /**
     * A cancelled login only ends loading; no error is shown.
     */
    override fun onLoginCancel() {
        loadingLiveData.value = false
    }

    /**
     * Only logged; the login is not changed here.
     */
    override fun onLoginInterceptor(account: AuthAccount) {
        KLog.i(TAG, "onLoginInterceptor uid: ${account.uid}")
    }

    override fun onRequestVerificationCodeRes(result: AuthFailResult) {
        if (result.failType == AuthFailResult.FailType.SUCCESS) {
            // Snackbar type 1 with the country code and the phone the code was sent to.
            showSnackbar(1, "+$COUNTRY_CODE", phoneNumber)
        } else {
            // On failure the countdown stops and jumps to 0, and the failure reaches the view the
            // same way a login failure does.
            countdownJob?.cancel()
            countdownLiveData.value = 0
            authFailLiveData.value = result
        }
    }
}
