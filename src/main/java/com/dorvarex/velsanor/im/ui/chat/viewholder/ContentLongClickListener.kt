/*
 * Forwards a long press from the view it is set on to the item's content frame.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.view.View
import android.widget.FrameLayout

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItem

/**
 * 消息内容长按重定向
 */
class ContentLongClickListener(private val item: PagingItem) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        item.findView<FrameLayout>(R.id.contentFrameLayout).performLongClick()
        // Always reports the press as handled.
        return true
    }

}
