/*
 * Implements the crash-report ILog interface by forwarding each call to KLog. A null tag becomes
 * "TAG" and a null message becomes "msg=null", so KLog never receives null text.
 */
package tv.athena.crash.klog

import com.yy.sdk.crashreport.ILog
import tv.athena.klog.api.KLog

public class KLogAdapter : ILog {
    override fun i(tag: String?, msg: String?) {
        KLog.i(tag ?: "TAG", msg ?: "msg=null")
    }

    /**
     * Every overload that takes a Throwable calls KLog.log rather than the level-specific method,
     * whatever level its name names.
     */
    override fun i(tag: String?, msg: String?, tr: Throwable?) {
        KLog.log(tag ?: "TAG", msg ?: "msg=null", tr)
    }

    override fun w(tag: String?, msg: String?) {
        KLog.w(tag ?: "TAG", msg ?: "msg=null")
    }

    override fun w(tag: String?, msg: String?, tr: Throwable?) {
        KLog.log(tag ?: "TAG", msg ?: "msg=null", tr)
    }

    override fun w(tag: String?, tr: Throwable?) {
        // The throwable's stack frames, one per line, become the message; its own message and
        // cause are left out, and a null throwable logs "msg=null".
        KLog.w(tag ?: "TAG", tr?.stackTrace?.joinToString("\n") ?: "msg=null")
    }

    override fun v(tag: String?, msg: String?) {
        KLog.v(tag ?: "TAG", msg ?: "msg=null")
    }

    override fun v(tag: String?, msg: String?, tr: Throwable?) {
        KLog.log(tag ?: "TAG", msg ?: "msg=null", tr)
    }

    override fun e(tag: String?, msg: String?) {
        KLog.e(tag ?: "TAG", msg ?: "msg=null")
    }

    override fun e(tag: String?, msg: String?, tr: Throwable?) {
        KLog.log(tag ?: "TAG", msg ?: "msg=null", tr)
    }

    override fun d(tag: String?, msg: String?) {
        KLog.d(tag ?: "TAG", msg ?: "msg=null")
    }

    override fun d(tag: String?, msg: String?, tr: Throwable?) {
        KLog.log(tag ?: "TAG", msg ?: "msg=null", tr)
    }


}
