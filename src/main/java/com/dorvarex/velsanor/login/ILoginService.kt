/*
 * Login module contract: login state and uid, flags for whether the login and confirm screens
 * exist, kick-out events observed as LiveData, navigation to the login and confirm-info screens,
 * and country-name lookups. Kick-outs carry a KickOutType reason. The default logout ties the
 * auth, IM and login-screen steps together.
 */
package com.dorvarex.velsanor.login

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.velsanor.proto.nano.VelsanorUser
import tv.athena.thirdparty.api.ThirdPartyProduct

/**
 * Describe: 登陆模块接口
 */
interface ILoginService {

    fun init(appId: Long)

    fun getUid(): Long

    fun isLogin(): Boolean

    fun isLoginActExist(): Boolean

    fun setLoginActExistStatus(exist: Boolean)

    fun isConfirmActivityExist(): Boolean

    fun setConfirmActivityExistStatus(exist: Boolean)

    fun observeKickOutLiveData(owner: LifecycleOwner, observer: Observer<Boolean>)

    fun consumeKickOutEvent()


    fun getUDBid(): String

    fun getOTP(): String


    /**
     * By default the back button is hidden, no kick-out reason is given and the privacy notice is
     * shown.
     */
    fun toLoginActivity(
        from: Context?,
        hideBackPress: Boolean = true,
        kickOutType: KickOutType = KickOutType.None,
        isShowPrivacy: Boolean = true
    )

    /**
     * desc   : 第一次启动前同意隐私协议后进入主页，属于第一次启动
     */
    fun isRunOnceAfterPrivacy(): Boolean

    /**
     * desc   : 设置是否为第一次启动
     */
    fun setRunOnceAfterPrivacy(b: Boolean)

    /**
     * The result arrives through the callback, not as a return value.
     */
    fun getCountryNameByCountryCode(code: String, callback: (String) -> Unit)

    fun getCountryNameByRegionCode(code: String, callback: (String) -> Unit)


    /**
     * Each reason carries a fixed Int value, for callers that need a plain number in place of the
     * enum.
     */
    enum class KickOutType(val value: Int) {
        None(0),// 初始值
        MultiLogin(1),// 多登
        AccountCancel(2),// 账号注销
        Prohibition(3),//账号封禁
        Normal(4),//常规登录状态过期
        ResetPassword(5)//重置密码
    }

    fun getLoginType(partyProduct: ThirdPartyProduct?): Int

    fun showKickOutDialog(act: Activity, title: String, msg: String, bt: String)

    fun toConfirmInfoActivity(act:Activity, userInfo: VelsanorUser.UserInfo, phone: String, loginType: Int)

    fun instagramAuth(activity: Activity)

    /** Signs the account out, closes its IM, and opens the login screen; after a kick-out it tells why. */
    fun logout(from: Context?, isKickOut: Boolean = false) {
        tv.athena.auth.api.AuthFacade.logout()
        // The IM logout is skipped when no IIMChatService is registered, because of the safe call.
        tv.athena.core.axis.Axis.getService(com.dorvarex.velsanor.im.IIMChatService::class.java)?.logout()
        // Only two reasons come out of logout: isKickOut=true gives MultiLogin, false gives None.
        toLoginActivity(from, kickOutType = if (isKickOut) KickOutType.MultiLogin else KickOutType.None)
    }
}
