/*
 * Shows an end-of-call dialog whose text and buttons depend on the current user's gender field,
 * which is read once from IUserService in onViewCreated. Call configure with the peer uid and the
 * audio/video flag before the dialog is shown, because every button handler reads those fields
 * later. When gender is 1, the operate button starts a recharge through IPayUIService. On success
 * it opens the IM chat with uid and finishes the hosting VideoChatActivity, and the cancel button
 * does the same without paying. For any other gender, the operate button only opens the chat and
 * finishes the activity.
 */
package com.duowan.voice.videochat.link.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.VideoChatActivity
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.pay.RechargeConfig
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import tv.athena.core.axis.Axis

class VideoChatEndByDiamondDialog : BaseDialog() {

    override fun getTagName(): String = "VideoChatEndByDiamondDialog"

    /**
     * The peer user id passed to IIMChatService.toChat by every button. It stays 0 until configure
     * is called.
     */
    var uid: Long = 0L
        private set
    /**
     * Picks which IPaySource value is reported with the recharge events: VIDEOINCALL when true,
     * AUDIOINCALL when false. It defaults to true.
     */
    var video: Boolean = true
        private set

    /**
     * Returns this so the call can be chained right after construction, for example
     * VideoChatEndByDiamondDialog().configure(uid, false) before the dialog is shown.
     */
    fun configure(uid: Long, video: Boolean): VideoChatEndByDiamondDialog {
        this.uid = uid
        this.video = video
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.GGDialogFadeAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_video_chat_end_by_diamond, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The width is fixed at 300dp converted to pixels, and the height wraps the inflated
        // layout. A back press or a touch outside the dialog dismisses it.
        dialog?.window?.setLayout(ScreenUtil2.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Axis.getService(IHiido::class.java)?.sendEvent("52003", "0005")
        // If the service or the user is null, both branches are skipped, which leaves the layout's
        // default texts and no click listeners.
        val user = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        // Gender 1 selects the male texts and shows both buttons. Any other non-null gender takes
        // the else-if branch below.
        if (user?.gender == 1) {
            view.findViewById<TextView>(R.id.tv_title)
                .setText(R.string.video_chat_end_by_diamond_dialog_male_title)
            view.findViewById<TextView>(R.id.tv_cancel)
                .setText(R.string.video_chat_end_by_diamond_dialog_male_cancel)
            view.findViewById<TextView>(R.id.tv_operate)
                .setText(R.string.video_chat_end_by_diamond_dialog_male_operation_text)
            view.findViewById<TextView>(R.id.tv_tips)
                .setText(R.string.text_male)
            view.findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_operate).setOnClickListener {

                Axis.getService(IHiido::class.java)
                    ?.sendEvent("52004", "0006", "0")

                // The top activity is captured once per click and handed to the pay UI, while the
                // loading indicator is tied to this dialog's context.
                val activity = BasicConfig.getTopActivity()
                LoadingDialogUtils.showLoading(context)
                val configCharge = AppConfigV2.getObject(AppConfigKey.RECHARGE_CONFIG, RechargeConfig::class.java)
                // The charge amount comes from the remote recharge config. If the config or its
                // field is null, it falls back to 15.
                val charge = configCharge?.defaultChargeAmount2 ?: 15
                Axis.getService(IPayUIService::class.java)?.let {

                    it.payForTargetPrice(activity, charge, object : IPayCallback<String> {
                        override fun onPayStatus(
                            status: PurchaseStatus,
                            payCallBackBean: PayCallBackBean?
                        ) {
                        }

                        override fun onFail(
                            code: Int,
                            failReason: String?,
                            payCallBackBean: PayCallBackBean?
                        ) {
                            // The isAdded check stops a late callback from touching a detached
                            // fragment. On failure the dialog closes without opening the chat.
                            if (isAdded) {
                                dismissAllowingStateLoss()
                                LoadingDialogUtils.dismissLoading(context)
                            }
                        }

                        override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
                            Axis.getService(IHiido::class.java)
                                ?.sendEvent("21803", "0001",
                                    if (video) IPaySource.VIDEOINCALL.value.toString() else IPaySource.AUDIOINCALL.value.toString())
                            // After a successful payment the steps run in this order: hide the
                            // loading indicator, open the chat with uid, close this dialog, then
                            // finish the call screen, but only when the host is a
                            // VideoChatActivity.
                            if (isAdded) {
                                LoadingDialogUtils.dismissLoading(context)

                                Axis.getService(IIMChatService::class.java)?.toChat(requireContext(), uid, ChatFrom.VIDEO_CHAT)

                                dismissAllowingStateLoss()

                                if (requireActivity() is VideoChatActivity) requireActivity().finish()

                            }
                        }

                        override fun onPayStart() {
                            val uService = Axis.getService(IUserService::class.java)
                            val user = uService?.getCurrentUserInfo()
                            // Reports 0 as the gender when either the user service or the current
                            // user is missing.
                            val gender = if (uService == null || user == null) {
                                0
                            } else {
                                user.gender
                            }
                            Axis.getService(IHiido::class.java)
                                ?.sendEvent(
                                    "21801", // 拉起充值界面事件
                                    "0003",
                                    gender.toString(),
                                    if (video) IPaySource.VIDEOINCALL.value.toString() else IPaySource.AUDIOINCALL.value.toString()
                                )
                        }

                    })
                }
            }
            // Declining payment still leads to the chat and ends the call screen. This choice is
            // reported with 1 as the last argument, where the paid path reports 0.
            view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                Axis.getService(IIMChatService::class.java)?.toChat(requireContext(), uid, ChatFrom.VIDEO_CHAT)
                dismissAllowingStateLoss()
                Axis.getService(IHiido::class.java)
                    ?.sendEvent("52004", "0006", "1")
                if (requireActivity() is VideoChatActivity) requireActivity().finish()
            }
        } else if (user != null) {
            view.findViewById<TextView>(R.id.tv_title)
                .setText(R.string.video_chat_end_by_diamond_dialog_female_title)
            view.findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_tips)
                .setText(R.string.text_femal)
            view.findViewById<TextView>(R.id.tv_operate)
                .setText(R.string.video_chat_end_by_diamond_dialog_female_operation_text)
            view.findViewById<TextView>(R.id.tv_operate).setOnClickListener {
                Axis.getService(IIMChatService::class.java)?.toChat(requireContext(), uid, ChatFrom.VIDEO_CHAT)
                dismissAllowingStateLoss()
                if (requireActivity() is VideoChatActivity) requireActivity().finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
