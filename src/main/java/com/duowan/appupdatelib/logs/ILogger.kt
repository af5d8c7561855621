/*
 * Logging levels, each taking a tag and a nullable message. The e overloads also take a throwable.
 */
package com.duowan.appupdatelib.logs

interface ILogger {
    fun v(tag: String, msg: String?)

    fun d(tag: String, msg: String?)

    fun i(tag: String, msg: String?)

    fun w(tag: String, msg: String?)

    fun e(tag: String, msg: String?)

    fun e(tag: String, msg: String?, t: Throwable)

    fun e(tag: String, t: Throwable)
}
