package com.yy.simpleui.log

/**
 * The UI library's log: init sets the callback its lines go to.
 */
object SLog {
    @Volatile
    private var callback: SLogCallback? = null

    @JvmStatic
    fun init(callback: SLogCallback) {
        this.callback = callback
    }
}
