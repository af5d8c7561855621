/*
 * Implements IPayDiffService by passing each pay call on to the IPayUIService that Axis finds,
 * with PayType.WECHAT_PAY filled in as the pay type. When no pay UI service is registered, each of
 * those calls does nothing and no callback is invoked. Membership subscription instead shows a
 * MemberSubscribeDialog.
 */
package com.dorvarex.velsanor.revenue.impl

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.revenue.api.charge.IPayDiffService
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.widget.MemberSubscribeDialog
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.pay.IMiddlePayService

/**
 * The pay entry that needs no pay type: every payment goes through the pay UI service on this
 * app's pay channel (WeChat Pay). Subscribing to membership opens the member subscribe dialog.
 */
class PayDiffServiceImpl : IPayDiffService {

    /**
     * Looked up on each call rather than kept.
     */
    private fun payUIService(): IPayUIService? = Axis.getService(IPayUIService::class.java)

    override fun pay(
        activity: Activity,
        info: ProductInfo,
        chargeSource: IMiddlePayService.ChargeSource,
        callback: IPayCallback<String>,
        expandMap: Map<String, Any>?,
        source: IPaySource?,
        fromH5: Boolean
    ) {
        // The source object only goes into the log; it is not passed to the pay UI service.
        KLog.i(TAG, "pay $info source=$source fromH5=$fromH5")
        // expandMap is copied into a new mutable map for the callee, and fromH5 becomes the label
        // "h5" or "page".
        payUIService()?.pay(
            activity, PAY_TYPE, info, chargeSource, callback,
            expandMap?.toMutableMap(), if (fromH5) "h5" else "page"
        )
    }

    override fun payAndSubscript(
        activity: Activity,
        info: ProductInfo,
        chargeSource: IMiddlePayService.ChargeSource,
        vipType: Int,
        callback: IPayCallback<String>
    ) {
        payUIService()?.payAndSubscript(activity, PAY_TYPE, info, chargeSource, vipType, callback)
    }

    override fun payPackage(activity: Activity, propsId: Int, info: ProductInfo, callback: IPayCallback<String>) {
        payUIService()?.payPackage(activity, PAY_TYPE, propsId, info, callback)
    }

    override fun tryConsumePurchaseOrder(act: Activity, runnable: Runnable) {
        payUIService()?.tryConsumePurchaseOrder(act, PAY_TYPE, runnable)
    }

    override fun clearUnConsumeOrder(activity: Activity) {
        payUIService()?.clearUnConsumeOrder(activity, PAY_TYPE)
    }

    override fun subscribeMember(
        activity: Activity,
        chargeSource: IMiddlePayService.ChargeSource,
        from: String,
        callback: IPayCallback<String>,
        type: Int?,
        showIndex: String
    ) {
        // A non-fragment activity cannot host the dialog, so the call returns without calling
        // back.
        val fragmentActivity = activity as? FragmentActivity ?: return
        MemberSubscribeDialog().apply {
            // A null type falls back to the normal VIP type.
            setArgs(chargeSource, from, type ?: IPayDiffService.VIP_TYPE_NORMAL, showIndex)
            setCallback(callback)
        }.show(fragmentActivity)
    }

    companion object {
        private const val TAG = "PayDiffServiceImpl"
        /**
         * Every delegated call uses this value, so changing it switches the pay type for all of
         * them.
         */
        private val PAY_TYPE = PayType.WECHAT_PAY
    }
}
