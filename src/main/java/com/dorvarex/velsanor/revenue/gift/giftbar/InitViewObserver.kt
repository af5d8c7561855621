/*
 * Turns each lockGiftList update into the dialog's list. Null, empty or all-invisible lists are
 * only logged and leave any earlier adapter in place. Otherwise the visible gifts go into a new
 * GiftItemAdapter on rv_lock, the first of them becomes currentGift, and items are sized to 90 by
 * 100 dp. Every accepted update replaces the adapter, so the selection starts again from the first
 * gift.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.revenue.gift.giftbar.adapter.GiftItemAdapter
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import tv.athena.klog.api.KLog
import tv.athena.util.common.SizeUtils

class InitViewObserver(val dialog: IMLockGiftDialog) : Observer<List<GiftInfo>?> {
    override fun onChanged(list: List<GiftInfo>?) {
        if (list == null || list.isNullOrEmpty()) {
            KLog.d(dialog.TAG, "lockGiftList is empty")
            return
        }
        val filter = list.filter { it.visible }.toMutableList()
        if (filter.isEmpty()) {
            KLog.d(dialog.TAG, "lockGiftList has no visible gift")
            return
        }

        val adapter = GiftItemAdapter(dialog.requireContext(), filter, 0, 0)
        dialog.requireView().findViewById<RecyclerView>(R.id.rv_lock).adapter = adapter

        // The listener receives this observer so that it can reach the dialog and set currentGift.
        adapter?.onItemClickListener = InitViewItemClickListener(adapter, this)
        // Preselecting the first gift means a send without any tap still carries a gift.
        dialog.currentGift = filter[0]
        adapter?.setItemLayoutParams(
                ViewGroup.LayoutParams(
                        SizeUtils.dp2px(90f),
                        SizeUtils.dp2px(100f)
                )
        )
        adapter.notifyDataSetChanged()
    }

}
