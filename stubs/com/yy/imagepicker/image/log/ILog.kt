// Stand-in for the YY image picker (com.yy.imagepicker, not served): the picker's log; init sets where it goes.
package com.yy.imagepicker.image.log

object ILog {
    @Volatile
    private var callback: ILogCallback? = null

    @JvmStatic
    fun init(callback: ILogCallback) {
        this.callback = callback
    }

    internal fun i(tag: String, msg: String) {
        callback?.onILogWithI(tag, msg)
    }

    internal fun e(tag: String, msg: String) {
        callback?.onILogWithE(tag, msg)
    }
}
