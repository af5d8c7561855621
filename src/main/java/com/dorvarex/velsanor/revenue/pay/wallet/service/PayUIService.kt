/*
 * Builds pay requests for the middle revenue pay service and wraps each caller's callback so that
 * failures show toasts or dialogs and pay status changes emit trace events. It also queries
 * product lists, the user account and three signed HTTP endpoints. One shared currentTraceId links
 * the trace events: generateRevenueTraceId replaces it, and later reports and pay requests read
 * it. getRechargeConfig fills chargeConfig asynchronously; showChargeDialog and getProductItemList
 * read it, and logout or kick-out clears it. Hanging purchases are replayed through a loop of
 * doHangJob and its retry, loading and result dialogs, while the @MessageBinding handlers show
 * first-charge awards and report ship-balance results.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.VelsanorRevenue
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.bean.DataResult
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.messages.ActivityEvent
import com.dorvarex.velsanor.framework.messages.ActivityStatus
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.R
import com.dorvarex.velsanor.revenue.getRevenueExpandMap
import com.dorvarex.velsanor.revenue.api.charge.IPayDiffService
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.charge.PayStatus
import com.dorvarex.velsanor.revenue.api.pay.RechargeConfig
import com.dorvarex.velsanor.revenue.pay.config.ImPayChargeProductInfoData
import com.dorvarex.velsanor.revenue.pay.vip.RevenueRepository
import com.dorvarex.velsanor.revenue.pay.wallet.WalletActivity
import com.dorvarex.velsanor.revenue.pay.wallet.dialogs.FirstChargeAwardDialog
import com.dorvarex.velsanor.revenue.pay.wallet.dialogs.FirstRechargeWalletDialog
import com.dorvarex.velsanor.revenue.pay.wallet.dialogs.WalletDialog
import com.dorvarex.velsanor.revenue.util.RevenueDialogHelper
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.dorvarex.velsanor.service.request.suspendCancellableCoroutineSafe
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.framework.revenuesdk.IRevenue
import com.yy.mobile.framework.revenuesdk.baseapi.IResult
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.trace.TraceInfo
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.trace.TraceReport
import com.yy.mobile.framework.revenuesdk.gift.IGiftRequestCallback
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.GetUserAccountResult
import com.yy.mobile.framework.revenuesdk.gift.requestparam.GetUserAccountParam
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import com.yy.mobile.framework.revenuesdk.payapi.bean.PurchaseInfo
import com.yy.mobile.framework.revenuesdk.payapi.callbackresult.ProductListResult
import com.yy.mobile.framework.revenuesdk.payapi.request.QueryCurrencyReqParams
import com.yy.mobile.framework.revenuesdk.payapi.request.ReportPurchaseReqParams
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.net.URLEncoder
import java.util.Date
import java.util.LinkedHashMap
import kotlin.coroutines.resume
import org.json.JSONException
import org.json.JSONObject
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.http.api.IHttpService
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.IRevenueService
import tv.athena.revenue.api.data.AccountDelayRequest
import tv.athena.revenue.api.data.CurrencyChargeRequest
import tv.athena.revenue.api.pay.IMiddlePayService
import tv.athena.revenue.api.pay.data.MutablePayRequest
import tv.athena.revenue.api.pay.data.PayRequestBuilder
import tv.athena.service.api.event.UnicastMessage
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.VersionUtils
import tv.athena.util.encrypt.SignUtils
import tv.athena.util.pref.PrefManager
import kotlin.jvm.internal.Ref

/**
 * Prefixed to the exact JSON body string before SignUtils.sign in getAgencyPayUrl,
 * queryCurrencyExchangeRate and getSpAmount, so the body sent must be the same string that was
 * signed.
 */
private const val SIGN_KEY = "<sign-key>"

/**
 * Several methods resolve IPayUIService through Axis.getService instead of using this, and they
 * skip their trace reports whenever that lookup returns null.
 */
@ServiceRegister(serviceInterface = IPayUIService::class)
class PayUIService : IPayUIService {
    /**
     * Result code of the latest finished getRechargeConfig fetch: the response code when data
     * loads, or the error code when it does not. It starts at 0, which showChargeDialog reports as
     * Success.
     */
    private var mChargeConfigCode = 0
    /**
     * Award that arrived while the app was in the background or had no live activity.
     * onActivityResume shows it on the next resume and then clears it, so each stored award is
     * shown once unless a newer unicast replaces it first.
     */
    private var mFirstChargeAward: FindYouMission.FirstChargeUniCast? = null

    val TAG = "PayUIService"
    /**
     * Cached recharge guide response. It is written later by the getRechargeConfig callbacks and
     * nulled on logout or kick-out, so readers see the previous value until a fetch returns.
     */
    private var chargeConfig: VelsanorRevenue.GetRechargeGuideResp? = null
    override fun init() {
        SlyBus.register(this)
    }

    /**
     * PrefManager key: the retry-prompt and failed dialogs store the current time under it when
     * the user chooses feedback, and a successful hang-job replay stores -1.
     */
    val PAY_FAILED_TIME = "pay_failed_time"
    override fun getChargeConfigCode(): Int = mChargeConfigCode

    /**
     * Starts a purchase through payWithProductInfo. WECHAT_PAY and ALI_PAY go as NORMAL_CHARGE and
     * every other type as SUBSCRIPT_CHARGE. It returns without calling the callback when the
     * activity is finishing, or when a GOOGLE_PLAY product has no productId. Unlike pay, it
     * attaches no bizJson trace id and emits no status trace events.
     */
    override fun payAndSubscript(
        activity: Activity,
        payType: PayType,
        info: ProductInfo,
        chargeSource: IMiddlePayService.ChargeSource,
        vipType: Int,
        callback: IPayCallback<String>
    ) {
        if (activity.isFinishing) {
            return
        }

        // Only GOOGLE_PLAY needs a productId here; other pay types go ahead even when it is empty.
        if (TextUtils.isEmpty(info.productId) && payType == PayType.GOOGLE_PLAY) {
            KLog.i(TAG, "payAndSubscript fail,info.productId == null" + info.toString())
            return
        }

        val type: IMiddlePayService.SubscriptType =
            when (payType) {
                PayType.WECHAT_PAY -> IMiddlePayService.SubscriptType.NORMAL_CHARGE
                PayType.ALI_PAY -> IMiddlePayService.SubscriptType.NORMAL_CHARGE
                else -> IMiddlePayService.SubscriptType.SUBSCRIPT_CHARGE
            }
        val payRequest: PayRequestBuilder?

        payRequest = PayRequestBuilder()
        payRequest.activity = activity
        payRequest.payType = payType
        payRequest.userId = AuthModelHolder.getCurrentUid()

        payRequest.orderId = AuthFacade.getOTP("")
        payRequest.productInfo = info
        // Channel follows getVipItemList, so the order uses the same channel as the listed
        // products: vipType 1 gives 2030, and any other value, e.g. 0 or 2, gives 2029.
        payRequest.useChannel = if (1 == vipType) 2030 else 2029
        payRequest.appId = 58
        payRequest.subscriptType = type
        payRequest.chargeSource = chargeSource
        // The extras are exactly the revenue expand map, with no caller entries and no trace data
        // added.
        payRequest.extras = getRevenueExpandMap()

        KLog.i(
            TAG,
            "payAndSubscript start " +
                    "activity" + payRequest.activity +
                    ",payType" + payRequest.payType +
                    ",uid" + payRequest.userId +
                    ",info" + payRequest.productInfo +
                    ",useChannel" + payRequest.useChannel +
                    ",expandMap" + payRequest.extras
        )

        // Before forwarding, each failure first shows the onPayFail toast or dialog on this
        // activity. Start, success and status events pass straight through.
        val payallback: IPayCallback<String> = object : IPayCallback<String> {
            override fun onPayStart() {
                callback.onPayStart()
            }

            override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
                callback.onSuccess(result, payCallBackBean)
            }

            override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
                onPayFail(activity, payType, code, failReason)
                callback.onFail(code, failReason, payCallBackBean)
            }

