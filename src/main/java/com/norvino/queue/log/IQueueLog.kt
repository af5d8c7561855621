package com.norvino.queue.log

/**
 * Where the dialog queue logs.
 */
interface IQueueLog {
    fun i(tag: String, message: String?)

    fun e(tag: String, message: String?)

    fun e(tag: String, message: String?, t: Throwable?)
}
