package com.dorvarex.velsanor.framework.util

import android.widget.Toast

/**
 * Toast entry used across the app. Text goes through ToastUtil2, so the API 25 handling applies;
 * null or empty text shows nothing.
 */
object ToastUtil {

    @JvmStatic
    val instance: ToastUtil
        get() = this

    @JvmStatic
    fun showToast(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        // Callers also toast from worker threads (e.g. inside Dispatchers.IO): the toast is shown on the main thread.
        val show = Runnable { ToastUtil2.makeToast(BasicConfig.getAppContext(), text, Toast.LENGTH_SHORT).show() }
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) show.run()
        else android.os.Handler(android.os.Looper.getMainLooper()).post(show)
    }

    @JvmStatic
    fun showToast(resId: Int) {
        showToast(BasicConfig.getAppContext().getString(resId))
    }

    @JvmStatic
    fun showToastRes(resId: Int) = showToast(resId)

    @JvmStatic
    fun show(text: String?) = showToast(text)

    @JvmStatic
    fun show(resId: Int) = showToast(resId)

    @JvmStatic
    fun showText(text: String?) = showToast(text)

    @JvmStatic
    fun showShort(resId: Int) = showToast(resId)

    @JvmStatic
    fun showResource(resId: Int) = showToast(resId)

    @JvmStatic
    fun toast(text: String?) = showToast(text)

    @JvmStatic
    fun toastRes(resId: Int) = showToast(resId)
}
