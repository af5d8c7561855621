/*
 * Builds the login landing page. It shows a row of login entry points (phone, two third-party
 * providers, password), a privacy checkbox with clickable policy links, and a tip under the
 * last-used method. Every entry first needs privacy agreement, which the host LoginActivity's
 * dialog can supply. Then an OAID is fetched off the main thread: a non-empty value lets the login
 * go ahead at once, otherwise a READ_PHONE_STATE explanation dialog comes first, and every outcome
 * still ends in runAfterPhonePermission. State is shared through the static
 * PrivacyDialog.agreePrivacy flag, the activity-scoped LoginViewModel and LoginModeHolder, while
 * SlyBus messages received between onCreateView and onDestroyView drive one-key login, routed
 * actions and an offline snackbar.
 */
package com.dorvarex.velsanor.login.fragment

import android.Manifest
import android.os.Bundle
import android.os.Trace
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.DeviceUuidUtil
import com.dorvarex.velsanor.framework.util.InstalledAppUtil
import com.dorvarex.velsanor.framework.util.StatusBarUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.hiido.api.IOaid
import com.dorvarex.velsanor.login.IPrivacyService
import com.dorvarex.velsanor.login.VerifyUiConfig
import com.dorvarex.velsanor.login.activity.LoginActivity
import com.dorvarex.velsanor.login.activity.PrivacySelectEvent
import com.dorvarex.velsanor.login.been.EmptyLoginEvent
import com.dorvarex.velsanor.login.been.PreLoginSucEvent
import com.dorvarex.velsanor.login.message.ActionSlyMessage
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyDialog
import com.dorvarex.velsanor.login.util.EulaPrefs
import com.dorvarex.velsanor.login.util.LastLoginStore
import com.dorvarex.velsanor.login.util.LoginModeHolder
import com.dorvarex.velsanor.login.util.OneKeyManager
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.login.widget.LastLoginTipView
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.url.api.IUrlProviderService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.simpleui.util.SpannableUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthFacade
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.util.ActivityUtils

/**
 * The host must be a LoginActivity, because onResume casts to it with a plain cast. The
 * third-party logins also cast it to AeFragmentActivity, and requestPermission casts it to
 * BaseActivity inside a try.
 */
class LoginMainPageFragment : Fragment() {

