/*
 * Drives the JVerification SDK's one-tap number authorization for two flows: login, and binding a
 * phone number to the signed-in account. initJVerification initializes the SDK and runs preLogin
 * once; its success flag gates both oneKeyLogin and oneKeyBindPhone. Each flow installs a custom
 * page config first, then calls loginAuth, which routes the SDK result to an ICallBack. Login
 * passes the token to LoginActivity, while binding sends a signed request through bindMobile. The
 * object-level privacy flags are shared between the SDK page's checkbox events and the WeChat and
 * QQ buttons. onDestroy is the common exit, and every path that leaves the page calls it.
 */
package com.dorvarex.velsanor.login.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.VerifyListener

import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.ActivityHolder
import com.dorvarex.velsanor.framework.util.AppInstallChecker
import com.dorvarex.velsanor.framework.util.AppUtils
import com.dorvarex.velsanor.framework.util.BoolUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.DensityUtils
import com.dorvarex.velsanor.framework.widget.dialog.dismissLoadingDialog
import com.dorvarex.velsanor.framework.widget.dialog.showLoadingDialog
import com.dorvarex.velsanor.framework.widget.guideview.DimenUtil
import com.dorvarex.velsanor.framework.widget.setClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.BuildConfig
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.login.R
import com.dorvarex.velsanor.login.activity.LoginActivity
import com.dorvarex.velsanor.login.been.BindSucEvent
import com.dorvarex.velsanor.login.been.HdidUpdateEvent
import com.dorvarex.velsanor.login.been.PreLoginSucEvent
import com.dorvarex.velsanor.login.VerifyUiConfig
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyDialog
import com.dorvarex.velsanor.login.setLogo
import com.dorvarex.velsanor.login.widget.LastLoginTipView
import com.dorvarex.velsanor.url.api.IUrlProviderService
import com.yy.hiidostatis.api.HiidoSDK

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

import tv.athena.auth.api.AuthTicket
import tv.athena.auth.api.AuthUser
import tv.athena.core.axis.Axis
import tv.athena.core.sly.Sly
import tv.athena.http.api.IHttpService
import tv.athena.klog.api.KLog
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.util.RuntimeInfo
import tv.athena.util.toast.ToastCompat

object OneKeyManager {

    private const val TAG = "OneKeyManager"

    /**
     * Set only inside the preLogin callback. Once true it stays true, because preLogin returns
     * early before it could be overwritten. Both flows require it together with isOneKeyEnable().
     */
    private var preLoginSuccess: Boolean = false
    /**
     * Mirrors the SDK page's privacy checkbox through events 6 and 7. getPortraitConfigForLogin
     * resets it to false, so the login page always opens unchecked. The WeChat and QQ buttons
     * require it alongside PrivacyDialog.isPrivacyChecked().
     */
    private var privacyChecked = false
    /**
     * Guards the one-time agreement side effects in the checkbox event. Nothing in this object
     * clears it, so those steps run at most once per process.
     */
    private var privacyAgreed = false

    /**
     * Closes the loading dialog on whatever activity is on top. It is called on every auth result
     * and bind response, so a dialog opened by showLoading does not outlive the request.
     */
    private fun dismissBindProgress() {
        KLog.i(TAG, "dismissBindProgress")
        dismissLoadingDialog(ActivityHolder.getTopActivity())
    }

    /**
     * Opened when the auth page reports event 8 and just before the bind request. It is closed by
     * dismissBindProgress.
     */
    private fun showLoading() {
        KLog.i(TAG, "showLoading")
        showLoadingDialog(ActivityHolder.getTopActivity())
    }

    @JvmStatic
    fun isOneKeyEnable(): Boolean {
        // Asks the SDK with the application context, so the answer does not depend on which
        // activity calls it. Both flows check it again at click time instead of trusting
        // preLogin's earlier result.
        val checkVerifyEnable = JVerificationInterface.checkVerifyEnable(RuntimeInfo.sAppContext)
        KLog.i("OneKeyManager", "isOneKeyEnable $checkVerifyEnable ")
        return checkVerifyEnable
    }

