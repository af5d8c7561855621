// Stand-in for the Athena KLog API (not served): writes to android.util.Log.
package tv.athena.klog.api

import android.util.Log

/**
 * Log facade. Each level writes to android.util.Log at the matching priority. A message with
 * arguments is a String.format pattern.
 */
object KLog {

    @JvmStatic
    fun getLogger(): ILogService? = LogService.instance

    @JvmStatic
    fun format(msg: String?, args: Array<out Any?>): String {
        if (args.isEmpty() || msg == null) return msg ?: "null"
        return try {
            String.format(msg, *args)
        } catch (e: Exception) {
            msg
        }
    }

    @JvmStatic
    fun write(level: Int, tag: String?, msg: String?, tr: Throwable?) {
        if (level < LogService.instance.level) return
        val t = tag ?: "KLog"
        val m = msg ?: "null"
        when (level) {
            KLogLevels.LEVEL_VERBOSE -> Log.v(t, m, tr)
            KLogLevels.LEVEL_DEBUG -> Log.d(t, m, tr)
            KLogLevels.LEVEL_INFO -> Log.i(t, m, tr)
            KLogLevels.LEVEL_WARN -> Log.w(t, m, tr)
            else -> Log.e(t, m, tr)
        }
    }

    // verbose
    @JvmStatic fun v(tag: String?, msg: String?) = write(KLogLevels.LEVEL_VERBOSE, tag, msg, null)
    @JvmStatic fun v(tag: String?, msg: String?, vararg args: Any?) = write(KLogLevels.LEVEL_VERBOSE, tag, format(msg, args), null)
    @JvmStatic fun verbose(tag: String?, msg: String?) = write(KLogLevels.LEVEL_VERBOSE, tag, msg, null)
    @JvmStatic fun verbose(tag: String?, msg: String?, vararg args: Any?) = write(KLogLevels.LEVEL_VERBOSE, tag, format(msg, args), null)

    // debug
    @JvmStatic fun d(tag: String?, msg: String?) = write(KLogLevels.LEVEL_DEBUG, tag, msg, null)
    @JvmStatic fun d(tag: String?, msg: String?, vararg args: Any?) = write(KLogLevels.LEVEL_DEBUG, tag, format(msg, args), null)
    @JvmStatic fun debug(tag: String?, msg: String?) = write(KLogLevels.LEVEL_DEBUG, tag, msg, null)
    @JvmStatic fun debug(tag: String?, msg: String?, vararg args: Any?) = write(KLogLevels.LEVEL_DEBUG, tag, format(msg, args), null)
    @JvmStatic fun debug(tag: String?, msg: String?, tr: Throwable?) = write(KLogLevels.LEVEL_DEBUG, tag, msg, tr)

    // info
    @JvmStatic fun i(tag: String?, msg: String?) = write(KLogLevels.LEVEL_INFO, tag, msg, null)
    @JvmStatic fun i(tag: String?, msg: String?, vararg args: Any?) = write(KLogLevels.LEVEL_INFO, tag, format(msg, args), null)
    @JvmStatic fun i(tag: String?, msg: String?, tr: Throwable?) = write(KLogLevels.LEVEL_INFO, tag, msg, tr)
    @JvmStatic fun info(tag: String?, msg: String?) = write(KLogLevels.LEVEL_INFO, tag, msg, null)
    @JvmStatic fun info(tag: String?, msg: String?, vararg args: Any?) = write(KLogLevels.LEVEL_INFO, tag, format(msg, args), null)
    @JvmStatic fun info(tag: String?, msg: String?, tr: Throwable?) = write(KLogLevels.LEVEL_INFO, tag, msg, tr)
    @JvmStatic fun logI(tag: String?, msg: String?) = write(KLogLevels.LEVEL_INFO, tag, msg, null)

    // warn
    @JvmStatic fun w(tag: String?, msg: String?) = write(KLogLevels.LEVEL_WARN, tag, msg, null)
    @JvmStatic fun w(tag: String?, msg: String?, vararg args: Any?) = write(KLogLevels.LEVEL_WARN, tag, format(msg, args), null)
    @JvmStatic fun warn(tag: String?, msg: String?) = write(KLogLevels.LEVEL_WARN, tag, msg, null)
    @JvmStatic fun warn(tag: String?, msg: String?, vararg args: Any?) = write(KLogLevels.LEVEL_WARN, tag, format(msg, args), null)

    // error
    @JvmStatic fun e(tag: String?, msg: String?) = write(KLogLevels.LEVEL_ERROR, tag, msg, null)
    @JvmStatic fun e(tag: String?, msg: String?, vararg args: Any?) = write(KLogLevels.LEVEL_ERROR, tag, format(msg, args), null)
    @JvmStatic fun e(tag: String?, msg: String?, tr: Throwable?, vararg args: Any?) = write(KLogLevels.LEVEL_ERROR, tag, format(msg, args), tr)
    @JvmStatic fun error(tag: String?, msg: String?) = write(KLogLevels.LEVEL_ERROR, tag, msg, null)
    @JvmStatic fun error(tag: String?, msg: String?, vararg args: Any?) = write(KLogLevels.LEVEL_ERROR, tag, format(msg, args), null)
    @JvmStatic fun error(tag: String?, msg: String?, tr: Throwable?, vararg args: Any?) = write(KLogLevels.LEVEL_ERROR, tag, format(msg, args), tr)
    @JvmStatic fun errorWithThrowable(tag: String?, msg: String?, tr: Throwable?, vararg args: Any?) = write(KLogLevels.LEVEL_ERROR, tag, format(msg, args), tr)
    @JvmStatic fun exception(tag: String?, msg: String?, tr: Throwable?) = write(KLogLevels.LEVEL_ERROR, tag, msg, tr)
    @JvmStatic fun logThrowable(tag: String?, tr: () -> Throwable?) = write(KLogLevels.LEVEL_ERROR, tag, "", tr())

    // level-less: info, or error when a throwable is given
    @JvmStatic fun log(tag: String?, msg: String?) = write(KLogLevels.LEVEL_INFO, tag, msg, null)
    @JvmStatic fun log(tag: String?, msg: String?, tr: Throwable?) =
        write(if (tr == null) KLogLevels.LEVEL_INFO else KLogLevels.LEVEL_ERROR, tag, msg, tr)
}
