/*
 * Gives one shared ILogger whose calls all go to a replaceable delegate, an AndroidLogger by
 * default.
 */
package com.duowan.mobile.main.kinds

object LoggerFacade : ILogger {

    /**
     * Neither volatile nor guarded by a lock, so a setDelegate on one thread may not be seen at
     * once by logging calls on another.
     */
    private var delegate: ILogger = AndroidLogger()

    /**
     * Changes the target only for calls made after it returns. Earlier messages stay with the old
     * logger.
     */
    fun setDelegate(logger: ILogger) {
        delegate = logger
    }

    override fun v(tag: String, s: String?) {
        delegate.v(tag, s)
    }

    override fun d(tag: String, s: String?) {
        delegate.d(tag, s)
    }

    override fun i(tag: String, s: String?) {
        delegate.i(tag, s)
    }

    override fun w(tag: String, s: String?) {
        delegate.w(tag, s)
    }

    override fun e(tag: String, s: String?) {
        delegate.e(tag, s)
    }

    override fun e(tag: String, s: String?, t: Throwable) {
        delegate.e(tag, s, t)
    }

    override fun e(tag: String, t: Throwable) {
        delegate.e(tag, t)
    }

}
