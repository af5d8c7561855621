/*
 * Shows a popup for an unlocked couples reward notice, filling the title and text from the notice
 * and revealing one preview section chosen by the notice type. A caller chains bind(...) before
 * the dialog is shown, because onViewCreated reads the notice and partner avatar URL that bind
 * stores. Self and partner images depend on the current user's gender: the self side gets the icon
 * for that gender and the partner side gets the other one. Types 1 to 3 also send a statistics
 * event carrying the type number.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService

import kotlinx.android.synthetic.main.im_dialog_lovers_reward.*

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class LoversRewardDialog : BaseDialog() {

    private val logTag = "LoversRewardDialog"
    /**
     * Stays null until bind runs; it drives both the shown content and the tag name.
     */
    private var coupleNotice: VelsanorNotice.UnLockCouplesPUniCast? = null
    private var targetAvatarUrl: String = ""

    override fun getTagName(): String {
        // The tag includes the notice type, so a type 3 notice gives "LoversRewardDialog3", and an
        // unbound dialog gives "LoversRewardDialognull".
        return "$logTag${coupleNotice?.type}"
    }

    /**
     * Returns this so the call can be chained straight into showing the dialog; it must run before
     * the view is created.
     */
    fun bind(data: VelsanorNotice.UnLockCouplesPUniCast, targetAvatarUrl: String): LoversRewardDialog {
        this.coupleNotice = data
        this.targetAvatarUrl = targetAvatarUrl
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.alert_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.im_dialog_lovers_reward, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window exists, so the popup spans the screen width and
        // is only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userService = Axis.getService(IUserService::class.java)
        val currentUser = userService?.getCurrentUserInfo()
        // With no user service or no current user, all content setup is skipped and the layout
        // keeps its defaults; the button below still dismisses.
        if (currentUser != null) {
            // Only gender value 1 counts as male; any other value takes the non-male branch.
            val isMale = currentUser.gender == 1
            coupleNotice?.apply {
                tv_title.text = title
                tv_content.text = toast
                KLog.info(logTag, "toast = $toast, title = $title.")
                // The reward type decides which preview widgets are shown
                when (type) {
                    // Type 4 shows two preview rows and the video ticket, picks the button text by
                    // gender and sends no statistics event.
                    4 -> {
                        tv_content.background = null
                        ll_wechat.visibility = View.VISIBLE
                        ll_video.visibility = View.VISIBLE
                        tv_video.text = videoTicketToast
                        GlideUtils.loadImage(iv_video, videoTicketIcon)
                        tv_operate.setText(if (isMale) R.string.im_string_got_it else R.string.im_string_ok_send_it)
                    }
                    3 -> {
                        iv_sticker_self.visibility = View.VISIBLE
                        iv_sticker_target.visibility = View.VISIBLE
                        // For a male user, self gets maleIcon and target gets femaleIcon;
                        // otherwise the two are swapped.
                        GlideUtils.loadImage(iv_sticker_self, if (isMale) maleIcon else femaleIcon)
                        GlideUtils.loadImage(iv_sticker_target, if (isMale) femaleIcon else maleIcon)
                        Axis.getService(IHiido::class.java)?.sendEvent("30700", "0004", "3")
                    }
                    2 -> {
                        iv_bubble_self.visibility = View.VISIBLE
                        iv_bubble_target.visibility = View.VISIBLE
                        GlideUtils.loadImage(iv_bubble_self, if (isMale) maleIcon else femaleIcon)
                        GlideUtils.loadImage(iv_bubble_target, if (isMale) femaleIcon else maleIcon)
                        Axis.getService(IHiido::class.java)?.sendEvent("30700", "0004", "2")
                    }
                    1 -> {
                        av_self.visibility = View.VISIBLE
                        av_target.visibility = View.VISIBLE
                        // Type 1 pairs each avatar with a frame icon; the partner's avatar URL is
                        // the one passed to bind.
                        av_self.updateAvatarAndFrameUrl(currentUser.avatarUrl, if (isMale) maleIcon else femaleIcon)
                        av_target.updateAvatarAndFrameUrl(targetAvatarUrl, if (isMale) femaleIcon else maleIcon)
                        Axis.getService(IHiido::class.java)?.sendEvent("30700", "0004", "1")
                    }
                }
            }
        }
        // This is set outside the user check, so the button always closes the dialog; allowing
        // state loss avoids an exception if the host state was already saved.
        tv_operate.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