    /**
     * Chooses the branch runAfterPhonePermission takes once the permission step is over; PASSWORD
     * only opens the password fragment.
     */
    enum class LoginType {
        PHONE,
        WECHAT,
        QQ,
        PASSWORD
    }

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with the activity's other
     * fragments; it is null before onViewCreated and after onDestroyView, and every call goes
     * through ?. so it does nothing then.
     */
    private var viewModel: LoginViewModel? = null
    /**
     * Set to true only when the page opens without prior agreement; it gates the one-time SDK
     * setup in the checkbox handler and is cleared by the updateHdid callback.
     */
    private var privacyAccepted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        KLog.info("LoginMainPageFragment", "onCreateView()")
        // Subscribes before the view exists and is paired with unSubscribe in onDestroyView; this
        // is why the bus handlers reach the view through view?.
        SlyBus.subscribe(this)
        return inflater.inflate(R.layout.fragment_loginmainpage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Trace.beginSection("LoginMainPageFragment onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)

        // initView calls requireView, so it must run here and not in onCreateView.
        initView()

        val activity = requireActivity()
        // Starting offline shows snackbar type 6; networkConnect dismisses only that type when the
        // connection returns.
        if (!ActivityUtils.isNetworkAvailable(activity)) {
            viewModel?.showSnackbar(6)
        }
        LoginModeHolder.setInitialMode(1)
        // If agreement already exists, a statistics event is sent and one-key login starts at
        // once. Otherwise privacyAccepted is raised so that the first tick of the checkbox
        // performs the setup.
        if (PrivacyDialog.agreePrivacy) {
            Axis.getService(IHiido::class.java)?.sendEvent("20001", "0001", "")
            startOneKeyLogin()
        } else {
            privacyAccepted = true
        }
        Trace.endSection()
    }

    /**
     * Called from onViewCreated when agreement already exists and from onUpdatePrivicySelectEvent
     * after the activity's privacy selection.
     */
    private fun startOneKeyLogin() {
        val activity = requireActivity()
        OneKeyManager.oneKeyLogin(activity)
    }


    /**
     * All four entries share one gate: privacy check, then OAID lookup, then an optional
     * permission dialog. Agreeing inside the privacy dialog skips the OAID and permission steps
     * and logs in directly.
     */
    private fun initView() {
        //控制登录方式显示
        // 有开关 就按开关，没开关就全开
        VerifyUiConfig.enabled?.let { enabled ->
            requireView()
                    .findViewById<ImageView>(R.id.img_qq)
                    .visibility = if (enabled) View.VISIBLE else View.GONE
        }
        //手机号
        requireView().findViewById<FrameLayout>(R.id.tv_phone).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                // Without agreement the activity's dialog is shown, and its callback ticks the
                // checkbox and calls loginPhone. If the host is not a LoginActivity, the as? cast
                // gives null and the click does nothing.
                if (!PrivacyDialog.agreePrivacy) {
                    (requireActivity() as? LoginActivity)?.showPrivacyDialog(IPrivacyService.Scenes.LOGIN) {
                        view?.findViewById<ImageView>(R.id.cb_eula)
                            ?.isSelected = true
                        loginPhone()
                    }
                    return
                }

                // getOaidSuspend runs on IO and the result switches to Main for the dialogs;
                // lifecycleScope cancels the job if the fragment is destroyed first.
                lifecycleScope.launch(Dispatchers.IO) {
                    val oaid = Axis.getService(IOaid::class.java)?.getOaidSuspend()
                    KLog.info("LoginMainPageFragment", "getOaidSuspend oaid:$oaid")
                    withContext(Dispatchers.Main) {
                        // A null or empty OAID (TextUtils.isEmpty treats both as empty) leads to
                        // the permission explanation dialog.
                        if (!TextUtils.isEmpty(oaid)) {
                            runAfterPhonePermission(LoginType.PHONE)
                        } else {
                            // Only onOk goes on to the real permission request; the other three
                            // callbacks continue without it, so the login goes ahead whatever the
                            // user picks.
                            PermissionDialogUtil.showPermissionLegalDialog(requireActivity(),arrayOf(Manifest.permission.READ_PHONE_STATE),
                                object : PermissionDialogUtil.LegalCallback {
                                    override fun onOk() {
                                        KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission granted.")
                                        requestPermission(LoginType.PHONE)
                                    }

                                    override fun onGranted() {
                                        KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission denied.")
                                        runAfterPhonePermission(LoginType.PHONE)
                                    }

                                    override fun onCancel() {
                                        KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission cancel.")
                                        runAfterPhonePermission(LoginType.PHONE)
                                    }

                                    override fun onFrequency() {
                                        KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission frequency limit.")
                                        runAfterPhonePermission(LoginType.PHONE)
                                    }
                                },
                                R.string.str_request_permission_content_localphone,
                                R.string.str_request_permission_title_localphone
                            )
                        }
                    }
                }
            }
        })
        //微信
        val wechatView = requireView().findViewById<ImageView>(R.id.img_wechat)
        //防止双击
        wechatView.noDoubleClickNetJudge {
            // The install check comes before the privacy gate, so a missing app only shows a
            // toast, even when agreement is missing.
            if (!InstalledAppUtil.isPackageInstalled("com.tencent.mm")) {
                ToastUtil.showToast(ContextHolder.resHelper.getString(R.string.need_wechat))
                return@noDoubleClickNetJudge
            }
            if (!PrivacyDialog.agreePrivacy) {
                (requireActivity() as? LoginActivity)?.showPrivacyDialog(IPrivacyService.Scenes.LOGIN) {
                    view?.findViewById<ImageView>(R.id.cb_eula)
                        ?.isSelected = true
                    loginWechat()
                }
                return@noDoubleClickNetJudge
            }

            // Same OAID and permission sequence as the phone entry, with WECHAT passed through.
            lifecycleScope.launch(Dispatchers.IO) {
                val oaid = Axis.getService(IOaid::class.java)?.getOaidSuspend()
                KLog.info("LoginMainPageFragment", "getOaidSuspend oaid:$oaid")
                withContext(Dispatchers.Main) {
                    if (!TextUtils.isEmpty(oaid)) {
                        runAfterPhonePermission(LoginType.WECHAT)
                    } else {
                        PermissionDialogUtil.showPermissionLegalDialog(requireActivity(),arrayOf(Manifest.permission.READ_PHONE_STATE),
                            object : PermissionDialogUtil.LegalCallback {
                                override fun onOk() {
                                    KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission granted.")
                                    requestPermission(LoginType.WECHAT)
                                }

                                override fun onGranted() {
                                    KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission denied.")
                                    runAfterPhonePermission(LoginType.WECHAT)
                                }

                                override fun onCancel() {
                                    KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission cancel.")
                                    runAfterPhonePermission(LoginType.WECHAT)
                                }

                                override fun onFrequency() {
                                    KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission frequency limit.")
                                    runAfterPhonePermission(LoginType.WECHAT)
                                }
                            },
                            R.string.str_request_permission_content_localphone,
                            R.string.str_request_permission_title_localphone
                        )
                    }
                }
            }
        }
        //qq
        val qqView = requireView().findViewById<ImageView>(R.id.img_qq)
        qqView.noDoubleClickNetJudge {
            // Same install check as the WECHAT entry, against a different package.
            if (!InstalledAppUtil.isPackageInstalled("com.tencent.mobileqq")) {
                ToastUtil.showToast(ContextHolder.resHelper.getString(R.string.need_qq))
                return@noDoubleClickNetJudge
            }

            if (!PrivacyDialog.agreePrivacy) {
                (requireActivity() as? LoginActivity)?.showPrivacyDialog(IPrivacyService.Scenes.LOGIN) {
                    view?.findViewById<ImageView>(R.id.cb_eula)
                            ?.isSelected = true
                    loginQq()
                }
                return@noDoubleClickNetJudge
            }

            // Same OAID and permission sequence, with QQ passed through.
            lifecycleScope.launch(Dispatchers.IO) {
                val oaid = Axis.getService(IOaid::class.java)?.getOaidSuspend()
                KLog.info("LoginMainPageFragment", "getOaidSuspend oaid:$oaid")
                withContext(Dispatchers.Main) {
                    if (!TextUtils.isEmpty(oaid)) {
                        runAfterPhonePermission(LoginType.QQ)
                    } else {
                        PermissionDialogUtil.showPermissionLegalDialog(requireActivity(),arrayOf(Manifest.permission.READ_PHONE_STATE),
                            object : PermissionDialogUtil.LegalCallback {
                                override fun onOk() {
                                    KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission granted.")
                                    requestPermission(LoginType.QQ)
                                }

                                override fun onGranted() {
                                    KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission denied.")
                                    runAfterPhonePermission(LoginType.QQ)
                                }

                                override fun onCancel() {
                                    KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission cancel.")
                                    runAfterPhonePermission(LoginType.QQ)
                                }

                                override fun onFrequency() {
                                    KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission frequency limit.")
                                    runAfterPhonePermission(LoginType.QQ)
                                }
                            },
                            R.string.str_request_permission_content_localphone,
                            R.string.str_request_permission_title_localphone
                        )
                    }
                }
            }
        }
        //password
        val passwordView = requireView().findViewById<ImageView>(R.id.img_password)
        // The password entry has no install check; its privacy callback opens the password
        // fragment directly instead of going through loginPassword.
        passwordView.noDoubleClickNetJudge {

            if (!PrivacyDialog.agreePrivacy) {

                (requireActivity() as? LoginActivity)?.showPrivacyDialog(IPrivacyService.Scenes.LOGIN) {
                    //直接在里面更新吧
                    view?.findViewById<ImageView>(R.id.cb_eula)
                            ?.isSelected = true
                    (requireActivity() as? LoginActivity)?.showFragment("login_password_fragment")
                }

                return@noDoubleClickNetJudge
            }

            // Same OAID and permission sequence, with PASSWORD passed through.
            lifecycleScope.launch(Dispatchers.IO) {
                val oaid = Axis.getService(IOaid::class.java)?.getOaidSuspend()
                KLog.info("LoginMainPageFragment", "getOaidSuspend oaid:$oaid")
                withContext(Dispatchers.Main) {
                    if (!TextUtils.isEmpty(oaid)) {
                        runAfterPhonePermission(LoginType.PASSWORD)
                    } else {
                        PermissionDialogUtil.showPermissionLegalDialog(requireActivity(),arrayOf(Manifest.permission.READ_PHONE_STATE),
                            object : PermissionDialogUtil.LegalCallback {
                                override fun onOk() {
                                    KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission granted.")
                                    requestPermission(LoginType.PASSWORD)
                                }

                                override fun onGranted() {
                                    KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission denied.")
                                    runAfterPhonePermission(LoginType.PASSWORD)
                                }

                                override fun onCancel() {
                                    KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission cancel.")
                                    runAfterPhonePermission(LoginType.PASSWORD)
                                }

                                override fun onFrequency() {
                                    KLog.info("LoginMainPageFragment", "READ_PHONE_STATE permission frequency limit.")
                                    runAfterPhonePermission(LoginType.PASSWORD)
                                }
                            },
                            R.string.str_request_permission_content_localphone,
                            R.string.str_request_permission_title_localphone
                        )
                    }
                }
            }
        }

        //eula
        requireView().findViewById<ImageView>(R.id.cb_eula)?.isSelected = false
        requireView().findViewById<ImageView>(R.id.cb_eula)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                // Flips the checkbox and copies the new state into the global agreement flag, so
                // unticking also blocks every entry gate above.
                requireView().findViewById<ImageView>(R.id.cb_eula)?.isSelected =
                    !(requireView().findViewById<ImageView>(R.id.cb_eula)?.isSelected.isTrue)
                PrivacyDialog.agreePrivacy = requireView().findViewById<ImageView>(R.id.cb_eula)?.isSelected.isTrue
                // The one-time setup runs only when the box is now ticked and the page opened
                // without agreement. privacyAccepted stays true until the updateHdid callback
                // fires, so ticking again before then repeats this block.
                if (requireView().findViewById<ImageView>(R.id.cb_eula)?.isSelected.isTrue && privacyAccepted) {
                    AuthFacade.syncPcid("YOUR_PCID")
                    HiidoSDK.instance().setUserAgreed(true)
                    //获取并更新hdid
                    Axis.getService(IHiido::class.java)?.run {
                        // The !! throws if the resource helper has no context. The callback clears
                        // the pending flag and posts EmptyLoginEvent once the hdid update
                        // finishes.
                        updateHdid(ContextHolder.resHelper.getContext()!!) {
                            privacyAccepted = false
                            SlyBus.postMessage(EmptyLoginEvent())
                        }
                    }

                    // Runs at once, without waiting for the hdid callback above.
                    runAfterPrivacy()
                }
            }
        })

        requireView().findViewById<TextView>(R.id.tv_privacy_policy)
                .highlightColor = 0     // transparent

        // Builds the agreement line: prefix, user-agreement link, the joining character,
        // privacy-policy link. Each link opens its URL in the web view service.
        val pp: CharSequence = SpannableUtil.newInstance()
                .append(getString(R.string.loginregister_agree))
                .append(
                        getString(R.string.yellow_user_agreement),
                        object : ClickableSpan() {
                            override fun onClick(view: View) {
                                Axis.getService(IWebViewService::class.java)?.apply {
                                    // userAgreement is passed through even when the URL service is
                                    // missing, in which case it is null.
                                    toJSSupportedWebView2(requireActivity(), Axis.getService(IUrlProviderService::class.java)?.userAgreement)
                                }
                            }

                            // Overriding without calling super only sets the colour, so the link
                            // is drawn in theme yellow without the default underline.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = ContextCompat.getColor(requireContext(), R.color.color_theme_yellow)
                            }
                        })
                //隐私协议
                .append("和")
                .append(
                        getString(R.string.yellow_privacy_policy),
                        object : ClickableSpan() {
                            override fun onClick(view: View) {
                                Axis.getService(IWebViewService::class.java)?.apply {
                                    toJSSupportedWebView2(requireActivity(),
                                            Axis.getService(IUrlProviderService::class.java)?.privacyPolicyUrl!!)
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = ContextCompat.getColor(requireContext(), R.color.color_theme_yellow)
                            }
                        })
                .build()

        requireView().findViewById<TextView>(R.id.tv_privacy_policy).apply {
            text = pp
            ViewUtils.enableLinkClicks(this)
        }

        // inflateLastLoginTipView reads the target's x and width, which hold real values only
        // after layout. Posting with a 20 ms delay moves that read out of onViewCreated.
        view?.postDelayed(object : Runnable {
            override fun run() {
                // Loads the last account's avatar into the tip, with Glide's default placeholder
                // shown while it loads.
                inflateLastLoginTipView()?.let { tipView ->
                    tipView.avatarView?.let { img ->
                        GlideUtils.loadImageWithDefaultPlaceholder(img, LastLoginStore.getLastLoginAvatarUrl())
                    }
                }
            }
        }, 20)

    }

    /**
     * Any exception, including a failed cast when the host is not a BaseActivity, is logged and
     * the login still goes ahead. Only a grant turns on DeviceUuidUtil; a denial leaves it
     * unchanged.
     */
    private fun requestPermission(type: LoginType) {
        try {
            (activity as BaseActivity).withPermission(object : BaseActivity.PermissionCallback {
                override fun hasPermission() {
                    KLog.info("PrivacyDialog", "requestEachCombined granted true")
                    DeviceUuidUtil.enabled = true
                    runAfterPhonePermission(type)
                }

                override fun noPermission() {
                    KLog.info("PrivacyDialog", "requestEachCombined granted false")
                    runAfterPhonePermission(type)
                }
            }, Manifest.permission.READ_PHONE_STATE)
        } catch (e: Exception) {
            KLog.info("LoginMainPageFragment", "requestEachCombined error:${e.stackTraceToString()}")
            runAfterPhonePermission(type)
        }
    }

    /**
     * Reached only from the checkbox's first-time path; the view model method's name suggests it
     * guards against repeats itself.
     */
    private fun runAfterPrivacy() {
        KLog.info("LoginMainPageFragment", "runAfterPrivacy")
        viewModel?.runOnceAfterPrivacy()
        Axis.getService(IUserService::class.java)?.sendChannelReportInfo()
    }

    /**
     * Runs on every login attempt that passes the gate: it reports an app run and channel info,
     * then dispatches by type. After a first-time agreement, channel info is therefore sent by
     * both this method and runAfterPrivacy.
     */
    private fun runAfterPhonePermission(type: LoginType) {
        KLog.info("LoginMainPageFragment", "runAfterPhonePermission")
        val hiido = HiidoSDK.instance()
        hiido.appRun()

        Axis.getService(IUserService::class.java)?.sendChannelReportInfo()

        when (type) {
            LoginType.PHONE -> loginPhone()
            LoginType.WECHAT -> loginWechat()
            LoginType.QQ -> loginQq()
            LoginType.PASSWORD -> loginPassword()
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the checkbox with the global flag, which the privacy dialog or another screen
        // may have changed while this page was hidden.
        requireView().findViewById<ImageView>(R.id.cb_eula)?.isSelected = PrivacyDialog.agreePrivacy
        val loginActivity = context as? LoginActivity
        StatusBarUtil.setStatusBar(context as LoginActivity)
    }

    /**
     * Maps the stored last-login type to its button. 3, 7 and 8 match the modes set by loginPhone,
     * loginWechat and loginQq, and 9 maps to the password icon. Type 0, no last login or an
     * unknown value returns null. The tip is centred under the target: with x 200, width 120 and a
     * tip width of 270 px, it sits at 200 + 60 − 135 = 125. The icon types go into the second
     * holder and phone into the first.
     */
    private fun inflateLastLoginTipView(): LastLoginTipView? {
        if (LastLoginStore.hasLastLogin().isTrue) {
            val lastType = LastLoginStore.getLastLoginType()
            if (lastType != 0) {
                var targetView: View? = null
                when (lastType) {
                    3 -> {
                        targetView = requireView().findViewById<FrameLayout>(R.id.tv_phone)
                    }
                    7 -> {
                        targetView = requireView().findViewById<ImageView>(R.id.img_wechat)
                    }
                    9 -> {
                        targetView = requireView().findViewById<ImageView>(R.id.img_password)
                    }
                    8 -> {
                        targetView = requireView().findViewById<ImageView>(R.id.img_qq)
                    }
                }

                targetView?.let {
                    val tipView = LastLoginTipView(requireContext())
                    val tipWidth = ViewUtils.toPixels(90)
                    KLog.info(TAG, "inflateLastLoginTipView() targetView x ${it.x} w ${it.width}")
                    tipView.x = (it.x + (it.width / 2) - (tipWidth / 2))
                    if (lastType == 7 || lastType == 8 || lastType == 9) {
                        requireView().findViewById<FrameLayout>(R.id.last_login_tip_holder2)?.addView(tipView)
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.last_login_tip_holder1)?.addView(tipView)
                    }
                    return tipView
                }
            }
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, bus events and view model calls do nothing until the view is created again.
        viewModel = null
        SlyBus.unSubscribe(this)
        KLog.info(TAG, "onDestroyView()")
    }

    /**
     * Refreshes the checkbox from EulaPrefs rather than the PrivacyDialog flag. It then routes
     * only the phone and wechat action strings; any other action just refreshes the box.
     */
    @MessageBinding
    fun channelEvent(msg: ActionSlyMessage) {
        view?.findViewById<ImageView>(R.id.cb_eula)?.isSelected = EulaPrefs.isEulaAccepted()
        if (TextUtils.equals(msg.action, "eula_action_phone")) {
            loginPhone()
        } else if (TextUtils.equals(msg.action, "eula_action_wechat")) {
            loginWechat()
        }
    }

    @MessageBinding
    fun onUpdatePrivicySelectEvent(privicySelectEvent: PrivacySelectEvent) {
        // isAdded guards requireActivity inside startOneKeyLogin against events that arrive after
        // the fragment is detached.
        if (isAdded) {
            view?.findViewById<ImageView>(R.id.cb_eula)?.isSelected = true
            startOneKeyLogin()
        }
    }

    /**
     * Mode 3 is the value inflateLastLoginTipView maps back to the phone row.
     */
    private fun loginPhone() {
        (requireActivity() as? LoginActivity)?.showFragment("login_phone_fragment")
        LoginModeHolder.setLoginMode(3)
        LoginModeHolder.setInitialMode(1)
    }

    private fun loginPassword() {
        (requireActivity() as? LoginActivity)?.showFragment("login_password_fragment")
    }

    private fun loginWechat() {
        LoginModeHolder.setLoginMode(7)
        LoginModeHolder.setInitialMode(1)
        // The plain cast throws if the host is not an AeFragmentActivity.
        viewModel?.loginWithThirdParty(requireActivity() as AeFragmentActivity, ThirdPartyProduct.WECHAT)
    }

    private fun loginQq() {
        LoginModeHolder.setLoginMode(8)
        LoginModeHolder.setInitialMode(1)
        viewModel?.loginWithThirdParty(requireActivity() as AeFragmentActivity, ThirdPartyProduct.QQ)
    }

    @MessageBinding
    fun networkConnect(event: NetworkConnectEvent) {
        KLog.info(TAG, "networkConnect() state is: ${event.isConnected}")
        try {
            if (event.isConnected) {
                // Only the offline snackbar (type 6) is dismissed on reconnect, so other snackbar
                // types stay visible.
                if (viewModel?.snackbarInfo?.type == 6) {
                    viewModel?.dismissSnackbar()
                }
            } else {
                viewModel?.showSnackbar(6)
            }
        } catch (e: Exception) {
            KLog.error(TAG, "networkConnect() error is: ${e.message}")
        }
    }

    @MessageBinding
    fun preLoginSucEvent(event: PreLoginSucEvent) {
        KLog.info(TAG, "preLoginSucEvent() success: ${event.success}")
        // One-key login needs both a successful pre-login and the manager reporting one-key as
        // enabled, and the fragment must still be attached.
        if (event.success && OneKeyManager.isOneKeyEnable()) {
            if (isAdded) {
                OneKeyManager.oneKeyLogin(requireActivity())
            }
        }
    }

    companion object {
        private const val TAG = "LoginMainPageFragment"
    }

}
