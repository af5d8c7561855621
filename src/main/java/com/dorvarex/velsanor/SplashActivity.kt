/*
 * Launch screen that decides where the user goes after start-up. onCreate registers with SlyBus
 * and stops at a blocking dialog below Lollipop; otherwise it creates the ViewModel and checks
 * whether a privacy-policy notice is needed before routing. directToHome then routes in one of
 * three ways: it finishes early when the activity is not the task root, sends the user to login
 * when offline, or registers LiveData observers and asks the ViewModel to jump. Those observers
 * open either the login screen or home and finish the splash. The nullable viewModel is shared by
 * every path and is set only after the OS version check passes.
 */
package com.dorvarex.velsanor

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Trace

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.util.lifecycle.LifecycleHandler
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.IPrivacyService
import com.dorvarex.velsanor.login.IPrivacyService.IDialogClickListener
import com.dorvarex.velsanor.schemalaunch.IChannelService
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils

/**
 * <p>开屏页面
 */
class SplashActivity : BaseActivity() {

    companion object {
        private const val TAG = "SplashActivity"
    }

    /** 开屏页面对应的ViewModel */
    private var viewModel: SplashViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        TimeLogUtil.log("SplashActivity onCreate start")
        Trace.beginSection("SplashActivity onCreate start")
        super.onCreate(savedInstanceState)
        Trace.endSection()

        Trace.beginSection("SplashActivity onCreate init")
        SlyBus.register(this)
        // On failure the method returns before viewModel is set and before the privacy check, so
        // only the version dialog remains; SlyBus registration has already happened and is undone
        // in onDestroy.
        if (!checkOsVersion()) {
            //版本太低，不会执行init
            return
        }

        //初始化ViewModel
        viewModel = ViewModelProviders.of(this).get(SplashViewModel::class.java)

        TimeLogUtil.log("SplashActivity onCreate over")
        Trace.endSection()

        KLog.i(TAG, "SplashActivity ScreenUtils start")
        // ScreenUtil2.init is posted to run later rather than inside onCreate.
        LifecycleHandler(this).post {
            KLog.i(TAG, "SplashActivity ScreenUtils LifecycleHandler post")
            ScreenUtil2.init(this)
        }

