/*
 * Completes an automatic login by asking the user service to confirm the account for its login
 * type. On failure it signs out, sends the top activity to the login screen, closes that activity
 * and then posts an auto-login failure event on the message bus. On success it only logs the
 * returned user info.
 */
package com.dorvarex.velsanor

import android.app.Activity

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.profile.api.IUserService

import kotlin.jvm.JvmStatic

import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthEvent
import tv.athena.auth.api.AuthFacade
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog

object AutoLoginUtil {
    @JvmStatic
    fun autoLogin(info: AuthAccount) {
        // The login type comes from the account's auth type through the login service, or 0 when
        // that service is absent; without a user service nothing runs at all.
        Axis.getService(IUserService::class.java)?.autoLoginSuccess(object : IDataCallback<VelsanorUser.UserInfo> {
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.info("AutoLoginUtil","autoLoginSuccess fail,errorCode:$errorCode,desc:$desc")
                AuthFacade.logout()
                // Logout runs first; with no top activity the screen change is skipped, but the
                // failure event below is still sent.
                val ctx: Activity? = BasicConfig.topActivity
                if (ctx != null) {
                    Axis.getService(ILoginService::class.java)?.let {
                        it.toLoginActivity(ctx, false)
                    }
                    ctx.finish()
                }
                SlyBus.sendMessage(AuthEvent.AutoLoginFailEvent(info.getUid(), errorCode, desc))
            }

            override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                onAutoLoginSuccess(result)
            }

        }, Axis.getService(ILoginService::class.java)?.getLoginType(info.getAuthType()) ?: 0)
    }

    private fun onAutoLoginSuccess(result: VelsanorUser.UserInfo) {
        KLog.info("AutoLoginUtil","autoLoginSuccess success ,info = $result")
        KLog.info("instagram token", "instagram token自动登陆成功")
    }
}
