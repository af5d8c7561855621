/*
 * Runnable that reports a dismissed dialog to an optional callback, as unavailable with code -1.
 */
package com.dorvarex.velsanor.video

import tv.athena.live.api.IDataCallback

internal class DismissCallbackRunnable(
    private val callback: IDataCallback<Boolean>?,
) : Runnable {
    override fun run() {
        callback?.onDataNotAvailable(-1, "dismiss dialog")
    }
}
