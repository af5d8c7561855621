/*
 * Reacts to a session being ended from outside: either an auth KickOutEvent, or a unicast carrying
 * a KickOutResp with kickOut set to 1. Either one marks the state as kicked out, tears down video
 * chat, opens the login screen and removes the floating window. register must run first, so that
 * bus messages and activity callbacks arrive at all. While the state stays true, onActivityResumed
 * sends any non-login screen back to login. Screens watch the state through observeKickOut, and
 * resetKickOutState sets it back to false.
 */
package com.dorvarex.velsanor.login.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorRcs
import com.dorvarex.velsanor.commonresource.widget.FloatWindowManager
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.IPrivacyService

import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

object LoginKickOutUtil : Application.ActivityLifecycleCallbacks {
    /**
     * No value or false means no kick-out (or reset), true means kicked out. setValue is used, so every writer
     * must run on the main thread.
     */
    private var kickOutState = MutableLiveData<Boolean>()

    fun register() {
        SlyBus.subscribe(this)
        registerActivityCallbacks()
    }

    private fun registerActivityCallbacks() {
        // Precondition: the app context must be the Application instance, otherwise this cast
        // throws.
        BasicConfig.getAppContext().let { context ->
            (context as Application).registerActivityLifecycleCallbacks(this)
        }
    }

    @MessageBinding
    fun onKickOut(event: KickOutEvent) {
        KLog.i("LoginKickOutUtil", "onKickOut uid=${event.uid}, code=${event.code}, description: ${event.description}")
        // Privacy consent is cleared first, then the state flips so that observers and
        // onActivityResumed see the kick-out.
        Axis.getService(IPrivacyService::class.java)?.setAgreePrivacyAgreement(false)
        kickOutState.value = true
        // Video-chat teardown is wrapped so that a failure there is only logged and does not stop
        // the navigation to login.
        TryCatchUtils.tryCatch({
            Axis.getService(IVideoChatService::class.java)?.close1v1Link()
            Axis.getService(IVideoChatService::class.java)?.clearInviteInfo()
        }, {
            KLog.e("LoginKickOutUtil", "onKickOut closeLink${it.message}")
        })

        // Maps the code to the reason passed to login: 100 or 102 give MultiLogin, 1003 or 2009
        // give Prohibition, 1006 gives ResetPassword, 1009 gives AccountCancel, and 600 or any
        // other code gives None.
        when (event.code) {
            100, 102 -> navigateToLogin(ILoginService.KickOutType.MultiLogin)
            1003, 2009 -> navigateToLogin(ILoginService.KickOutType.Prohibition)
            1006 -> navigateToLogin(ILoginService.KickOutType.ResetPassword)
            1009 -> navigateToLogin(ILoginService.KickOutType.AccountCancel)
            600 -> navigateToLogin(ILoginService.KickOutType.None)
            else -> navigateToLogin(ILoginService.KickOutType.None)
        }
        removeFloatWindow()
    }

    @MessageBinding
    fun kickOutUnicast(event: UnicastMessage) {
        // Only unicasts with exactly this service name and function name are handled; every other
        // unicast is ignored.
        if (event.serviceName == "velsanorRcs" && event.functionName == "kickOutUnicast") {
            TryCatchUtils.tryCatch({
                // A parse failure throws into the outer tryCatch, which logs it and also skips
                // removeFloatWindow.
                val kickOutResp: VelsanorRcs.KickOutResp? = VelsanorRcs.KickOutResp.parseFrom(event.data)
                KLog.i("LoginKickOutUtil", "kickOutResp:$kickOutResp")
                // Unlike onKickOut, this path logs out through AuthFacade itself, uses only
                // Prohibition, and navigates before closing video chat.
                if (kickOutResp != null && kickOutResp.kickOut == 1) {
                    kickOutState.value = true
                    AuthFacade.logout()
                    navigateToLogin(ILoginService.KickOutType.Prohibition)
                    TryCatchUtils.tryCatch({
                        Axis.getService(IVideoChatService::class.java)?.close1v1Link()
                        Axis.getService(IVideoChatService::class.java)?.clearInviteInfo()
                    }, {
                        KLog.e("LoginKickOutUtil", "kickOutUnicast closeLink${it.message}")
                    })
                }
                // This runs for any response that parsed, including one whose kickOut is not 1.
                removeFloatWindow()
            }, {
                KLog.e("LoginKickOutUtil", "kickOutUnicast${it.message}")
            })
        }
    }

    private fun removeFloatWindow() {
        TryCatchUtils.tryCatch({
            FloatWindowManager.getInstance().removeFloatWindow()
        }, {
            KLog.e("LoginKickOutUtil", "kickOutUnicast${it.message}")
        })

    }

    private fun navigateToLogin(type: ILoginService.KickOutType) {
        val iLoginService = Axis.getService(ILoginService::class.java)
        iLoginService?.toLoginActivity(ContextHolder.getContext(), false, type, false)
    }

    /**
     * The observer is bound to the owner's lifecycle, so it hears changes only while that owner is
     * active, and it gets the current value on subscribe if one has been set.
     */
    fun observeKickOut(owner: LifecycleOwner, observer: Observer<Boolean>) {
        kickOutState.observe(owner, observer)
    }

    /**
     * False, not null: observers take a non-null Boolean (LinkComponent's would throw on null).
     * They are notified and onActivityResumed stops redirecting.
     */
    fun resetKickOutState() {
        kickOutState.value = false
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
    }

    // 已被踢下线时，回到登录页以外的页面会重新跳转登录
    override fun onActivityResumed(activity: Activity?) {
        // The check is a substring match on the class name, so any activity whose name contains
        // LoginActivity is exempt. The redirect uses MultiLogin whatever the original reason was.
        if (!activity?.javaClass!!.name.contains("LoginActivity") && kickOutState.value == true) {
            navigateToLogin(ILoginService.KickOutType.MultiLogin)
        }
    }
}
