package com.yy.simpleui.log

/**
 * Where the UI library's log lines go, one method per level.
 */
interface SLogCallback {
    fun onSLogWithV(tag: String?, msg: String?)
    fun onSLogWithD(tag: String?, msg: String?)
    fun onSLogWithI(tag: String?, msg: String?)
    fun onSLogWithW(tag: String?, msg: String?)
    fun onSLogWithE(tag: String?, msg: String?, error: Throwable?)
}
