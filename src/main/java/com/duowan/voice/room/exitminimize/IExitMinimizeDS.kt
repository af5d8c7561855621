/*
 * Contract for minimizing a room to a float window, querying that state, restoring it, and closing
 * the link while minimized.
 */
package com.duowan.voice.room.exitminimize

import android.content.Context
import com.duowan.voice.videochat.base.IDataSource

interface IExitMinimizeDS : IDataSource {
    fun minimize(context: Context)

    fun isMinimize(): Boolean

    fun restore()

    fun closeLinkWhenInMinimizeByOuter()
}
