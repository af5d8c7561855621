/*
 * Gives IExitMinimizeDS do-nothing defaults on top of VideoChatParamsAccessor, so subclasses
 * override only what they need. isMinimize returns false.
 */
package com.duowan.voice.room.exitminimize

import android.content.Context
import com.duowan.voice.videochat.base.VideoChatParamsAccessor

open class ExitMinimizeDSAdapter : VideoChatParamsAccessor(), IExitMinimizeDS {
    override fun loadData() {
    }

    override fun clearData() {
    }

    override fun minimize(context: Context) {
    }

    override fun isMinimize(): Boolean {
        return false
    }

    override fun restore() {
    }

    override fun closeLinkWhenInMinimizeByOuter() {
    }
}
