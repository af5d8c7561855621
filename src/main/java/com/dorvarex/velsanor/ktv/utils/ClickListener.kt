/*
 * Adapts a Kotlin lambda to DebouncedClickListener: each onClick call runs the callback, and
 * onReset does nothing.
 */
package com.dorvarex.velsanor.ktv.utils

import android.view.View

class ClickListener(
        private val callback: () -> Unit
) : DebouncedClickListener() {

    override fun onClick(view: View?) {
        callback()
    }

    override fun onReset() {
    }
}
