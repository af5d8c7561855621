/*
 * Shows a modal privacy-agreement dialog and, once the user confirms, records consent and starts
 * device-identifier and analytics setup before closing itself. Confirming persists consent through
 * agreePrivacy and fetches an OAID off the main thread. It then either proceeds directly or, in
 * the LOGIN scene with no OAID, first goes through checkAndRequestPermission and
 * requestPhonePermission. Each of those branches ends in runAfterPhonePermission, which starts the
 * Hiido setup, refreshes the hdid, and then calls the listener with true and dismisses. Declining
 * calls the listener with false and dismisses, while the consent state lives in the companion
 * object and is shared by every instance in the process.
 */
package com.dorvarex.velsanor.login.privacy.dialog

import android.Manifest
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.DeviceUuidUtil
import com.dorvarex.velsanor.framework.util.PreferenceHelper
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.hiido.api.IOaid
import com.dorvarex.velsanor.login.IPrivacyService
import com.dorvarex.velsanor.login.been.EmptyLoginEvent
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.url.api.IUrlProviderService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.taltaro.meta.privacy.PrivacyHookManager
import com.yy.hiidostatis.api.HiidoSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.auth.api.AuthFacade
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.common.SizeUtils

class PrivacyDialog @JvmOverloads constructor(
    context: Context,
    var scenes: IPrivacyService.Scenes = IPrivacyService.Scenes.FIRST)
    : BaseDialog(context, R.style.dialog), IDialog {

    /**
     * Receives false when the user declines and true after the confirm chain finishes; it is read
     * at click time, so assigning it after construction is enough.
     */
    var dialogListener: IPrivacyService.IDialogClickListener? = null
    /**
     * Invoked by dismiss after every dismissal, whichever path closed the dialog.
     */
    private var mDismissListener: (() -> Unit)? = null

    companion object {
        private const val TAG = "PrivacyDialog"
        private const val IS_AGREE_PRIVACY_AGREEMENT = "is_agree_privacy_agreement"
        /**
         * Null until the first read of agreePrivacy, which loads the stored preference into it;
         * later reads use this cached value instead of preferences.
         */
        private var isAgreePrivacy: Boolean? = null

        /**
         * Reading falls back to false when nothing is stored. Writing updates the cache, the
         * in-memory SDK-init flag and, only when hooks are enabled, the privacy hook, then
         * persists the value.
         */
        var agreePrivacy: Boolean
            get() {
                return if (isAgreePrivacy == null) {
                    isAgreePrivacy = PreferenceHelper.getInstance().getBoolean(IS_AGREE_PRIVACY_AGREEMENT, false)
                    isAgreePrivacy ?: false
                } else {
                    isAgreePrivacy!!
                }
            }
            set(value) {
                isAgreePrivacy = value
                agreePrivacyForSdkInit = value
                if (RuntimeInfo.isPrivacyHookEnabled) {
                    PrivacyHookManager.setActive(value)
                }
                PreferenceHelper.getInstance().putBoolean(IS_AGREE_PRIVACY_AGREEMENT, value)
            }

        /** Set once a privacy dialog was confirmed in this process; no further one is queued. */
        @JvmStatic
        var isShown = false

        /** agreePrivacy under the names callers use. */
        @JvmStatic
        fun isAgreed(): Boolean = agreePrivacy

        @JvmStatic
        fun setAgreed(agree: Boolean) {
            agreePrivacy = agree
        }

        val isPrivacyAgreed: Boolean
            get() = agreePrivacy

        /** Whether the privacy box of the one-key login page is ticked (kept in memory). */
        private var privacyCheckedOnOneKey = false

        @JvmStatic
        fun setFromOneKey(checked: Boolean) {
            privacyCheckedOnOneKey = checked
        }

        @JvmStatic
        fun isPrivacyChecked(): Boolean = privacyCheckedOnOneKey

        /**
         * Not persisted: it starts false in every process and becomes true only when agreePrivacy
         * is set to true in this process, even if consent was stored in an earlier run.
         */
        private var isAgreePrivacyForSdkInit = false
        var agreePrivacyForSdkInit: Boolean
            get() {
                return isAgreePrivacyForSdkInit
            }
            set(value) {
                isAgreePrivacyForSdkInit = value
            }

    }

    /**
     * Runs after the constructor has stored scenes, so initView can already branch on it.
     */
    init {
        initView()
    }

    private fun initView() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy, null)
        setContentView(contentView)
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
        val tvContent = contentView.findViewById<TextView>(R.id.tv_content)
        var privacyContent = context.getString(R.string.login_privacy_policy_content, "同城对爱", "同城对爱", "同城对爱")
        // The SECOND scene swaps both title and body; other scenes keep the layout's title and the
        // general policy text.
        if (scenes == IPrivacyService.Scenes.SECOND) {
            tvTitle.setText(R.string.login_privacy_privacy_protection_agreement)
            privacyContent = context.getString(R.string.login_privacy_protection_agreement_cont, "同城对爱", "同城对爱")
        }
        val ss = SpannableStringBuilder(privacyContent)
        // Tapping the linked phrase opens the privacy policy URL in the web view; updateDrawState
        // only sets the colour without calling super, so the link is drawn in that colour without
        // the default underline.
        val myClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(getAttachActivity(), Axis.getService(IUrlProviderService::class.java)?.privacyPolicyUrl!!)
            }


            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(R.color.color_3BA8FF)
            }

        }
        val start = privacyContent.indexOf("同城对爱APP用户隐私协议", 0, false)
        val end = start + "同城对爱APP用户隐私协议".length

        // If the phrase is missing, indexOf returns -1 and end becomes -1 plus the phrase length;
        // start > 0 then fails and the text is shown without a link.
        if (privacyContent.length > end && start > 0) {
            ss.setSpan(myClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvContent.text = ss
        } else {
            tvContent.text = privacyContent
        }
        tvContent.show()
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialogListener?.onClick(false)
            dismiss()
        }

        // Consent is stored before any SDK work so the later steps see agreePrivacy as true. The
        // OAID is fetched by a suspend call on IO, and the result is handled on Main because the
        // next steps show dialogs and dismiss this one.
        findViewById<View>(R.id.tv_sure).noDoubleClick {
            agreePrivacy = true
            AuthFacade.syncPcid("findyou_andr")
            GlobalScope.launch(Dispatchers.IO) {
                val oaid = Axis.getService(IOaid::class.java)?.getOaidSuspend()
                KLog.i(TAG, "getOaidSuspend oaid:${oaid}")
                withContext(Dispatchers.Main) {
                    // A non-empty OAID skips the phone-state permission; without one, only the
                    // LOGIN scene asks for it, and other scenes proceed with false.
                    if (!TextUtils.isEmpty(oaid)) {
                        runAfterPhonePermission(true)
                    } else {
                        if (scenes == IPrivacyService.Scenes.LOGIN) {
                            checkAndRequestPermission()
                        } else {
                            runAfterPhonePermission(false)
                        }
                    }
                }
            }
        }
        // Neither back presses nor outside taps close it, so the user must choose one of the two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val window = window
        val attributes = window!!.attributes
        // 280dp wide; the height is a fixed 400dp except in SECOND, where it wraps the content.
        attributes.width = SizeUtils.dp2px(280f)
        if (scenes != IPrivacyService.Scenes.SECOND) {
            attributes.height = SizeUtils.dp2px(400f)
        } else {
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes

        KLog.i(TAG, "Privacy hdid ${Axis.getService(IHiido::class.java)?.getHdid()}")
    }

    /**
     * Shows a rationale dialog for READ_PHONE_STATE; only onOk goes on to the system request,
     * while the granted, cancelled and too-frequent outcomes all proceed with true. The attached
     * activity must be a FragmentActivity or the cast throws.
     */
    fun checkAndRequestPermission() {
        PermissionDialogUtil.showPermissionLegalDialog(
                getAttachActivity() as FragmentActivity,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                object : PermissionDialogUtil.LegalCallback {
                    override fun onOk() {
                        KLog.i(TAG, "READ_PHONE_STATE permission onOk.")
                        requestPhonePermission()
                    }

                    override fun onGranted() {
                        KLog.i(TAG, "READ_PHONE_STATE permission onGranted.")
                        runAfterPhonePermission(true)
                    }

                    override fun onCancel() {
                        KLog.i(TAG, "READ_PHONE_STATE permission onCancel.")
                        runAfterPhonePermission(true)
                    }

                    override fun onFrequency() {
                        KLog.i(TAG, "READ_PHONE_STATE permission onFrequency.")
                        runAfterPhonePermission(true)
                    }


                }, R.string.common_string_storage_permission_hint, R.string.common_string_permission_used_hint)
    }

    /**
     * Any exception, including a failed cast to BaseActivity, is logged and the flow still
     * proceeds with true, so a failure here does not stop the dialog from finishing.
     */
    private fun requestPhonePermission() {
        KLog.i(TAG, "requestPhonePermission")
        try {
            (this.getAttachActivity() as BaseActivity).withPermission(object : BaseActivity.PermissionCallback {
                override fun hasPermission() {
                    KLog.i(TAG, "requestEachCombined granted true")
                    // Only a granted permission turns on DeviceUuidUtil; a refusal still continues
                    // with true.
                    DeviceUuidUtil.enabled = true
                    runAfterPhonePermission(true)
                }

                override fun noPermission() {
                    KLog.i(TAG, "requestEachCombined granted false")
                    runAfterPhonePermission(true)
                }
            }, Manifest.permission.READ_PHONE_STATE)
        } catch (e: Exception) {
            KLog.i(TAG, "requestEachCombined error:${e.stackTraceToString()}")
            runAfterPhonePermission(true)
        }
    }

    /**
     * Final step of every confirm path. With true it calls appRun; with false it only calls
     * setUserAgreed(true) on the Hiido instance. In both cases the hdid refresh emits an
     * EmptyLoginEvent when its callback runs, and the channel report is sent.
     */
    fun runAfterPhonePermission(granted: Boolean) {
        KLog.i(TAG, "runAfterPhonePermission $granted")
        if (granted) {
            HiidoSDK.instance().appRun()
        } else {
            HiidoSDK.instance().setUserAgreed(true)
        }
        Axis.getService(IHiido::class.java)?.also {
            it.updateHdid(ContextHolder.getContext()!!) {
                SlyBus.emit(EmptyLoginEvent())
            }
        }
        Axis.getService(IUserService::class.java)?.sendChannelReportInfo()

        // Launched as a new coroutine on Main, so the listener and the dismissal run on the UI
        // thread after the current call returns.
        GlobalScope.launch(Dispatchers.Main) {
            dialogListener?.onClick(true)
            dismiss()
        }
    }

    /**
     * Both manager entry points only show the dialog; the activity variant reports true.
     */
    override fun showByManager(act: FragmentActivity) = run { show(); true }

    override fun showByManager(fragment: Fragment) { show() }

    override fun setDismissListener(listener: () -> Unit) {
        mDismissListener = listener
    }

    /**
     * The dismiss listener runs after the base dismissal on every call, including the one from the
     * cancel button and the one from runAfterPhonePermission.
     */
    override fun dismiss() {
        super.dismiss()
        mDismissListener?.invoke()
    }

    override fun canReplace() = true

}
