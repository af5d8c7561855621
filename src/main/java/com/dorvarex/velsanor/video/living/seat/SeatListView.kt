package com.dorvarex.velsanor.video.living.seat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The room's list of seats. So far only its default seat mode is read: VideoChatReporter compares
 * the room mode with it.
 */
class SeatListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        // the mode a room starts in, the same "1" VideoChatReporter holds before any room mode is set
        const val defaultSeatMode = 1
    }
}
