/*
 * Logs RxJava errors through KLog.i with an empty tag, casting the received value to Throwable
 * first.
 */
package com.duowan.voice.room.banner

import io.reactivex.functions.Consumer
import tv.athena.klog.api.KLog

object ErrorLogger : Consumer<Any?> {
    override fun accept(o: Any?) {
        logError(o as Throwable)
    }

    fun logError(e: Throwable) {
        KLog.i("", e.toString())
    }
}
