/*
 * Runs the phone-number and SMS-code login screen. It inflates the layout, wires every listener in
 * initView and then observes a LoginViewModel scoped to the hosting activity, so phoneNumber,
 * lastPhone and the countdown are shared with the activity's other fragments. Text watchers and
 * the privacy checkbox call updateSmsButton and updateLoginButton, which compare the typed number
 * with the stored one and read the countdown to decide which buttons are enabled. Login clicks
 * first set LoginModeHolder values and then call loginWithSms or loginWithThirdParty. Observers
 * react to countdown ticks and authentication failures by relabelling the request button or
 * changing the code field. initView must run before observeViewModel, because the colours it
 * resolves are read with !! by the watchers and observers.
 */
package com.dorvarex.velsanor.login.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.InstalledAppUtil
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.IPrivacyService
import com.dorvarex.velsanor.login.VerifyUiConfig
import com.dorvarex.velsanor.login.activity.LoginActivity
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyDialog
import com.dorvarex.velsanor.login.util.InputValidator.isPhoneNumber
import com.dorvarex.velsanor.login.util.InputValidator.isSmsCode
import com.dorvarex.velsanor.login.util.LoginModeHolder
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.url.api.IUrlProviderService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.simpleui.util.SpannableUtil

import tv.athena.auth.api.AuthFailResult
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.util.RuntimeInfo

class PhoneLoginFragment : Fragment() {

    companion object {
        /**
         * Read from the application context once, when the companion is first used. It formats the
         * remaining seconds into the request-button label, so a tick of 42 becomes that template
         * filled with 42.
         */
        private val countdownFormat = RuntimeInfo.sAppContext.resources.getString(R.string.login_countdown)
    }

