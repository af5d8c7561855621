/*
 * Backs the splash screen. After privacy consent it initialises the app services, and it decides
 * where to go next by emitting jumpLiveData (not logged in, or timed out) or loginLiveData (logged
 * in). The auth listener and SlyBus subscription are registered in init, registered again when the
 * login module reports ready, and both removed in onCleared. It also routes push and H5 launch
 * intents to IUriService.
 */
package com.dorvarex.velsanor

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvarex.velsanor.abtest.api.IABTestService
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.BuildConfig
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.login.IBizSwitchService
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.been.LoginModuleInitializedEvent
import com.dorvarex.velsanor.push.api.IPushService
import com.dorvarex.velsanor.push.api.bean.MiddleStyleNotifyInfo
import com.dorvarex.velsanor.push.api.bean.NotifyInfo
import com.dorvarex.velsanor.revenue.api.gift.IRevenueConfigService
import com.dorvarex.velsanor.schemalaunch.IChannelService
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.dorvarex.velsanor.service.MidaTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.IAuthListener
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.IRevenueService
import tv.athena.util.RuntimeInfo

class SplashViewModel : ViewModel(), IAuthListener {

    private val TAG = "SplashViewModel"

    val jumpLiveData = MutableLiveData<Boolean>()

    val loginLiveData = MutableLiveData<Boolean>()

    /**
     * Registers for auth callbacks and bus events at construction, and onCleared undoes both.
     */
    init {
        KLog.info(TAG, "init SplashViewModel()")
        AuthFacade.setEventListener(this, false)
        SlyBus.subscribe(this)
    }

    private var jumpJob: Job? = null
    private var mPendingAutoLoginJob: Job? = null
    private var mPrivacyReleaseTime: Long? = null
    /**
     * Runs the service initialisations in a fixed order, and the revenue config is fetched before
     * revenue is initialised. An exception in any step skips all later steps and is only logged.
     * When the hdid update completes, it triggers a refresh of the MidaTo service headers.
     */
    fun runOnceAfterPrivacy() {
        KLog.info(TAG, "runOnceAfterPrivacy")
        try {
            Axis.getService(MidaTo::class.java)?.initService()
            Axis.getService(ILoginService::class.java)?.init(getAppId())
            Axis.getService(IChannelService::class.java)?.initChannelTrace("tcduiai")
            Axis.getService(IAccountService::class.java)?.init()
            val revenueConfig = Axis.getService(IRevenueConfigService::class.java)?.getMiddleRevenueConfig()
            Axis.getService(IRevenueService::class.java)?.initRevenue(revenueConfig)
            Axis.getService(IABTestService::class.java)?.init()
            Axis.getService(IPushService::class.java)?.init(RuntimeInfo.getAppContext(), R.drawable.lc)
            Axis.getService(IHiido::class.java)?.updateHdid(RuntimeInfo.getAppContext()) {
                Axis.getService(MidaTo::class.java)?.refreshServiceHeaders()
            }
        } catch (e: Exception) {
            KLog.error(TAG, "runAfterPrivacy error", e)
        }
    }

    /**
     * Any environment other than DEV or TEST uses the product app id.
     */
    private fun getAppId() = when(EnvSetting.getEnv()) {
        Env.DEV -> {
            BuildConfig.service_appid_dev
        }
        Env.TEST -> {
            BuildConfig.service_appid_test
        }
        else -> {
            BuildConfig.service_appid_product
        }
    }

    /**
     * Removes the listener, stops the pending timeout jobs and unsubscribes, so no callback
     * reaches a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        KLog.info(TAG, "onCleared()")
        AuthFacade.removeEventListener(this)
        cancelJumpJob()
        mPendingAutoLoginJob?.cancel()
        SlyBus.unSubscribe(this)
    }

    override fun onLoginCancel() {
        KLog.warn(TAG, "onLoginCancel()")
    }

    /**
     * Cancels any pending timeout and emits the jump at once. setValue means this callback must
     * arrive on the main thread.
     */
    override fun onLoginFailed(result: AuthFailResult) {
        KLog.warn(TAG, "onLoginFailed() error is: ${result.description}")
        cancelJumpJob()
        jumpLiveData.value = true
    }

    override fun onLoginInterceptor(account: AuthAccount) {
        KLog.info(TAG, "onLoginInterceptor() account is: $account")
    }

    /**
     * Cancels the timeout job so it cannot also emit jumpLiveData after the login signal.
     */
    override fun onLoginSuccess(info: AuthAccount) {

        KLog.info(TAG, "onLoginSuccess(), PrivacyReleaseTime:${mPrivacyReleaseTime} userInfo is: $info")
        AutoLoginUtil.autoLogin(info)
        Axis.getService(IHiido::class.java)?.reportLogin()
        Axis.getService(IBizSwitchService::class.java)?.init()
        cancelJumpJob()
        loginLiveData.value = true
    }

