/*
 * Shows a wallet page with the user's balance, an embedded product grid, a WeChat/Alipay channel
 * switch, a recharge-agreement checkbox and a pay button. onViewCreated adds
 * ChargeListGridFragment under a fixed tag, loads the balance, wires every click and selects
 * WeChat by default. The pay button reads the grid's selected product and calls IPayUIService.pay
 * with this fragment as the IPayCallback, so onPayStart, onPayStatus, onSuccess and onFail receive
 * the result and send trace events and report codes. Bus messages for wallet updates and confirmed
 * charges reload the balance. The fragment registers on SlyBus in onViewCreated and unregisters in
 * onDestroyView.
 */
package com.dorvarex.velsanor.revenue.pay.wallet

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.feedback.FeedbackPack
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.url.api.IUrlProviderService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.trace.TraceInfo
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import com.yy.simpleui.util.SpannableUtil
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.pay.IMiddlePayService
import tv.athena.revenue.api.data.CurrencyChargeRequest
import tv.athena.revenue.api.data.PackageWalletUpdateRequest
import tv.athena.util.ActivityUtils
import tv.athena.util.view.ClickUtils

class DiamondFragment : Fragment(), IPayCallback<String> {

    companion object {
        private const val TAG = "DiamondFragment"
    }

    /**
     * Holds the product taken from the grid on the latest pay-button press; it is assigned before
     * the null check, so a press with nothing selected sets it to null.
     */
    private var currentProductInfo: ProductInfo? = null

    /**
     * Selected channel: true means WeChat Pay and false means Alipay. The pay call and the
     * 52005-0007 report both branch on it, and the two channel rows are the only code that flips
     * it.
     */
    var payChannelIsWeiXin: Boolean = true

    /**
     * Stays true only until the WeChat row's listener first runs after onViewCreated, so the
     * programmatic default selection is not traced as a user's channel click.
     */
    private var defaultClickPayWay = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in onViewCreated; without it bus messages could still reach this
        // fragment after its view is gone, and the handlers call requireView.
        SlyBus.unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gxw_diamond, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts delivery to the @MessageBinding handlers, which reach this fragment through
        // DiamondFragment$$SlyBinder.
        SlyBus.register(this)