    @JvmStatic
    fun initJVerification() {
        JVerificationInterface.setDebugMode(true)
        KLog.i(TAG, "JVerificationInterface init start")
        // When the SDK is already initialized, this goes straight to preLogin. preLogin's own flag
        // makes repeated calls harmless.
        if (JVerificationInterface.isInitSuccess()) {
            KLog.i(TAG, "JVerificationInterface.isInitSuccess()")
            preLogin()
        } else {
            // Only result code 8000 leads on to preLogin. Any other code is just logged, so the
            // one-key flows stay disabled until this method is called again.
            JVerificationInterface.init(RuntimeInfo.sAppContext, 6000) { code: Int, msg: String? ->
                KLog.i(TAG, "JVerificationInterface#code = $code")
                if (code == 8000) {
                    preLogin()
                }
                KLog.i(TAG, "initJVerification onResult code = $code msg = $msg")
            }
        }
    }

    @JvmStatic
    fun onDestroy() {
        // Tears down in a fixed order: loading dialog, then the SDK auth page, then the custom UI
        // config. Clearing the config means the next flow must install its own before calling
        // loginAuth, and both public flows do so.
        dismissBindProgress()
        JVerificationInterface.dismissLoginAuthActivity()
        // Drops the views captured by the last config, which hold references to the activity that
        // built them.
        JVerificationInterface.setCustomUIWithConfig(null)
        KLog.i("OneKeyManager", "onDestroy")
    }


    private fun preLogin() {
        // Skips repeated requests after a success; a failed result still allows a retry.
        if (preLoginSuccess) {
            KLog.i(TAG, "jVerificationInterfacePreLogin has already success,return")
            return
        }
        // Without network support, preLogin is never attempted, so preLoginSuccess stays false.
        if (!isOneKeyEnable()) {
            return
        }
        JVerificationInterface.preLogin(RuntimeInfo.sAppContext, 7000) { code, message ->
            KLog.i(TAG, "preLogin # i = $code message = $message")
            // Only result 7000 counts as success. The posted event carries the flag either way, so
            // listeners learn of failures too.
            preLoginSuccess = code == 7000
            Sly.postMessage(PreLoginSucEvent(preLoginSuccess))
        }
    }


    @JvmStatic
    fun oneKeyLogin(context: FragmentActivity) {
        val verifyEnable = isOneKeyEnable()
        KLog.i(TAG, "oneKeyLogin verifyEnable = $verifyEnable, preLoginResult = $preLoginSuccess")
        // Both conditions must hold. Otherwise the page is only torn down, and the caller keeps
        // whatever screen it already shows.
        if (preLoginSuccess && verifyEnable) {
            Axis.getService(IHiido::class.java)?.sendEvent("20001", "0015")
            JVerificationInterface.setCustomUIWithConfig(getPortraitConfigForLogin(context))
            loginAuth(context, object : ICallBack {
                override fun onSuccess(token: String) {
                    // Closes the auth page before handing the token over, so LoginActivity
                    // continues without the SDK page on top.
                    OneKeyManager.onDestroy()
                    (context as LoginActivity?)?.loginOneKey(token)
                }

                override fun onFail(code: Int) {
                    Axis.getService(IHiido::class.java)?.sendEvent("20001", "0016", "2", code.toString(), "", "")
                    // Any auth failure other than a user cancel closes the page, with no fallback
                    // screen.
                    closeLoginAuth(context)
                }
            })
        } else {
            KLog.i(TAG, "当前网络环境不支持认证")
            closeLoginAuth(context)
        }
    }

