package com.yy.simpleui.floatwindow

/**
 * The outcome of a floating-window permission request.
 */
interface PermissionListener {
    fun onSuccess()

    fun onFail()
}
