package com.dorvarex.velsanor.framework.util

import android.content.Context

object AppUtils {

    /**
     * Uses ContextHolder's context first, and BasicConfig's application context only when that is
     * null.
     */
    @JvmStatic
    fun getContext(): Context? = ContextHolder.getContext() ?: BasicConfig.getAppContext()

    @JvmStatic
    fun getString(id: Int): String = ResourceUtils.getString(id)
}
