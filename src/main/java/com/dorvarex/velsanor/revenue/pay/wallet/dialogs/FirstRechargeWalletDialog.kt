/*
 * Restyles the WalletDialog payment flow for a first-recharge popup. It keeps the parent's
 * balance, pay-type and click handling, and changes sizes, backgrounds and the header banner.
 * handleViewInit fixes the setup order, with the view styling first. The class adds its own show
 * and expand analytics events. Before handing a charge confirmation to the parent, it can send a
 * recharge-reward tip into the current chat.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.data.CurrencyChargeRequest

class FirstRechargeWalletDialog : WalletDialog() {

    override fun getTagName() = "FirstRechargeWalletDialog"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This has no effect if the dialog is still null here; when it applies, only the layout's
        // own rounded backgrounds show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.item_dialog_first_recharge_wallet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportShowEvent()
    }

    private fun reportShowEvent() {
        //首冲弹窗打开
        Axis.service<IHiido>()?.sendEvent("52003", "0001")
    }

    /**
     * initView runs before the balance, tips, pay type, listeners and window interceptor are set
     * up; keep this order when adding steps.
     */
    override fun handleViewInit(view: View) {
        initView(view)
        getUserAccountBalance()
        initVideoChatMoneyTips()
        initDefaultPayType()
        initClickListener()
        initWindowInterceptor()
    }

    override fun initView(view: View) {
        super.initView(view)
        view.findViewById<TextView>(R.id.tv_sure_pay).apply {
            setBackgroundResource(R.drawable.bg_solid_4fffffff)
            // Reassigning the edited params applies the new 54dp height; changing the fields alone
            // would not trigger a new layout.
            layoutParams = layoutParams.also {
                it.height = ScreenUtil2.dpToPx(54)
            }
        }
        view.findViewById<ImageView>(R.id.icon_recharge_header).apply {
            layoutParams = layoutParams.also {
                // The height is half the screen's shorter side plus 5dp. For example, with a
                // shorter side of 1080px and 5dp = 15px, the height is 555px.
                it.height = ScreenUtil2.getMinSide() / 2 + ScreenUtil2.dpToPx(5) }

            // If the service, the config or rechargeGuideInfo is null, no image is loaded and the
            // header gets no click listener.
            Axis.service<IPayUIService>()?.getRechargeConfig()?.rechargeGuideInfo?.let { data ->
                GlideUtils.loadImage(this, data.iconUrl)
                setOnClickListener {
                    Axis.service<IUriService>()?.handlerUri(data.skipUrl)
                    hiidoClickBanner()
                }
            }
        }

        view.findViewById<View>(R.id.recharge_options_conatiner).apply {
            setBackgroundResource(R.drawable.bg_solid_0a1131_top_corner_24xp)
        }
        view.findViewById<View>(R.id.fl_charge).apply {
            layoutParams = layoutParams.also {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // This uses a safe call, so a layout without iv_gift_bag is skipped instead of throwing.
        requireView().findViewById<ImageView>(R.id.iv_gift_bag)?.isVisible = false
    }

    /**
     * 支付消费确认入口事件
     */
    override fun handlePayConsumeConfirmEvent(event: CurrencyChargeRequest) {
        KLog.i(getTagName(), "handlePayConsumeConfirmEvent")
        // If IIMChatService is missing, getCurrentChatUid yields null, and null != 0L is true; in
        // that case only attachUserId decides, although the send call below then does nothing.
        if (Axis.service<IIMChatService>()?.getCurrentChatUid() != 0L && attachUserId != 0L) {
            Axis.service<IIMChatService>()?.sendSystemMsyRechargeRewardTip(attachUserId)
        }
        // The parent handling always runs after the optional tip, whether or not a tip was sent.
        super.handlePayConsumeConfirmEvent(event)
    }

    override fun hiidoClickExpand(chargeAmount: Double, chargeWay: Int) {
        // Sends the amount and the way as strings, with a fixed "0" as the last value.
        Axis.service<IHiido>()?.sendEvent("52005", "0007", chargeAmount.toString(), chargeWay.toString(), "0")
    }


}
