/*
 * Forwards each call to whatever logger UpdateManager.getLogger() returns at that moment. A logger
 * set later therefore takes effect for every later call, without any reference being held here.
 */
package com.duowan.appupdatelib.logs

import com.duowan.appupdatelib.UpdateManager

/** The library's log: writes through the logger set on UpdateManager. */
object AppLogger : ILogger {
    /**
     * Gives Java callers a static getInstance() that returns this same object.
     */
    @JvmStatic
    val instance: AppLogger
        get() = this

    override fun v(tag: String, msg: String?) = UpdateManager.getLogger().v(tag, msg)

    override fun d(tag: String, msg: String?) = UpdateManager.getLogger().d(tag, msg)

    override fun i(tag: String, msg: String?) = UpdateManager.getLogger().i(tag, msg)

    override fun w(tag: String, msg: String?) = UpdateManager.getLogger().w(tag, msg)

    override fun e(tag: String, msg: String?) = UpdateManager.getLogger().e(tag, msg)

    override fun e(tag: String, msg: String?, t: Throwable) = UpdateManager.getLogger().e(tag, msg, t)

    override fun e(tag: String, t: Throwable) = UpdateManager.getLogger().e(tag, t)
}
