/*
 * Shows a bottom-anchored recharge dialog where the user picks a charge tier in an embedded
 * ChargeListGridFragment, chooses WeChat or Alipay, accepts the recharge protocol and starts
 * payment through IPayUIService. The dialog passes itself as the pay callback and forwards each
 * result to the caller's callback given in setArgs. onViewCreated starts the view model fetches
 * and then runs handleViewInit, which builds the views, balance, tips, default channel, click
 * listeners and window interceptor in that order. Outside taps and the back key go through
 * preHandleWalletDialogDismiss, which on the IM page may open a guide or free-ticket dialog
 * instead of closing. Between onCreate and onDestroy, SlyBus delivers CloseGiftDialogEvent and
 * CurrencyChargeRequest; the latter refreshes the balance and then dismisses the dialog.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.view.WindowCallbackWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorRevenue
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.commonresource.util.NumberFormatter
import com.dorvarex.velsanor.feedback.FeedbackPack
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.gift.CloseGiftDialogEvent
import com.dorvarex.velsanor.revenue.pay.wallet.ChargeListGridFragment
import com.dorvarex.velsanor.revenue.pay.wallet.WalletViewModel
import com.dorvarex.velsanor.schemalaunch.IUriService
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
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.data.CurrencyChargeRequest
import tv.athena.revenue.api.pay.IMiddlePayService
import tv.athena.util.view.ClickUtils

/**
 * 钱包 充值界面
 */
open class WalletDialog : BaseDialog(), IPayCallback<String> {
    /**
     * Scoped to this dialog's own viewModelStore, so it lives only as long as the dialog fragment.
     * It holds attachUserInfo and firstChargeDuration, which preHandleWalletDialogDismiss and the
     * tip dialogs read.
     */
    protected val mViewModel: WalletViewModel by createViewModelLazy(WalletViewModel::class, { viewModelStore })
    /**
     * 0 means no associated user. A nonzero id with no positive first-charge duration makes
     * preHandleWalletDialogDismiss open the user guide dialog.
     */
    protected var attachUserId = 0L

    /**
     * Run through onCancel(), both on an outside-tap dismissal and on a system cancel of the
     * dialog.
     */
    private var cancelCallback: (() -> Unit)? = null

    /**
     * Run only after a charge confirmation has refreshed the balance successfully.
     */
    private var mShowGiftDialogCallback: Runnable? = null
    /**
     * Read only by initVideoChatMoneyTips to show or hide tv_vc_tips.
     */
    private var mShowMoneyTips: Boolean? = null
    /**
     * true 为微信支付，false 为支付宝支付
     */
    var payChannelIsWeiXin: Boolean = false
    // 当前选中的充值中心的充值档位
    private var currentProductInfo: ProductInfo? = null
    /**
     * The caller's callback; every IPayCallback method of this dialog forwards to it.
     */
    private var mPayCallback: IPayCallback<String>? = null

