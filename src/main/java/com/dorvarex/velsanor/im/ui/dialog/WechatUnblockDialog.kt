/*
 * Dialog fragment that fills three text views: a title picked by a flag, a subtitle showing the
 * intimacy value fetched for one user, and a body text from remote config in which a placeholder
 * is drawn as a diamond icon. newInstance stores the user id and the flag in arguments, onCreate
 * copies them into fields, and onViewCreated reads those fields, so the fields hold their defaults
 * until onCreate has run. The subtitle is filled later by an asynchronous callback, while the body
 * and the confirm button are set at once, and only when the config object exists.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil
import com.dorvarex.velsanor.framework.util.ResHelper
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.config.PrivilegeUnblockConfig
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.framework.widget.VerticalCenteredImageSpan
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * Wechat unblock dialog
 */
class WechatUnblockDialog : BaseDialog() {

    /**
     * Read from arguments in onCreate; it stays 0 if no arguments were set, and then the profile
     * fetch asks for user 0.
     */
    private var userId = 0L
    /**
     * True selects the alternative title string; false, the default, selects the normal one.
     */
    private var showAltTitle = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        arguments?.let {
            userId = it.getLong("userId")
            showAltTitle = it.getBoolean("showAltTitle")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.dialog_wechat_unblocked, container, false)

    override fun getTagName() = "UnblockWechatDialog"

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the width fills the screen and
        // the height follows the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Sent each time the view is created, before any data loads; if the service is not
        // registered, the safe call skips it.
        Axis.getService(IHiido::class.java)?.sendEvent("30700", "0005")

        if (showAltTitle) {
            requireView().findViewById<TextView>(R.id.tv_title).text =
                ResHelper.getString(R.string.wechat_unblock_alt_dialog_title)
        } else {
            requireView().findViewById<TextView>(R.id.tv_title).text =
                ResHelper.getString(R.string.wechat_unblock_dialog_title)
        }


        // 在sub中显示当前亲密值
        Axis.getService(IUserService::class.java)?.let { userService ->
            userService.fetchProfileCardInfo(userId) {
                // The profile answer arrives later; if the dialog was dismissed in the meantime,
                // requireView would throw, so the result is dropped.
                if (!isAdded) {
                    return@fetchProfileCardInfo
                }
                KLog.i("UnblockWechatDialog", "fetchProfileCardInfo $it")
                // When the profile or its intimacy is null, the subtitle shows the fallback 300000
                // instead.
                requireView().findViewById<TextView>(R.id.tv_sub_title).text =
                    getString(R.string.wechat_unblock_dialog_content, it?.totalIntimacy ?: 300000L)
            }
        }

        // Everything in this block, including the confirm click handler, runs only when the config
        // object is found; without it, the body text and the confirm button stay as inflated.
        AppConfigV2.getObject(
            AppConfigKey.PRIVILEGE_UNLOCK_CONFIG,
            PrivilegeUnblockConfig::class.java
        )?.let { privilegeUnlockConfig ->
            KLog.i("UnblockWechatDialog", "PrivilegeUnblockConfig $privilegeUnlockConfig")
            val drawable = ResourceUtil.getDrawable(R.drawable.ic_diamond_small)
            // The 12dp square bounds are needed because an image span draws the drawable at its
            // bounds, which are empty until set.
            drawable.setBounds(
                0,
                0,
                ScreenUtil.dpToPx(12),
                ScreenUtil.dpToPx(12),
            )

            val unblockWechatContent = privilegeUnlockConfig.unblockWechatContent
            val style = SpannableStringBuilder(unblockWechatContent)
            // the "[diamond]" placeholder is drawn as the diamond icon
            val imageSpan = VerticalCenteredImageSpan(drawable)
            // Only the first "[diamond]" is replaced; for example, "Pay [diamond] 10" gets the
            // icon over indices 4 to 13, end exclusive.
            val diamondIndex = unblockWechatContent.indexOf("[diamond]")
            // With no placeholder, the text is shown unchanged and without an icon.
            if (diamondIndex >= 0) {
                style.setSpan(
                    imageSpan,
                    diamondIndex,
                    diamondIndex + "[diamond]".length,
                    ImageSpan.ALIGN_BASELINE
                )
            }
            requireView().findViewById<TextView>(R.id.tv_content).text = style
            requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                // Allowing state loss means a click after the state has been saved does not throw.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * The partner's uid and the title choice go into arguments so they are still there when
         * the fragment is recreated.
         */
        fun newInstance(userId: Long, showAltTitle: Boolean): WechatUnblockDialog {
            return WechatUnblockDialog().apply {
                arguments = Bundle().apply {
                    putLong("userId", userId)
                    putBoolean("showAltTitle", showAltTitle)
                }
            }
        }
    }
}
