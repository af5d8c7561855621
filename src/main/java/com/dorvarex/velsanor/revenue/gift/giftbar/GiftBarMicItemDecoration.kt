/*
 * Adds a 15dp gap on the trailing side of each mic user item: on the right for left-to-right
 * layouts, and on the left when RtlUtil2.isRtl() is true.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.velsanor.framework.util.RtlUtil2
import tv.athena.util.common.dpFloat2Int

/**
 * Adds 15dp spacing after each mic user item, mirrored for right-to-left layouts.
 */
class GiftBarMicItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if(RtlUtil2.isRtl()){
            outRect.left = 15f.dpFloat2Int()
        }else{
            outRect.right = 15f.dpFloat2Int()
        }
    }
}
