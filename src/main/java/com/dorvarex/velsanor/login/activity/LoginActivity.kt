/*
 * Runs the sign-in screen: it swaps the main, password and phone fragments in one container and
 * turns LoginViewModel signals into navigation, dialogs, snackbars and toasts. Start-up reads the
 * intent extras that the companion functions write, shows any kick-out dialog, starts the account
 * service only if privacy is already agreed, and a second later queues the privacy dialog, whose
 * acceptance starts the view model's post-privacy work. One-key and third-party logins run in two
 * steps: the first call only records a pending token or product, and a later call, such as the one
 * from onResume, starts the login. That login looks up an identifier off the main thread, may ask
 * about phone-state permission, and then hands off to the view model. The activity sets its
 * presence flag in the login service on create and clears it on destroy.
 */
package com.dorvarex.velsanor.login.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Trace
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.commonresource.util.TimeCatchType
import com.dorvarex.velsanor.commonresource.util.TimeCatchUtil
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.DeviceUuidUtil
import com.dorvarex.velsanor.framework.util.LanguageUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.StatusBarUtil
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.UrlParser
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.hiido.api.IOaid
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.IPrivacyService
import com.dorvarex.velsanor.login.been.EmptyLoginEvent
import com.dorvarex.velsanor.login.fragment.LoginMainPageFragment
import com.dorvarex.velsanor.login.fragment.PasswordLoginFragment
import com.dorvarex.velsanor.login.fragment.PhoneLoginFragment
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyDialog
import com.dorvarex.velsanor.login.snackbar.SnackbarHelper
import com.dorvarex.velsanor.login.util.OneKeyManager
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.hiidostatis.api.HiidoSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.util.pref.PrefManager
import kotlin.system.exitProcess

