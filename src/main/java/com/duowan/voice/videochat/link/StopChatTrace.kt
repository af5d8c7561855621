/*
 * Prints the current call stack to standard error whenever invoked, without throwing.
 */
package com.duowan.voice.videochat.link

/** Diagnostic block from [LinkDataSource.stopChat]. */
internal object StopChatTrace : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        printTrace()
    }

    fun printTrace() {
        Throwable().printStackTrace()
    }
}
