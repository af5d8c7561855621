/*
 * Implements the login service on top of the athena auth SDK. init configures the auth service
 * with locale, app id, device id and fixed flags, and announces readiness on SlyBus. It then
 * registers the kick-out handling that observeKickOutLiveData and consumeKickOutEvent expose.
 * Navigation methods start LoginActivity, ConfirmInfoActivity or KickOutActivity, passing user
 * data as Intent extras. Country lookups load CountryHelper's list on the work dispatcher when it
 * is missing and deliver the name through a callback on the result dispatcher. Three in-memory
 * flags, all starting false, only store what callers set and return it unchanged.
 */
package com.dorvarex.velsanor.login.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.util.LanguageUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.activity.ConfirmInfoActivity
import com.dorvarex.velsanor.login.activity.KickOutActivity
import com.dorvarex.velsanor.login.activity.LoginActivity
import com.dorvarex.velsanor.login.been.LoginModuleInitializedEvent
import com.dorvarex.velsanor.login.util.CountryHelper
import com.dorvarex.velsanor.login.util.LoginKickOutUtil
import com.yy.platform.loginlite.RiskController
import com.yy.secure.deviceidentifiertest.VirtualDevice
import java.util.Locale
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.IAuthConfig
import tv.athena.auth.api.IAuthService
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.util.LocaleUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.taskexecutor.CoroutinesTask

@ServiceRegister(serviceInterface = ILoginService::class)
class LoginServiceImpl : ILoginService {

    /**
     * Changed only through setLoginActExistStatus; nothing here checks whether LoginActivity is
     * actually showing.
     */
    private var loginActExist:Boolean = false;
    private var confirmActivityExist:Boolean = false;
    private var runOnceAfterPrivacy:Boolean = false;

    companion object {

    }

    override fun init(appId: Long) {
        try {
            val language = LanguageUtil.getLanguage()
            val symbol = LocaleUtils.getCountry()
            // Builds a language-country tag, e.g. language "en" and country "US" give "en-US".
            val localeTag = String.format(Locale.ENGLISH, "%s-%s", language, symbol)

            RiskController.capSupport = true
            KLog.i("LoginService", "init login module start")
            // Every step of the builder chain is null-safe. If the service or its config is null,
            // no settings are applied and no error is raised. A missing Hiido id becomes an empty
            // string.
            Axis.getService(IAuthService::class.java)?.let {
                it.config()
                    ?.setLanguage(localeTag)
                    ?.enableAntiBiz("YOUR_ANTI_BIZ")
                    ?.setSdkAccomplish(true)
                    ?.isAutoLogin(false)
                    ?.setAppId(appId.toString())
                    ?.setSmsLength("4")
                    ?.setHdid(Axis.getService(IHiido::class.java)?.getHdid() ?: "")
                    ?.setExt(mutableMapOf("subappid" to "YOUR_SUB_APP_ID"))
                    ?.apply()
            }
            KLog.i("LoginService", "init login module end")
            // Reached only if configuration did not throw, so listeners never get this event after
            // a failed setup.
            SlyBus.sendMessage(LoginModuleInitializedEvent())

            //中台一点登陆初始化
            AuthFacade.syncPcid("YOUR_ANTI_BIZ")
        } catch (e: UnsatisfiedLinkError) {
            KLog.e("LoginService", "initLogin failed", e)
        } catch (e: RuntimeException) {
            KLog.e("LoginService", "initLogin failed", e)
        }
        // Sits after the try block, so kick-out handling is registered even when auth setup failed
        // with a caught error.
        LoginKickOutUtil.register()
    }

    override fun toLoginActivity(from: Context?, hideBackPress: Boolean, kickOutType: ILoginService.KickOutType, isShowPrivacy: Boolean) {
        LoginActivity.startLogin(from, hideBackPress, kickOutType, isShowPrivacy)
    }

    override fun toConfirmInfoActivity(act: Activity, userInfo: com.velsanor.proto.nano.VelsanorUser.UserInfo, phone: String, loginType: Int) {
        // Copies the user fields one by one into extras rather than passing the proto object
        // itself.
        val intent = Intent(act, ConfirmInfoActivity::class.java)
        intent.putExtra("nickname", userInfo.nickName)
        intent.putExtra("headUrl", userInfo.avatarUrl)
        intent.putExtra("uid", userInfo.uid)
        intent.putExtra("gender", userInfo.gender)
        intent.putExtra("phoneNumber", phone)
        intent.putExtra("loginType", loginType)

        act.startActivity(intent)
    }