        checkPrivacyAgreementChange()
    }



    /**
     * The notice is needed only when uid is zero or negative and the privacy service reports both
     * a policy change and prior agreement; because of != false, a missing service counts as true
     * for both checks. Example: uid 0, isPrivacyChange true, isAgreePrivacyAgreement true shows
     * the notice; uid 12345 goes straight to directToHome.
     */
    private fun checkPrivacyAgreementChange(){
        val latestPrivacyAgreement = Axis.getService(IPrivacyService::class.java)?.getServerPrivacyPolicyChangeResp()
        val u = AuthModelHolder.getUid()
        KLog.i(TAG, "SplashActivity uid:$u latestPrivacyAgreement:$latestPrivacyAgreement")
        val agreementChange = u <= 0 && Axis.getService(IPrivacyService::class.java)?.isPrivacyChange() != false
                && Axis.getService(IPrivacyService::class.java)?.isAgreePrivacyAgreement() != false
        if (agreementChange) {
            // The !! means this branch requires the server response to be present whenever
            // agreementChange is true. The onAgree lambda records agreement, runs the ViewModel's
            // one-time work, starts auto-login, then routes.
            showPrivacyNotice(latestPrivacyAgreement!!.changeContent, latestPrivacyAgreement.exitIfDisagree) {
                Axis.getService(IPrivacyService::class.java)?.agreePrivacy()
                viewModel?.runOnceAfterPrivacy()

                //自动登陆
                AuthFacade.autoLoginNow()

                directToHome()
            }
        } else {
            directToHome()
        }
    }

    /**
     * First dialog, with the third argument true. Agreeing runs onAgree; declining does not leave
     * but opens the second dialog with the same content and callback.
     */
    private fun showPrivacyNotice(content: String, exitIfDisagree: Boolean, onAgree: () -> Unit) {
        Axis.getService(IPrivacyService::class.java)?.getPrivacyChangeNoticeDialog(this, content, true, exitIfDisagree, object: IDialogClickListener {
            override fun onClick(sure: Boolean) {
                if (sure) {
                    onAgree()
                } else {
                    showPrivacyChangeDialog(content, exitIfDisagree, onAgree)
                }
            }
        })?.show()
    }

    /**
     * Second dialog, with the third argument false. Agreeing still runs onAgree; declining
     * terminates the app when exitIfDisagree is set, or else continues to directToHome without
     * recording agreement.
     */
    private fun showPrivacyChangeDialog(content: String, exitIfDisagree: Boolean, onAgree: () -> Unit) {
        Axis.getService(IPrivacyService::class.java)?.getPrivacyChangeNoticeDialog(this, content, false, exitIfDisagree, object: IDialogClickListener {
            override fun onClick(sure: Boolean) {
                if (sure) {
                    onAgree()
                } else {
                    if (exitIfDisagree) {
                        exitProcess()
                    } else {
                        directToHome()
                    }
                }
            }
        })?.show()
    }

    /**
     * finishAffinity closes this task's activities before exitProcess(0) ends the process.
     */
    private fun exitProcess() {
        finishAffinity()
        kotlin.system.exitProcess(0)
    }

    @DebugLog
    private fun directToHome() {
        //跳转主界面Activity的堆栈
        Trace.beginSection("SplashActivity direct2HomeProcess")
        //当从最近任务再次打开的时候，只需要校验token，不需要弹登陆框
        if (!isTaskRoot) {
            // Not being task root means the app was already running. If logged in, the push and H5
            // intents go to the ViewModel and the splash finishes. Otherwise it finishes if a
            // login or confirm activity already exists, or else triggers autoLogin and falls
            // through to the normal routing below.
            if (AuthModelHolder.isLogin()) {
                viewModel?.handlerPushIntent(intent)
                viewModel?.handlerH5Intent(intent)
                finish()
                KLog.i(TAG, "SplashActivity finish fromSchemeLaunchActivity isTaskRoot")
                return
            } else {
                KLog.i(TAG, "SplashActivity 从后台恢复，未登陆，自动登陆")
                if (isTrue(Axis.getService(ILoginService::class.java)?.isConfirmActivityExist()) || isTrue(Axis.getService(ILoginService::class.java)?.isLoginActExist())) {
                    finish()
                    return
                }
                AuthFacade.autoLogin()
            }
        }

        //检测是否有网络
        var networkConnected: Boolean = ActivityUtils.isNetworkConnected(this)
        KLog.i(TAG, "networkConnected = $networkConnected")
        // When offline, the ViewModel jump is skipped entirely: the login activity opens and the
        // splash finishes.
        if (!networkConnected) {
            Axis.getService(ILoginService::class.java)?.run {
                toLoginActivity(this@SplashActivity, false)
            }
            finish()
            return
        }

        // Observers are attached before jump() is called so that its LiveData results drive the
        // navigation.
        registerObservers()

        //有先后顺序：①保存下h5唤起时的Intent，因为有可能后面会直接jump2Home；②然后jump2
        cacheH5AwakeIntent(intent)
        viewModel?.jump()
        Trace.endSection()
    }

    @DebugLog
    override fun onResume() {
        Trace.beginSection("LGQ_SplashActivity_onResume_start")
        super.onResume()
        Trace.endSection()
    }

    /**
     * Pairs with the register in onCreate, which runs even when the version check fails.
     */
    override fun onDestroy() {
        super.onDestroy()
        SlyBus.unregister(this)
        KLog.i(TAG, "onDestroy")
    }

    /**
     * 检查系统版本
     * @return true: 系统版本满足要求 false：系统版本不满足要求
     */
    private fun checkOsVersion(): Boolean {
        // Below API 21, a dialog that cannot be dismissed by touching outside and has only a
        // confirm button is shown; confirming exits the process, and returning false tells
        // onCreate to stop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CommonDialog.Builder()
                .setTitle(this.getString(R.string.revenue_tips))
                .setContent(this.getString(R.string.os_version_too_low_format, "同城对爱"))
                .hideCancel(true)
                .setCanceledOnTouchOutside(false)
                .setConfirmText(this.getString(R.string.login_sure))
                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                    override fun onConfirm() {
                        this@SplashActivity.apply {
                            exitProcess()
                        }
                    }
                })
                .build()
                .show(this)
            return false
        }
        return true
    }


    /**
     * <p>判断当前APP是否是H5唤起来的
     * <p>如果通过H5唤起，需要保存H5的数据，因为后续可能会被覆盖
     */
    private fun cacheH5AwakeIntent(intent: Intent?) {
        // Only a non-null, non-empty dataString is passed to the channel service; otherwise
        // nothing is stored.
        intent?.let {
            val uri = it.dataString
            if (uri != null && uri.isNotEmpty()) {
                KLog.i(TAG, "cacheIntentIfIsH5AwakeApp() uri: $uri")
                Axis.getService(IChannelService::class.java)?.setJumpPageFromH5(uri)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        KLog.i(TAG, "onWindowFocusChanged")
    }

    override fun setWindowBackGroundNull(): Boolean = false

    private fun registerObservers() {
        // jumpLiveData leads to login, while loginLiveData leads to home plus push-intent
        // handling; both finish the splash and ignore the emitted Boolean value.
        viewModel?.jumpLiveData?.observe(this@SplashActivity, Observer<Boolean> {
            Axis.getService(ILoginService::class.java)?.run {
                toLoginActivity(this@SplashActivity, false)
            }
            finish()
        })
        TimeLogUtil.log("SplashActivity onCreate registerObserver")
        viewModel?.loginLiveData?.observe(this@SplashActivity, Observer<Boolean> {
            TimeLogUtil.log("SplashActivity toHome")
            Axis.getService(IHomeService::class.java)?.toHome(this@SplashActivity)
            viewModel?.handlerPushIntent(intent)
            finish()
        })
    }

    /**
     * Only delegates to the superclass; no extra state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
