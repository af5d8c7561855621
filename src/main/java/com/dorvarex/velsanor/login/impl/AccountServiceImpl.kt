/*
 * Implements the account-management service. Each page-opening method first checks a precondition:
 * the validity of the app context, or network connectivity for the password pages. If the check
 * fails, it shows the common network-error toast and returns false. Otherwise it hands the
 * FragmentActivity to AccountWebLauncher and returns true. Phone binding goes either through
 * OneKeyManager, which init prepares, or through a web page that receives the request code.
 * openAccountLoginAsync reuses the bind-phone web path.
 */
package com.dorvarex.velsanor.login.impl

import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.login.R
import com.dorvarex.velsanor.login.util.AccountWebLauncher
import com.dorvarex.velsanor.login.util.OneKeyManager
import tv.athena.annotation.ServiceRegister
import tv.athena.klog.api.KLog
import tv.athena.thirdparty.impl.appinfo.AppPackageUtils
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager

@ServiceRegister(serviceInterface = IAccountService::class)
class AccountServiceImpl : IAccountService {

    companion object {

    }

    override fun init() {
        OneKeyManager.initJVerification()
    }

    override fun oneKeyBind(context: FragmentActivity, requestCode: Int): Boolean {
        OneKeyManager.oneKeyBindPhone(context, requestCode)
        // Returns true unconditionally, so no outcome of oneKeyBindPhone is reflected in the
        // result.
        return true
    }


    override fun toBindPhonePage(context: FragmentActivity, requestCode: Int): Boolean {
        if (!ActivityUtils.isContextValid(RuntimeInfo.sAppContext)) {
            ToastUtil.showToastRes(R.string.app_common_network_error_tips)
            return false
        }
        val param = HashMap<String, String>()
        // The request code travels as a string in the parameter map, e.g. 1001 becomes "1001".
        param["requestCode"] = requestCode.toString()
        AccountWebLauncher.toBindPhone(context, param)
        return true
    }

    override fun toThirdPartUnBindPage(context: FragmentActivity, channel: String): Boolean {
        if (!ActivityUtils.isContextValid(RuntimeInfo.sAppContext)) {
            ToastUtil.showToastRes(R.string.app_common_network_error_tips)
            return false
        }

        // 设置入口开关
        if (RuntimeInfo.sFlag) {
            // Opening the page requires both RuntimeInfo.sFlag and the stored
            // THIRD_PART_CANCEL_SWITCH preference, which defaults to false when absent. A null
            // PrefManager also falls through to false.
            PrefManager.instance()?.let { pref ->
                if (pref.getBoolean("THIRD_PART_CANCEL_SWITCH", false)) {
                    AccountWebLauncher.toThirdPartUnbind(context, channel)
                    return true
                }
            }
        }
        // A closed switch returns false without a toast, unlike the context check above.
        return false
    }

    /**
     * 换绑清除账号
     */
    override fun clearAccount(context: FragmentActivity): Boolean {
        if (!ActivityUtils.isContextValid(RuntimeInfo.sAppContext)) {
            ToastUtil.showToastRes(R.string.app_common_network_error_tips)
            return false
        }
        AccountWebLauncher.clear(context)
        return true
    }

    override fun getWxAppId(): String {
        // Falls back to an empty string as the default value and logs whatever is returned.
        return AppPackageUtils.getStringResource(RuntimeInfo.sAppContext, "com.tencent.mm.CONSUMER_KEY", "").let {
            KLog.i("AccountServiceImpl", "getWxAppId: $it")
            it
        }
    }

    /**
     * 修改密码
     */
    override fun toChangePasswordPage(context: FragmentActivity): Boolean {
        // The password pages check network connectivity rather than the app context.
        if (!ViewUtils.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.app_common_network_error_tips)
            return false
        }
        AccountWebLauncher.toChangePassword(context)
        return true
    }

    /**
     * 找回密码
     */
    override fun toFindPasswordWebView(context: FragmentActivity): Boolean {
        if (!ViewUtils.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.app_common_network_error_tips)
            return false
        }
        AccountWebLauncher.toFindPassword(context)
        return true
    }

    override fun openAccountLoginAsync(context: FragmentActivity, requestCode: Int) {
        // The Boolean from toBindPhonePage is dropped, so callers get no failure signal beyond the
        // toast.
        toBindPhonePage(context, requestCode)
    }
}
