package com.norvino.notify

import android.view.View

/**
 * Besides position, receives the swipe direction, so transforms can differ for left and right
 * swipes.
 */
interface ITransformer {
    /**
     * Apply a property transformation to the given {@code page}.
     *
     * @param page     Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center
     *                 position of the pager. 0 is front and center. 1 is one full
     *                 page position to the right, and -1 is one page position to the left.
     * @param isSwipeLeft whether the page is swiped to the left
     */
    fun transformPage(page: View, position: Float, isSwipeLeft: Boolean)
}
