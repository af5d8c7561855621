/*
 * Holds a process-wide Context that init stores, and resolves strings and colors through it.
 * Before init runs, getString returns an empty string and getColor returns a fixed dark gray.
 */
package com.dorvarex.velsanor.ktv.utils

import android.content.Context
import android.graphics.Color

class AppContext {
    companion object {
        @JvmStatic
        var context: Context? = null
            private set

        fun init(application: Context) {
            context = application
        }

        @JvmStatic
        fun getString(resId:Int):String{
            return context?.getString(resId) ?: ""
        }

        @JvmStatic
        fun getColor(colorRes: Int):Int{
            return context?.resources?.getColor(colorRes) ?: Color.parseColor("#ff1d1d1d")
        }
    }
}