    @JvmStatic
    fun oneKeyBindPhone(context: FragmentActivity, type: Int) {
        val verifyEnable = isOneKeyEnable()
        KLog.i(TAG, "oneKeyBindPhone verifyEnable = $verifyEnable")
        if (preLoginSuccess && verifyEnable) {
            // Maps the bind type to the reported method: type 1 gives 1, types 3 and 4 give 2, and
            // every other type keeps the default 3. For example, type 4 sends "2".
            var loginMethod = 3
            when (type) {
                1 -> loginMethod = 1
                3, 4 -> loginMethod = 2
            }
            Axis.getService(IHiido::class.java)?.sendEvent("21901", "0001", loginMethod.toString())
            // The config must be set before loginAuth so the SDK page uses the bind layout.
            // getBindTitle picks the title from the same type.
            JVerificationInterface.setCustomUIWithConfig(getBindPhoneConfig(context, type))
            loginAuth(context, object : ICallBack {
                override fun onSuccess(token: String) {
                    bindMobile(context, token, type)
                }

                override fun onFail(code: Int) {
                    Axis.getService(IHiido::class.java)?.sendEvent("21901", "0002", "2", code.toString(), "", "")
                    // On failure or an unsupported network, the user is sent to the regular
                    // account login with the same type instead of being left with nothing.
                    openAccountLogin(context, type)
                }
            })
        } else {
            KLog.i(TAG, "当前网络环境不支持认证")
            openAccountLogin(context, type)
        }
    }

