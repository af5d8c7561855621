package com.yy.channel.lib.log

/**
 * Logging contract with five levels, v, d, i, w and e, each offered in three forms: a plain
 * message, a format string with varargs, and a lambda that produces the message. The error forms
 * also take an optional Throwable, and logcatVisible sets a visibility flag whose effect is left
 * to implementations.
 */
interface ILog {

    fun v(tag: String, message: String)

    fun d(tag: String, message: String)

    fun i(tag: String, message: String)

    fun w(tag: String, message: String)

    fun e(tag: String, message: String, error: Throwable?)

    fun v(tag: String, format: String, vararg args: Any)

    fun d(tag: String, format: String, vararg args: Any)

    fun i(tag: String, format: String, vararg args: Any)

    fun w(tag: String, format: String, vararg args: Any)

    /**
     * 输出错误信息
     *
     * @param tag          tag
     * @param error        异常
     * @param format       输出日志格式
     * @param args         args
     */
    fun e(tag: String, format: String, error: Throwable?, vararg args: Any)

    fun v(tag: String, message: () -> Any)

    fun d(tag: String, message: () -> Any)

    fun i(tag: String, message: () -> Any)

    fun w(tag: String, message: () -> Any)

    fun e(tag: String, message: () -> Any, error: Throwable?)

    fun logcatVisible(visible: Boolean)
}
