/*
 * Logging contract with verbose, debug, info, warning and error levels, each taking a tag and
 * either a message or a format with arguments.
 */
package tv.athena.kmm.feedback.api

/**
 * Kmm logging interface
 *
 */
interface IAthLog {
    fun v(tag: String, message: String)

    fun v(tag: String, format: String, vararg args: Any)

    fun d(tag: String, message: String)

    fun d(tag: String, format: String, vararg args: Any)

    fun i(tag: String, message: String)

    fun i(tag: String, format: String, vararg args: Any)

    fun w(tag: String, message: String)

    fun w(tag: String, format: String, vararg args: Any)

    fun e(tag: String, message: String)

    /**
     * Here the throwable comes before the varargs, unlike the other format overloads.
     */
    fun e(tag: String, format: String, throwable: Throwable?, vararg args: Any)

    fun e(tag: String, message: String, throwable: Throwable?)

}