            override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                callback.onPayStatus(status, payCallBackBean)
            }
        }
        payRequest.callback = payallback

        (Axis.getService(IRevenueService::class.java))?.getMiddleRevenue()?.getMiddlePayService()
            ?.payWithProductInfo(payRequest)
    }

    /**
     * Starts a normal charge through payWithProductInfo and is the path payForTargetPrice uses. It
     * has the same silent early returns as payAndSubscript. The current trace id travels in a
     * bizJson extra, and status changes are turned into trace events tagged with reportType before
     * they reach the caller.
     */
    override fun pay(
        activity: Activity,
        payType: PayType,
        info: ProductInfo,
        chargeSource: IMiddlePayService.ChargeSource,
        callback: IPayCallback<String>?,
        expandMap: MutableMap<String, Any>?,
        reportType: String
    ) {
        if (activity.isFinishing) {
            return
        }
        if (TextUtils.isEmpty(info.productId) && payType == PayType.GOOGLE_PLAY) {
            KLog.i(TAG, "pay fail,info.productId == null" + info.toString())
            return
        }

        val payRequest: PayRequestBuilder?

        payRequest = PayRequestBuilder()
        payRequest.activity = activity
        payRequest.payType = payType
        payRequest.userId = AuthModelHolder.getCurrentUid()
        payRequest.orderId = AuthFacade.getOTP("")
        payRequest.productInfo = info
        payRequest.currency = getRevenueTraceId()
        // A positive usedChannelType on the product wins; e.g. usedChannelType 0 gives 2028, while
        // 2031 would be sent as 2031.
        payRequest.useChannel =
            if (info.usedChannelType > 0) info.usedChannelType else 2028
        payRequest.appId = 58
        payRequest.subscriptType =
            IMiddlePayService.SubscriptType.NORMAL_CHARGE
        payRequest.chargeSource = chargeSource

        // When the caller passes expandMap, the revenue entries are merged into it, overwriting
        // equal keys, and that same caller map becomes extras. With null, a fresh revenue map is
        // used instead.
        val revenueExpandMap = getRevenueExpandMap()
        expandMap?.putAll(revenueExpandMap)
        payRequest.extras = expandMap ?: getRevenueExpandMap()
        // onPayConsumeConfirmEvent later reads a traceId from a bizJson entry inside incoming
        // expand JSON, which is the same key layout built here. If extras is not a MutableMap, the
        // safe cast skips adding bizJson.
        val bizJson = JSONObject()
        bizJson.put("traceId", getRevenueTraceId())
        (payRequest.extras as? MutableMap<String, Any>)?.put("bizJson", bizJson)

        val payallback = object : IPayCallback<String> {
            override fun onPayStart() {
                callback?.onPayStart()
            }

            override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
                callback?.onSuccess(result, payCallBackBean)
            }

            override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
                onPayFail(activity, payType, code, failReason)
                callback?.onFail(code, failReason, payCallBackBean)
            }

            override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                // Only pay maps status changes to trace events; WECHAT_PAY is tagged "weixin" and
                // every other type "zfb".
                reportRevenueEventOnPayStatus(payType == PayType.WECHAT_PAY, reportType, status, payCallBackBean)
                callback?.onPayStatus(status, payCallBackBean)
            }
        }
        payRequest.callback = payallback

        KLog.i(
            TAG,
            "pay start " +
                    "activity" + payRequest.activity +
                    ",payType" + payRequest.payType +
                    ",uid" + payRequest.userId +
                    ",info" + payRequest.productInfo +
                    ",useChannel" + payRequest.useChannel +
                    ",expandMap" + payRequest.extras
        )

        (Axis.getService(IRevenueService::class.java))?.getMiddleRevenue()?.getMiddlePayService()
            ?.payWithProductInfo(payRequest)
    }

    /**
     * Buys a product bundle through payWithProducts using a MutablePayRequest, with propsId sent
     * in appId. Failures show onPayFail feedback like the other pay paths. It returns without
     * calling the callback when the activity is finishing.
     */
    override fun payPackage(
        activity: Activity,
        payType: PayType,
        propsId: Int,
        info: ProductInfo,
        callback: IPayCallback<String>
    ) {
        if (activity.isFinishing) {
            return
        }
        var payRequest: MutablePayRequest? = null
        payRequest = MutablePayRequest()
        payRequest.activity = activity
        payRequest.payType = payType
        payRequest.userId = AuthModelHolder.getCurrentUid()
        payRequest.orderId = AuthFacade.getOTP("")
        payRequest.appId = propsId
        payRequest.productInfo = info
        payRequest.expireTime = AuthModelHolder.getCurrentUid()
        payRequest.timestamp = 0L

        val payallback = object : IPayCallback<String> {
            override fun onPayStart() {
                callback.onPayStart()
            }

            override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
                callback.onSuccess(result, payCallBackBean)
            }

            override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
                this@PayUIService.onPayFail(activity, payType, code, failReason)
                callback.onFail(code, failReason, payCallBackBean)
            }

            override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                callback.onPayStatus(status, payCallBackBean)
            }
        }
        payRequest.callback = payallback

        KLog.i(
            TAG,
            "payWithProducts start " +
                    "activity" + payRequest.activity +
                    ",payType" + payRequest.payType +
                    ",uid" + payRequest.userId +
                    ",info" + payRequest.productInfo +
                    ",propsId" + payRequest.appId +
                    ",receiverUid" + payRequest.expireTime
        )

        (Axis.getService(IRevenueService::class.java))?.getMiddleRevenue()?.getMiddlePayService()
            ?.payWithProducts(payRequest)
    }


    /**
     * Turns a failure code into feedback through PayStatus.valueOf. Recoverable states get a
     * toast; banned, disconnected, forbidden and any unlisted status get a dialog with a feedback
     * or contact button. Each dialog is shown on the activity that started the payment.
     */
    internal fun onPayFail(activity: Activity, payType: PayType, code: Int, failReason: String?) {
        val payStatus = PayStatus.valueOf(code)
        KLog.i(TAG, "onPayFail. code = $code, payType = $payType, failReason = $failReason. ")
        when (payStatus) {
            // NOT_SUPPORT shows a toast only for GOOGLE_PLAY, WECHAT_PAY and ALI_PAY; any other
            // pay type gets no feedback at all.
            PayStatus.NOT_SUPPORT -> {
                when (payType) {
                    PayType.GOOGLE_PLAY -> ToastUtil.showToast(getString(R.string.not_purchase_magic_number))
                    PayType.WECHAT_PAY -> ToastUtil.showToast(getString(R.string.not_purchase_wechat_number))
                    PayType.ALI_PAY -> ToastUtil.showToast(getString(R.string.not_purchase_alipay_number))
                    else -> {
                    }
                }
            }
            PayStatus.ITEM_ALREADY_OWNED -> ToastUtil.showToast(getString(R.string.purchase_hadhas_been_ordered))
            PayStatus.USER_CANCELED -> ToastUtil.showToast(getString(R.string.purchase_you_have_canceled_your_purchase))
            PayStatus.SERVICE_UNAVAILABLE -> ToastUtil.showToast(getString(R.string.purchase_network_error_please_retry_later))
            PayStatus.SEVER_ERROR,
            PayStatus.WRONG_ARGS -> ToastUtil.showToast(getString(R.string.purchase_service_error_please_retry_later))
            PayStatus.RECHARGING -> ToastUtil.showToast(getString(R.string.purchase_currently_in_payment_interface_try_again_later))
            // PAY_BANNED and SERVICE_DISCONNECTED share one dialog whose confirm button leads to
            // customer service through PayBannedFeedbackListener.
            PayStatus.PAY_BANNED,
            PayStatus.SERVICE_DISCONNECTED ->
                CommonDialog.Builder()
                    .setTitle(getString(R.string.revenue_tips))
                    .setContent(getString(R.string.purchase_order_exception))
                    .setCancelText(getString(R.string.i_know))
                    .setConfirmText(getString(R.string.purchase_to_be_professed_by_the_customer_service))
                    .setOnConfirmListener(PayBannedFeedbackListener(activity))
                    .build()
                    .show(activity)
            // This dialog has no title and uses its own forbidden-charge texts and
            // ChargeForbiddenFeedbackListener, unlike the other two dialogs.
            PayStatus.CAN_NOT_USE -> {
                CommonDialog.Builder()
                    .setContent(getString(R.string.charge_forbidden_content))
                    .setCancelText(getString(R.string.charge_forbidden_cancel))
                    .setConfirmText(getString(R.string.charge_forbidden_contact))
                    .setOnConfirmListener(ChargeForbiddenFeedbackListener(activity))
                    .build()
                    .show(activity)
            }
            else ->
                CommonDialog.Builder()
                    .setTitle(getString(R.string.revenue_tips))
                    .setContent(getString(R.string.purchase_order_exception))
                    .setCancelText(getString(R.string.i_know))
                    .setConfirmText(getString(R.string.me_feedback))
                    .setOnConfirmListener(OrderExceptionFeedbackListener(activity))
                    .build()
                    .show(activity)
        }
    }

    /**
     * Reads strings from the application context, so toasts work even when no activity is passed
     * in.
     */
    private fun getString(id: Int): String {
        return RuntimeInfo.sAppContext.resources.getString(id)
    }

    /**
     * Queries the normal-charge product list on channel 2028 and forwards the SDK result
     * unchanged, with request-begin and request-result trace events around it. The template id
     * comes from whatever chargeConfig holds at call time. The events read currentTraceId when
     * each one is sent, so regenerating the id while the query is pending changes the id on the
     * result event.
     */
    override fun getProductItemList(callback: IResult<ProductListResult>) {
        val param = QueryCurrencyReqParams()
        param.uid = AuthModelHolder.getCurrentUid()
        param.token = AuthFacade.getOTP("")
        param.currencyType = 58
        param.usedChannel = 2028
        // 指定模版byID ,其中：templateId由ShowChargeDialog返回
        val templateId = chargeConfig?.rechargeConfig?.templateId ?: ""
        if (!TextUtils.isEmpty(templateId)) {
            // e.g. templateId t1 produces the expand text {"pageTemplateId": "t1"}; with no cached
            // config, or an empty id, expand is left unset.
            param.expand = """{"pageTemplateId": "$templateId"}"""
        }

        KLog.i(
            TAG,
            "getProductItemList start uid" + param.uid +
                    ",currencyType" + param.currencyType +
                    ",usedChannel" + param.usedChannel
        )

        KLog.i(
            TAG,
            "getProductItemList currencyType" + param.currencyType + ", usedChannel" + param.usedChannel + "expand" + param.expand
        )


        reportRevenueEvent(
            TraceInfo(
                "event_act_revenue_request_begin",
                AuthModelHolder.getCurrentUid(),
                currentTraceId,
                null,
                System.currentTimeMillis()
            )
        )

        (Axis.getService(IRevenueService::class.java))?.getMiddleRevenue()?.getMiddlePayService()
            ?.queryProductList(param, object : IResult<ProductListResult> {
                override fun onSuccess(
                    result: ProductListResult?,
                    payResultBean: PayCallBackBean?
                ) {
                    KLog.i(TAG, "getProductItemList onSuccess ProductListResult${result} PayCallBackBean${payResultBean}")
                    // Result code 0 and SUCCESS mark this as a success event; onFail reports the
                    // SDK code with FAIL instead.
                    reportRevenueEvent(
                        TraceInfo(
                            "event_act_revenue_request_result",
                            AuthModelHolder.getCurrentUid(),
                            currentTraceId,
                            null,
                            System.currentTimeMillis(),
                            0,
                            SUCCESS
                        )
                    )
                    callback.onSuccess(result, payResultBean)
                }

                override fun onFail(
                    code: Int,
                    reason: String?,
                    payResultBean: PayCallBackBean?
                ) {
                    KLog.i(TAG, "getProductItemList onFail code${code} reason${reason} PayCallBackBean${payResultBean}")
                    reportRevenueEvent(
                        TraceInfo(
                            "event_act_revenue_request_result",
                            AuthModelHolder.getCurrentUid(),
                            currentTraceId,
                            null,
                            System.currentTimeMillis(),
                            code,
                            FAIL
                        )
                    )
                    callback.onFail(code, reason, payResultBean)
                }
            })
    }

    /**
     * Same query as getProductItemList, but it uses channel 2030 for vipType 1 and 2029 otherwise.
     * It sends no template and no trace events, and passes the caller's IResult straight to the
     * SDK.
     */
    override fun getVipItemList(
        vipType: Int,
        result: IResult<ProductListResult>
    ) {
        val param = QueryCurrencyReqParams()
        param.uid = AuthModelHolder.getCurrentUid()
        param.token = AuthFacade.getOTP("")
        param.currencyType = 58
        if (1 == vipType) {
            param.usedChannel = 2030
        } else {
            param.usedChannel = 2029
        }

        KLog.i(
            TAG,
            "getVipItemList start uid" + param.uid +
                    ",currencyType" + param.currencyType +
                    ",usedChannel" + param.usedChannel + " vipType $vipType"
        )

        (Axis.getService(IRevenueService::class.java))?.getMiddleRevenue()?.getMiddlePayService()
            ?.queryProductList(param, result)
    }

    /**
     * Suspends until the gift service answers with the current user's account. onFail resumes with
     * null. If the revenue service, the middle revenue or the gift service is missing, the elvis
     * branch resumes with null at once, so the caller is not left waiting.
     */
    override suspend fun getUserAccount(): GetUserAccountResult? {
        return suspendCancellableCoroutineSafe { continuation ->
            val param = GetUserAccountParam(AuthModelHolder.getCurrentUid())
            (Axis.getService(IRevenueService::class.java))?.getMiddleRevenue()
                ?.getGiftService()
                ?.getUserAccount(param, object : IGiftRequestCallback<GetUserAccountResult> {
                    override fun onSuccess(
                        result: GetUserAccountResult?,
                        opCallBackBean: PayCallBackBean?
                    ) {
                        continuation.resume(result!!)
                    }

                    override fun onFail(
                        code: Int,
                        reason: String?,
                        opCallBackBean: PayCallBackBean?
                    ) {
                        KLog.i(TAG, "getUserAccount onFail code=$code, reason=$reason")
                        continuation.resume(null)
                    }
                }) ?: continuation.resume(null)
        }
    }

    /**
     * Buys, via WECHAT_PAY, the first listed product whose srcAmount reaches price, without
     * showing a product list. It reports entrance, server request and server result under a fresh
     * trace id, fetches products, selects one with findProductInfo and calls pay with reportType
     * quickpopup. On an empty list, no match or a failed query it only dismisses the loading
     * dialog, and callback is not called.
     */
    override fun payForTargetPrice(activity: Activity?, price: Int, callback: IPayCallback<String>?) {
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            KLog.i(TAG, "payForTargetPrice with invalid activity ${activity}.")
            return
        }

        val payCallback = PayForTargetPriceCallback(callback)

        // The server request and result events are sent together before the product query, always
        // as Success with code 0. generateRevenueTraceId also replaces currentTraceId, which
        // getProductItemList and pay then carry.
        Axis.getService(IPayUIService::class.java)?.let {
            val traceId = it.generateRevenueTraceId()
            val uid = AuthModelHolder.getCurrentUid()
            it.reportRevenueEvent(
                TraceInfo(
                    "event_entrance_request",
                    uid,
                    traceId,
                    IPaySource.CALL_CHAT_NOT_ENOUGH.value.toString(),
                    System.currentTimeMillis()
                )
            )
            it.reportRevenueEvent(
                TraceInfo(
                    "event_act_server_request",
                    uid,
                    traceId,
                    null,
                    System.currentTimeMillis()
                )
            )
            it.reportRevenueEvent(
                TraceInfo(
                    "event_act_server_result",
                    uid,
                    traceId,
                    null,
                    System.currentTimeMillis(),
                    0,
                    "Success"
                )
            )
        }

        // The caller's callback is wrapped in PayForTargetPriceCallback and only reaches pay when
        // a product is found.
        this.getProductItemList(
            object : IResult<ProductListResult> {
                override fun onSuccess(result: ProductListResult?, payResultBean: PayCallBackBean?) {
                    val productInfoList = result?.productInfoList

                    if (productInfoList.isNullOrEmpty()) {
                        KLog.i(TAG, "payForTargetPrice invoke from empty price list, ignored.")
                        LoadingDialogUtils.dismiss(activity)
                        return
                    }

                    val product = findProductInfo(price, productInfoList)
                    KLog.i(TAG, "findProductInfo got product $product.")
                    if (product != null) {
                        val payService = Axis.getService(IPayUIService::class.java)

                        payService?.let {
                            // This reads the id generated above unless some other flow regenerated
                            // currentTraceId while the product query ran.
                            val traceId = it.getRevenueTraceId()
                            val uid = AuthModelHolder.getCurrentUid()

                            it.reportRevenueEvent(
                                TraceInfo(
                                    "21801-0001",
                                    uid,
                                    traceId,
                                    null,
                                    System.currentTimeMillis(),
                                    0,
                                    null,
                                    "quickpopup",
                                    0L
                                )
                            )

                            val cid = product.cid.toString()
                            // Reports the chosen product's cid with "weixin" and an isdefault
                            // flag, matching the WECHAT_PAY channel used by the pay call below.
                            it.reportRevenueEvent(
                                TraceInfo(
                                    "52005-0007",
                                    uid,
                                    traceId,
                                    null,
                                    System.currentTimeMillis(),
                                    0,
                                    null,
                                    "quickpopup",
                                    0L,
                                    "weixin",
                                    null,
                                    null,
                                    null,
                                    0L,
                                    "{\"isdefault\": true}",
                                    cid
                                )
                            )
                        }

                        // expandMap is left to the interface default, so any map passed in by
                        // default callers is merged as pay describes.
                        pay(
                            activity,
                            PayType.WECHAT_PAY,
                            product,
                            IMiddlePayService.ChargeSource.OTHER_CHARGE,
                            payCallback,
                            reportType = "quickpopup"
                        )
                    } else {
                        LoadingDialogUtils.dismiss(activity)
                    }
                }

                override fun onFail(code: Int, failReason: String?, payResultBean: PayCallBackBean?) {
                    LoadingDialogUtils.dismiss(activity)
                }
            }
        )
    }

    /**
     * Reads defaultChargeAmount1 from the RECHARGE_CONFIG app config, falling back to 15 when the
     * config is absent, and charges that amount through payForTargetPrice. e.g. with no config, a
     * list priced [6, 12, 30] leads to buying the 30 product.
     */
    override fun quickCharge(activity: Activity?, callback: IPayCallback<String>?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            KLog.i(TAG, "quickCharge with invalid activity ${activity}.")
            return
        }

        var defaultPrice: Int = AppConfigV2.getObject(
            AppConfigKey.RECHARGE_CONFIG,
            RechargeConfig::class.java
        )?.defaultChargeAmount1 ?: 15

        // The loading dialog opened here is closed by this callback on pay success or failure, or
        // by payForTargetPrice when the product query fails or finds no product.
        LoadingDialogUtils.show(activity)
        Axis.getService(IPayUIService::class.java)?.payForTargetPrice(activity, defaultPrice, QuickChargeCallback(callback, activity))
    }

    // Picks the first product whose price reaches the target price.
    private fun findProductInfo(targetPrice: Int, productInfos: List<ProductInfo>): ProductInfo? {
        // Order matters: the list's own order decides the pick, not the lowest qualifying price.
        KLog.i(TAG, "findProductInfo on list $productInfos")

        var current: ProductInfo? = null
        var previous: ProductInfo?
        val iterator = productInfos.iterator()

        // Walks the list in order and returns the first product whose srcAmount is at least
        // targetPrice. e.g. amounts [6, 12, 30] with target 15: 6 and 12 fail and 30 is returned;
        // amounts [30, 20] with target 15 return 30.
        while (true) {
            previous = current
            if (!iterator.hasNext()) {
                break
            }
            current = iterator.next()
            if (current.srcAmount >= targetPrice) {
                return current
            }
        }

        // When no product reaches the target, the loop has left current on the last element, so
        // this returns null; e.g. [6, 12] with target 15 gives null and payForTargetPrice just
        // dismisses its loading dialog.
        return if (current == null && previous == null && productInfos.isNotEmpty()) {
            productInfos[0]
        } else {
            null
        }
    }

    /**
     * Opens WalletActivity carrying forceShowIncome as an extra.
     */
    override fun toChargePage(
        activity: Activity?,
        forceShowIncome: Boolean?) {
        val intent = Intent(activity, WalletActivity::class.java)
        // The cast picks the putExtra(String, Serializable) overload, which accepts the nullable
        // Boolean; the Boolean overload takes a non-null primitive.
        intent.putExtra("forceShowIncome", forceShowIncome as Serializable?)
        activity?.startActivity(intent)
    }

    /**
     * Opens WalletActivity at the tab given by PAGE_INDEX; a null context does nothing.
     */
    override fun toWallActivity(context: Context?, index: Int) {
        context?.let {
            val intent = Intent(it, WalletActivity::class.java)
            intent.putExtra("PAGE_INDEX", index)
            it.startActivity(intent)
        }
    }

    /**
     * Only the topmost not-destroyed activity counts; a WalletActivity lower in the back stack
     * returns false.
     */
    override fun isInWalletActivity(): Boolean {
        val activity: Activity? = BasicConfig.getNotDestroyedTopActivity()
        if (activity != null && activity is WalletActivity) {
            return true
        }
        return false
    }

    /**
     * Opens the recharge entry for source. It starts an async config refresh but decides with the
     * config already cached, which is null on first use. A non-empty skipUrl with CHARGE_USER_H5
     * on opens that URL and returns; otherwise it shows FirstRechargeWalletDialog or WalletDialog
     * and sends an event. With a null activity only the refresh runs.
     */
    override fun showChargeDialog(
        activity: Activity?,
        callback: IPayCallback<String>?,
        showMoneyTips: Boolean?,
        cancelCallback: Function0<Unit>?,
        attachUid: Long?,
        source: IPaySource,
        showGiftDialogCallback: Runnable?
    ) {
        KLog.i(TAG, "showChargeDialog source"+source+" config"+chargeConfig)

        // The refreshed config arrives later, so this call's choices below use the previous fetch;
        // the next call sees the new one.
        getRechargeConfig(true)
        activity?.let {
            // Starts a new trace id for this entrance; the request event just after, and the
            // result event if reached, share it through currentTraceId.
            reportRevenueEvent(
                TraceInfo(
                    "event_entrance_request",
                    AuthModelHolder.getCurrentUid(),
                    generateRevenueTraceId(),
                    source.value.toString(),
                    System.currentTimeMillis()
                )
            )

            reportRevenueEvent(
                TraceInfo(
                    "event_act_server_request",
                    AuthModelHolder.getCurrentUid(),
                    currentTraceId,
                    null,
                    System.currentTimeMillis()
                )
            )

            // The compareTo(0) == 1 test is true only for a non-empty skipUrl; a null url gives
            // null, which never equals 1.
            if (ViewUtils.isTrue(chargeConfig?.rechargeConfig?.skipUrl?.length?.compareTo(0) == 1) && AppConfigV2.getBoolean(AppConfigKey.CHARGE_USER_H5)) {
                // Only the appended query text is URL-encoded, then added to skipUrl; e.g. source
                // 3 and template t1 append the encoded form of &from=3&pageTemplateId=t1. This
                // path returns before the server-result event.
                val url = chargeConfig?.rechargeConfig?.skipUrl +
                        URLEncoder.encode("&from=${source.value}&pageTemplateId=${chargeConfig?.rechargeConfig?.templateId}", "utf-8")

                KLog.i(TAG, "showChargeDialog jumpUrl${url}")

                (Axis.getService(IUriService::class.java))?.handlerUri(url)
                return
            }

            // mChargeConfigCode comes from the previous fetch, so this reason describes that
            // fetch, not the refresh started at the top of this method.
            val reason = if (mChargeConfigCode == 0) {
                "Success"
            } else {
                "Fail"
            }

            reportRevenueEvent(
                TraceInfo(
                    "event_act_server_result",
                    AuthModelHolder.getCurrentUid(),
                    currentTraceId,
                    null,
                    System.currentTimeMillis(),
                    mChargeConfigCode,
                    reason
                )
            )

            //  change charge page by gender
            var isFirstWalletDlg = false
            // Only male users whose cached config has isFirstRecharge get the first-recharge
            // dialog; a missing IUserService, a missing config or a null flag counts as false.
            isFirstWalletDlg = if (ViewUtils.isTrue(Axis.getService(IUserService::class.java)?.currentIsMale())) {
                ViewUtils.isTrue(chargeConfig?.rechargeConfig?.isFirstRecharge)
            } else {
                false
            }
            val walletDialog: WalletDialog =
                if (isFirstWalletDlg) {
                    FirstRechargeWalletDialog()
                } else {
                    WalletDialog()
                }

            // attachUid null becomes 0. The callback receives the dialog kind in a BooleanRef
            // together with this service and the original arguments.
            walletDialog.setArgs(
                null,
                ShowChargeDialogCallback(Ref.BooleanRef().apply { element = isFirstWalletDlg }, this, source, callback,
                    showMoneyTips, cancelCallback, attachUid, it),
                showMoneyTips,
                cancelCallback,
                attachUid ?: 0
            )
            walletDialog.show(it)

            // key3 is "1" for the first-recharge dialog and "2" for the plain one; a missing user
            // info gives gender 0.
            val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender ?: 0
            val property = Property()
            property.putString("key1", gender.toString())
            property.putString("key2", source.value.toString())
            property.putString("key3", if (isFirstWalletDlg) "1" else "2")
            Axis.getService(IHiido::class.java)?.sendEvent("21801", "0001", property)
        }
    }

    /**
     * Looks up the trace reporter from revenue instance 36 on every call. It returns null when the
     * revenue service, that instance or its app pay service is missing, and then trace ids come
     * back empty and reports are dropped.
     */
    private fun getTraceReporter(): TraceReport? {
        val revenueService: IRevenueService? = Axis.getService(IRevenueService::class.java)
        val currentIRevenue: IRevenue = revenueService?.getRevenue(36) ?: return null
        val traceReporter = currentIRevenue.getAppPayService()?.traceReport() ?: return null

        return traceReporter
    }

    /**
     * Replaces the shared currentTraceId and returns it; without a reporter the id becomes empty,
     * and later events carry that empty id until the next call.
     */
    override fun generateRevenueTraceId(): String {
        val reporter = getTraceReporter()
        val traceId = reporter?.generateTraceId() ?: ""
        currentTraceId = traceId
        return currentTraceId
    }

    override fun getRevenueTraceId(): String {
        return currentTraceId
    }

    /**
     * Logs each event only in debug builds, then drops it quietly when no reporter is available.
     */
    override fun reportRevenueEvent(traceInfo: TraceInfo) {
        if (RuntimeInfo.isDebug) KLog.d(TAG, "==>traceInfo:${traceInfo}")
        val traceReporter = getTraceReporter()
        traceReporter?.doReport(traceInfo)
    }

    /**
     * Result strings for TraceInfo; other methods pass the literal "Success", which must stay
     * equal to SUCCESS.
     */
    private val  SUCCESS = "Success"
    private val  FAIL = "Fail"

    /**
     * One id for the whole service, not per pay flow: the latest generateRevenueTraceId wins, so
     * overlapping flows report under the same id.
     */
    private var currentTraceId = ""

    val mHandler = Handler(Looper.getMainLooper())

    /**
     * Translates one purchase status into channel or order trace events; PAY_FAIL can send two,
     * and statuses not listed send nothing. The trace id prefers payCallBackBean.traceId over
     * currentTraceId, orderId falls back to "0", and every report needs the Axis lookup of
     * IPayUIService to succeed.
     */
    override fun reportRevenueEventOnPayStatus(
        payChannelIsWeiXin: Boolean,
        type: String,
        purchasestatus: PurchaseStatus,
        payCallBackBean: PayCallBackBean?
    ) {
        KLog.i(TAG, "onPayStatus purchasestatus:${purchasestatus} payCallBackBean:${payCallBackBean}")
        when (purchasestatus) {
            // Only PAY_START puts type, the caller's reportType such as quickpopup, into the
            // TraceInfo; the other statuses pass null there.
            PurchaseStatus.PAY_START -> {
                val iPayUIService = Axis.getService(IPayUIService::class.java)
                if (iPayUIService != null) {
                    iPayUIService.reportRevenueEvent(
                        TraceInfo("event_act_channel_request_begin",
                            AuthModelHolder.getCurrentUid(),
                            payCallBackBean?.traceId ?: iPayUIService.getRevenueTraceId(),
                            null,
                            System.currentTimeMillis(),
                            0,
                            null,
                            type,
                            0L,
                            if (payChannelIsWeiXin) "weixin" else "zfb",
                            payCallBackBean?.orderId ?: "0"
                        ))
                }
            }
            PurchaseStatus.PAY_PAGE_SUCCESS -> {
                val iPayUIService = Axis.getService(IPayUIService::class.java)
                if (iPayUIService != null) {
                    iPayUIService.reportRevenueEvent(
                        TraceInfo("event_act_channel_request_result",
                            AuthModelHolder.getCurrentUid(),
                            payCallBackBean?.traceId ?: iPayUIService.getRevenueTraceId(),
                            null,
                            System.currentTimeMillis(),
                            payCallBackBean?.resultCode ?: 0,
                            SUCCESS,
                            null,
                            0L,
                            if (payChannelIsWeiXin) "weixin" else "zfb",
                            payCallBackBean?.orderId ?: "0"
                        ))
                }
            }
            // The cancel event carries result code 0 and no order id.
            PurchaseStatus.PAY_CANCEL -> {
                val iPayUIService = Axis.getService(IPayUIService::class.java)
                if (iPayUIService != null) {
                    iPayUIService.reportRevenueEvent(
                        TraceInfo("event_act_channel_cancel",
                            AuthModelHolder.getCurrentUid(),
                            payCallBackBean?.traceId ?: iPayUIService.getRevenueTraceId(),
                            null,
                            System.currentTimeMillis(),
                            0,
                            null,
                            null,
                            0L,
                            if (payChannelIsWeiXin) "weixin" else "zfb"
                        ))
                }
            }
            PurchaseStatus.PAY_SUCCESS -> {
                val iPayUIService = Axis.getService(IPayUIService::class.java)
                if (iPayUIService != null) {
                    iPayUIService.reportRevenueEvent(
                        TraceInfo("event_act_channel_payment_result",
                            AuthModelHolder.getCurrentUid(),
                            payCallBackBean?.traceId ?: iPayUIService.getRevenueTraceId(),
                            null,
                            System.currentTimeMillis(),
                            payCallBackBean?.resultCode ?: 0,
                            SUCCESS,
                            null,
                            0L,
                            if (payChannelIsWeiXin) "weixin" else "zfb",
                            payCallBackBean?.orderId ?: "0"
                        ))
                }
            }
            PurchaseStatus.PAY_FAIL -> {

                val iPayUIService = Axis.getService(IPayUIService::class.java)
                if (iPayUIService != null) {
                    // When the channel request itself did not succeed, or the bean is null, a
                    // failed request_result goes out before the failed payment_result, so the
                    // trace shows the flow stopped at the request. When it did succeed, only
                    // payment_result is sent.
                    if(payCallBackBean?.payChannelRequestSuccess != true) {
                        val iPayUIService: IPayUIService? =
                            Axis.getService(IPayUIService::class.java)
                        if (iPayUIService != null) {
                            iPayUIService.reportRevenueEvent(
                                TraceInfo(
                                    "event_act_channel_request_result",
                                    AuthModelHolder.getCurrentUid(),
                                    payCallBackBean?.traceId
                                        ?: iPayUIService.getRevenueTraceId(),
                                    null,
                                    System.currentTimeMillis(),
                                    payCallBackBean?.resultCode ?: 0,
                                    FAIL,
                                    null,
                                    0L,
                                    if (payChannelIsWeiXin) "weixin" else "zfb",
                                    payCallBackBean?.orderId ?: "0"
                                )
                            )
                        }
                    }
                    iPayUIService.reportRevenueEvent(
                        TraceInfo(
                            "event_act_channel_payment_result",
                            AuthModelHolder.getCurrentUid(),
                            payCallBackBean?.traceId ?: iPayUIService.getRevenueTraceId(),
                            null,
                            System.currentTimeMillis(),
                            payCallBackBean?.resultCode ?: 0,
                            FAIL,
                            null,
                            0L,
                            if (payChannelIsWeiXin) "weixin" else "zfb",
                            payCallBackBean?.orderId ?: "0"
                        )
                    )

                }
            }
            // Order events carry no channel name and always code 0; only the result string tells
            // success from failure.
            PurchaseStatus.ORDER_SUCCESS -> {
                val iPayUIService = Axis.getService(IPayUIService::class.java)
                if (iPayUIService != null) {
                    iPayUIService.reportRevenueEvent(
                        TraceInfo("event_act_order_result",
                            AuthModelHolder.getCurrentUid(),
                            payCallBackBean?.traceId ?: iPayUIService.getRevenueTraceId(),
                            null,
                            System.currentTimeMillis(),
                            0,
                            SUCCESS,
                            null,
                            0L,
                            null,
                            payCallBackBean?.orderId ?: "0"
                        ))
                }
            }
            PurchaseStatus.ORDER_FAIL -> {
                val iPayUIService = Axis.getService(IPayUIService::class.java)
                if (iPayUIService != null) {
                    iPayUIService.reportRevenueEvent(
                        TraceInfo("event_act_order_result",
                            AuthModelHolder.getCurrentUid(),
                            payCallBackBean?.traceId ?: iPayUIService.getRevenueTraceId(),
                            null,
                            System.currentTimeMillis(),
                            0,
                            FAIL,
                            null,
                            0L,
                            null,
                            payCallBackBean?.orderId ?: "0"
                        ))
                }
            }
        }

    }

    /**
     * Returns the cached config at once. With needUpdate true it also starts
     * RevenueRepository.getRechargeGuide, whose callback later replaces chargeConfig and
     * mChargeConfigCode, so the value returned reflects an earlier fetch unless that callback runs
     * before this returns. A failed fetch nulls the config, removing skipUrl and templateId until
     * a later success.
     */
    override fun getRechargeConfig(needUpdate: Boolean?): VelsanorRevenue.GetRechargeGuideResp? {
        if (needUpdate == true) {
            RevenueRepository.getRechargeGuide(object : IDataCallback<VelsanorRevenue.GetRechargeGuideResp> {
                override fun onDataLoaded(result: VelsanorRevenue.GetRechargeGuideResp) {
                    chargeConfig = result
                    mChargeConfigCode = result.code
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    mChargeConfigCode = errorCode
                    chargeConfig = null
                }
            })
        }

        return chargeConfig
    }

    /**
     * Builds the report parameters used to replay a hanging purchase, with fixed app, channel and
     * currency values plus the app's version name and the purchase itself.
     */
    internal fun getReportRequestParams(purchaseInfo: PurchaseInfo): ReportPurchaseReqParams {
        val params = ReportPurchaseReqParams()
        params.uid = AuthModelHolder.getCurrentUid()
        params.token = AuthFacade.getOTP("")
        params.appId = 36
        params.sid = 0
        params.usedChannel = 2028
        params.currencyType = 58
        params.clientVersion = VersionUtils.getLocalVersion(BasicConfig.getAppContext()).getVersionName()
        params.purchaseInfo = purchaseInfo
        KLog.i(TAG, "getReportRequestParams params$params")
        return params
    }

    /**
     * Asks the app pay service to clear hanging jobs for payType, only while logged in. It toasts
     * a fixed success text, or the failure reason on failure.
     */
    override fun clearUnConsumeOrder(act: Activity, payType: PayType) {
        val revenue: IRevenue = Axis.getService(IRevenueService::class.java)!!.getRevenue(36)
        val appPayService = revenue.getAppPayService()
        if (appPayService != null && AuthModelHolder.isLogin()) {
            appPayService.clearHangJob(act, payType, 0, object : IResult<PurchaseInfo> {
                override fun onSuccess(result: PurchaseInfo?, payCallBackBean: PayCallBackBean?) {
                    ToastUtil.showToast("clearUnConsumeOrder success")
                }

                override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
                    KLog.i(TAG, "code:$code,failReason:$failReason")
                    ToastUtil.showToast(failReason)
                }
            })
        }
    }

    /**
     * Asks the app pay service whether a hanging job exists for payType, only while logged in and
     * with a pay service present. TryConsumePurchaseCallback receives the answer together with
     * this service, the pay service, payType and runnable.
     */
    override fun tryConsumePurchaseOrder(act: Activity, payType: PayType, runnable: Runnable) {
        val appPayService = Axis.getService(IRevenueService::class.java)?.getRevenue(36)?.getAppPayService()
        if (appPayService != null && AuthModelHolder.isLogin()) {
            appPayService.hasHangPayJob(act, payType, TryConsumePurchaseCallback(this, appPayService, payType, runnable))
        }
    }

    /**
     * Replays a hanging purchase. Without network it toasts and opens no dialog. Otherwise it
     * opens the loading dialog before sending, so the user can cancel back to the retry prompt
     * while the request runs. Success leads to the finished dialog, and failure to the failed
     * dialog, which offers retry and feedback.
     */
    private fun doHangJob(act: Activity, payType: PayType, purchaseInfo: PurchaseInfo, runnable: Runnable?) {
        if (!ActivityUtils.isNetworkAvailable(act)) {
            ToastUtil.showToastRes(R.string.network_not_available)
            return
        }
        val revenue: IRevenue = Axis.getService(IRevenueService::class.java)!!.getRevenue(36)
        val appPayService = revenue.getAppPayService()
        if (appPayService != null) {
            val rechargeLoading = showRechargeLoading(act, payType, purchaseInfo, runnable)
            val reportRequestParams = getReportRequestParams(purchaseInfo)
            // from is set to 3 after getReportRequestParams fills the shared defaults.
            reportRequestParams.from = 3
            KLog.i(TAG, "doHangJob $reportRequestParams")
            appPayService.doHangJob(act, reportRequestParams, payType, object : IResult<String> {
                override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
                    KLog.i(TAG, "doHangJob onSuccess result=$result")
                    // isAdded skips dismissing a loading dialog the user already cancelled; the
                    // result dialog still follows.
                    if (rechargeLoading.isAdded) {
                        rechargeLoading.dismiss()
                    }
                    // -1 replaces any stored failure time once a replay succeeds; the feedback
                    // buttons store the current time instead.
                    PrefManager.instance()!!.putLong(PAY_FAILED_TIME, -1L)
                    showConsumePurchaseFinished(act)
                }

                override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
                    if (rechargeLoading.isAdded) {
                        rechargeLoading.dismiss()
                    }
                    KLog.i(TAG, "doHangJob onFail code=$code,failReason=$failReason")
                    showConsumePurchaseFailed(act, payType, purchaseInfo, runnable)
                }
            })
        }
    }

    /**
     * True only for a non-null activity that is neither finishing nor destroyed; the dialog
     * helpers below return early otherwise.
     */
    private fun isActivityOk(act: Activity?): Boolean {
        if (act != null && !act.isFinishing && !act.isDestroyed) {
            return true
        }
        KLog.i(TAG, "act not alive")
        return false
    }

    /**
     * Non-cancelable prompt for an unfinished recharge. Its cancel button is the retry that runs
     * doHangJob again, and its confirm button stores the current time under PAY_FAILED_TIME and
     * runs runnable. Retry, loading and failed dialogs lead to one another until a replay succeeds
     * or the user picks feedback.
     */
    internal fun showHasUnConsumePurchaseOrder(act: Activity, payType: PayType, purchaseInfo: PurchaseInfo, runnable: Runnable?) {
        if (!isActivityOk(act)) {
            return
        }
        KLog.i(TAG, "showHasUnConsumePurchaseOrder=$act")
        CommonDialog.Builder()
            .setTitle(act.getString(R.string.revenue_tips))
            .setCancelText(act.getString(R.string.revenue_retry))
            .setCancelable(false)
            .setConfirmText(act.getString(R.string.me_feedback))
            .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                override fun onCancel() {
                    doHangJob(act, payType, purchaseInfo, runnable)
                }
            })
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    PrefManager.instance()!!.putLong(PAY_FAILED_TIME, Date().time)
                    runnable?.run()
                }
            })
            .setContent(act.getString(R.string.revenue_recharge_retry_unfinished))
            .build()
            .show(act)
    }

    /**
     * Loading dialog with only a cancel button. Cancelling returns to the retry prompt but does
     * not stop the request already sent. It is returned so doHangJob can close it when the result
     * comes back. Unlike the other dialogs, it skips the isActivityOk check.
     */
    private fun showRechargeLoading(act: Activity, payType: PayType, purchaseInfo: PurchaseInfo, runnable: Runnable?): CommonDialog {
        KLog.i(TAG, "showRechargeLoading=$act")
        val dialog = CommonDialog.Builder()
            .setTitle(act.getString(R.string.revenue_recharge_fail_retry))
            .setCancelText(act.getString(R.string.cancel))
            .hideConfirm(true)
            .setCancelable(false)
            .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                override fun onCancel() {
                    showHasUnConsumePurchaseOrder(act, payType, purchaseInfo, runnable)
                }
            })
            .setContent(act.getString(R.string.revenue_recharge_retry_patient))
            .build()
        dialog.show(act)
        return dialog
    }

    /**
     * Single OK button; ConsumePurchaseFinishedConfirmListener handles it, and the back key cannot
     * close it.
     */
    private fun showConsumePurchaseFinished(act: Activity) {
        if (!isActivityOk(act)) {
            return
        }
        KLog.i(TAG, "showConsumePurchaseFinished=$act")
        CommonDialog.Builder()
            .setTitle(act.getString(R.string.revenue_tips))
            .setConfirmText(act.getString(R.string.ok))
            .hideCancel(true)
            .setCancelable(false)
            .setOnConfirmListener(ConsumePurchaseFinishedConfirmListener())
            .setContent(act.getString(R.string.revenue_recharge_retry_succeed))
            .build()
            .show(act)
    }

    /**
     * Same buttons as the retry prompt, retry or feedback, but with failure text; it is reached
     * after a failed replay.
     */
    private fun showConsumePurchaseFailed(act: Activity, payType: PayType, purchaseInfo: PurchaseInfo, runnable: Runnable?) {
        if (!isActivityOk(act)) {
            return
        }
        KLog.i(TAG, "showConsumePurchaseFailed=$act")
        CommonDialog.Builder()
            .setTitle(act.getString(R.string.revenue_tips))
            .setCancelText(act.getString(R.string.revenue_retry))
            .setConfirmText(act.getString(R.string.me_feedback))
            .setCancelable(false)
            .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                override fun onCancel() {
                    doHangJob(act, payType, purchaseInfo, runnable)
                }
            })
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    PrefManager.instance()!!.putLong(PAY_FAILED_TIME, Date().time)
                    runnable?.run()
                }
            })
            .setContent(act.getString(R.string.revenue_recharge_retry_fail))
            .build()
            .show(act)
    }

    /**
     * Requests an agency pay URL with a signed body. The body is {"bizJson":"{}"}, with bizJson
     * sent as a string rather than a nested object. A response with code 1 and a non-empty
     * agencyPayUrl goes to onSuccess; any other response and any stream error go to onFail with
     * code 0.
     */
    override fun getAgencyPayUrl(callback: IResult<String>?) {

        val url =ApiUrls.getAgencyPayUrl()
        KLog.i(TAG, "getAgencyPayUrl,url:" + url)

        val data = JSONObject()
        TryCatchUtils.tryCatch({

            val bizJson:JSONObject=JSONObject()
            data.put("bizJson",bizJson.toString())

        },{
            it.printStackTrace()
        })

        val paramsString = data.toString()
        val signResult = SignUtils.sign(SIGN_KEY+paramsString)
        val token = AuthFacade.getOTP("")
        val clientType = "1"

        KLog.i(TAG, "getAgencyPayUrl data=" + paramsString)

        // The "36" and "1" arguments are passed to the endpoint as they stand, the same in all
        // three signed calls.
        val obs: Observable<DataResult<IPayHttpService.EntranceInfo>>? = Axis.getService(IHttpService::class.java)?.
            create(IPayHttpService::class.java)?.
            getAgencyPayUrl(url,"36",signResult,paramsString,token,clientType)

        // The request runs on the io scheduler and results arrive on the main thread; if the HTTP
        // service is missing, obs is null and callback is never called.
        obs?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe (
                Consumer {

                    KLog.i(TAG, " getAgencyPayUrl result=" + it + " data=" + paramsString)
                    if (it != null && it.code==1) {

                        val data: IPayHttpService.EntranceInfo? = it!!.data
                        if (data != null && !TextUtils.isEmpty(data!!.agencyPayUrl)) {
                            callback?.onSuccess(data!!.agencyPayUrl, PayCallBackBean())
                        }else{
                            callback?.onFail(0,"getAgencyPayUrl error",PayCallBackBean())
                        }
                    }else{
                        callback?.onFail(0,"getAgencyPayUrl error",PayCallBackBean())
                    }
                },
                Consumer {
                    KLog.e(TAG, "getAgencyPayUrl error", it)
                    if(it!=null)
                        KLog.i(TAG, "getAgencyPayUrl error=" + it.localizedMessage)

                    callback?.onFail(0,"getAgencyPayUrl error",PayCallBackBean())
                })
    }

    /**
     * Asks the exchange-rate endpoint to convert between two currency types with a signed body;
     * e.g. 1 and 2 send {"srcCurrencyType":1,"destCurrencyType":2}. The rate returned is an Int
     * taken from the response data.
     */
    override fun queryCurrencyExchangeRate(
        srcCurrencyType: Int,
        destCurrencyType: Int,
        callback: IResult<Int>?
    ) {

        val url =ApiUrls.getExchangeRateUrl()
        KLog.i(TAG, "queryCurrencyExchangeRate,url:" + url)

        val data = JSONObject()
        try {
            data.put("srcCurrencyType",srcCurrencyType)
            data.put("destCurrencyType",destCurrencyType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val paramsString = data.toString()

        // Signing uses SIGN_KEY followed by the body text, so the key order written above becomes
        // part of the signature.
        val signResult = SignUtils.sign(SIGN_KEY+paramsString)
        val token = AuthFacade.getOTP("")

        val clientType = "1"

        KLog.i(TAG, "queryCurrencyExchangeRate data=" + paramsString)

        val obs: Observable<DataResult<IPayHttpService.CurrencyExchangeRateInfo>>? = Axis.getService(IHttpService::class.java)?.
        create(IPayHttpService::class.java)?.
        getCurrencyExchangeRate(url,"36",signResult,paramsString,token,clientType)

        obs?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe (
                Consumer {

                    KLog.i(TAG, " queryCurrencyExchangeRate result=" + it + " data=" + paramsString)
                    // Only code 1 with data reaches onSuccess. Every other response, and any
                    // stream error, reaches onFail with code 0.
                    if (it != null && it.code==1) {

                        val data: IPayHttpService.CurrencyExchangeRateInfo? = it!!.data
                        if (data != null) {
                            callback?.onSuccess(data!!.rate, PayCallBackBean())
                        }else{
                            callback?.onFail(0,"queryCurrencyExchangeRate error",PayCallBackBean())
                        }
                    }else{
                        callback?.onFail(0,"queryCurrencyExchangeRate error",PayCallBackBean())
                    }
                },
                Consumer {
                    KLog.e(TAG, "queryCurrencyExchangeRate error", it)
                    if(it!=null)
                        KLog.i(TAG, "queryCurrencyExchangeRate error=" + it.localizedMessage)

                    callback?.onFail(0,"queryCurrencyExchangeRate error",PayCallBackBean())
                })
    }

    /**
     * Fetches an amount for the fixed body {"accountType":3} and returns it as a Long through
     * callback.
     */
    override fun getSpAmount(callback: IResult<Long>?) {

        val url =ApiUrls.getSpAmountUrl()
        KLog.i(TAG, "getSpAmount,url:" + url)

        val data = JSONObject()
        try {
            data.put("accountType",3)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val paramsString = data.toString()

        val signResult = SignUtils.sign(SIGN_KEY+paramsString)
        val token = AuthFacade.getOTP("")

        val clientType = "1"

        KLog.i(TAG, "getSpAmount data=" + paramsString)

        val obs: Observable<DataResult<IPayHttpService.SpAmountInfo>>? = Axis.getService(IHttpService::class.java)?.
        create(IPayHttpService::class.java)?.
        getSpAmount(url,"36",signResult,paramsString,token,clientType)

        obs?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe (
                Consumer {

                    KLog.i(TAG, " getSpAmount result=" + it + " data=" + paramsString)
                    // Only code 1 with data reaches onSuccess. Every other response, and any
                    // stream error, reaches onFail with code 0.
                    if (it != null && it.code==1) {

                        val data: IPayHttpService.SpAmountInfo? = it!!.data
                        if (data != null) {
                            callback?.onSuccess(data!!.amount, PayCallBackBean())
                        }else{
                            callback?.onFail(0,"getSpAmount error",PayCallBackBean())
                        }
                    }else{
                        callback?.onFail(0,"getSpAmount error",PayCallBackBean())
                    }
                },
                Consumer {
                    KLog.e(TAG, "getSpAmount error", it)
                    if(it!=null)
                        KLog.i(TAG, "getSpAmount error=" + it.localizedMessage)

                    callback?.onFail(0,"getSpAmount error",PayCallBackBean())
                })
    }

    /**
     * Pays for the configured chat product through IPayDiffService as ROOM_CHARGE with source
     * FLIPPED_CHAT. firstOpen picks bean.firstOpen, otherwise bean.nofirstOpen. A missing config
     * only toasts a network hint. Results are only logged and sent to IReportCode, 1000 on success
     * and the failure code otherwise; the caller gets nothing back. Any exception is caught and
     * logged.
     */
    override fun showFlippedChatPayDialog(activity: Activity, firstOpen: Boolean) {
        try {
            KLog.i(TAG, "showFlippedChatPayDialog is firstOpen:$firstOpen")
            val bean: ImPayChargeProductInfoData? = AppConfigV2.getObject(
                AppConfigKey.IM_PAY_CHARGE_PRODUCT_INFO,
                ImPayChargeProductInfoData::class.java
            )
            if (bean == null) {
                ToastUtil.showToastRes(R.string.check_network)
                KLog.i(TAG, "showPayDialog() get product info error")

                return
            }

            val item = if (firstOpen) { bean.firstOpen } else { bean.nofirstOpen }

            val expandMap: MutableMap<String, Any> = LinkedHashMap()

            // check expand
            if (item.expand != null) {
                val expandData = JSONObject(item.expand)
                // isPayCharge is set only when the expand text names the key and its value is
                // true; e.g. {"isPayCharge":true} adds it with targetUid set to the current chat
                // uid, or 0 without an IM service. A non-boolean value throws, and the outer catch
                // handles it.
                if (item.expand.contains("isPayCharge") && expandData.getBoolean("isPayCharge")) {
                    expandMap["isPayCharge"] = true
                    expandMap["targetUid"] = Axis.getService(IIMChatService::class.java)?.getCurrentChatUid() ?: 0L
                }
            }
            // The revenue entries go in last, so they overwrite any equal keys added above.
            expandMap.putAll(getRevenueExpandMap())
            KLog.i(TAG, "expandMap: $expandMap, params: $item")

            Axis.getService(IPayDiffService::class.java)?.pay(
                activity,
                item,
                IMiddlePayService.ChargeSource.ROOM_CHARGE,
                object : IPayCallback<String> {
                    override fun onPayStart() {
                        KLog.i(TAG, "showFlippedChatPayDialog onPayStart")
                    }

                    override fun onSuccess(data: String?, payResultBean: PayCallBackBean?) {
                        // 支付成功回调
                        KLog.w(TAG, "showFlippedChatPayDialog success: $data")
                        ToastUtil.showToast(RuntimeInfo.sAppContext.getString(R.string.pay_success))
                        Axis.getService(IReportCode::class.java)?.let { it.report(ReportCodeURI.PAY, "1000") }
                    }

                    override fun onFail(
                        code: Int,
                        failReason: String?,
                        payResultBean: PayCallBackBean?
                    ) {
                        // 支付失败回调
                        KLog.w(TAG, "showFlippedChatPayDialog fail: code=$code, reason=$failReason")
                        Axis.getService(IReportCode::class.java)?.let { it.report(ReportCodeURI.PAY, code.toString()) }
                    }

                    override fun onPayStatus(
                        status: PurchaseStatus,
                        payResultBean: PayCallBackBean?
                    ) {
                        KLog.w(TAG, "showFlippedChatPayDialog onPayStatus: $status")
                    }
                },
                expandMap,
                source = IPaySource.FLIPPED_CHAT
            )

        } catch (e: Exception) {
            KLog.i(TAG, "showPayDialog :${e.stackTrace}")

            e.printStackTrace()
        }
    }

    /**
     * Shows a held award on the first resumed activity after it was stored. The local copy keeps
     * the null check and the dialog on the same value.
     */
    @MessageBinding
    fun onActivityResume(event: ActivityEvent) {
        val awardToSend = mFirstChargeAward
        if (event.status == ActivityStatus.OnResume && awardToSend != null) {
            val activity = event.activity
            KLog.i(TAG, "show first charge award dialog on activity $activity resume.")
            FirstChargeAwardDialog.newInstance(awardToSend)
                .show(activity)
            mFirstChargeAward = null
        }
    }

    /**
     * Shows the account-delay dialog on the current top activity; with no top activity nothing
     * happens.
     */
    @MessageBinding
    fun onAccountDelayUnicast(event: AccountDelayRequest) {
        KLog.i(TAG, "onAccountDelayUnicast,message:" + event.activity)
        val activity = BasicConfig.getTopActivity()
        activity?.let {
            RevenueDialogHelper.showAccountDelayDialog(activity)
        }
    }

    /**
     * Handles only FirstChargeUniCast messages from the findYouMission server. The award is stored
     * first, then shown and cleared at once when the app is in the foreground with a live
     * activity; otherwise it stays for onActivityResume.
     */
    @MessageBinding
    fun onFirstChargeAwardUnicast(unicast: UnicastMessage) {
        if ("FirstChargeUniCast" == unicast.funcName &&
                "findYouMission" == unicast.serverName) {
            val firstChargeInfo = FindYouMission.FirstChargeUniCast.parseFrom(unicast.payload)
            KLog.i(TAG, "onFirstChargeAwardUnicast() content: ${firstChargeInfo.prizeToast}. isBackground${BasicConfig.isBackground()}")
            mFirstChargeAward = firstChargeInfo
            if (!BasicConfig.isBackground()) {
                BasicConfig.getNotDestroyedTopActivity()?.run {
                    FirstChargeAwardDialog.newInstance(firstChargeInfo)
                        .show(this)
                    mFirstChargeAward = null
                }
            }
        }
    }

    /**
     * Drops the cached config so the next account does not reuse the previous template or skipUrl;
     * mChargeConfigCode keeps its last value.
     */
    @MessageBinding
    fun onLogoutEvent(event: LogoutEvent) {
        chargeConfig = null
    }

    @MessageBinding
    fun onKickOutEvent(event: KickOutEvent) {
        chargeConfig = null
    }

    /**
     * Reports a ship-balance Success event with the traceId read from expand.bizJson and the
     * orderId from expand. bizJson must be a JSON string inside expand; e.g.
     * {"orderId":"o1","bizJson":"{\"traceId\":\"t\"}"} reports trace t and order o1. A missing
     * bizJson or invalid JSON throws and is only logged, with no event sent. A null message just
     * logs.
     */
    @MessageBinding
    fun onPayConsumeConfirmEvent(message: CurrencyChargeRequest?) {
        if (message == null) {
            KLog.i(TAG, "充值失败！")
            return
        }
        KLog.i(TAG, "充值广播成功！CurrencyChargeMessage:value = " + message.activity.toString())
        var payUIService: IPayUIService? = (Axis.getService(IPayUIService::class.java))
        if (payUIService != null) {
            try {
                val expand = message.activity.expand
                val expandJson = JSONObject(expand)
                val bizJson = expandJson.getString("bizJson")
                val bizJsonJson = JSONObject(bizJson)
                payUIService.reportRevenueEvent(
                    TraceInfo(
                        "event_ship_balance_result",
                        AuthModelHolder.getCurrentUid(),
                        bizJsonJson.optString("traceId"),
                        null,
                        System.currentTimeMillis(),
                        0,
                        "Success",
                        null,
                        0L,
                        null,
                        expandJson.optString("orderId")
                    )
                )
            } catch (e: Exception) {
                KLog.w(TAG, "handlePayConsumeConfirmEvent error:$e")
            }
        }
    }

}
