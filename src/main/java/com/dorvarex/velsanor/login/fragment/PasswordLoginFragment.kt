/*
 * Drives a phone-number-and-password login screen that also offers third-party login, a
 * find-password link, a feedback tip and links to the agreement pages. initViews wires every
 * listener. initViewModel gets the activity-scoped LoginViewModel, registers the fragment on
 * SlyBus and prefills the phone field. The selected state of the iv_privacy image acts as the
 * shared consent flag: every login handler reads it before calling the view model, and the icon
 * and the agree text both toggle it. updateLoginButton recomputes the button's enabled state
 * whenever either input or the consent flag changes. The SlyBus registration made in initViewModel
 * is undone in onDestroy, and while registered a FindPasswordEvent only shows a toast.
 */
package com.dorvarex.velsanor.login.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.InstalledAppUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.IPrivacyService
import com.dorvarex.velsanor.login.VerifyUiConfig
import com.dorvarex.velsanor.login.activity.LoginActivity
import com.dorvarex.velsanor.login.been.FindPasswordEvent
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyDialog
import com.dorvarex.velsanor.login.util.AccountWebLauncher
import com.dorvarex.velsanor.login.util.InputValidator
import com.dorvarex.velsanor.login.util.LoginModeHolder
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.url.api.IUrlProviderService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.simpleui.util.SpannableUtil

import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.util.RuntimeInfo

/**
 * 账号登录（含密码的登录方式）
 *
 */
class PasswordLoginFragment  : AbsBaseFragment() {

    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity share one
     * instance. It stays null until initViewModel runs, and each `viewModel?.` call does nothing
     * while it is null.
     */
    private var viewModel : LoginViewModel? = null

    override fun getTags(): String = "PasswordLoginFragment"

    override fun getLayoutId(): Int = R.layout.fragment_login_phone3

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // A null setting leaves the QQ button as the layout declares it. true shows the button and
        // false removes it from layout.
        val cfg = VerifyUiConfig.enabled
        if (cfg != null) {
            requireView().findViewById<ImageView>(R.id.img_qq).visibility = if (cfg) View.VISIBLE else View.GONE
        }

        requireView().findViewById<ImageView>(R.id.back)
                .setOnClickListener {
                    // The keyboard is hidden before popping so it does not stay open over the
                    // previous screen; the pop happens only when the host is a LoginActivity.
                    hideSoftInput()
                    (activity as? LoginActivity)?.supportFragmentManager?.popBackStack()
                }

