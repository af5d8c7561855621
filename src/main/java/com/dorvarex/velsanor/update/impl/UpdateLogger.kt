/*
 * Forwards the update library's ILogger calls to KLog. Debug and verbose messages are discarded,
 * while errors, info and warnings are logged.
 */
package com.dorvarex.velsanor.update.impl

import com.duowan.appupdatelib.logs.ILogger
import tv.athena.klog.api.KLog

class UpdateLogger : ILogger {

    override fun d(tag: String, msg: String?) {}

    override fun e(tag: String, msg: String?) {
        // A null msg throws here because of the !! operator.
        KLog.error(tag, msg!!)
    }

    override fun e(tag: String, msg: String?, t: Throwable) {
        KLog.errorWithThrowable(tag, msg!!, t)
    }

    override fun e(tag: String, t: Throwable) {
        KLog.errorWithThrowable(tag, "", t)
    }

    override fun i(tag: String, msg: String?) {
        KLog.info(tag, msg!!)
    }

    override fun v(tag: String, msg: String?) {}

    override fun w(tag: String, msg: String?) {
        KLog.warn(tag, msg!!)
    }

}
