/*
 * Declares the revenue UI contract: balance and exchange-rate queries, trace ids, purchases keyed
 * by PayType, VIP and product lists, pending-order handling, charge dialogs, wallet navigation and
 * event reporting. Each purchase method mirrors one in IPayDiffService with an added PayType
 * parameter. Results arrive through IResult or IPayCallback callbacks, except for getUserAccount,
 * which suspends, and the getters that return values directly.
 */
package com.dorvarex.velsanor.revenue.api.charge

import android.app.Activity
import android.content.Context

import com.velsanor.proto.nano.VelsanorRevenue
import com.yy.mobile.framework.revenuesdk.baseapi.IResult
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.trace.TraceInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.GetUserAccountResult
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import com.yy.mobile.framework.revenuesdk.payapi.callbackresult.ProductListResult

import tv.athena.revenue.api.pay.IMiddlePayService

interface IPayUIService {
    companion object {
        const val PAGE_INDEX = "PAGE_INDEX"
        /**
         * TAB_LOLLIPOP and TAB_CHARGE both equal 0, so comparing an index against them cannot tell
         * them apart.
         */
        const val TAB_LOLLIPOP = 0
        const val TAB_CHARGE = 0
        const val TAB_GOLD = 1
    }

    /**
     * 开播房间内/聊天单页 用户余额更新
     */
    fun getSpAmount(callback: IResult<Long>?)

    /**
     * 兑换比率查询接口
     */
    fun queryCurrencyExchangeRate(
        srcCurrencyType: Int, //加币之前的币种
        destCurrencyType: Int, // 最后要获取的币种
        callback: IResult<Int>?
    )

    /**
     * 获取推广返点地址
     */
    fun getAgencyPayUrl(callback: IResult<String>?)

    fun getRevenueTraceId(): String

    fun generateRevenueTraceId(): String

    /**
     * 发起内购支付请求
     * @param activity 发起支持的页面
     * @param info 支付的商品信息
     * @param callback 支持回调结果
     */
    fun pay(
        activity: Activity, payType: PayType, info: ProductInfo, chargeSource: IMiddlePayService.ChargeSource,
        callback: IPayCallback<String>? = null, expandMap: MutableMap<String, Any>? = null, reportType: String
    )

    /**
     * 积分兑换
     */
    fun payForTargetPrice(activity: Activity?, price: Int, callback: IPayCallback<String>? = null)

    /**
     * 查询用户账户信息
     */
    suspend fun getUserAccount(): GetUserAccountResult?

    public fun getRechargeConfig(needUpdate: Boolean? = false): VelsanorRevenue.GetRechargeGuideResp?

    /**
     *
     * 发起内购支付请求，成功后订阅会员
     * @param activity 发起支持的页面
     * @param payType 支付方式
     * @param info 支付的商品信息
     * @param callback 支持回调结果
     */
    fun payAndSubscript(
        activity: Activity,
        payType: PayType,
        info: ProductInfo,
        chargeSource: IMiddlePayService.ChargeSource,
        vipType: Int,
        callback: IPayCallback<String>
    )

    /**
     * Delivers the list through result instead of returning it.
     */
    fun getVipItemList(vipType: Int, result: IResult<ProductListResult>)

    /**
     * Same as IPayDiffService.payPackage, with an explicit PayType placed after activity.
     */
    fun payPackage(activity: Activity, payType: PayType, propsId: Int, info: ProductInfo, callback: IPayCallback<String>)

    fun getProductItemList(result: IResult<ProductListResult>)

    fun getChargeConfigCode(): Int

    /**
     * 预消耗订单，过期补单
     */
    fun tryConsumePurchaseOrder(act: Activity, payType: PayType, runnable: Runnable)

    /**
     * 未完成订单处理
     */
    fun clearUnConsumeOrder(activity: Activity, payType: PayType)

    /**
     * Only activity must be given. By default there is no callback, attachUid is 0, source is
     * IPaySource.EMPTY (value 0) and showMoneyTips is null, so an implementation must handle a
     * null Boolean as well as true and false.
     */
    fun showChargeDialog(
        activity: Activity?,
        callback: IPayCallback<String>? = null,
        showMoneyTips: Boolean? = null,
        cancelCallback: (() -> Unit)? = null,
        attachUid: Long? = 0,
        source: IPaySource = IPaySource.EMPTY,
        showGiftDialogCallback: Runnable? = null)

    /**
     * index defaults to 0, the value shared by TAB_CHARGE and TAB_LOLLIPOP.
     */
    fun toWallActivity(context: Context?, index: Int = 0)

    fun showFlippedChatPayDialog(activity: Activity, firstOpen: Boolean)

    /**
     * 快速充值弹框
     */
    fun quickCharge(activity: Activity?, callback: IPayCallback<String>? = null)

    /**
     * forceShowIncome is a nullable Boolean defaulting to false, so callers may also pass null.
     */
    fun toChargePage(activity: Activity?, forceShowIncome: Boolean? = false)

    /**
     * 是否在钱包内部页面
     */
    fun isInWalletActivity(): Boolean

    /**
     * payCallBackBean is nullable, so reporting must still work when no callback bean is
     * available.
     */
    fun reportRevenueEventOnPayStatus(payChannelIsWeiXin: Boolean,
                                      type: String,
                                      purchasestatus: PurchaseStatus, payCallBackBean: PayCallBackBean?)

    fun reportRevenueEvent(traceInfo: TraceInfo)

    fun init()
}
