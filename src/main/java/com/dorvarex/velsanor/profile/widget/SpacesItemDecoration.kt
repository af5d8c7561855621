/*
 * Puts half of space on every side of each item, so neighbours are a full space apart. Integer
 * division applies: space 9 gives 4 per side.
 */
package com.dorvarex.velsanor.profile.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space / 2
        outRect.right = space / 2
        outRect.bottom = space / 2
        outRect.top = space / 2
    }
}