class LoginActivity : BaseActivity() {
    /**
     * Built on first use with this activity as the owner, so every request for LoginViewModel
     * through this activity gets the same instance.
     */
    private val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }
    /**
     * Taken from the ARGS_HIDE_BACKPRESS extra in onCreate; it is false when the extra is absent.
     */
    private var hideBackPress: Boolean = false
    /**
     * Time of the last back press that reached exitOnDoubleBack; 0 means there was none yet, so
     * the first such press only arms the timer.
     */
    private var lastBackPressTime: Long = 0L

    /**
     * Holds a token while it waits for its second loginOneKey call; the empty string means nothing
     * is pending.
     */
    private var pendingToken: String = ""
    /**
     * Holds a product while it waits for its second loginThirdParty call; null means nothing is
     * pending.
     */
    private var pendingProduct: ThirdPartyProduct? = null

    /**
     * Lazy, so findViewById runs on first use from an observer, after setContentView has put
     * R.id.container in place.
     */
    private val snackBarManager by lazy {
        SnackbarHelper(this, findViewById(R.id.container))
    }

    companion object {
        private const val ARGS_HIDE_BACKPRESS_KEY = "ARGS_HIDE_BACKPRESS"

        /**
         * Key of the int kick-out reason; handleKickOut reads 0 when the extra is missing.
         */
        private const val kickOutTypeKey = "KickOutType"

        fun startLogin(context: Context?, hideBackPress: Boolean, kickOutTypeEnum: ILoginService.KickOutType, privacyIsShowed: Boolean) {
            startLoginWithType(context, hideBackPress, kickOutTypeEnum.value, privacyIsShowed)
        }

        /**
         * With a null context it falls back to ContextHolder, and it does nothing if that is null
         * too. FLAG_ACTIVITY_NEW_TASK is added whenever the passed context is not an Activity,
         * which includes the null case, because starting an activity from a non-activity context
         * needs a new task.
         */
        fun startLoginWithType(context: Context?, hideBackPress: Boolean, kickOutType: Int, privacyIsShowed: Boolean) {
            var cx: Context? = context
            if (cx == null) cx = ContextHolder.getContext() ?: return
            val intent = Intent(cx, LoginActivity::class.java)
            intent.putExtra(ARGS_HIDE_BACKPRESS_KEY, hideBackPress)
            intent.putExtra(kickOutTypeKey, kickOutType)
            intent.putExtra("isShowPrivacy", privacyIsShowed)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            cx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Trace.beginSection("LoginActivity onCreate")
        TimeLogUtil.log("LoginActivity onCreate start")
        window.setBackgroundDrawable(null)
        // The layout must exist before showFragment, which replaces into R.id.container.
        setContentView(R.layout.acitvity_login)
        hideBackPress = intent.getBooleanExtra(ARGS_HIDE_BACKPRESS_KEY, false)
        // The main page is committed without a back-stack entry, so onBackPressed counts only the
        // pages pushed after it.
        showFragment("login_main_fragment")
        observeViewModel()
        handleKickOut()

        val privacyService = Axis.getService(IPrivacyService::class.java)
        // The account service starts here only when agreement was already given; accepting the
        // dialog below does not call init in this class.
        if (privacyService?.isAgreePrivacyAgreement() == true) {
            Axis.getService(IAccountService::class.java)?.init()
        }

        val loginService = Axis.getService(ILoginService::class.java)
        // Marks the login screen as present; onDestroy clears the flag.
        loginService?.setLoginActExistStatus(true)

        StatusBarUtil.setTranslucent(this)
        adjustStatusBar()

        TimeLogUtil.log("LoginActivity onCreate end")
        Trace.endSection()

        // Runs after 1000 ms. The guard skips the dialog if the activity closed in the meantime,
        // for example because a login success finished it. The callback runs only when the user
        // accepts either the first or the second privacy dialog.
        findViewById<FrameLayout>(R.id.container).postDelayed({
            if (isFinishing || isDestroyed) return@postDelayed
            showPrivacyDialog(IPrivacyService.Scenes.FIRST) {
                SlyBus.post(EmptySlyMessage())
                viewModel.runOnceAfterPrivacy()
            }
        }, 1000)
    }

    /**
     * Sizes a placeholder view to the status-bar height and switches to light status-bar mode.
     * Below API 23 (M) it also paints the view with statusbar_trans_color. A null view leaves
     * everything unchanged.
     */
    fun setTransparencyBar(viewFakeStatusBar: View?) {
        if (viewFakeStatusBar != null) {
            StatusBarUtil.setLightMode(this)
            val layoutParams = viewFakeStatusBar.layoutParams
            layoutParams.height = ScreenUtil2.getStatusBarHeight(this)
            viewFakeStatusBar.layoutParams = layoutParams
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                viewFakeStatusBar.setBackgroundColor(resources.getColor(R.color.statusbar_trans_color))
            }
        }
    }

    @DebugLog
    private fun adjustStatusBar() {
        // Posted to the decor view, so ScreenUtil2 is set up once the window's view is attached
        // rather than during onCreate.
        window?.decorView?.post {
            ScreenUtil2.init(this)
        }
    }

    override fun onResume() {
        super.onResume()
        KLog.i("LoginActivity", "onWindowFocusChanged() resume")
        TimeCatchUtil.record(TimeCatchType.Splash, "key2")?.report()
        // Resuming supplies the second call that starts a pending login. Each login method clears
        // its pending value before it proceeds, so a stored request runs only once.
        if (pendingToken.isNotEmpty()) {
            loginOneKey(pendingToken)
        }
        pendingProduct?.let {
            loginThirdParty(it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The view model is told about new intents here and also in onRestart, so returning to a
        // running instance notifies it even when no new intent arrives.
        viewModel.onNewIntent()
    }

    override fun onRestart() {
        super.onRestart()
        KLog.i("LoginActivity", "onRestart() initNewIntent")
        viewModel.onNewIntent()
    }

    private fun handleKickOut() {
        // 0 is the default when the extra is absent. Any value other than None consumes the
        // service's kick-out event, even when no dialog below matches it.
        val kickOut = intent.getIntExtra(kickOutTypeKey, 0)
        if (kickOut != ILoginService.KickOutType.None.value) {
            Axis.getService(ILoginService::class.java)?.consumeKickOutEvent()
            if (kickOut == ILoginService.KickOutType.MultiLogin.value) {
                Axis.getService(ILoginService::class.java)?.let {
                    it.showKickOutDialog(this, "", getString(R.string.tips_kickoff), "")
                }
            } else if (kickOut == ILoginService.KickOutType.AccountCancel.value) {
                // The uid of the last sign-in (stored by the update service); 0 when none is stored.
                val curUserId = (PrefManager.getInstance()?.getLong("account_login_uid", 0L) ?: 0L).toString()
                Axis.getService(ILoginService::class.java)?.let {
                    // The uid is placed into the message's format placeholder, so it shows "0"
                    // when no uid is stored.
                    it.showKickOutDialog(this, "", String.format(getString(R.string.kick_out_account_cancel_msg), curUserId), "")
                }
            } else if (kickOut == ILoginService.KickOutType.Prohibition.value) {
                Axis.getService(ILoginService::class.java)?.let {
                    it.showKickOutDialog(this, "", getString(R.string.login_kick_out_prohibition_msg), "")
                }
            } else if (kickOut == ILoginService.KickOutType.ResetPassword.value) {
                // Password reset uses a local dialog that only its confirm button can close,
                // because back and outside touches are both disabled.
                CommonDialog.Builder()
                        .setContent(ContextHolder.getString(R.string.tip_account_pwd_error))
                        .setConfirmText(ContextHolder.getString(R.string.i_see))
                        .hideCancel(true)
                        .setGravity(Gravity.CENTER)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .build()
                        .show(this)
            }
        }
    }

    private fun observeViewModel() {
        // Any success value opens home and closes the login screen.
        viewModel.loginSuccessLiveData.observe(this) {
            Axis.getService(IHomeService::class.java)?.toHome(this)
            finish()
        }

        // A new user goes to the confirm-info screen with the phone number and the login type of
        // the current third-party product, or 0 if the service is missing. Nothing happens when
        // userInfo is null.
        viewModel.newUserLiveData.observe(this) {
            val userInfo: VelsanorUser.UserInfo? = viewModel.userInfo
            if (userInfo != null) {
                Axis.getService(ILoginService::class.java)?.apply {
                    this.toConfirmInfoActivity(this@LoginActivity, userInfo, viewModel.phoneNumber,
                            Axis.getService(ILoginService::class.java)?.getLoginType(viewModel.getThirdPartyProduct()) ?: 0)
                }
                finish()
            }
        }

        viewModel.authFailLiveData.observe(this) {
            // Null values are skipped. For type -16 the failure text is treated as a URL, gets the
            // current lang parameter appended and opens in a web view; for any other type the code
            // chooses the snackbar.
            it ?: return@observe
            if (it.type == -16) {
                Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView(this, UrlParser.appendParam(it.text, "lang", LanguageUtil.getLanguage()))
            } else {
                when (it.code) {
                    400002 -> {
                        viewModel.showSnackbar(8)
                    }
                    400003 -> {
                        viewModel.showSnackbar(9)
                    }
                    400005 -> {
                        // Type -3 is given the message text to show; here it is the server's text,
                        // below it is a local string or the extra field.
                        viewModel.showSnackbar(-3, it.text)
                    }
                    400006 -> {
                        viewModel.showSnackbar(-3, getString(R.string.login_kick_out_prohibition_msg))
                    }
                    400011, 400013 -> {
                        viewModel.showSnackbar(-2)
                    }
                    400012, 400014 -> {
                        viewModel.showSnackbar(3)
                    }
                    410014 -> {
                        viewModel.showSnackbar(-3, it.extra)
                    }
                    // During a third-party WeChat login this code toasts the uninstalled-WeChat
                    // hint; every other case toasts the network-retry hint.
                    1200001 -> {
                        viewModel.showSnackbar(-1)
                        if (viewModel.loginFrom == LoginViewModel.LoginFrom.THIRD_PART) {
                            if (viewModel.getThirdPartyProduct() == ThirdPartyProduct.WECHAT)
                                ToastUtil.showToastRes(R.string.tips_uninstall_wechat)
                            else
                                ToastUtil.showToastRes(R.string.tips_network_retry)
                        } else
                            ToastUtil.showToastRes(R.string.tips_network_retry)
                    }
                    else -> {
                        // Unlisted codes get the generic snackbar and the retry toast.
                        viewModel.showSnackbar(-1)
                        ToastUtil.showToastRes(R.string.tips_network_retry)
                    }
                }
            }
        }

        viewModel.snackbarLiveData.observe(this) {
            // A non-null value passes its type and spread args to show4; null dismisses the
            // current snackbar.
            if (it != null) {
                snackBarManager.show4(it.type, *it.args)
            } else {
                snackBarManager.dismiss()
            }
        }

        viewModel.loadingLiveData.observe(this) {
            // Null is ignored, so the loading state stays as it was.
            it ?: return@observe
            if (it) showLoading() else hideLoading()
        }
    }

    fun showFragment(showTag: String) {
        // The main page replaces the container with no back-stack entry, while the password and
        // phone pages are pushed, so back returns to the page below them. commitAllowingStateLoss
        // lets the swap run after state saving, but the transaction is then not restored. Unknown
        // tags do nothing.
        when (showTag) {
            "login_main_fragment" -> {
                val login = LoginMainPageFragment()
                supportFragmentManager.beginTransaction().replace(R.id.container, login, showTag).commitAllowingStateLoss()
            }
            "login_password_fragment" -> {
                val password = PasswordLoginFragment()
                supportFragmentManager.beginTransaction().replace(R.id.container, password, showTag)
                        .addToBackStack(null).commitAllowingStateLoss()
            }
            "login_phone_fragment" -> {
                val phone = PhoneLoginFragment()
                supportFragmentManager.beginTransaction().replace(R.id.container, phone, showTag)
                        .addToBackStack(null).commitAllowingStateLoss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment receives every result, whatever the request code.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onBackPressed() {
        // With no pushed page, back sends the user to the launcher instead of finishing this
        // activity, and the double-press exit is used only if that launch throws. Otherwise the
        // top page is popped.
        val backFrags = supportFragmentManager.backStackEntryCount
        KLog.i("LoginActivity", "onBackPressed() count: $backFrags")
        if (backFrags == 0) {
            try {
                val home = Intent(Intent.ACTION_MAIN)
                home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                home.addCategory(Intent.CATEGORY_HOME)
                startActivity(home)
            } catch (e: ActivityNotFoundException) {
                KLog.e("LoginActivity", "onBackPressed fail", e)
                exitOnDoubleBack()
            } catch (e: SecurityException) {
                KLog.e("LoginActivity", "onBackPressed fail", e)
                exitOnDoubleBack()
            }
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    private fun exitOnDoubleBack() {
        // Two presses within 2000 ms exit. Example: a press at t=10000 stores the time and shows
        // the toast; a press at t=11500 gives 1500 <= 2000, so every task activity finishes, Glide
        // memory is cleared and the process ends. A press at t=12500 instead would only store the
        // new time.
        if (lastBackPressTime > 0 && System.currentTimeMillis() - lastBackPressTime <= 2000) {
            finishAffinity()
            GlideUtils.clearGlideMemory(this)
            exitProcess(0)
        } else {
            lastBackPressTime = System.currentTimeMillis()
            Toast.makeText(applicationContext, R.string.double_click_for_exit, Toast.LENGTH_SHORT).show()
        }
    }

    override fun finish() {
        // The keyboard is hidden on every finish, including the ones after login success or
        // new-user routing.
        hideSoftKeyboard()
        super.finish()
    }

    private fun hideSoftKeyboard() {
        val inputMger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null before the window has a decor view, and then there is no
        // keyboard to hide.
        val v = window.peekDecorView()
        if (v != null) {
            inputMger.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * The first call only stores the product and returns. A later call made while a product is
     * pending clears the pending value and proceeds with its own argument; onResume makes that
     * call with the stored product.
     */
    fun loginThirdParty(product: ThirdPartyProduct) {
        if (pendingProduct == null) {
            pendingProduct = product
            return
        }
        pendingProduct = null
        // The identifier lookup suspends on the IO dispatcher, and dialogs and login switch back
        // to Main. lifecycleScope cancels this work if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val oaid = Axis.getService(IOaid::class.java)?.getOaidSuspend()
            KLog.i("LoginActivity", "getOaidSuspend oaid:$oaid")
            withContext(Dispatchers.Main) {
                // A non-empty identifier logs in straight away. A null value, which also results
                // when IOaid is missing, or an empty one leads to the explanation dialog: onOk
                // goes on to the real permission check, and the other three outcomes log in
                // without it.
                if (!oaid.isNullOrEmpty()) {
                    doThirdPartyLogin(product)
                } else {
                    PermissionDialogUtil.showPermissionLegalDialog(
                            this@LoginActivity,
                            arrayOf(
                                    Manifest.permission.READ_PHONE_STATE
                            ),
                            callback = object :
                                    PermissionDialogUtil.LegalCallback {
                                override fun onOk() {
                                    KLog.i("LoginActivity", "READ_PHONE_STATE permission granted.")
                                    checkThirdPartyPermission(product)
                                }

                                override fun onGranted() {
                                    KLog.i("LoginActivity", "READ_PHONE_STATE permission denied.")
                                    doThirdPartyLogin(product)
                                }

                                override fun onCancel() {
                                    KLog.i("LoginActivity", "READ_PHONE_STATE permission cancel.")
                                    doThirdPartyLogin(product)
                                }

                                override fun onFrequency() {
                                    KLog.i("LoginActivity", "READ_PHONE_STATE permission frequency limit.")
                                    doThirdPartyLogin(product)
                                }
                            },
                            R.string.user_agreement_subtitle_API30,
                            R.string.microphone_settings_API30
                    )
                }
            }
        }
    }

    /**
     * A same-day phone-permission denial throws on purpose, so the catch logs in without asking
     * again, and any other exception during the request also ends in login. A grant turns on
     * DeviceUuidUtil before login; a refusal still logs in.
     */
    private fun checkThirdPartyPermission(product: ThirdPartyProduct) {
        try {
            val privacyService = Axis.getService(IPrivacyService::class.java)
            if (privacyService?.isPhonePermissionDeniedSameDay() == true) {
                throw Exception("PhonePermissionDeniedSameDay")
            }
            withPermission(object : BaseActivity.PermissionCallback {
                override fun hasPermission() {
                    KLog.i("LoginActivity", "loginThirdParty Permission granted true")
                    DeviceUuidUtil.enabled = true
                    doThirdPartyLogin(product)
                }

                override fun noPermission() {
                    KLog.i("LoginActivity", "loginThirdParty Permission granted false")
                    doThirdPartyLogin(product)
                }
            }, Manifest.permission.READ_PHONE_STATE)
        } catch (e: java.lang.Exception) {
            KLog.i("LoginActivity", "loginThirdParty Permission error:" + e.stackTraceToString())
            doThirdPartyLogin(product)
        }
    }

    /**
     * HiidoSDK.appRun and the channel report run before the view model gets the product, whether
     * permission was given or not.
     */
    private fun doThirdPartyLogin(product: ThirdPartyProduct) {
        HiidoSDK.instance().appRun()
        Axis.getService(IUserService::class.java)?.sendChannelReportInfo()
        viewModel.loginWithThirdParty(this, product)
    }

    /**
     * Uses the same two-step scheme as loginThirdParty, keyed on a non-empty token, so an empty
     * token never becomes pending. Unlike the third-party flow, a non-empty identifier still goes
     * through checkOneKeyPermission before login.
     */
    fun loginOneKey(token: String) {
        if (pendingToken.isEmpty()) {
            pendingToken = token
            return
        }
        pendingToken = ""
        lifecycleScope.launch(Dispatchers.IO) {
            val oaid = Axis.getService(IOaid::class.java)?.getOaidSuspend()
            KLog.i("LoginActivity", "getOaidSuspend oaid:$oaid")
            withContext(Dispatchers.Main) {
                if (!oaid.isNullOrEmpty()) {
                    checkOneKeyPermission(token)
                } else {
                    PermissionDialogUtil.showPermissionLegalDialog(
                            this@LoginActivity,
                            arrayOf(
                                    Manifest.permission.READ_PHONE_STATE
                            ),
                            callback = object :
                                    PermissionDialogUtil.LegalCallback {
                                override fun onOk() {
                                    KLog.i("LoginActivity", "READ_PHONE_STATE permission granted.")
                                    checkOneKeyPermission(token)
                                }

                                override fun onGranted() {
                                    KLog.i("LoginActivity", "READ_PHONE_STATE permission denied.")
                                    doOneKeyLogin(token)
                                }

                                override fun onCancel() {
                                    KLog.i("LoginActivity", "READ_PHONE_STATE permission cancel.")
                                    doOneKeyLogin(token)
                                }

                                override fun onFrequency() {
                                    KLog.i("LoginActivity", "READ_PHONE_STATE permission frequency limit.")
                                    doOneKeyLogin(token)
                                }
                            },
                            R.string.user_agreement_subtitle_API30,
                            R.string.microphone_settings_API30
                    )
                }
            }
        }
    }

    /**
     * Works like checkThirdPartyPermission for a one-key token: a same-day denial or an exception
     * skips the request, a grant turns on DeviceUuidUtil first, and each path ends in
     * doOneKeyLogin.
     */
    private fun checkOneKeyPermission(token: String) {
        try {
            val privacyService = Axis.getService(IPrivacyService::class.java)
            if (privacyService?.isPhonePermissionDeniedSameDay() == true) {
                throw Exception("PhonePermissionDeniedSameDay")
            }
            withPermission(object : BaseActivity.PermissionCallback {
                override fun hasPermission() {
                    KLog.i("LoginActivity", "loginOneKey requestEachCombined granted true")
                    DeviceUuidUtil.enabled = true
                    doOneKeyLogin(token)
                }

                override fun noPermission() {
                    KLog.i("LoginActivity", "loginOneKey requestEachCombined granted false")
                    doOneKeyLogin(token)
                }
            }, Manifest.permission.READ_PHONE_STATE)
        } catch (e: Exception) {
            KLog.i("LoginActivity", "loginOneKey requestEachCombined error:" + e.stackTraceToString())
            doOneKeyLogin(token)
        }
    }

    private fun doOneKeyLogin(token: String) {
        HiidoSDK.instance().appRun()
        Axis.getService(IUserService::class.java)?.sendChannelReportInfo()
        // Runs the same HiidoSDK and channel-report steps as the third-party path before the view
        // model login.
        viewModel.loginWithOneKey(token)
    }

    @MessageBinding
    fun onPrivacyConfirmAndHdidChangeEvent(event: EmptyLoginEvent) {
        // LoginActivitySlyBinder calls this for each EmptyLoginEvent; it sends one fixed event
        // through IHiido, if that service exists.
        Axis.getService(IHiido::class.java)?.sendEvent("20001", "0001", "")
    }

    /**
     * Returns without queueing anything once PrivacyDialog.isShown is set. Accepting sets that
     * flag, records agreement, runs the callback and resumes the dialog queue; declining opens the
     * second dialog with the same callback. The dialog goes into the dialog queue rather than
     * being shown here.
     */
    fun showPrivacyDialog(scenes: IPrivacyService.Scenes, callback: () -> Unit) {
        if (PrivacyDialog.isShown) {
            return
        }
        val privacyDialog = Axis.getService(IPrivacyService::class.java)?.getPrivacyDialog(this, scenes,
                object : IPrivacyService.IDialogClickListener {
                    override fun onClick(sure: Boolean) {
                        if (sure) {
                            PrivacyDialog.isShown = true
                            Axis.getService(IPrivacyService::class.java)?.let {
                                it.agreePrivacy()
                            }
                            callback()
                            mDialogManager?.resume()
                        } else {
                            showSecondPrivacyDialog(callback)
                        }
                    }
                }
        )

        mDialogManager?.enqueue(privacyDialog as IDialog)
    }

    /**
     * The second dialog is placed ahead of anything already queued, and the queue is resumed.
     * Accepting runs the same steps as the first dialog; declining does nothing further, so the
     * callback never runs.
     */
    fun showSecondPrivacyDialog(callback: () -> Unit) {
        val privacyDialog = Axis.getService(IPrivacyService::class.java)?.getPrivacyDialog(this, IPrivacyService.Scenes.SECOND,
                object : IPrivacyService.IDialogClickListener {
                    override fun onClick(sure: Boolean) {
                        if (sure) {
                            PrivacyDialog.isShown = true
                            Axis.getService(IPrivacyService::class.java)?.let {
                                it.agreePrivacy()
                            }
                            callback()
                            mDialogManager?.resume()
                        }
                    }
                }
        )

        mDialogManager?.enqueueFirst(privacyDialog as IDialog)
        mDialogManager?.resume()
    }

    override fun onDestroy() {
        // OneKeyManager is torn down and the presence flag cleared before the base class's
        // teardown.
        OneKeyManager.onDestroy()
        val loginService = Axis.getService(ILoginService::class.java)
        loginService?.setLoginActExistStatus(false)
        super.onDestroy()
    }
}
