/*
 * Forwards SLogCallback messages to KLog at the matching level, turning null tags and messages
 * into empty strings.
 */
package com.dorvarex.velsanor.launchtasks.tasks

import android.util.Log
import com.yy.simpleui.log.SLogCallback
import tv.athena.klog.api.KLog

class KlogSLogCallback : SLogCallback {
    override fun onSLogWithD(tag: String?, msg: String?) {
        KLog.debug(tag ?: "", msg ?: "")
    }

    override fun onSLogWithE(tag: String?, msg: String?, error: Throwable?) {
        // When an error is present, its stack trace follows the message after a newline. With a
        // null message and an error, the text is a newline followed by the trace.
        KLog.error(tag ?: "", if (error == null) msg ?: "" else "${msg ?: ""}\n${Log.getStackTraceString(error)}")
    }

    override fun onSLogWithV(tag: String?, msg: String?) {
        KLog.verbose(tag ?: "", msg ?: "")
    }

    override fun onSLogWithW(tag: String?, msg: String?) {
        KLog.warn(tag ?: "", msg ?: "")
    }

    override fun onSLogWithI(tag: String?, msg: String?) {
        KLog.info(tag ?: "", msg ?: "")
    }

}
