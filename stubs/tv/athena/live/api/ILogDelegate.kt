// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api

/** Where the live SDK's logs go; the app sets one. */
interface ILogDelegate {
    fun v(tag: String, msg: String)
    fun v(tag: String, format: String, vararg args: Any?)
    fun d(tag: String, msg: String)
    fun d(tag: String, format: String, vararg args: Any?)
    fun d(tag: String, msg: String, t: Throwable)
    fun i(tag: String, msg: String)
    fun i(tag: String, format: String, vararg args: Any?)
    fun w(tag: String, msg: String)
    fun w(tag: String, format: String, vararg args: Any?)
    fun e(tag: String, format: String, vararg args: Any?)
    fun e(tag: String, msg: String, t: Throwable)
}