    /**
     * Opens the SDK auth page and converts its raw result into ICallBack calls. The second
     * listener receives page events (checkbox changes and event 8) while the page is open, and
     * these update the privacy flags shared with the social login buttons.
     */
    private fun loginAuth(activity: FragmentActivity, back: ICallBack) {
        JVerificationInterface.loginAuth(activity, false, object : VerifyListener {
            override fun onResult(code: Int, content: String?, operator: String?) {
                KLog.i(TAG, "code=$code, hasToken=${content != null} ,operator=$operator")
                // Runs before the result is inspected, so the loading dialog from event 8 closes
                // on success, cancel and failure alike.
                dismissBindProgress()
                // A success code with null content falls through to onFail(6000). A cancel returns
                // with no callback, so the caller neither closes the page nor falls back.
                when (code) {
                    //认证成功
                    6000 -> {
                        if (content != null) {
                            back.onSuccess(content)
                            return
                        }
                    }
                    //取消登录
                    6002 -> return
                }
                // Reached for every code except a successful token and a cancel.
                back.onFail(code)
            }
        }, object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String) {
                KLog.i(TAG, "[onEvent]. [$cmd]message=$msg")
                when (cmd) {
                    // privacy checkbox checked
                    6 -> {
                        privacyChecked = true
                        PrivacyDialog.setFromOneKey(true)
                        // Unchecking and rechecking sets privacyChecked again but skips the
                        // agreement steps below, because privacyAgreed stays true.
                        if (privacyAgreed) {
                            return
                        }
                        privacyAgreed = true
                        AuthTicket.getTicket("your_app_id")
                        HiidoSDK.instance().setUserAgreed(true)
                        // Uses the non-null assertion, so a null context from AppUtils would throw
                        // here inside the SDK callback. After the update, HdidUpdateEvent is
                        // posted for listeners.
                        Axis.getService(IHiido::class.java)?.updateHdid(AppUtils.getContext()!!) {
                            Sly.postMessage(HdidUpdateEvent())
                        }
                    }
                    // privacy checkbox unchecked
                    7 -> {
                        privacyChecked = false
                        PrivacyDialog.setFromOneKey(false)
                    }
                    8 -> {
                        // Only shows the dialog. It is closed when loginAuth's onResult runs.
                        showLoading()
                    }
                }
            }
        })
    }

    /**
     * Ignores the activity and only tears down through onDestroy.
     */
    private fun closeLoginAuth(activity: FragmentActivity) {
        onDestroy()
    }

    private fun loginWithPhone(activity: FragmentActivity) {
        (activity as LoginActivity?)?.let {
            // Switches fragments only on a live activity. onDestroy below runs even when the
            // activity is finishing, so the SDK page is closed in every case.
            if (!it.isFinishing && !it.isDestroyed) {
                it.showFragment("login_phone_fragment")
            }
        }
        OneKeyManager.onDestroy()
    }



    private fun onPasswordLoginClicked(activity: FragmentActivity) {
        loginWithPassword(activity)
    }

    /**
     * Same pattern as loginWithPhone, but it opens the password fragment.
     */
    private fun loginWithPassword(activity: FragmentActivity) {
        (activity as LoginActivity?)?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                it.showFragment("login_password_fragment")
            }
        }
        OneKeyManager.onDestroy()
    }

    /**
     * Starts the account login asynchronously and tears down the SDK page straight away, without
     * waiting for the login to open.
     */
    private fun openAccountLogin(activity: FragmentActivity, type: Int) {
        Axis.getService(IAccountService::class.java)?.openAccountLoginAsync(
            activity,
            type
        )
        onDestroy()
    }

    /**
     * Builds the full-screen login page. Vertical positions scale with screen height: custom views
     * use pixels from getScreenHeight, while SDK offsets use the dp value. Below the login button,
     * the page adds a phone-code link and a row of social and password buttons. A last-login tip
     * goes either into that row or onto the page.
     */
    private fun getPortraitConfigForLogin(activity: FragmentActivity): JVerifyUIConfig {
        // Reset before setPrivacyState reads it below, so every new login page starts with the
        // checkbox unchecked and the social buttons locked until the user ticks it.
        privacyChecked = false
        val maxHeight = DensityUtils.getScreenHeight()
        val maxHeightDp = DensityUtils.px2dp(maxHeight)
        KLog.i(TAG, "getPortraitConfigForLogin() maxHeight: $maxHeight, maxHeightDp: $maxHeightDp")
        val configBuilder = JVerifyUIConfig.Builder()

        val verifyView = TextView(activity).apply {
            text = activity.resources.getString(R.string.str_onekey_verifycode_tip)
            textSize = 13f
            setTextColor(Color.parseColor("#B2FFFFFF"))
            setPadding(DimenUtil.dp2px(activity, 10f), 0, DimenUtil.dp2px(activity, 10f), DimenUtil.dp2px(activity, 10f))
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The link is placed at 60% of the screen height in pixels. For example, a 2000 px
            // screen puts it 1200 px from the top.
            params.topMargin = (maxHeight * 0.6).toInt()
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams = params
        }

        val resLoginLayout = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // The button group is pinned 96 dp above the bottom of the page, independent of screen
            // height.
            setMargins(0, 0, 0, BoolUtils.dpToPx(96))
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        }

        val layoutLoginGroup = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = resLoginLayout
        }

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }

        val layoutLogin = LinearLayout(activity).apply {
            setLayoutParams(params)
            // Called before any button is added. A tip for types 7 to 9 therefore goes into
            // layoutLoginGroup ahead of this row and sits above it, while type 3 is added straight
            // to the builder.
            addLastLoginView(activity, configBuilder, layoutLoginGroup, maxHeight)
            val btnParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            btnParam.setMargins(BoolUtils.dpToPx(25), 0, BoolUtils.dpToPx(25), 0)
            addView(ImageView(context).apply {
                setClick { loginWithWeChat(activity) }
                setImageResource(R.drawable.icon_wechat_unite)
            }, btnParam)
            // The QQ button appears only when this flag is exactly true, giving two or three
            // buttons. addLastLoginTip uses the same check to pick its margin.
            if (VerifyUiConfig.enabled == true) {
                addView(ImageView(context).apply {
                    setClick { loginWithQQ(activity) }
                    setImageResource(R.drawable.icon_qq_unilte)
                }, btnParam)
            }
            addView(ImageView(context).apply {
                setClick { onPasswordLoginClicked(activity) }
                setImageResource(R.drawable.icon_password_login_onekey)
            }, btnParam)
        }

        // Added after any tip view, so the group's vertical order is tip first, then buttons.
        layoutLoginGroup.addView(layoutLogin)

        // SDK offsets are fractions of the screen height in dp. On an 800 dp screen the logo sits
        // at 89, the number field at 258, the slogan at 328 and the login button at 390. The hint
        // toast is shown by the SDK when login is tapped while the checkbox is unchecked.
        configBuilder
            .setAuthBGImgPath("login_gradient_main_bg")
            .setNavHidden(true)
            .setLogo()
            .setLogoOffsetY((maxHeightDp * 0.112).toInt())
            .setLogoHidden(false)
            .setNumberColor(Color.parseColor("#FFFFFF")) //号码栏字体颜色
            .setNumberTextBold(false) //号码字体设置粗体
            .setLogBtnText(activity.resources.getString(R.string.str_onekey_login_btn_text))//登录按钮文字
            .setLogBtnTextSize(17) //登录按钮字体大小
            .setLogBtnTextBold(true) //登录按钮文字粗体
            .setLogBtnTextColor(Color.parseColor("#FE683E"))
            .setLogBtnHeight(60)
            .setPrivacyWithBookTitleMark(true) //隐私条款是否添加书名号
            .setLogBtnImgPath("login_bg_unite_login")
            .setAppPrivacyOne(
                activity.resources.getString(R.string.str_onekey_agreement_service),
                Axis.getService(IUrlProviderService::class.java)?.userAgreement
            )
            .setAppPrivacyTwo(
                activity.resources.getString(R.string.str_onekey_agreement_privacy),
                Axis.getService(IUrlProviderService::class.java)?.privacyPolicyUrl
            )
            .setAppPrivacyColor(
                Color.parseColor("#B2FFFFFF"), Color.parseColor("#FFFFFF")
            )
            .setUncheckedImgPath("login_ico_unsel")
            .setCheckedImgPath("login_ico_sel")
            .setSloganTextColor(Color.parseColor("#B2FFFFFF")) //Slogan字体颜色
            .setSloganTextSize(12) //Slogan字体大小
            .setPrivacyTextSize(11)
            .setNumFieldOffsetY((maxHeightDp * 0.323).toInt()) //号码栏 距离顶部高度
            .setSloganOffsetY((maxHeightDp * 0.410).toInt())
            .setLogBtnOffsetY((maxHeightDp * 0.488).toInt())
            .setNumberSize(36) //号码字体大小
            .setPrivacyState(privacyChecked) //隐私条款栏，默认是否选中
            .setNavTransparent(false) //导航栏是否透明
            .setPrivacyCheckboxHidden(false) //是否隐藏协议栏勾选框
            .setPrivacyCheckboxSize(12) //协议栏勾选框大小  单位dp
            .setPrivacyOffsetY(30) //隐私条款栏，距离底部的距离
            .setPrivacyTextCenterGravity(true)
            .setPrivacyText(
                AppUtils.getString(R.string.str_onekey_agreement_prefix), //隐私条款协议文字之前文字
                "和",//和
                "以及", //以及
                ""
            ) //最后一部分 协议文字之后内容
            .enableHintToast(
                true,
                Toast.makeText(
                    ActivityHolder.getApplicationContext(),
                    activity.resources.getString(R.string.one_key_login_privacy_tips),
                    Toast.LENGTH_LONG
                )
            )
            .addCustomView(verifyView, false, object : JVerifyUIClickCallback {
                override fun onClicked(context: Context?, view: View?) {
                    loginWithPhone(activity)
                }

            })
            .addCustomView(layoutLoginGroup, false, object : JVerifyUIClickCallback {
                // Only logs. Taps on the individual buttons are handled by their own listeners set
                // with setClick.
                override fun onClicked(context: Context?, view: View?) {
                    Log.i(TAG, "layoutLoginGroup() click")

                }

            })
        return configBuilder.build()
    }

    /**
     * Adds a last-login tip only when one is recorded. Type 3 puts it on the auth page itself;
     * types 7, 8 and 9 become tip positions 1, 2 and 3 in the button group. Any other type adds
     * nothing.
     */
    private fun addLastLoginView(
        activity: FragmentActivity,
        uiConfig: JVerifyUIConfig.Builder,
        headView: LinearLayout,
        maxHeight: Int
    ) {
        if (LastLoginInfo.hasLastLogin()) {
            val lastLoginType = LastLoginInfo.getLastLoginType()
            // 3 puts the tip on the auth page itself, 7, 8 and 9 put it above one of the login buttons
            when (lastLoginType) {
                3 -> addLastLoginToBuilder(activity, uiConfig, maxHeight)
                7 -> addLastLoginTip(activity, uiConfig, headView, 1)
                8 -> addLastLoginTip(activity, uiConfig, headView, 2)
                9 -> addLastLoginTip(activity, uiConfig, headView, 3)
            }
        }
    }

    /**
     * Position 1 gets a right margin and position 3 a left margin, which move a centred tip toward
     * the first or last button. Position 2 stays centred. The margin is 100 dp when three buttons
     * are shown and 50 dp when two are.
     */
    private fun addLastLoginTip(
        activity: FragmentActivity,
        uiConfig: JVerifyUIConfig.Builder,
        headView: LinearLayout, type: Int
    ) {
        val biv = LastLoginTipView(activity).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
                when (type) {
                    1 -> rightMargin = if (VerifyUiConfig.enabled == true) BoolUtils.dpToPx(100) else BoolUtils.dpToPx(50)
                    3 -> leftMargin = if (VerifyUiConfig.enabled == true) BoolUtils.dpToPx(100) else BoolUtils.dpToPx(50)
                }
            }
        }
        GlideUtils.loadAvatar(biv.avatarView, LastLoginInfo.getLastLoginAvatar())
        headView.addView(biv)
    }




    /**
     * Unlike addLastLoginTip, the tip is registered with the SDK builder as a custom view on the
     * page. Its click callback does nothing.
     */
    private fun addLastLoginToBuilder(
        activity: FragmentActivity,
        uiConfig: JVerifyUIConfig.Builder,
        maxHeight: Int
    ) {
        val biv = LastLoginTipView(activity).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // 44.9% of the screen height in pixels. For example, 2000 px gives a top margin of
                // 898 px, above the verify link placed at 60%.
                this.topMargin = (maxHeight * 0.449).toInt()
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
        }

        GlideUtils.loadAvatar(biv.avatarView, LastLoginInfo.getLastLoginAvatar())

        uiConfig.addCustomView(
            biv,
            false
        ) { _, _ ->

        }
    }

    /**
     * Requires both the global PrivacyDialog state and this page's checkbox. If either is missing,
     * only the privacy toast appears and the page stays open.
     */
    private fun loginWithWeChat(activity: FragmentActivity) {
        if (PrivacyDialog.isPrivacyChecked() && privacyChecked) {
            // The install check runs before onDestroy, so a missing app leaves the auth page open
            // with a toast.
            if (!AppInstallChecker.isAppInstalled("com.tencent.mm")) {
                ToastUtil.showToast(AppUtils.getString(R.string.wechat_is_not_install))
                return
            }
            onDestroy()
            // Records mode 7 here and mode 8 for QQ, the same values that addLastLoginView maps to
            // tip positions 1 and 2.
            LoginModeHolder.setLoginMode(7)
            LoginModeHolder.setInitialMode(5)

            (activity as LoginActivity?)?.loginThirdParty(ThirdPartyProduct.WECHAT)
        } else {
            Toast.makeText(
                ActivityHolder.getApplicationContext(),
                activity.resources.getString(R.string.one_key_login_privacy_tips),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Mirrors loginWithWeChat with the QQ package, message and product, and records login mode 8.
     */
    private fun loginWithQQ(activity: FragmentActivity) {
        if (PrivacyDialog.isPrivacyChecked() && privacyChecked) {
            if (!AppInstallChecker.isAppInstalled("com.tencent.mobileqq")) {
                ToastUtil.showToast(AppUtils.getString(R.string.tencent_qq_is_not_install))
                return
            }
            onDestroy()
            LoginModeHolder.setLoginMode(8)
            LoginModeHolder.setInitialMode(5)

            (activity as LoginActivity?)?.loginThirdParty(ThirdPartyProduct.QQ)
        } else {
            Toast.makeText(
                ActivityHolder.getApplicationContext(),
                activity.resources.getString(R.string.one_key_login_privacy_tips),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Builds a fixed-size dialog page for binding, with a title chosen by type, a close icon and a
     * link to the account login. Offsets are fixed dp values rather than screen fractions. The
     * privacy row is blanked, its checkbox hidden and its state preset to true, so the user never
     * has to tick anything to continue.
     */
    private fun getBindPhoneConfig(
        activity: FragmentActivity,
        type: Int
    ): JVerifyUIConfig {
        val configBuilder = JVerifyUIConfig.Builder()

        val resources = activity.resources

        val verifyView = TextView(activity).apply {
            text = resources.getString(R.string.phone_login_verify_code)
            setTextColor(resources.getColor(R.color.color_B2FFFFFF))
            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            params.setMargins(0, DimenUtil.dp2px(RuntimeInfo.sAppContext, 226f), 0, 0)
            layoutParams = params
        }



        val closeView = ImageView(activity).apply {
            val closeParams = RelativeLayout.LayoutParams(
                DimenUtil.dp2px(RuntimeInfo.sAppContext, 17f),
                DimenUtil.dp2px(RuntimeInfo.sAppContext, 17f)
            )
            val padding = DimenUtil.dp2px(RuntimeInfo.sAppContext, 1f)
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            closeParams.setMargins(
                0,
                DimenUtil.dp2px(RuntimeInfo.sAppContext, 11f),
                DimenUtil.dp2px(RuntimeInfo.sAppContext, 15f),
                0
            )
            setPadding(padding, padding, padding, padding)
            layoutParams = closeParams
            setImageResource(R.drawable.icon_arrow)
        }

        val title = TextView(activity).apply {
            text = getBindTitle(type)
            textSize = 17f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(resources.getColor(R.color.color_EBEBEB))
            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)


            params.setMargins(
                DimenUtil.dp2px(RuntimeInfo.sAppContext, 30f),
                DimenUtil.dp2px(RuntimeInfo.sAppContext, 40f),
                DimenUtil.dp2px(RuntimeInfo.sAppContext, 30f),
                0
            )
            layoutParams = params
        }


        // The close icon tears down through onDestroy. The verify link passes the same type into
        // openAccountLogin that oneKeyBindPhone received.
        configBuilder
            .setAuthBGImgPath("main_bg")
            .setNavHidden(false)
            .setNavColor(resources.getColor(R.color.color_323232))
            .setNavTextColor(resources.getColor(R.color.white))
            .setNavReturnImgPath("icon_back_new")
            .setNumberColor(resources.getColor(R.color.color_EBEBEB))
            .setLogBtnText(resources.getString(R.string.str_auth_get_number))
            .setLogBtnTextColor(resources.getColor(R.color.color_5258FF))
            .setLogBtnHeight(50)
            .setLogBtnWidth(240)
            .setLogBtnImgPath("umcsdk_login_btn_bg")
            .setSloganTextColor(resources.getColor(R.color.color_777583))
            .setSloganTextSize(12)
            .setLogoHidden(true)
            .setNumFieldOffsetY(89)
            .setSloganOffsetY(124)
            .setLogBtnOffsetY(161)
            .setNumberSize(24) //设置号码栏字体大小
            .setPrivacyState(true) //隐私条款栏，默认是否选中
            .setPrivacyText("", "", "", "")
            .setPrivacyOffsetY(-100)
            .setNavTransparent(false) //导航栏是否透明
            .setPrivacyCheckboxHidden(true) //是否隐藏协议栏勾选框
            .enableHintToast(
                true,
                ToastCompat.makeText(
                    RuntimeInfo.sAppContext, resources.getString(R.string.one_key_login_privacy_tips),
                    Toast.LENGTH_SHORT
                ))
            .addCustomView(verifyView, false, object : JVerifyUIClickCallback {
                // Tapping the text gives up on one-key binding and opens the regular account login
                // for the same type.
                override fun onClicked(context: Context?, view: View?) {
                    openAccountLogin(activity, type)
                }
            })
            .addCustomView(
                closeView,
                true
            ) { _, _ -> OneKeyManager.onDestroy() }
            .addCustomView(title, false, null)
            .setDialogTheme(300, 267, 0, 0, false)
        return configBuilder.build()

    }

    /**
     * Types 1 and 2 each have their own title, types 3 and 4 share one, and every other value,
     * including 0, falls back to the normal title.
     */
    private fun getBindTitle(type: Int): String {
        val bindTitleValue = when (type) {
            1 -> RuntimeInfo.sAppContext.getString(R.string.one_key_bind_title_broad_cast)
            2 -> RuntimeInfo.sAppContext.getString(R.string.one_key_bind_title_send_msg)
            3, 4 -> RuntimeInfo.sAppContext.getString(R.string.one_key_bind_title_mic_in)
            else -> RuntimeInfo.sAppContext.getString(R.string.one_key_bind_title_normal)
        }
        return bindTitleValue
    }

    /**
     * Signs the SDK token together with the account's credentials and posts them to the bind
     * service. Each response or error closes the loading dialog, shows a toast, reports an
     * analytics event and posts a BindSucEvent. Only rescode 0 also closes the auth page.
     */
    private fun bindMobile(activity: FragmentActivity, loginToken: String, type: Int) {
        KLog.i(TAG, "bindMobile")
        val accessToken = LoginInfoHelper.getAccessToken()
        val appId = getAppId().toString()
        val uid = AuthUser.getUid()
        val ticket = AuthTicket.getTicket()
        val ts = System.currentTimeMillis() / 1000
        // The HMAC key depends on the environment: the product key for Env.PRODUCT and the test
        // key for every other environment.
        val appKey = if (EnvSetting.getEnv() == Env.PRODUCT) {
            "PRODUCT_SIGN_KEY_PLACEHOLDER"
        } else {
            "TEST_SIGN_KEY_PLACEHOLDER"
        }
        // Signs the fields in the same order as they are sent. For example, appId 1001, uid 42,
        // ticket T, token K and ts 1000 give the message "100142T0Kchina-jiguang1000". The hex
        // HMAC-SHA1 of that message is sent as sign.
        val sign = CryptoUtil.toHex(CryptoUtil.hmacSha1("$appId$uid$ticket${"0"}$loginToken${"china-jiguang"}$ts", appKey))
        showLoading()

        // Every call is null-safe, so a missing service makes the whole request silently do
        // nothing. The loading dialog shown above would then stay open until something else closes
        // it.
        Axis.getService(IHttpService::class.java)?.create(IBindPhoneHttpService::class.java)?.bindPhone(
            accessToken, appId, uid, ticket,
            "0", loginToken, "china-jiguang", ts, "android", sign
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Consumer<IBindPhoneHttpService.BindPhoneResult> {
                KLog.i(TAG, "bindMobile result=$it")
                dismissBindProgress()
                // Code 1 and other failures leave the auth page open; only 0 calls onDestroy.
                when (it.rescode) {
                    //绑定成功
                    0 -> {
                        ToastUtil.showToastRes(R.string.submit_success)
                        OneKeyManager.onDestroy()
                        Axis.getService(IHiido::class.java)?.sendEvent("21901", "0002", "1", "", "1", "")

                    }
                    //绑定失败（已绑定）
                    1 -> {
                        ToastUtil.showToastRes(R.string.alreadly_obtain_number)
                        Axis.getService(IHiido::class.java)?.sendEvent("21901", "0002", "1", "", "2", "1")
                    }
                    else -> {
                        ToastUtil.showToastRes(R.string.bind_fail)
                        Axis.getService(IHiido::class.java)?.sendEvent("21901", "0002", "1", "", "2", it.rescode.toString())
                    }
                }
                // Posted for every parsed response, with success true only for rescode 0, so
                // listeners see failures too.
                Sly.postMessage(BindSucEvent(it.rescode == 0, type))
            },
                Consumer<Throwable> {
                    // Network and parse errors are reported as a bind failure with the code "-1"
                    // and a false BindSucEvent.
                    KLog.e(TAG, "bindMobile error", it)
                    dismissBindProgress()
                    if (it != null) {
                        KLog.i(TAG, "bindMobile error=" + it.localizedMessage)
                    }
                    ToastUtil.showToastRes(R.string.bind_fail)
                    Sly.postMessage(BindSucEvent(false, type))
                    Axis.getService(IHiido::class.java)?.sendEvent("21901", "0002", "1", "", "2", "-1")
                })

    }

    /**
     * TEST and DEV have their own ids, and every other environment uses the product id. Its string
     * form is both sent and signed in bindMobile.
     */
    private fun getAppId(): Long {
        val env = EnvSetting.getEnv()
        return when (env) {
            Env.TEST -> BuildConfig.service_appid_test
            Env.DEV -> BuildConfig.service_appid_dev
            else -> BuildConfig.service_appid_product
        }
    }


    /**
     * Bridges loginAuth to each flow. onSuccess receives the SDK token, and onFail receives the
     * raw result code. Neither method is called when the user cancels.
     */
    interface ICallBack {
        fun onSuccess(token: String)
        fun onFail(code: Int)
    }
}