        val chargeListGridFragment =
            ChargeListGridFragment.newInstance(IMiddlePayService.ChargeSource.WALLET_CHARGE, null, false)
        // The tag "ChargeListGridFragment" is how the pay button, reportRechargeListClick and
        // onPayStatus find the grid again, so every one of those lookups must use the same string.
        // commitAllowingStateLoss does not throw if the host state is already saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_diamond,
                chargeListGridFragment,
                "ChargeListGridFragment")
            .commitAllowingStateLoss()

        // A grid item click only sends an amount-click trace for that position; the selection
        // itself is kept inside the grid.
        chargeListGridFragment.setOnchargeAdapterClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            reportRechargeListClick(position)
        })
        getUserAccountBalance()


        requireView().findViewById<TextView>(R.id.tv_history).setOnClickListener {
            Axis.getService(IPayUIService::class.java)?.let { service ->
                service.reportRevenueEvent(
                    TraceInfo(
                        "event_act_history_click",
                        AuthModelHolder.getCurrentUid(),
                        service.getRevenueTraceId(),
                        timestamp = System.currentTimeMillis()
                    )
                )
            }
            (activity as Activity).apply {
                // The history trace above has already been sent even when the activity is
                // unavailable and the page is not opened.
                if (!ActivityUtils.isAvailable(this)) {
                    ToastUtil.showToastRes(R.string.hago_toast_not_available)
                    return@setOnClickListener
                }
                val diamondHistoryUrl = ApiUrls.diamondHistoryUrl
                val title = resources.getString(R.string.hago_diamond_trade_history)

                Axis.getService(IWebViewService::class.java)
                    ?.toJSSupportedWebView(this, diamondHistoryUrl, title = title)
            }
        }

        /**
         * 微信正在使用的
         */
        val mCustomerPay = requireView().findViewById<ConstraintLayout>(R.id.cl_wechat_pay)
        mCustomerPay?.let {
            // Marks WeChat as checked and Alipay as unchecked, then sets the channel flag.
            ClickUtils.setClickListener(it) {

                requireView().findViewById<ConstraintLayout>(R.id.cl_wechat_pay)
                    ?.setBackgroundResource(R.drawable.bg_pay_channel_checked)

                requireView().findViewById<ConstraintLayout>(R.id.cl_alipay)
                    ?.setBackgroundResource(R.drawable.bg_pay_channel_uncheck)

                payChannelIsWeiXin = true

                // The first run after onViewCreated comes from the performClick below and only
                // clears the flag; every later click on this row sends a channel-click trace with
                // endpoint weixin.
                if (defaultClickPayWay) {
                    defaultClickPayWay = false
                } else {
                    //点击充值方式
                    Axis.getService(IPayUIService::class.java)?.let { service ->
                        service.reportRevenueEvent(
                            TraceInfo(
                                "event_act_channel_click",
                                AuthModelHolder.getCurrentUid(),
                                service.getRevenueTraceId(),
                                timestamp = System.currentTimeMillis(),
                                source = "page",
                                endpoint = "weixin"
                            )
                        )
                    }
                }
            }
        }

        val mTypeAliPayView = requireView().findViewById<ConstraintLayout>(R.id.cl_alipay)
        mTypeAliPayView?.let {
            // Unlike the WeChat row, this row is never clicked from code, so every run sends the
            // zfb channel trace.
            ClickUtils.setClickListener(it) {

                //改变背景
                requireView().findViewById<ConstraintLayout>(R.id.cl_alipay)
                    ?.setBackgroundResource(R.drawable.bg_pay_channel_checked)
                requireView().findViewById<ConstraintLayout>(R.id.cl_wechat_pay)
                    ?.setBackgroundResource(R.drawable.bg_pay_channel_uncheck)
                payChannelIsWeiXin = false
                //点击充值方式
                Axis.getService(IPayUIService::class.java)?.let { service ->
                    service.reportRevenueEvent(
                        TraceInfo(
                            "event_act_channel_click",
                            AuthModelHolder.getCurrentUid(),
                            service.getRevenueTraceId(),
                            timestamp = System.currentTimeMillis(),
                            source = "page",
                            endpoint = "zfb"
                        )
                    )
                }
            }
        }

        defaultClickPayWay = true
        // Resetting the flag right before the synthetic click makes each view creation start on
        // WeChat with the checked background and without a channel trace.
        requireView().findViewById<ConstraintLayout>(R.id.cl_wechat_pay)?.performClick()

        val tvSurePay = requireView().findViewById<TextView>(R.id.tv_sure_pay)

        tvSurePay?.let {
            it.noDoubleClickNetJudge {

                // Pay is refused while the agreement icon is unselected. rechargeProtocol
                // preselects it, so this toast appears only after the user has unticked it. If the
                // layout has no such icon, the check is skipped.
                if (requireView().findViewById<ImageView>(R.id.iv_privacy) != null) {
                    if (!requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected) {
                        ToastUtil.showToast(getString(R.string.please_read_agree_recharge_agreement))
                        return@noDoubleClickNetJudge
                    }
                }

                val fragment =
                    childFragmentManager.findFragmentByTag("ChargeListGridFragment") as? ChargeListGridFragment
                val productInfo = fragment?.getSelectProductInfo()
                currentProductInfo = productInfo
                // When the grid cannot be found, the product is null and the source falls back to
                // WALLET_CHARGE, but the null check below stops the payment anyway.
                val chargeSource = fragment?.chargeFrom ?: IMiddlePayService.ChargeSource.WALLET_CHARGE

                if (productInfo == null) {
                    ToastUtil.showToast("请选择一个支付档位")
                    return@noDoubleClickNetJudge
                }

                // The loading dialog is attached to the current top activity rather than to this
                // fragment's host activity.
                val context = BasicConfig.topActivity as Context
                LoadingDialogUtils.showLoading(context, 2000)
                // Both branches pass this fragment as the callback and "page" as the source; only
                // the PayType differs.
                if (payChannelIsWeiXin) {
                    Axis.getService(IPayUIService::class.java)?.pay(
                        requireActivity(),
                        PayType.WECHAT_PAY,
                        productInfo,
                        chargeSource,
                        this@DiamondFragment,
                        null,
                        "page"
                    )
                } else {
                    Axis.getService(IPayUIService::class.java)?.pay(
                        requireActivity(),
                        PayType.ALI_PAY,
                        productInfo,
                        chargeSource,
                        this@DiamondFragment,
                        null,
                        "page"
                    )
                }

                // isdefault is false only when the grid says a non-default product is selected. If
                // the grid is missing, the null result compares unequal to false, so the value is
                // {"isdefault": true}.
                Axis.getService(IPayUIService::class.java)?.let { service ->
                    service.reportRevenueEvent(
                        TraceInfo(
                            "52005-0007",
                            AuthModelHolder.getCurrentUid(),
                            service.getRevenueTraceId(),
                            source = "page",
                            endpoint = if (payChannelIsWeiXin) "weixin" else "zfb",
                            recharge_cost_plan_id = if (fragment?.isDefaultProdIdSelected() == false) "{\"isdefault\": false}" else "{\"isdefault\": true}",
                            product_id = "${productInfo.cid}",
                            timestamp = System.currentTimeMillis()
                        )
                    )
                }
            }
        }
        rechargeProtocol()
    }

    /**
     * Returns without reporting when the grid is missing or has no product at the clicked
     * position.
     */
    private fun reportRechargeListClick(position: Int) {

        val chargeListGridFragment =
            childFragmentManager.findFragmentByTag("ChargeListGridFragment") as? ChargeListGridFragment ?: return
        val targetProductInfo = chargeListGridFragment.getTargetProductInfo(position) ?: return

        Axis.getService(IPayUIService::class.java)?.let { service ->
            service.reportRevenueEvent(
                TraceInfo(
                    "event_act_amount_click", AuthModelHolder.getCurrentUid(),
                    service.getRevenueTraceId(),
                    timestamp = System.currentTimeMillis(),
                    product_id = "${targetProductInfo.cid}"
                )
            )
        }
    }

    /**
     * Builds the agreement line. The icon starts selected; tapping the row or the first span
     * toggles it; the second span opens the recharge agreement in a web view.
     */
    private fun rechargeProtocol() {
        requireView().findViewById<ImageView>(R.id.iv_privacy)?.isSelected = true

        requireView().findViewById<LinearLayout>(R.id.ll_privacy)?.setOnClickListener {
            requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected =
                !requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected
        }

        // Hides the tap highlight that a TextView otherwise draws behind a tapped span.
        requireView().findViewById<TextView>(R.id.tv_privacy)?.highlightColor = Color.TRANSPARENT
        requireView().findViewById<TextView>(R.id.tv_privacy)?.text =
            SpannableUtil.newInstance()
                .append(getString(R.string.read_and_agree), object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected =
                            !requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected
                    }

                    // Overriding without calling super keeps ClickableSpan's default link colour
                    // and underline off. The colour is set only while the fragment has a context,
                    // because requireContext would throw otherwise.
                    override fun updateDrawState(ds: TextPaint) {
                        context?.apply {
                            ds.color = ContextCompat.getColor(requireContext(), R.color.colorTextBlack)
                        }
                    }
                })
                .append(getString(R.string.recharge_agreement), object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView(
                            this@DiamondFragment.activity,
                            Axis.getService(IUrlProviderService::class.java)?.rechargeAgreement,
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        context?.apply {
                            ds.color =
                                ContextCompat.getColor(requireContext(), R.color.colorTextBlue)
                        }
                    }
                }).build()

        requireView().findViewById<TextView>(R.id.tv_privacy)?.let {
            // Span taps reach onClick only when the TextView handles link movement, which is why
            // the text is set before this call.
            ViewUtils.enableLinkClicks(it)
        }
    }

    /**
     * Runs in the fragment's lifecycleScope and writes the result into tv_gp_balance. The text
     * becomes "0" when the pay service is absent or no account matches.
     */
    private fun getUserAccountBalance() {
        KLog.i(TAG, "getUserAccountBalance")
        lifecycleScope.launch {
            val textView = requireView().findViewById<TextView>(R.id.tv_gp_balance)
            val payUIService = Axis.getService(IPayUIService::class.java)
            if (payUIService == null) {
                textView.text = "0"
                return@launch
            }
            val resp = payUIService.getUserAccount()
            // Uses the first account whose currencyType is 58.
            val gpAccout = resp?.accountList?.find {
                it.currencyType == 58
            }
            // Shows the spendable amount, for example amount 100 with freezed 30 shows "70".
            textView.text = gpAccout?.let { "${it.amount - it.freezed}" } ?: "0"
        }
    }

    @MessageBinding
    fun onPackageWalletUpdateEvent(event: PackageWalletUpdateRequest) {
        KLog.i(TAG, "onPackageWalletUpdateEvent success")
        // Reloads the balance each time a wallet-update message arrives.
        getUserAccountBalance()
    }

    @MessageBinding
    fun onPayConsumeConfirmEvent(event: CurrencyChargeRequest?) {
        // A null event only logs. A non-null event reloads the balance at once and sends the Hiido
        // event right away, while the consume tracking runs a second later.
        if (event == null) {
            KLog.i(TAG, "充值失败！")
            return
        } else {
            KLog.i(TAG, "充值广播成功！CurrencyChargeMessage:value = ${event.activity}")
            getUserAccountBalance()
            // Posting on a view runs the block on the main thread after 1000 ms. The isAdded check
            // skips it if the fragment was detached in the meantime.
            requireView().findViewById<TextView>(R.id.tv_history)?.postDelayed({
                if (!isAdded) {
                    KLog.i(TAG, "trackConsumeEvent not added")
                    return@postDelayed
                }
                trackConsumeEvent(event.activity.expand)
            }, 1000)

            // report the recharge to hiido
            Axis.getService(IHiido::class.java)?.sendEvent("21803", "0001", "6")
        }
    }

    /**
     * Logs the first-charge fields from the expand JSON and then shows the success toast. A null
     * expand does nothing, and a parse failure goes to the second lambda, which only logs and
     * shows no toast. For example, {"firstCharge":true} logs isFirstCharge:true,
     * isFirstConfigRecharge:false and an empty amount, then shows the toast.
     */
    private fun trackConsumeEvent(expand: String?) {
        if (expand != null) {
            TryCatchUtils.tryCatch({
                val expJson = JSONObject(expand)
                val isFirstCharge = expJson.optBoolean("firstCharge", false)
                val isFirstConfigRecharge = expJson.optBoolean("firstConfigRecharge", false)
                val firstConfigRechargeAmount = expJson.optString("offerAmount", "")
                KLog.i(
                    TAG,
                    "$expand isFirstCharge:$isFirstCharge isFirstConfigRecharge:$isFirstConfigRecharge firstConfigRechargeAmount:$firstConfigRechargeAmount"
                )
                ToastUtil.showToastRes(R.string.recharge_succeed)
            }) {
                KLog.i(TAG, "parse expand fail", it)
            }
        }
    }

    /**
     * Reports the failure code under ReportCodeURI.PAY and adds a charge feedback pack, with an
     * empty reason when failReason is null.
     */
    override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
        KLog.d(TAG, "onFail, code: $code, reason: $failReason")
        Axis.getService(IReportCode::class.java)?.reportCode(ReportCodeURI.PAY, code.toString())

        val iFeedbackLogService: IFeedbackLogService? = Axis.getService(IFeedbackLogService::class.java)
        iFeedbackLogService?.addExtendFeedbackPack(FeedbackPack(FeedbackPack.charge, code, failReason ?: ""))
    }

    override fun onPayStart() {
        KLog.d(TAG, "onPayStart")
    }

    /**
     * Only PAY_SUCCESS acts. The first event gets a newly generated trace id, and the next two
     * read the current one. The result text is "Success" when the charge config code is 0 and
     * "Fail" otherwise.
     */
    override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
        if (status == PurchaseStatus.PAY_SUCCESS) {
            val payUIService = Axis.getService(IPayUIService::class.java)
            payUIService?.let {
                it.reportRevenueEvent(
                    TraceInfo(
                        "event_entrance_request",
                        AuthModelHolder.getCurrentUid(),
                        it.generateRevenueTraceId(),
                        IPaySource.WALLETRECHARGE.value.toString(),
                        System.currentTimeMillis()
                    )
                )
                it.reportRevenueEvent(
                    TraceInfo(
                        "event_act_server_request",
                        AuthModelHolder.getCurrentUid(),
                        it.getRevenueTraceId(),
                        timestamp = System.currentTimeMillis()
                    )
                )
                it.reportRevenueEvent(
                    TraceInfo(
                        "event_act_server_result",
                        AuthModelHolder.getCurrentUid(),
                        it.getRevenueTraceId(),
                        null,
                        System.currentTimeMillis(),
                        it.getChargeConfigCode(),
                        if (it.getChargeConfigCode() == 0) "Success" else "Fail"
                    )
                )

                // After the traces, getProductItemList is called on the grid, but only while the
                // fragment is attached to an activity and the grid is found by its tag.
                if (activity != null) {
                    val fragment =
                        childFragmentManager.findFragmentByTag("ChargeListGridFragment") as? ChargeListGridFragment
                    fragment?.getProductItemList()
                }
            }
        }
    }

    override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
        KLog.d(TAG, "onSuccess, result: $result")
        // Success always reports the fixed code "1000" under the same PAY URI that onFail uses for
        // its failure codes.
        Axis.getService(IReportCode::class.java)?.reportCode(ReportCodeURI.PAY, "1000")
    }
}
