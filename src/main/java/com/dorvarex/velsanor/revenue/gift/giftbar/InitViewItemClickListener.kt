/*
 * Handles taps in the lock-gift list: it moves the adapter's selection to the tapped page and
 * position and stores the tapped gift as the dialog's currentGift, which the send button uses. The
 * dialog is reached through the observer that created this listener.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import android.view.View
import com.dorvarex.velsanor.revenue.gift.giftbar.adapter.GiftItemAdapter
import com.dorvarex.velsanor.revenue.giftbar.adapter.BaseItemAdapter
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import tv.athena.klog.api.KLog

class InitViewItemClickListener(private val adapter: GiftItemAdapter?, private val observer: InitViewObserver) : BaseItemAdapter.OnItemClickListener<GiftInfo> {
    override fun onItemClick(view: View, info: GiftInfo?, currentPage: Int, positionInCurrentPage: Int) {
        KLog.i(observer.dialog.TAG, "onItemClick info = ${info?.name},positionInCurrentPage = $positionInCurrentPage")
        adapter?.updateSelectPosition(currentPage, positionInCurrentPage)
        observer.dialog.currentGift = info
        // A full refresh redraws both the previously selected item and the new one.
        adapter?.notifyDataSetChanged()
    }
}
