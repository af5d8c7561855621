/*
 * Sends each push library info message to KLog under PushServiceImpl's tag, with null logged as
 * empty.
 */
package com.dorvarex.velsanor.push

import com.yy.pushsvc.core.log.ILogHandler
import tv.athena.klog.api.KLog

object PushLogHandler : ILogHandler {

    override fun i(msg: String?) {
        KLog.i(PushServiceImpl.TAG, msg ?: "")
    }
}
