/*
 * Maps the login URI route onto LoginActivity, so the login screen can be opened by URI.
 */
package com.dorvarex.velsanor.login

import android.content.Context
import com.dorvarex.velsanor.login.activity.LoginActivity
import net.weltevo.common.annotation.UriModule
import net.weltevo.common.annotation.UriRoute

@UriModule
class LoginUriModule {
    /**
     * 启动登陆页面
     */
    @UriRoute(url = "weltevo://login/startlogin")
    fun startLogin(context: Context, isDisplayBack: Boolean, kickOutType: Int, isShowPrivacy: Boolean) {
        // kickOutType arrives as a raw Int, not a KickOutType.
        LoginActivity.startLoginWithType(context, isDisplayBack, kickOutType, isShowPrivacy)
    }

}
