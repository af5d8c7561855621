/*
 * Watches a FlexboxLayout's layout passes and trims it to at most three lines of items. Each pass
 * derives a line count from the view height divided by itemHeight. Only when that count changes
 * are the fields updated. When the count exceeds three, the children of the last flex line are
 * removed by posted calls, which bring another layout pass that checks the count again.
 */
package com.dorvarex.velsanor.home.page.search

import android.view.ViewTreeObserver
import com.google.android.flexbox.FlexboxLayout
import tv.athena.klog.api.KLog
import kotlin.math.floor

class FlexboxHeightListener(val attachParentView: FlexboxLayout, private val itemHeight: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * These values are recorded only when the derived count changes; with columnCount starting at
     * 0, the first nonzero result acts.
     */
    private var parentHeight = 0
    private var columnCount: Int = 0
    private var lastLineItemCount: Int = 0

    companion object {
        private val TAG = "SearchHistoryOnGlobalLayoutListener"
    }

    override fun onGlobalLayout() {
        val newParentHeight = attachParentView.height
        // This is the item count of the last flex line, or 0 when there are no lines.
        val newItemCount = if (attachParentView.flexLines.isNotEmpty()) {
            val newFlexLine = attachParentView.flexLines[attachParentView.flexLines.size - 1]
            newFlexLine.itemCount
        } else {
            0
        }

        // Despite the name, this counts rows: height 400 and itemHeight 100 give floor(4.0) = 4.
        val newColumnCount =
            floor(newParentHeight * 1f / itemHeight * 1f).toFloat().toInt()

        if (newColumnCount != columnCount) {
            columnCount = newColumnCount
            parentHeight = newParentHeight
            lastLineItemCount = newItemCount

            KLog.info(
                TAG,
                "parent height = $parentHeight, column count = $columnCount flexLine itemCount = $lastLineItemCount"
            )

            // More than three rows: drop the children belonging to the last line.
            if (columnCount > 3) {
                // With childCount 10 and 3 items in the last line, this yields indices 9, 8 and 7;
                // removing from the highest index down keeps the lower ones valid.
                for (i in lastLineItemCount - 1 downTo 0) {
                    val childCount = attachParentView.childCount
                    val targetIndex = childCount - lastLineItemCount + i
                    KLog.info(
                        TAG,
                        "target index = $targetIndex, childCount = $childCount."
                    )
                    try {
                        // The removal is posted so it runs after this callback returns; the null
                        // check skips indices that are gone by then.
                        attachParentView.post {
                            if (attachParentView.getChildAt(targetIndex) != null) {
                                attachParentView.removeViewAt(targetIndex)
                            }
                        }
                    } catch (e: Exception) {
                        KLog.info(TAG, "onGlobalLayout get child at $targetIndex crashed. error = $e. ")
                    }
                }
            }
        }
    }
}