    /**
     * Hook for subclasses, called by onPayConsumeConfirmEvent before the balance refresh; the base
     * version does nothing.
     */
    protected open fun handlePayConsumeConfirmEvent(event: CurrencyChargeRequest) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the @MessageBinding methods receive events; paired with SlyBus.unSubscribe in
        // onDestroy.
        SlyBus.subscribe(this)
    }

    /**
     * Must be called before the view is created, because onViewCreated uses attachUserId and
     * initVideoChatMoneyTips uses showMoneyTips. The values are kept only in fields, not in the
     * fragment's arguments.
     */
    fun setArgs(
        showGiftDialogCallback: Runnable?, callback: IPayCallback<String>?,
        showMoneyTips: Boolean? = null, cancelCallback: (() -> Unit)? = null,
        attachUserId: Long = 0L
    ) {
        this.mShowGiftDialogCallback = showGiftDialogCallback
        this.mPayCallback = callback
        this.mShowMoneyTips = showMoneyTips
        this.cancelCallback = cancelCallback
        this.attachUserId = attachUserId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fully transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        return inflater.inflate(R.layout.wallet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 拉取关联用户信息和首充时长
        mViewModel.fetchAttachUserInfo(attachUserId)
        mViewModel.fetchFirstChargeDuration()
        handleViewInit(view)
    }

    /**
     * initView must run first, because it adds the charge list fragment and the protocol checkbox
     * that the click listeners look up. initClickListener ends with a programmatic click on the
     * WeChat option, so it has to follow initDefaultPayType. Subclasses may override this order.
     */
    protected open fun handleViewInit(view: View) {
        initView(view)
        getUserAccountBalance()
        initVideoChatMoneyTips()
        initDefaultPayType()
        initClickListener()
        initWindowInterceptor()
    }

    /**
     * Wraps the existing window callback so that touches outside the dialog go through
     * preHandleWalletDialogDismiss before the dialog closes.
     */
    protected fun initWindowInterceptor() {
        dialog?.window?.let { window ->
            window.callback = object : WindowCallbackWrapper(window.callback) {
                @SuppressLint("RestrictedApi")
                override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                    // If the pre-handler returns true, the touch is consumed and the wallet stays
                    // open. Otherwise the wallet is dismissed, the cancel callback runs, and the
                    // event still passes on to the wrapped callback.
                    if (isOutOfBounds(event)) {
                        if (preHandleWalletDialogDismiss()) {
                            return true
                        } else {
                            dismissAllowingStateLoss()
                            onCancel()
                        }
                    }
                    return super.dispatchTouchEvent(event)
                }

                // ACTION_OUTSIDE always counts as outside; apart from that, only ACTION_DOWN is
                // tested, against the decor view bounds widened by the touch slop. Example: slop
                // 16 and width 1080 give a limit of 1096, so x=1100 is outside and x=1090 is not.
                private fun isOutOfBounds(event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_OUTSIDE) {
                        return true
                    }
                    if (event.action != MotionEvent.ACTION_DOWN) {
                        return false
                    }
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
                    val decorView = window.decorView
                    return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
                }
            }
        }
        // Back is handled only on ACTION_UP. Returning the pre-handler's result means true
        // consumes the key and keeps the wallet open, while false leaves the dialog's default key
        // handling in place.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                preHandleWalletDialogDismiss()
            } else {
                false
            }
        }
    }

    /**
     * Needs attachUserInfo. If it is null, this only logs, and because
     * preHandleWalletDialogDismiss has already returned true, the wallet stays open. Confirming
     * starts a 1v1 video chat with the attached user's uid from the ticket source and dismisses
     * the wallet; refusing only dismisses it.
     */
    private fun showFreeTicketUseTipDialog() {
        val userInfo = mViewModel.attachUserInfo
        if (userInfo == null) {
            KLog.info(getTagName(), "showFreeTicketUseTipDialog with $userInfo")
            return
        }
        WalletFreeTicketTipDialog().apply {
            ensureCallback = {
                KLog.info(TAG, "start1v1WithUid showFreeTicketUseTipDialog")
                Axis.getService(IVideoChatService::class.java)?.start1v1WithUid(this@WalletDialog.requireContext(), userInfo.uid, VideoChatFrom.INVITE_FROM_TICKET, ChatType.VIDEO)
                this@WalletDialog.dismiss()
            }
            refuseCallback = {
                this@WalletDialog.dismiss()
            }
        }.show(requireActivity())
    }

    /**
     * Wires the two pay-channel options and the confirm button, then selects WeChat by a
     * programmatic click.
     */
    protected fun initClickListener() {
        // Marks WeChat as selected: highlights its row, clears the Alipay row and sets
        // payChannelIsWeiXin, which the confirm button reads.
        requireView().findViewById<ConstraintLayout?>(R.id.cl_wechat_pay)?.let {
            ClickUtils.setOnClickListener(it,
                onClick = {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_wechat_pay)?.setBackgroundResource(R.drawable.revenue_wallet_rb_selected_bg)

                    payChannelIsWeiXin = true
                    // 整个选项的背景
                    requireView().findViewById<ConstraintLayout>(R.id.cl_alipay)?.setBackgroundResource(R.drawable.revenue_wallet_rb_unselected_bg)
                    if (defaultClickPayWay) {
                        // The first click after setup is the programmatic performClick at the end
                        // of this method. It clears the flag and skips the report, so only user
                        // taps on WeChat are reported.
                        defaultClickPayWay = false
                    } else {
                        Axis.getService(IPayUIService::class.java)?.let { payUIService ->
                            payUIService.reportRevenueEvent(
                                TraceInfo(
                                    "event_act_channel_click", AuthModelHolder.uid,
                                    payUIService.getRevenueTraceId(),
                                    timestamp = System.currentTimeMillis(),
                                    pageFrom = "popup",
                                    way = "weixin"
                                )
                            )
                        }
                    }
                }
            )
        }

        // Every tap here is a user tap, since only the WeChat option gets a programmatic click, so
        // the channel click is always reported.
        requireView().findViewById<ConstraintLayout?>(R.id.cl_alipay)?.let {
            ClickUtils.setOnClickListener(it,
                onClick = {
                    requireView().findViewById<ConstraintLayout?>(R.id.cl_alipay)?.setBackgroundResource(R.drawable.revenue_wallet_rb_selected_bg)
                    payChannelIsWeiXin = false
                    // 将wechat设置为unselected
                    requireView().findViewById<ConstraintLayout?>(R.id.cl_wechat_pay)
                        ?.setBackgroundResource(R.drawable.revenue_wallet_rb_unselected_bg)
                    Axis.getService(IPayUIService::class.java)?.let { payUIService ->
                        payUIService.reportRevenueEvent(
                            TraceInfo(
                                "event_act_channel_click", AuthModelHolder.uid,
                                payUIService.getRevenueTraceId(),
                                timestamp = System.currentTimeMillis(),
                                pageFrom = "popup",
                                way = "zfb"
                            )
                        )
                    }
                }
            )
        }

        requireView().findViewById<TextView?>(R.id.tv_sure_pay)?.let {
            // Confirm flow: protocol check, then tier check, then loading, the pay call on the
            // chosen channel, and finally the Hiido and revenue reports.
            it.noDoubleClickNetJudge {
                val agreeRechargeProtocol = requireView().findViewById<ImageView>(R.id.iv_privacy)
                // Blocks only when iv_privacy exists and is unchecked; a layout without that view
                // skips the check.
                if (agreeRechargeProtocol != null && !agreeRechargeProtocol.isSelected) {
                    ToastUtil.showToast(getString(R.string.please_read_and_agree_recharge_protocol))
                    return@noDoubleClickNetJudge
                }
                // Found by the tag that initView committed. If the fragment is not found, the
                // product is null and the tier-selection toast is shown.
                val chargeListFragment =
                    childFragmentManager.findFragmentByTag(chargeListGridFragmentTag) as? ChargeListGridFragment
                val chargeProductInfo = chargeListFragment?.getSelectProductInfo()
                currentProductInfo = chargeProductInfo
                val from =
                    chargeListFragment?.chargeFrom ?: IMiddlePayService.ChargeSource.WALLET_CHARGE

                // The selected product is stored in currentProductInfo before this null check, so
                // an empty selection also clears the stored product.
                if (chargeProductInfo == null) {
                    ToastUtil.showToast("请选择一个支付档位")
                    return@noDoubleClickNetJudge
                }
                LoadingDialogUtils.showLoading(BasicConfig.topActivity, 2000)
                // Passing this dialog as the callback routes the results to onPayStart,
                // onPayStatus, onSuccess and onFail below.
                if (payChannelIsWeiXin) {
                    Axis.getService(IPayUIService::class.java)?.pay(
                        requireActivity(),
                        PayType.WECHAT_PAY,
                        chargeProductInfo,
                        from,
                        this@WalletDialog,
                        null,
                        "popup"
                    )
                } else {
                    Axis.getService(IPayUIService::class.java)?.pay(
                        requireActivity(),
                        PayType.ALI_PAY,
                        chargeProductInfo,
                        from,
                        this@WalletDialog,
                        null,
                        "popup"
                    )
                }
                // The channel is encoded as 0 for WeChat and 1 for Alipay, from the same flag that
                // chose the PayType.
                hiidoClickExpand(
                    chargeProductInfo.srcAmount,
                    if (payChannelIsWeiXin) 0 else 1
                )
                Axis.getService(IPayUIService::class.java)?.let { payUIService ->
                    val chargeListView =
                        childFragmentManager.findFragmentByTag(chargeListGridFragmentTag) as? ChargeListGridFragment

                    // isdefault is true unless isDefaultProdIdSelected returns false. If the
                    // fragment is missing, the null result gives {"isdefault": true}. The amount
                    // field carries the product's cid, not srcAmount.
                    payUIService.reportRevenueEvent(
                        TraceInfo(
                            "52005-0007", AuthModelHolder.uid,
                            payUIService.getRevenueTraceId(),
                            pageFrom = "popup",
                            way = if (payChannelIsWeiXin) "weixin" else "zfb",
                            expand = "{\"isdefault\": ${chargeListView?.isDefaultProdIdSelected() != false}}",
                            amount = chargeProductInfo.cid.toString(),
                            timestamp = System.currentTimeMillis()
                        )
                    )
                }
            }
        }
        // Setting the flag just before the click makes the default WeChat selection count as not
        // user-initiated.
        defaultClickPayWay = true
        requireView().findViewById<ConstraintLayout>(R.id.cl_wechat_pay)?.performClick()
    }

    /**
     * Only hides the loading, forwards and reports. The wallet is dismissed later, by
     * onPayConsumeConfirmEvent.
     */
    override fun onSuccess(result: String, payCallBackBean: PayCallBackBean?) {
        KLog.info(TAG, "支付成功, result: $result")
        LoadingDialogUtils.dismissLoading(BasicConfig.topActivity)
        mPayCallback?.onSuccess(result, payCallBackBean)
        Axis.getService(IReportCode::class.java)?.reportCode(ReportCodeURI.PAY, "1000")
    }

    /**
     * Besides forwarding, a failure reports its code and adds a charge FeedbackPack holding the
     * code and reason.
     */
    override fun onFail(code: Int, failReason: String, payCallBackBean: PayCallBackBean?) {
        KLog.info(TAG, "onFail code=$code, failReason =$failReason")
        LoadingDialogUtils.dismissLoading(BasicConfig.topActivity)
        mPayCallback?.onFail(code, failReason, payCallBackBean)

        Axis.getService(IReportCode::class.java)?.reportCode(ReportCodeURI.PAY, code.toString())
        Axis.getService(IFeedbackLogService::class.java)?.addExtendFeedbackPack(
            FeedbackPack(bizName = FeedbackPack.charge, code = code, description = failReason)
        )
    }

    override fun onPayStatus(purchasestatus: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
        mPayCallback?.onPayStatus(purchasestatus, payCallBackBean)
    }

    /**
     * Forwards first, then shows the loading again, so the loading is visible from pay start until
     * onSuccess or onFail hides it.
     */
    override fun onPayStart() {
        mPayCallback?.onPayStart()
        KLog.info(TAG, "支付开始")
        LoadingDialogUtils.showLoading(BasicConfig.topActivity, 2000)
    }

    /**
     * Only highlights the WeChat row. payChannelIsWeiXin becomes true through the programmatic
     * click in initClickListener.
     */
    protected fun initDefaultPayType() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_wechat_pay)?.setBackgroundResource(R.drawable.revenue_wallet_rb_selected_bg)
    }

    protected fun initVideoChatMoneyTips() {
        if (ViewUtils.isTrue(mShowMoneyTips)) {
            requireView().findViewById<TextView>(R.id.tv_vc_tips)?.let { ViewUtils.show(it) }
        } else {
            requireView().findViewById<TextView>(R.id.tv_vc_tips)?.let { ViewUtils.hide(it) }
        }
    }

    /**
     * dismissAllowingStateLoss lets this close the dialog even after the host has saved its state.
     */
    @MessageBinding
    fun onEvent(close: CloseGiftDialogEvent) {
        dismissAllowingStateLoss()
    }

    @RequiresApi(3)
    override fun onPause() {
        super.onPause()
        // Clears the window animation resource once the dialog is paused.
        dialog?.window?.setWindowAnimations(0)
    }

    /**
     * isFirstRecharge comes from the concrete class. The fragment is created with ROOM_CHARGE and
     * the popup flag; its chargeFrom is what the confirm button later sends as the source.
     */
    protected open fun initView(view: View) {
        val isFirstRecharge = this is FirstRechargeWalletDialog
        val chargeListGridFragment =
            ChargeListGridFragment.newInstance(
                IMiddlePayService.ChargeSource.ROOM_CHARGE,
                isFirstCharge = isFirstRecharge,
                fromPopup = true
            )
        // The tag must match chargeListGridFragmentTag, because the confirm button and
        // reportRechargeListClick find the fragment only by this tag.
        childFragmentManager.beginTransaction().replace(
            R.id.fl_charge,
            chargeListGridFragment,
            chargeListGridFragmentTag
        ).commitAllowingStateLoss()
        // Tier taps are only reported here; the selection itself is read from the fragment when
        // confirm is pressed.
        chargeListGridFragment.setOnchargeAdapterClickListener(object :
            BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                reportRechargeListClick(position)
            }
        })

        // 礼包位置
        ViewSizeUtil.setHeight(
            requireView().findViewById<ImageView>(R.id.iv_gift_bag),
            ScreenUtil2.percentOfRealWidth(0.19444445f).toFloat()
        )
        // 钻石数量
        requireView().findViewById<TextView>(R.id.tv_have_diamond)
            ?.setTypeface(FontCache.getTypeface("DINCond-Black.otf"))
        rechargeProtocol()
    }

    /**
     * The protocol checkbox starts checked. Both the whole row and the prefix span toggle it,
     * reading its current state each time, and the title span opens the recharge agreement in a
     * web view.
     */
    private fun rechargeProtocol() {
        val iv_privacy = requireView().findViewById<ImageView>(R.id.iv_privacy)
        // 协议默认勾选
        iv_privacy?.isSelected = true

        // 点击整行切换勾选状态
        val ll_privacy = requireView().findViewById<LinearLayout>(R.id.ll_privacy)
        ll_privacy?.setOnClickListener {
            val isSelect = requireView().findViewById<ImageView>(R.id.iv_privacy).isSelected
            requireView().findViewById<ImageView>(R.id.iv_privacy)
                .isSelected = !isSelect
        }

        // Transparent highlight, so tapping a span does not paint a selection background.
        requireView().findViewById<TextView>(R.id.tv_privacy)?.highlightColor = Color.TRANSPARENT

        requireView().findViewById<TextView>(R.id.tv_privacy)?.text =
            SpannableUtil.newInstance()
                .append(
                    getString(R.string.recharge_protocol_agree_prefix),
                    object : ClickableSpan() {

                        // Toggles the same iv_privacy state as the row click, so a checkbox state
                        // is never kept separately from the view.
                        override fun onClick(widget: View) {
                            val isSelect = requireView().findViewById<ImageView>(R.id.iv_privacy)
                                .isSelected
                            requireView().findViewById<ImageView>(R.id.iv_privacy)
                                .isSelected = !isSelect
                        }

                        // Prefix text colour; the title span below uses a different colour so it
                        // stands out as the link.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(requireContext(), R.color.color_1C1F2F)
                        }
                    })
                .append(
                    getString(R.string.recharge_protocol_title),
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Opens the agreement URL from IUrlProviderService; if that service is
                            // missing, null is passed as the URL.
                            Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView(
                                activity,
                                Axis.getService(IUrlProviderService::class.java)?.rechargeAgreement
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(requireContext(), R.color.color_8362FF)
                        }
                    })
                .build()

        requireView().findViewById<TextView>(R.id.tv_privacy)?.let { ViewUtils.enableLinkClicks(it) }
    }

    /**
     * True from initClickListener's setup until the first WeChat click consumes it.
     */
    private var defaultClickPayWay: Boolean = true

    /**
     * The Hiido event is sent on every tier tap. The revenue trace, with the product's cid as the
     * amount, is sent only when a product exists at that position.
     */
    private fun reportRechargeListClick(position: Int) {
        val chargeListFragment =
            childFragmentManager.findFragmentByTag(chargeListGridFragmentTag) as? ChargeListGridFragment
        val chargeProductInfo = chargeListFragment?.getTargetProductInfo(position)
        val amount = chargeProductInfo?.srcAmount

        // Hiido上报
        Axis.getService(IHiido::class.java)?.sendEvent("52004", "0002")

        chargeProductInfo?.let {
            Axis.getService(IPayUIService::class.java)?.let { payUIService ->
                payUIService.reportRevenueEvent(
                    TraceInfo(
                        "event_act_amount_click", AuthModelHolder.uid,
                        payUIService.getRevenueTraceId(),
                        amount = it.cid.toString(),
                        timestamp = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    /**
     * Runs in lifecycleScope. It shows the amount of the first account entry whose currencyType is
     * 58, or 0 when there is no such entry or the request returns null. The callback receives
     * whether the account request returned a result.
     */
    protected fun getUserAccountBalance(callback: ((Boolean) -> Unit)? = null) {
        lifecycleScope.launch {
            val accountResult = Axis.getService(IPayUIService::class.java)?.getUserAccount()
            requireView().findViewById<TextView?>(R.id.tv_have_diamond)?.let {
                it.text = NumberFormatter.formatAmount(
                    accountResult?.accountList?.firstOrNull { item -> item.currencyType == 58 }?.amount ?: 0L
                )
            }
            callback?.invoke(accountResult != null)
        }
    }

    /**
     * An empty iconUrl hides the gift bag and stops here. Otherwise the image is resized, made
     * visible and loaded, and a click opens skipUrl through IUriService and reports the banner
     * click.
     */
    private fun showRechargeGuideView(rechargeGuideInfo: VelsanorRevenue.RechargeGuideInfo) {
        if (TextUtils.isEmpty(rechargeGuideInfo.iconUrl)) {
            requireView().findViewById<ImageView?>(R.id.iv_gift_bag)?.visibility = View.GONE
            KLog.info(TAG, "showRechargeGuideView with empty iconUrl, ignored.")
            return
        } else {
            ViewSizeUtil.setHeight(
                requireView().findViewById<ImageView>(R.id.iv_gift_bag),
                ScreenUtil2.percentOfRealWidth(0.19444445f).toFloat()
            )
        }

        requireView().findViewById<ImageView>(R.id.iv_gift_bag)?.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_gift_bag)?.run {
            GlideUtils.loadImage(this, rechargeGuideInfo.iconUrl)
            setOnClickListener {
                val skipUrl = rechargeGuideInfo.skipUrl
                Axis.getService(IUriService::class.java)?.handlerUri(skipUrl)
                hiidoClickBanner()
            }
        }
    }

    /**
     * A title-less dialog pinned to the bottom, full width and as tall as its content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val dialog = Dialog(activity, R.style.Theme_InvitationDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!
        val lp: WindowManager.LayoutParams = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        return dialog
    }

    /**
     * Unsubscribes from SlyBus, drops the wrapper installed by initWindowInterceptor from the
     * window, and releases the cached guide dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        SlyBus.unSubscribe(this)
        dialog?.window?.setCallback(null)
        mWalletUserGuideDialog = null
    }

    /**
     * The outside-tap path calls this directly after dismissAllowingStateLoss; the system cancel
     * path reaches it through onCancel(DialogInterface).
     */
    fun onCancel() {
        this.cancelCallback?.invoke()
    }

    /**
     * Runs on a system cancel of the dialog, such as the default back handling when the
     * pre-handler returns false.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel()
    }

    @MessageBinding
    fun onPayConsumeConfirmEvent(currencyChargeMessage: CurrencyChargeRequest?) {
        if (currencyChargeMessage == null) {
            KLog.info(TAG, "充值失败！")
            return
        }
        KLog.info(
            TAG,
            "充值广播成功！CurrencyChargeMessage:value = ${currencyChargeMessage.activity.toString()}"
        )
        handlePayConsumeConfirmEvent(currencyChargeMessage)
        getUserAccountBalance { fetcheSuccess ->
            if (fetcheSuccess) {
                mShowGiftDialogCallback?.run()
                val extendedObj = currencyChargeMessage.activity.expand
                trackConsumeEvent(extendedObj)
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns true when closing has been replaced by another dialog. The gender check and IM-page
     * check must both pass first. Example: attachUserId=5 and duration 0 shows the user guide,
     * while attachUserId=0 and duration 0 returns false and the wallet closes normally.
     */
    protected open fun preHandleWalletDialogDismiss(): Boolean {
        if (!mViewModel.checkPreHandlerGender()) {
            KLog.info(TAG, "preHandleWalletDialogDismiss gender not right, ignored.")
            return false
        }
        val inIMChatPage = Axis.getService(IIMChatService::class.java)?.isOnIMPage() == true
        if (!inIMChatPage) {
            KLog.info(TAG, "only pre handle on IM page.")
            return false
        }
        val firstChargeDuration = mViewModel.firstChargeDuration
        return when {
            attachUserId != 0L && firstChargeDuration <= 0L -> {
                showWalletUserGuideDialog()
                true
            }
            firstChargeDuration > 0L -> {
                showFreeTicketUseTipDialog()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Reuses one guide instance for the dialog's lifetime. If attachUserInfo is null, this only
     * logs, and the wallet stays open.
     */
    private fun showWalletUserGuideDialog() {
        val userInfo = mViewModel.attachUserInfo
        if (userInfo == null) {
            KLog.info(getTagName(), "showWalletUserGuideDialog with $userInfo")
            return
        }
        if (mWalletUserGuideDialog == null) {
            mWalletUserGuideDialog = WalletUserGuideDialog()
        }
        mWalletUserGuideDialog?.apply {
            setArgs(userInfo)
            refuseCallback = {
                this@WalletDialog.dismiss()
            }
        }?.show(requireActivity())
    }

    /**
     * Created lazily by showWalletUserGuideDialog and cleared in onDestroy.
     */
    private var mWalletUserGuideDialog: WalletUserGuideDialog? = null

    override fun setOnCancelListener(listener: BaseDialog.OnCancelListener?) {
        super.setOnCancelListener(listener)
    }

    /**
     * Shows the consume-success toast only while this fragment is added and extendedObj is
     * non-null; any exception thrown by the toast is logged.
     */
    private fun trackConsumeEvent(extendedObj: String?) {
        if (!this.isAdded) return
        if (extendedObj != null) {
            TryCatchUtils.tryCatch(
                runnable = {
                    ToastUtil.showToastRes(R.string.gift_list_consume_succ_label)
                },
                onCatch = {
                    KLog.error(TAG, "parse expand fail", it)
                })
        }
    }

    companion object {
        private const val TAG = "WalletDialog"
        /**
         * Ties the fragment added in initView to the lookups done by the confirm button and
         * reportRechargeListClick.
         */
        private const val chargeListGridFragmentTag = "ChargeListGridFragment"
        val TYPE_NORMAL = "type_normal"
        val TYPE_FIRST_RECHARGE = "type_first_recharge"
    }

    /**
     * Open for subclasses; sends the amount and the channel code, 0 for WeChat and 1 for Alipay,
     * as strings.
     */
    open fun hiidoClickExpand(chargeAmount: Double, chargeWay: Int) {
        Axis.getService(IHiido::class.java)?.sendEvent("52005", "0007", chargeAmount.toString(), chargeWay.toString(), "1")
    }

    fun hiidoClickBanner() {
        Axis.getService(IHiido::class.java)?.sendEvent("52005", "0008")
    }

    override fun getTagName(): String {
        return WalletDialog.TAG
    }
}
