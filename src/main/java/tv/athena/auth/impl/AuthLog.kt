package tv.athena.auth.impl

import com.yy.platform.loginlite.ILog
import tv.athena.klog.api.KLog

/**
 * The sign-in's log (tag "AuthImpl"); AuthLogger hands the login client's log to it.
 */
object AuthLog {
    private const val TAG = "AuthImpl"

    @JvmStatic
    fun i(msg: String) {
        KLog.i(TAG, msg)
    }

    @JvmStatic
    fun log(msg: String) {
        KLog.i(TAG, msg)
    }

    @JvmStatic
    fun log(msg: String, t: Throwable?) {
        KLog.e(TAG, msg, t)
    }

    class AuthLogger : ILog {
        override fun i(tag: String, msg: String) {
            KLog.i(tag, msg)
        }
    }
}
