/*
 * Builds a HorizontalDiv from the given color, height, paddings and first/last flags and attaches
 * it to the RecyclerView as an item decoration.
 */
package com.dorvarex.velsanor.music.widget

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addHorizontalDiv(
    div: Int,
    height: Int,
    startPadding: Int = 0,
    endPadding: Int = 0,
    hasFirstDiv: Boolean = false,
    hasLastDiv: Boolean = false,
) {
    val divider = HorizontalDiv.Builder().apply {
        setColor(div)
        setHeight(height)
        setStartPadding(startPadding)
        setEndPadding(endPadding)
        setDrawFirst(hasFirstDiv)
        setDrawLast(hasLastDiv)
    }.build()
    // Adds another decoration rather than replacing an earlier one.
    addItemDecoration(divider)
}
