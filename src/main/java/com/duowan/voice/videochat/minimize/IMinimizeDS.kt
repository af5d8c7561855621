/*
 * Contract for querying, entering and closing from outside the minimized call state.
 */
package com.duowan.voice.videochat.minimize

import android.content.Context
import com.duowan.voice.videochat.base.IDataSource

interface IMinimizeDS : IDataSource {

    fun isMinimize() : Boolean

    fun minimize(context: Context)

    fun closeLinkWhenInMinimizeByOuter()
}
