package com.dorvarex.velsanor.framework.util

/** Toasts by string resource id, as ToastUtil shows them. */
object ToastHelper {

    @JvmStatic
    fun showToastById(resId: Int) {
        ToastUtil.showToastRes(resId)
    }
}
