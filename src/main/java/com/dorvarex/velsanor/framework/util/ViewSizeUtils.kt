package com.dorvarex.velsanor.framework.util

import android.view.View

object ViewSizeUtils {

    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        view ?: return
        ViewSizeUtil.setHeight(view, height.toFloat())
    }

    @JvmStatic
    fun setTopMargin(view: View?, topMargin: Int) {
        view ?: return
        ViewSizeUtil.setTopMargin(view, topMargin.toFloat())
    }
}
