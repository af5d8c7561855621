/*
 * Declares the logger that UiLogFacade delegates to, with a format-plus-args overload and a lazy
 * lambda overload for each level.
 */
package tv.athena.util.log

interface UILog {
    fun i(tag: String, format: String, vararg args: Any)
    fun i(tag: String, message: () -> Any)
    fun d(tag: String, format: String, vararg args: Any)
    fun d(tag: String, message: () -> Any)
    fun w(tag: String, format: String, vararg args: Any)
    fun w(tag: String, message: () -> Any)
    /**
     * Only the error overloads take a Throwable, and it may be null.
     */
    fun e(tag: String, format: String, error: Throwable?, vararg args: Any)
    fun e(tag: String, message: () -> Any, error: Throwable? = null)
    fun v(tag: String, format: String, vararg args: Any)
    fun v(tag: String, message: () -> Any)
}
