/*
 * Gives each item of a RecyclerView 18 dp of space on its left and right sides and sets no top or
 * bottom offset; IMLockGiftDialog applies it to its lock-gift list.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.athena.util.common.SizeUtils

class InitViewDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = SizeUtils.dp2px(18f)
        outRect.right = SizeUtils.dp2px(18f)
    }
}