    override fun isLogin() = AuthModelHolder.isLogin()

    override fun getUid() = AuthModelHolder.getUid()

    override fun getOTP(): String {
        return AuthFacade.getOTP("")
    }

    override fun showKickOutDialog(act: Activity, title: String, msg: String, bt: String) {
        KickOutActivity.start(act, title, msg, bt)
    }

    override fun getCountryNameByCountryCode(code: String, callback: (String) -> Unit) {
        // When the list is missing, it is loaded on the work dispatcher and the callback runs on
        // the result dispatcher. Otherwise the lookup and callback run synchronously on the
        // caller's thread.
        if (!CountryHelper.hasCountries()) {
            CoroutinesTask {
                CountryHelper.loadCountries()
            }.runOn(CoroutinesTask.WORK_DISPATCHER).runResultOn(CoroutinesTask.RESULT_DISPATCHER).onResponse {
                if (it!!) {
                    CountryHelper.findByCode(code).englishName.apply {
                        callback(this)
                    }
                } else {
                    // When loading reports false, the raw code is passed back in place of a name.
                    callback(code)
                }
            }.run()
        } else {
            // If no country matches the code, the callback is not invoked at all.
            CountryHelper.findByCode(code)?.let {
                callback(it.englishName)
            }
        }

    }

    override fun getCountryNameByRegionCode(code: String, callback: (String) -> Unit) {
        // Same flow as getCountryNameByCountryCode, but matches with findByNumberCode.
        if (!CountryHelper.hasCountries()) {
            CoroutinesTask {
                CountryHelper.loadCountries()
            }.runOn(CoroutinesTask.WORK_DISPATCHER).runResultOn(CoroutinesTask.RESULT_DISPATCHER).onResponse {
                if (it!!) {
                    CountryHelper.findByNumberCode(code).englishName.apply {
                        callback(this)
                    }
                } else {
                    callback(code)
                }
            }.run()
        } else {
            CountryHelper.findByNumberCode(code)?.let {
                callback(it.englishName)
            }
        }

    }

    override fun instagramAuth(activity: Activity) {
        // activity is a non-null parameter, so run always executes. The cast throws
        // ClassCastException unless the activity is an AeFragmentActivity.
        activity?.run {
            AuthFacade.loginThirdParty(activity as AeFragmentActivity, ThirdPartyProduct.INSTAGRAM)
        }
    }

    override fun observeKickOutLiveData(owner: LifecycleOwner, observer: Observer<Boolean>) {
        LoginKickOutUtil.observeKickOut(owner, observer)
    }

    override fun consumeKickOutEvent() {
        LoginKickOutUtil.resetKickOutState()
    }

    override fun getUDBid():String{
        // Obtained from a new VirtualDevice on each call; nothing is cached.
        val udbId = VirtualDevice().getDeviceID(RuntimeInfo.sAppContext)
        return udbId
    }

    override fun getLoginType(partyProduct: ThirdPartyProduct?): Int {
        // null and any product not listed below map to 0, e.g. GOOGLE yields 2 and any unlisted
        // product yields 0.
        var loginType = 0
        if (partyProduct == null) {
            return loginType
        }
        when (partyProduct) {
            ThirdPartyProduct.FACEBOOK -> {
                loginType = 1
            }
            ThirdPartyProduct.GOOGLE -> {
                loginType = 2
            }
            ThirdPartyProduct.TWITTER -> {
                loginType = 3
            }
            ThirdPartyProduct.INSTAGRAM -> {
                loginType = 4
            }
            ThirdPartyProduct.WECHAT -> {
                loginType = 5
            }
            ThirdPartyProduct.SNAPCHAT -> {
                loginType = 6
            }
            else -> {
            }
        }
        return loginType
    }

    override fun isConfirmActivityExist(): Boolean {
        return confirmActivityExist
    }

    override fun setConfirmActivityExistStatus(exist: Boolean) {
        confirmActivityExist = exist
    }

    override fun isLoginActExist(): Boolean {
        return loginActExist
    }

    override fun setLoginActExistStatus(exist: Boolean) {
        loginActExist = exist;
    }

    override fun isRunOnceAfterPrivacy(): Boolean {
        return runOnceAfterPrivacy
    }

    /**
     * Stored as given; this class never reads it except to return it from isRunOnceAfterPrivacy.
     */
    override fun setRunOnceAfterPrivacy(b: Boolean) {
        runOnceAfterPrivacy = b;
    }
}
