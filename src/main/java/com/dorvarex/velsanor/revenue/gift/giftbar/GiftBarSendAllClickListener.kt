/*
 * Handles the send-all tap on the package tab. It stops with a toast when no recipient is chosen
 * or when the send-to-all-mics toggle is on. Otherwise it sums the package gifts into a count and
 * a total price and shows a confirm dialog. Confirming passes the recipient and the same gift list
 * to clickPackageSendAllCallback and then dismisses the gift dialog. If the package list has not
 * loaded, the tap does nothing.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo

/**
 * Asks for confirmation before sending the whole gift package to the selected user.
 */
class GiftBarSendAllClickListener(private val dialog: GiftBarDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dialog.toUser == null) {
            ToastUtil.showToastRes(R.string.revenue_gift_bat_no_user_selected)
            return
        }
        // Sending the whole package is refused while tv_send_all_mic is selected.
        if (dialog.view!!.findViewById<TextView>(R.id.tv_send_all_mic).isSelected) {
            ToastUtil.showToastRes(R.string.str_gift_bar_list_sending_to_all_mics)
            return
        }
        (dialog.mViewModel?.loadPackageResult?.value?.packageGiftList)?.let { gifts ->
            val giftCount = gifts.fold(0) { acc: Int, giftInfo: GiftInfo ->
                acc + (giftInfo.count)
            }
            // The total price is the first pricing entry's amount times the count, summed over all
            // gifts, and a gift with no pricing adds 0. For example, 3 gifts at 10 plus 2 at 5
            // give a count of 5 and a price of 40.
            val giftPrice = gifts.fold(0L) { acc: Long, giftInfo: GiftInfo ->
                acc + (giftInfo.pricingList?.firstOrNull()?.currencyAmount ?: 0L) * (giftInfo.count.toLong())
            }
            CommonDialog.Builder()
                    .setContent(dialog.getString(R.string.revenue_gift_bar_send_all_dialog_hint, giftCount, giftPrice))
                    .setConfirmText(dialog.getString(R.string.confirm))
                    .setCancelText(dialog.getString(R.string.cancel))
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        override fun onConfirm() {
                            // The list sent is the one captured when the confirm dialog was built;
                            // it is not reloaded at confirm time.
                            dialog.clickPackageSendAllCallback?.invoke(dialog.toUser!!, gifts)
                            dialog.dismissAllowingStateLoss()
                        }

                    })
                    .build().show(dialog.context)
        }
    }

}
