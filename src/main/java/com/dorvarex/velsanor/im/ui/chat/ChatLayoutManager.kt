package com.dorvarex.velsanor.im.ui.chat

import android.content.Context

import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper

/*
 *@description 禁止recyclerview滑动
 */
class ChatLayoutManager(
    private val view: ChatRecyclerView,
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
    private val fragment: ChatFragment
) : LinearLayoutManagerWrapper(
    context!!,
    orientation,
    reverseLayout
) {
    /**
     * Vertical scrolling is off only while the long-click popup exists and is showing; otherwise
     * the list scrolls normally.
     */
    override fun canScrollVertically(): Boolean {
        return !((fragment.chatLongClickPop != null) && fragment.chatLongClickPop!!.isShowing) // ChatLongClickPop已显示一直禁止recyclerview滑动
    }
}
