/*
 * Shows a dialog explaining the intimacy between the current user and a chat partner. The caller
 * passes the intimacy value, the partner's avatar URL and a temperature through setIntimacyData
 * before the view is created, because onViewCreated reads them once to fill the layout. If the
 * current user's info is available, it loads both avatars and shows the formatted value. It also
 * fills text from the INTIMACY app config, wires a help-tip toggle and a miss-you button that
 * sends the temperature through ChatRepository, and shows the tip on first use. The close button
 * is wired in every case.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.util.NumberFormatter
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.im.config.IntimateConfig
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis
import tv.athena.live.utils.DimensUtils
import tv.athena.util.pref.PrefManager

/**
 * 亲密度说明弹窗
 */
class IntimateExplainDialog: BaseDialog() {

    private val tagName = "UnblockVideoChatDialog"
    override fun getTagName(): String = tagName
    /**
     * These three fields are kept only in memory and are not written to savedInstanceState, so a
     * recreated dialog starts from 0 and an empty URL.
     */
    private var intimateValue = 0L
    private var targetAvatarUrl = ""
    var temperature = 0L
        private set

    /**
     * Returns this so the call can be chained with showing the dialog. Values set after
     * onViewCreated do not reach the views, except temperature, which is read again on each
     * miss-you click.
     */
    fun setIntimacyData(intimateValue: Long, targetAvatarUrl: String, temperature: Long): IntimateExplainDialog {
        this.intimateValue = intimateValue
        this.targetAvatarUrl = targetAvatarUrl
        this.temperature = temperature
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 2131755249)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_intimate_explain, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Fixes the window width at 360dp converted to pixels and lets the height wrap the
        // content. This runs in onStart, once the dialog window exists.
        dialog?.window?.setLayout(DimensUtils.dp2px(360f), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no current user is available, everything up to the close button is skipped and the
        // layout keeps its default contents.
        val self = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        if (self != null) {
            GlideUtils.loadImage(requireView().findViewById<CircleImageView>(R.id.civ_self), self.avatarUrl)
            GlideUtils.loadImage(requireView().findViewById<CircleImageView>(R.id.civ_target), targetAvatarUrl)
            requireView().findViewById<TextView>(R.id.tv_intimate_value)?.typeface = FontCache.getTypeface("DINCond-Black.otf")
            requireView().findViewById<TextView>(R.id.tv_intimate_temp)?.typeface = FontCache.getTypeface("DINCond-Black.otf")
            requireView().findViewById<TextView>(R.id.tv_intimate_value)?.text = NumberFormatter.instance.formatAmount(intimateValue)
            // This local name hides the field, so the block below reads the numeric field through
            // this.intimateValue. Without that qualifier it would compare the config object.
            val intimateValue = AppConfigV2.instance.getObject(AppConfigKey.INTIMACY, IntimateConfig::class.java)
            intimateValue?.let {
                requireView().findViewById<TextView>(R.id.tv_content)?.text = it.intimacyContent
                requireView().findViewById<TextView>(R.id.tv_help_tips).text = it.missYouHelpTips
                // A value above zero marks the frame selected and picks the orange heart. A value
                // of 0 leaves it unselected with the other heart drawable.
                requireView().findViewById<RelativeLayout>(R.id.ll_intimate_value).isSelected = this.intimateValue > 0L
                requireView().findViewById<ImageView>(R.id.iv_haart_beat).setImageResource(if (this.intimateValue > 0L) R.drawable.ic_heart_beat_orange else R.drawable.ic_heart_beat_g)
                requireView().findViewById<ImageView>(R.id.iv_help).setOnClickListener {
                    // Flips the tip's visibility on each tap of the help icon.
                    if (requireView().findViewById<TextView>(R.id.tv_help_tips).isVisible) requireView().findViewById<TextView>(R.id.tv_help_tips).isVisible = false
                    else requireView().findViewById<TextView>(R.id.tv_help_tips).isVisible = true
                }
            }
            requireView().findViewById<TextView>(R.id.tv_miss_you).setOnClickListener {
                // The result flag is ignored and the message is always toasted. isAdded is checked
                // before requireView so that a reply arriving after the dialog is removed does not
                // touch a missing view.
                ChatRepository.missYouClick(temperature){ result, msg ->
                    ToastUtil.showToast(msg)
                    if (isAdded) requireView().findViewById<TextView>(R.id.tv_help_tips).isVisible = false
                }
            }
            // The flag is written before the tip is shown, so the tip appears automatically only
            // on the first dialog with user info. The !! throws if PrefManager has no instance.
            if (!PrefManager.getInstance()!!.getBoolean("isMissYouHelpTipsShown", false)) {
                PrefManager.getInstance()!!.putBoolean("isMissYouHelpTipsShown", true)
                requireView().findViewById<TextView>(R.id.tv_help_tips).isVisible = true
            }
        }
        // Bound outside the user check, so the dialog can always be closed.
        requireView().findViewById<TextView>(R.id.tv_operate).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
