/*
 * When run, reports error -1 with "dismiss dialog" to the callback. A null callback does nothing.
 */
package com.duowan.voice.room.utils

import tv.athena.live.api.IDataCallback

class DismissDialogRunnable(private val callback: IDataCallback<Boolean>?) : Runnable {
    override fun run() {
        callback?.onDataNotAvailable(-1, "dismiss dialog")
    }
}
