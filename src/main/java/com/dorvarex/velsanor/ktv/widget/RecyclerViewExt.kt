/*
 * Builds a HorizontalDiv from the given bar height, color, side insets and edge flags, and adds it
 * to the RecyclerView. Spacing is left to build(), so on this path it equals the height.
 */
package com.dorvarex.velsanor.ktv.widget

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addHorizontalDiv(
        height: Int,
        color: Int,
        leftPadding: Int = 0,
        rightPadding: Int = 0,
        bottomEdge: Boolean = false,
        topEdge: Boolean = false
) {

    val decor = HorizontalDiv.Builder().apply {
        dividerHeight = height
        this.color = color
        this.leftPadding = leftPadding
        this.rightPadding = rightPadding
        this.bottomEdge = bottomEdge
        this.topEdge = topEdge
    }.build()

    addItemDecoration(decor)
}
