/*
 * Callbacks for a swiped view with its item position, and for a dismissal.
 */
package com.norvino.notify

import android.view.View

interface ISwipedListener {
    fun onSwiped(swipedView: View, swipedItemPos: Int)
    fun onDismissed()
}