    /**
     * Obtained with requireActivity() as the owner, so every fragment of the same activity gets
     * this same instance and its state.
     */
    private var viewModel: LoginViewModel? = null
    /**
     * Null until initView resolves it, and read with !! afterwards, so nothing may use it before
     * initView has run.
     */
    private var normalColor: Int? = null
    private var errorColor: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.login_fragment_phone_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        initView()
        observeViewModel()
        // Set on every view creation. The back button later overwrites it with 3.
        LoginModeHolder.initialMode = 2
        // The dialog is requested only while the agreement is not yet accepted, and only when the
        // host really is a LoginActivity (the safe cast skips the call otherwise).
        if (!PrivacyDialog.isAgreed()) {
            (requireActivity() as? LoginActivity)?.showPrivacyDialog(IPrivacyService.Scenes.LOGIN) {KLog.i("PhoneLoginFragment", "toShowPrivacyDialog() success")}
        }
    }

    private fun initView() {
        normalColor = ContextCompat.getColor(requireActivity(), R.color.color_3A3A3A)
        errorColor = ContextCompat.getColor(requireActivity(), R.color.color_F44335)

        // The first part ends with a space so it stays separated from the clickable second part.
        val feedbackText = arrayOf(
            activity?.resources?.getString(R.string.issues_room) + " ",
            activity?.resources?.getString(R.string.feedback_tip)
        )

        requireView().findViewById<TextView>(R.id.tv_tip).setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.toPixelsScaled(12).toFloat())
        // A transparent highlight keeps a tap on the clickable span from flashing a background.
        requireView().findViewById<TextView>(R.id.tv_tip).highlightColor = Color.TRANSPARENT
        // The first part is styled plain text. The second is clickable: it opens feedback and
        // sends an event, and updateDrawState gives it a link colour without an underline.
        requireView().findViewById<TextView>(R.id.tv_tip).text = SpannableUtil.newInstance()
            .append(feedbackText[0], ForegroundColorSpan(ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.color_333333)))
            .append(feedbackText[1], object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Axis.getService(IFeedbackLogService::class.java)?.toFeedback(activity as Activity, 1)
                    Axis.getService(IHiido::class.java)?.sendEvent("20001", "0005", "")
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.color_317BF2)
                    ds.isUnderlineText = false
                }
            })
            .build()
        requireView().findViewById<EditText>(R.id.et_phone).requestFocus()
        // Without this the ClickableSpan in the tip would not receive taps.
        ViewUtils.enableLinkClicks(requireView().findViewById<TextView>(R.id.tv_tip))
        requireView().findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener {
            Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(requireActivity(), Axis.getService(IUrlProviderService::class.java)?.userAgreement)
        }
        requireView().findViewById<TextView>(R.id.tv_privacy_agreement).setOnClickListener {
            Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(requireActivity(), Axis.getService(IUrlProviderService::class.java)?.privacyPolicyUrl!!)
        }
        // Consent lives only in this selected state, which starts false every time the view is
        // built. The login handlers check nothing else.
        requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected = false
        // Checking the box hides the tips row, but unchecking does not show it again; only a login
        // attempt without consent shows it. The buttons are re-evaluated either way.
        requireView().findViewById<ImageView>(R.id.iv_privacy).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected = !requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected
            if (requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                requireView().findViewById<LinearLayout>(R.id.ll_privacy_tips).visibility = View.GONE
            }
            updateLoginButton()
        }
        // The agree label toggles the same checkbox with the same logic.
        requireView().findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected = !requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected
            if (requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                requireView().findViewById<LinearLayout>(R.id.ll_privacy_tips).visibility = View.GONE
            }
            updateLoginButton()
        }

        // An invalid number shows snackbar 5 and turns the field red until the next edit resets
        // it. A valid number is stored as phoneNumber before the request, and updateLoginButton
        // and the countdown observer later compare it with the field.
        requireView().findViewById<TextView>(R.id.btn_request_sms).setOnClickListener {
            if (!isPhoneNumber(requireView().findViewById<EditText>(R.id.et_phone)?.text.toString())) {
                viewModel?.showSnackbar(5)
                requireView().findViewById<EditText>(R.id.et_phone)?.setTextColor(errorColor!!)
                return@setOnClickListener
            }

            viewModel?.phoneNumber = requireView().findViewById<EditText>(R.id.et_phone)?.text.toString()
            viewModel?.requestVerificationCode(requireView().findViewById<EditText>(R.id.et_phone)?.text.toString())
            Axis.getService(IHiido::class.java)?.sendEvent("20001", "0013")
        }

        // Without consent, this only reveals the tips row. The button is enabled only when both
        // fields pass validation (see updateLoginButton).
        requireView().findViewById<TextView>(R.id.btn_login).noDoubleClickNetJudge {
            if (!requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                requireView().findViewById<LinearLayout>(R.id.ll_privacy_tips).visibility = View.VISIBLE
                return@noDoubleClickNetJudge
            }
            (LoginModeHolder).loginMode = 3
            LoginModeHolder.initialMode = 2
            viewModel?.loginWithSms(requireView().findViewById<EditText>(R.id.et_phone).text.toString(), requireView().findViewById<EditText>(R.id.et_sms).text.toString())
            Axis.getService(IHiido::class.java)?.sendEvent("20001", "0014")
        }
        // The keyboard is hidden before the pop so it does not stay over the screen shown next.
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            LoginModeHolder.initialMode = 3
            hideKeyboard()
            (activity as? LoginActivity)?.supportFragmentManager?.popBackStack()
            Axis.getService(IHiido::class.java)?.sendEvent("20001", "0008", "")
        }
        // The checks run in order: consent (a toast here, not the tips row), then the installed
        // package, and only then the modes are set and loginWithThirdParty is called. The host
        // must be an AeFragmentActivity for the cast to succeed.
        requireView().findViewById<ImageView>(R.id.img_wechat).noDoubleClickNetJudge {
            if (!requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                Toast.makeText(BasicConfig.getAppContext(), requireActivity().resources.getString(R.string.tcl_please_agree_the_agreement), Toast.LENGTH_LONG).show()
                return@noDoubleClickNetJudge
            }
            if (!InstalledAppUtil.isPackageInstalled("com.tencent.mm")) {
                ToastUtil.showToast(ResourceUtils.getString(R.string.wx_toast))
                return@noDoubleClickNetJudge
            }
            
            (LoginModeHolder).loginMode = 7
            LoginModeHolder.initialMode = 2
            viewModel?.loginWithThirdParty(requireActivity() as AeFragmentActivity, ThirdPartyProduct.WECHAT)
        }

        // The icon's visibility changes only when VerifyUiConfig.enabled is non-null; null keeps
        // the layout's own visibility.
        VerifyUiConfig.enabled?.let { enabled -> requireView().findViewById<ImageView>(R.id.img_qq).visibility = if (enabled) View.VISIBLE else View.GONE }
        // Same flow as the WeChat button, using the QQ package, mode 8 and ThirdPartyProduct.QQ.
        requireView().findViewById<ImageView>(R.id.img_qq).noDoubleClickNetJudge {
            if (!requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                Toast.makeText(BasicConfig.getAppContext(), requireActivity().resources.getString(R.string.tcl_please_agree_the_agreement), Toast.LENGTH_LONG).show()
                return@noDoubleClickNetJudge
            }
            if (!InstalledAppUtil.isPackageInstalled("com.tencent.mobileqq")) {
                ToastUtil.showToast(ResourceUtils.getString(R.string.qq_toast))
                return@noDoubleClickNetJudge
            }

            (LoginModeHolder).loginMode = 8
            LoginModeHolder.initialMode = 2
            viewModel?.loginWithThirdParty(requireActivity() as AeFragmentActivity, ThirdPartyProduct.QQ)
        }

        // Switches to the password screen through the activity's tag-based showFragment.
        requireView().findViewById<TextView>(R.id.tv_password).noDoubleClickNetJudge {
            hideKeyboard()
            (requireActivity() as? LoginActivity)?.showFragment("login_password_fragment")
        }

        (context as? LoginActivity)?.setTransparencyBar(requireView().findViewById<View>(R.id.viewFakeStatusBar))

        // updateSmsButton runs before updateLoginButton on each edit. That order lets a running
        // countdown disable the request button first, and then lets updateLoginButton re-enable it
        // if a different valid number is typed.
        requireView().findViewById<EditText>(R.id.et_phone).addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {

                    if (TextUtils.isEmpty(s?.toString())) {
                        updateSmsButton(false)
                    } else {
                        updateSmsButton(true)
                    }
                    requireView().findViewById<EditText>(R.id.et_phone)?.setTextColor(normalColor!!)
                    updateLoginButton()
                }
            }
        )
        requireView().findViewById<EditText>(R.id.et_sms).addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Clears the red colour that the auth-failure observer may have set on the code
                // field.
                override fun afterTextChanged(s: Editable?) {
                    updateLoginButton()
                    requireView().findViewById<EditText>(R.id.et_sms)?.setTextColor(normalColor!!)

                }
            }
        )
    }

    /**
     * isEmpty ends up true when no number is stored, when the field differs from the stored
     * number, or when the countdown is 0 or absent. Example: a code was sent to A and 30 seconds
     * remain; typing a valid B gives true, so the button is enabled with the request label, while
     * typing A again gives false and leaves the button alone. This method only ever enables the
     * request button; disabling is left to updateSmsButton.
     */
    fun updateLoginButton() {
        var isEmpty = TextUtils.isEmpty(viewModel?.phoneNumber) || requireView().findViewById<EditText>(R.id.et_phone).text.toString() != viewModel?.phoneNumber
        if (!isEmpty) {
            isEmpty = requireView().findViewById<EditText>(R.id.et_phone).text.toString() != viewModel?.phoneNumber || (viewModel?.countdownLiveData?.value ?: 0) == 0
        }

         if (isEmpty && isPhoneNumber(requireView().findViewById<EditText>(R.id.et_phone).text.toString())) {
            requireView().findViewById<TextView>(R.id.btn_request_sms).apply {
                isEnabled = true
                text = getString(R.string.request_sms)
            }
        }
        
        // Login requires both the number and the code to pass InputValidator; consent is checked
        // later, on click.
        requireView().findViewById<TextView>(R.id.btn_login).apply {
            isEnabled = isPhoneNumber(requireView().findViewById<EditText>(R.id.et_phone).text.toString()) && isSmsCode(requireView().findViewById<EditText>(R.id.et_sms).text.toString())
        }
    }

    private fun observeViewModel() {
        viewModel?.run {
            // Null results are ignored. Codes 400011 and 400013 colour the code red, 400012 and
            // 400014 clear it, and any other code changes nothing here.
            authFailLiveData?.observe(viewLifecycleOwner) { result: AuthFailResult? ->
                result ?: return@observe
                when (result.code) {
                    400011, 400013 -> {
                        requireView().findViewById<EditText>(R.id.et_sms)?.setTextColor(errorColor!!)
                    }
                    400012, 400014 -> {
                        requireView().findViewById<EditText>(R.id.et_sms).setText("")
                    }
                }
            }
            // A value of 60 is handled as the start: the button is disabled, focus moves to the
            // code field and the seconds are shown. At 0 the button re-enables with the resend
            // label. Values in between update the label only while the fragment is visible and the
            // field still holds the number the code was sent to, so a different number keeps its
            // request label.
            countdownLiveData?.observe(viewLifecycleOwner) {
                when (it) {
                    60 -> {
                        KLog.i("PhoneLoginFragment", "countDownStart tag is: $tag")
                        updateSmsButton(false)
                        requireView().findViewById<EditText>(R.id.et_sms).requestFocus()
                        requireView().findViewById<TextView>(R.id.btn_request_sms)?.text = String.format(countdownFormat, it)
                    }
                    0 -> {
                        updateSmsButton(true)
                        requireView().findViewById<TextView>(R.id.btn_request_sms)?.text = getString(R.string.resend_sms)
                    }
                    else -> {
                        if (isVisible && viewModel?.phoneNumber == requireView().findViewById<EditText>(R.id.et_phone).text.toString()) requireView().findViewById<TextView>(R.id.btn_request_sms)?.text = String.format(countdownFormat, it)
                    }
                }
            }
        }

        // setText fires the number watcher, which refreshes both buttons. The explicit
        // updateSmsButton(true) is still subject to a running countdown.
        viewModel?.lastPhone?.let {
            if (isPhoneNumber(it)) {
                requireView().findViewById<EditText>(R.id.et_phone).setText(it)
                requireView().findViewById<EditText>(R.id.et_sms).requestFocus()
                updateSmsButton(true)
            }
        }

    }

    /**
     * peekDecorView returns null before the window has a decor view; then, or without an
     * InputMethodManager, nothing is hidden.
     */
    private fun hideKeyboard() {
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val dectorView = activity?.window?.peekDecorView()
        if (null != dectorView && null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(dectorView.windowToken, 0)
        }
    }

    /**
     * Any non-zero countdown forces the button off whatever canRequest says. canRequest decides
     * only when the countdown is 0 or has no value.
     */
    private fun updateSmsButton(canRequest: Boolean) {

        val countdownValue = viewModel?.countdownLiveData?.value ?: 0
        if (countdownValue != 0) {
            requireView().findViewById<TextView>(R.id.btn_request_sms)?.run {
                isEnabled = false
            }
        } else {
            requireView().findViewById<TextView>(R.id.btn_request_sms)?.run {
                isEnabled = canRequest
            }
        }

    }

    /**
     * No field holds a view, so there is nothing extra to release here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