    override fun onRequestVerificationCodeRes(result: AuthFailResult) {
        KLog.info(TAG, "onRequestVerificationCodeRes()")
    }

    @DebugLog
    private fun getCurrentAccount(): AuthAccount{
        return AuthModelHolder.getCurrentAccount()
    }

    /**
     * needsLogin is checked first; if there is no auth model it returns false, so the flow falls
     * to the isLogin check.
     */
    fun jump() {

        /* 用户未登录： 发送jumpLiveData
         * 用户登录中： 超时后，发送jumpLiveData
         * 用户登录成功：发送loginLiveData: true
         */
        if (needsLogin()) {
            KLog.info(TAG, "jump() is login: false")
            jumpLiveData.value = true
        } else if (AuthModelHolder.isLogin()) {
            KLog.info(TAG, "jump() AuthModel.isLogin: true")
            AutoLoginUtil.autoLogin(AuthModelHolder.getAccount())
            Axis.getService(IHiido::class.java)?.reportLogin()
            cancelJumpJob()
            loginLiveData.value = true
        } else {
            KLog.info(TAG, "jump() AuthModel.isLogin: false")
            // Runs on Dispatchers.Default, so postValue is used. Example: if the user still needs
            // login at 500 ms, the jump is emitted then; otherwise it is emitted at 4000 ms unless
            // a login callback cancels the job first.
            jumpJob = viewModelScope.launch(Dispatchers.Default) {
                delay(500)
                if (needsLogin()) {
                    KLog.info(TAG, "jump() mJumpLoginPageJob sure not logged in")
                    jumpLiveData.postValue(true)
                    return@launch
                }
                delay(3500)
                KLog.info(TAG, "jump() mJumpLoginPageJob time out")
                jumpLiveData.postValue(true)
            }
        }
    }

    /**
     * True only when an auth model exists and the current account is invalid or has uid 0.
     */
    private fun needsLogin(): Boolean {
        return AuthModelHolder.getAuthModel() != null
                && (!getCurrentAccount().isValid()
                || getCurrentAccount().getUid() == 0L)
    }

    private fun cancelJumpJob() {
        jumpJob?.cancel()
    }

    /**
     * The payload's skiplink is tried first as NotifyInfo, then yypushskiplink from the same JSON
     * read as MiddleStyleNotifyInfo. Click statistics are uploaded whenever a payload is present,
     * even if no link was found.
     */
    fun handlerPushIntent(intent: Intent?) {
        KLog.info(TAG, "handlerPushIntent intent = $intent.")

        intent?.run {
            try {
                var payloadJsonStr: String? = getStringExtra("payload")
                if (!payloadJsonStr.isNullOrEmpty()) {
                    KLog.info("SplashActivity", "handlerFcmPush payload = $payloadJsonStr")

                    val payloadBean = JsonUtils.fromJson<NotifyInfo>(payloadJsonStr, NotifyInfo::class.java)
                    if(!payloadBean.skiplink.isNullOrEmpty()) {
                        Axis.getService(IUriService::class.java)?.handlerUri(payloadBean.skiplink, true)
                    } else {
                        payloadJsonStr.let {
                            val payloadBean = JsonUtils.fromJson(payloadJsonStr, MiddleStyleNotifyInfo::class.java)
                            val skipLink = payloadBean?.yypushskiplink

                            if (!skipLink.isNullOrEmpty()) {
                                Axis.getService(IUriService::class.java)?.handlerUri(skipLink, true)
                            }
                        }
                    }
                    // A missing msgid or pushid becomes 0. A non-numeric value throws, is caught
                    // below, and also skips the extra_uri handling.
                    val msgId = getStringExtra("msgid")?.toLong() ?: 0L
                    val pushId = getStringExtra("pushid")?.toLong() ?: 0L
                    Axis.getService(IPushService::class.java)?.uploadFcmClickEvtToHiido(RuntimeInfo.getAppContext(), msgId, pushId)
                }

                // extra_uri is handled whether or not a push payload was present.
                var extraUri = getStringExtra("extra_uri")
                if (!extraUri.isNullOrEmpty()) {
                    Axis.getService(IUriService::class.java)?.handlerUri(extraUri, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun handlerH5Intent(intent: Intent?) {
        KLog.info(TAG, "handlerH5Intent intent = $intent.")
        // A null intent passes a null data string on to handlerUri.
        Axis.getService(IUriService::class.java)?.handlerUri(intent?.dataString)
    }

    /**
     * Registers the auth listener again once the login module reports it has finished
     * initialising.
     */
    @MessageBinding
    fun loginModuleInitializedEvent(event: LoginModuleInitializedEvent) {
        KLog.info(TAG, "loginModuleInitializedEvent()")
        AuthFacade.setEventListener(this, false)
    }

}