        // Both fields re-run updateLoginButton after every edit, so the button always matches the
        // current text.
        requireView().findViewById<EditText>(R.id.et_phone)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        updateLoginButton()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                })

        requireView().findViewById<EditText>(R.id.et_password)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        updateLoginButton()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                })

        val btnLogin = requireView().findViewById<TextView>(R.id.btn_login)
        // Consent gate: with the checkbox unselected the tips row is shown and no login request is
        // made.
        btnLogin.noDoubleClickNetJudge {
            // 条款 check
            if (!requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                requireView().findViewById<LinearLayout>(R.id.ll_privacy_tips).visibility = View.VISIBLE
                return@noDoubleClickNetJudge
            }

            // initialMode is set before the request is sent.
            LoginModeHolder.initialMode = 6

            // The text is read again at click time rather than cached from the watchers.
            viewModel?.loginWithPassword2(
                    requireView().findViewById<EditText>(R.id.et_phone).text.toString(),
                    requireView().findViewById<EditText>(R.id.et_password).text.toString())
        }

        val tvFindPassword = requireView().findViewById<TextView>(R.id.tv_find_password)
        tvFindPassword.noDoubleClickNetJudge {
            // Opens the account web page and then reports the tap through IHiido if that service
            // is available.
            AccountWebLauncher.launch(requireActivity())

            val hiido = Axis.getService(IHiido::class.java) // 找回密码
            hiido?.sendEvent("20001", "0018", "1")
        }

        val tvLoginPhone = requireView().findViewById<TextView>(R.id.tv_phone_login) // 手机登录
        tvLoginPhone.noDoubleClickNetJudge {
            // Switches to the fragment registered under the "login_phone_fragment" tag, but only
            // when the host is a LoginActivity.
            hideSoftInput()
            (requireActivity() as? LoginActivity)?.showFragment("login_phone_fragment")

            val hiido = Axis.getService(IHiido::class.java) // 手机登录
            hiido?.sendEvent("20001", "0018", "2")
        }

        // 小贴士
        initTipText()

        // 用户协议 隐私政策
        initAgreementLinks()

        requireView().findViewById<EditText>(R.id.et_phone).requestFocus()

        /**
         * wechat QQ 登录
         */
        requireView().findViewById<ImageView>(R.id.img_wechat)
            .noDoubleClickNetJudge {
                // An unselected checkbox here gives a long toast rather than the tips row used by
                // the password button.
                if (!requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                    Toast.makeText(BasicConfig.appContext, requireActivity().resources.getString(R.string.str_eaa_code_deny), Toast.LENGTH_LONG).show()
                    return@noDoubleClickNetJudge
                }

                if (!requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                    requireView().findViewById<LinearLayout>(R.id.ll_privacy_tips).visibility = View.VISIBLE
                    return@noDoubleClickNetJudge
                }
                // Third-party login starts only if that app's package is installed; otherwise a
                // tip toast is shown.
                if (!InstalledAppUtil.isPackageInstalled("com.tencent.mm")) {
                    ToastUtil.showToast(ContextHolder.resHelper.getString(R.string.str_install_wechat_tip))
                    return@noDoubleClickNetJudge
                }

                // Both LoginModeHolder values are set before handing off. The host is cast to
                // AeFragmentActivity because loginWithThirdParty takes one.
                LoginModeHolder.loginMode = 7
                LoginModeHolder.initialMode = 6

                viewModel?.loginWithThirdParty(requireActivity() as AeFragmentActivity, ThirdPartyProduct.WECHAT)
            }

        requireView().findViewById<ImageView>(R.id.img_qq)
            .noDoubleClickNetJudge {
                if (!requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                    Toast.makeText(BasicConfig.appContext, requireActivity().resources.getString(R.string.str_eaa_code_deny), Toast.LENGTH_LONG).show()
                    return@noDoubleClickNetJudge
                }

                if (!requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                    requireView().findViewById<LinearLayout>(R.id.ll_privacy_tips).visibility = View.VISIBLE
                    return@noDoubleClickNetJudge
                }
                if (!InstalledAppUtil.isPackageInstalled("com.tencent.mobileqq")) {
                    ToastUtil.showToast(ContextHolder.resHelper.getString(R.string.str_launch_qq_tip))
                    return@noDoubleClickNetJudge
                }

                // Same flow as the WeChat button, with loginMode 8 and ThirdPartyProduct.QQ.
                LoginModeHolder.loginMode = 8
                LoginModeHolder.initialMode = 6

                viewModel?.loginWithThirdParty(requireActivity() as AeFragmentActivity, ThirdPartyProduct.QQ)
            }

        // The privacy dialog appears only until PrivacyDialog reports agreement; its callback just
        // logs.
        if (!PrivacyDialog.isAgreed()) {
            (requireActivity() as? LoginActivity)?.showPrivacyDialog(IPrivacyService.Scenes.LOGIN) {
               KLog.i("PasswordLoginFragment", "toShowPrivacyDialog() success")
            }
        }

        // Hands the placeholder status-bar view to LoginActivity so it can apply its transparent
        // bar.
        val fakeStatusBar = requireView().findViewById<View>(R.id.viewFakeStatusBar)
        (context as? LoginActivity)?.setTransparencyBar(fakeStatusBar)
    }

    private fun initTipText() {
        // Two-part tip: the first string plus a trailing space is plain grey text, and the second
        // is the tappable link.
        val moreTip = arrayOf(activity?.resources?.getString(R.string.str_param_get_fail_tip_new_1) + " ", activity?.resources?.getString(R.string.str_param_get_fail_tip_new_2))
        val tvTip = requireView().findViewById<TextView>(R.id.tv_tip)
        // 12 is scaled by ViewUtils into pixels, so the size is set in COMPLEX_UNIT_PX.
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.toPixelsScaled(12).toFloat())
        // A transparent highlight stops the tapped link from flashing a background colour.
        tvTip.setHighlightColor(Color.TRANSPARENT)
        val spanTipBuilder = SpannableUtil.newInstance()
        spanTipBuilder.append(moreTip[0], ForegroundColorSpan(ContextCompat.getColor(RuntimeInfo.getContext(), R.color.color_999999)))
                .append(moreTip[1], object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val feedBackService = Axis.getService(IFeedbackLogService::class.java)
                        // Opens the feedback screen with argument 1 and reports the tap through
                        // IHiido.
                        feedBackService?.toFeedback(activity as Activity, 1)
                        val hiido = Axis.getService(IHiido::class.java) // 小贴士
                        hiido?.sendEvent("20001", "0005", "")
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        // Draws the link in a fixed colour with no underline, replacing the
                        // default link style.
                        ds.color = ContextCompat.getColor(RuntimeInfo.getContext(), R.color.color_4665FF)
                        ds.isUnderlineText = false
                    }
                })

        tvTip.text = spanTipBuilder.build()
        // A ClickableSpan responds only when the TextView handles link clicks, which is set up
        // here.
        ViewUtils.enableLinkClicks(tvTip)
    }

    private fun initAgreementLinks() {
        val tvUserAgreement = requireView().findViewById<TextView>(R.id.tv_user_agreement)
        val tvPrivacyAgreement = requireView().findViewById<TextView>(R.id.tv_privacy_agreement)
        val tvAgree = requireView().findViewById<TextView>(R.id.tv_agree)
        tvUserAgreement.setOnClickListener {
            Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(
                requireActivity(),
                Axis.getService(IUrlProviderService::class.java)?.userAgreement
            )
        }
        // Both agreement links open their URL from IUrlProviderService in the JS-supported web
        // view.
        tvPrivacyAgreement.setOnClickListener {
            Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(
                requireActivity(),
                Axis.getService(IUrlProviderService::class.java)?.privacyPolicyUrl!!
            )
        }
        val ivCheckBox = requireView().findViewById<ImageView>(R.id.iv_privacy)
        // The consent flag starts unselected every time the views are built, so consent must be
        // given again on each view creation.
        ivCheckBox.isSelected = false
        // Tapping the icon toggles consent. Selecting it hides the tips row; unselecting leaves
        // the row unchanged.
        requireView().findViewById<ImageView>(R.id.iv_privacy).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected =
                !requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected
            if (requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                requireView().findViewById<LinearLayout>(R.id.ll_privacy_tips).visibility = View.GONE
            }
            updateLoginButton()
        }
        // The agree text toggles the same flag with the same effect as tapping the icon.
        tvAgree.setOnClickListener {
            requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected =
                !requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected
            if (requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                requireView().findViewById<LinearLayout>(R.id.ll_privacy_tips).visibility = View.GONE
            }
            updateLoginButton()
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        // Paired with unregister in onDestroy rather than onDestroyView, so events can still
        // arrive after the view is gone.
        SlyBus.register(this)

        // Prefills the phone only when lastPwPhone is non-empty. setText fires the phone watcher,
        // which refreshes the button.
        viewModel?.lastPwPhone?.takeIf { it.isNotEmpty() }?.let {
            requireView().findViewById<EditText>(R.id.et_phone).setText(it)
        }
    }

    fun updateLoginButton() {
        // Enabled only when both checks pass. For example, a phone that passes isPhoneNumber with
        // a password that fails isPasswordLength leaves the button disabled. Consent is not
        // checked here; the click handler checks it.
        requireView().findViewById<TextView>(R.id.btn_login).isEnabled = InputValidator.isPhoneNumber(requireView().findViewById<EditText>(R.id.et_phone).text.toString())
                && InputValidator.isPasswordLength(requireView().findViewById<EditText>(R.id.et_password).text.toString())
    }

    private fun hideSoftInput() {
        // Uses the decor view's window token. It does nothing when the activity, its window or the
        // input service is missing.
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val v = activity?.window?.peekDecorView()

        if ((null != v) && (inputManager != null)) {
            inputManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Called by the SlyBus binder for each FindPasswordEvent. It touches no views, so it still
     * works after onDestroyView.
     */
    @MessageBinding
    fun findPasswordEvent(event: FindPasswordEvent) {
        KLog.i(getTags(), "findPasswordEvent() success")
        ToastUtil.showToast("找回密码成功")
    }

    override fun onDestroy() {
        // Unregisters before the base class tears down.
        SlyBus.unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
