package com.duowan.appupdatelib.utils

import com.duowan.appupdatelib.UpdateManager
import com.yy.hiidostatis.api.HiidoSDK

/**
 * Reports the update's outcomes to Hiido as return codes of the uri "appupdate": 0 a finished
 * download, 5xx an error (500 other, 503 file, 504 I/O, 505 md5, 506 socket), and the dialog's
 * show/confirm/cancel counts.
 */
object ErrorReporter {
    private const val SCODE = 50000
    private const val URI = "appupdate"

    @JvmStatic
    val instance: ErrorReporter
        get() = this

    /**
     * 注册全局异常处理: once an installed update is found at start-up, a crash of the new version
     * is reported (500) before the previous handler takes it.
     */
    fun register(manager: UpdateManager) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            report(500)
            previous?.uncaughtException(thread, throwable)
        }
    }

    fun report(code: Int = 0) {
        HiidoSDK.instance().reportReturnCode(SCODE, URI, 0, code.toString())
    }

    fun reportShow() {
        HiidoSDK.instance().reportCount(SCODE, URI, "show", 1)
    }

    fun reportConfirm() {
        HiidoSDK.instance().reportCount(SCODE, URI, "confirm", 1)
    }

    fun reportCancel() {
        HiidoSDK.instance().reportCount(SCODE, URI, "cancel", 1)
    }
}
