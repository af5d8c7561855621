/*
 * Declares purchase entry points for in-app products, VIP subscriptions, prop packages and
 * pending-order cleanup, and none of these methods takes a PayType, unlike IPayUIService. The axis
 * binder supplies PayDiffServiceImpl as the implementation.
 */
package com.dorvarex.velsanor.revenue.api.charge

import android.app.Activity

import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo

import tv.athena.revenue.api.pay.IMiddlePayService

interface IPayDiffService {
    companion object {
        /**
         * A plain val rather than const, so it is read through the companion at run time instead
         * of being inlined at call sites.
         */
        val sIndexRecentVisitor = "vip_rencent_visitor"

        /**
         * subscribeMember defaults its type argument to VIP_TYPE_NORMAL, while payAndSubscript
         * takes vipType with no default.
         */
        const val VIP_TYPE_NORMAL = 0
        const val VIP_TYPE_SENIOR = 1
    }

    /**
     * 发起内购支付请求
     * @param activity 发起支持的页面
     * @param info 支付的商品信息
     * @param callback 支持回调结果
     */
    fun pay(
        activity: Activity,
        info: ProductInfo,
        chargeSource: IMiddlePayService.ChargeSource,
        callback: IPayCallback<String>,
        expandMap: Map<String, Any>? = mutableMapOf(),
        source: IPaySource? = null,
        fromH5: Boolean = false
    )

    /**
     * 发起内购支付请求，成功后订阅会员
     * @param activity 发起支持的页面
     * @param info 支付的商品信息
     * @param callback 支持回调结果
     */
    fun payAndSubscript(
        activity: Activity,
        info: ProductInfo,
        chargeSource: IMiddlePayService.ChargeSource,
        vipType: Int,
        callback: IPayCallback<String>
    )

    /**
     * propsId is passed alongside info rather than being read from it.
     */
    fun payPackage(activity: Activity, propsId: Int, info: ProductInfo, callback: IPayCallback<String>)

    /**
     * 预消耗订单，过期补单
     */
    fun tryConsumePurchaseOrder(act: Activity, runnable: Runnable)

    /**
     * 未完成订单处理
     */
    fun clearUnConsumeOrder(activity: Activity)

    /**
     * vip页面点击按钮发起支付、订阅会员
     */
    fun subscribeMember(
        activity: Activity,
        chargeSource: IMiddlePayService.ChargeSource,
        from: String,
        callback: IPayCallback<String>,
        type: Int? = VIP_TYPE_NORMAL,
        showIndex: String = ""
    )
}
