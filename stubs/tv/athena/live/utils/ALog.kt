// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.utils

import android.util.Log
import tv.athena.live.api.ILogDelegate

/** The live SDK's log: through the delegate the app set, else android.util.Log. */
object ALog {
    @JvmStatic
    var delegate: ILogDelegate? = null

    @JvmStatic
    fun i(tag: String, msg: String) { delegate?.i(tag, msg) ?: Log.i(tag, msg) }

    @JvmStatic
    fun i(tag: String, format: String, vararg args: Any?) { i(tag, String.format(format, *args)) }

    @JvmStatic
    fun d(tag: String, msg: String) { delegate?.d(tag, msg) ?: Log.d(tag, msg) }

    @JvmStatic
    fun w(tag: String, msg: String) { delegate?.w(tag, msg) ?: Log.w(tag, msg) }

    @JvmStatic
    fun e(tag: String, msg: String) { Log.e(tag, msg) }

    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable) { delegate?.e(tag, msg, t) ?: Log.e(tag, msg, t) }
}
