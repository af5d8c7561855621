package com.dorvarex.velsanor.framework.util

import android.graphics.drawable.Drawable

object ResLoader {

    @JvmStatic
    val instance: ResLoader
        get() = this

    fun getString(id: Int): String = ResourceUtils.getString(id)

    fun getColor(id: Int): Int = ResourceUtils.getColor(id)

    fun getDrawable(id: Int): Drawable? = ResourceUtils.getDrawable(id)
}
