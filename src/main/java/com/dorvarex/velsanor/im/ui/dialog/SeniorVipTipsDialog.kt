/*
 * Shows a two-button prompt for a premium membership. Refusing only closes it. Accepting closes it
 * and asks the IPayDiffService, looked up through Axis, to start a membership subscription that
 * carries source. The caller must set source before the user taps accept, because source is read
 * only at that moment. Success shows a toast, failure is only logged, and the other payment stages
 * are ignored.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.revenue.api.charge.IPayDiffService
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.pay.IMiddlePayService

/**
 * 高级 VIP 特权（置顶会话、已读回执等）引导：开通则走会员订阅
 */
class SeniorVipTipsDialog : BaseDialog() {

    /** Where the prompt came from, passed on to the subscription. */
    var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because the dialog window is built only after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_senior_vip_tips, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_refuse).noDoubleClickNetJudge { dismiss() }
        view.findViewById<TextView>(R.id.tv_accept).noDoubleClickNetJudge {
            // Starting the payment needs the host activity. If the fragment is already detached,
            // the tap does nothing and the dialog stays open.
            val activity = activity ?: return@noDoubleClickNetJudge
            // The dialog closes before the subscription call, so it is gone whatever the payment
            // outcome.
            dismiss()
            // If no IPayDiffService is registered, the ?. call skips the subscription with no
            // feedback, after the dialog has already closed.
            Axis.getService(IPayDiffService::class.java)?.subscribeMember(
                activity, IMiddlePayService.ChargeSource.ROOM_CHARGE, source,
                object : IPayCallback<String> {
                    override fun onSuccess(result: String?, bean: PayCallBackBean?) {
                        ToastUtil.showToast(ContextHolder.getString(R.string.open_vip_success_tips))
                    }

                    override fun onFail(errCode: Int, errMsg: String?, bean: PayCallBackBean?) {
                        KLog.i("SeniorVipTipsDialog", "subscribeMember fail $errCode $errMsg")
                    }

                    override fun onPayStatus(status: PurchaseStatus, obj: PayCallBackBean?) {}
                    override fun onPayStart() {}
                })
        }
    }

    override fun onStart() {
        super.onStart()
        // Full screen width with wrapped height. This is done in onStart because the dialog window
        // exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A tap outside closes the dialog like the refuse button, with no subscription.
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Same string as the log tag used in onFail.
     */
    override fun getTagName() = "SeniorVipTipsDialog"
}
