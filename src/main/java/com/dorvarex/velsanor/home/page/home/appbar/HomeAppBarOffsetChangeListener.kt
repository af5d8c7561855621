/*
 * Sorts each app bar scroll offset into expanded, collapsed or in-between states. The result is
 * kept in state, which holds offsetState until the first callback.
 */
package com.dorvarex.velsanor.home.page.home.appbar

import com.google.android.material.appbar.AppBarLayout

class HomeAppBarOffsetChangeListener : AppBarLayout.OnOffsetChangedListener {
    private val tag = "HomeAppBarOffsetChangeListener"
    private var offsetState = 0
    private val expandedState = 1
    private val collapsedState = 2
    private val idleState = 3
    private var state =  offsetState

    override fun onOffsetChanged(appBar: AppBarLayout?, verticalOffset: Int) {
        state = when {
            verticalOffset == 0 -> expandedState
            // Example: with a scroll range of 300, an offset of -300 counts as collapsed and -120
            // as idle. A null app bar gives a range of 0, so any nonzero offset counts as
            // collapsed.
            Math.abs(verticalOffset) >= (appBar?.totalScrollRange ?: 0) -> collapsedState
            else -> idleState
        }

    }
}
