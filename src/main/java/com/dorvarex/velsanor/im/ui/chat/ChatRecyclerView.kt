/*
 * Extends RecyclerView so that a click listener set on it fires when a touch down is followed by
 * an up on the list itself. Every touch event still goes on to RecyclerView's own handling.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ChatRecyclerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : RecyclerView(context, attr) {

    private var clickDownEvent = false
    private var clickListener: OnClickListener? = null
    /**
     * The listener is kept here instead of being passed to View, so only onTouchEvent invokes it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                clickDownEvent = true
            }
            MotionEvent.ACTION_UP -> {
                if (clickDownEvent) {
                    clickDownEvent = false
                    clickListener?.onClick(this)
                }
            }
        }
        return super.onTouchEvent(e)
    }
}
