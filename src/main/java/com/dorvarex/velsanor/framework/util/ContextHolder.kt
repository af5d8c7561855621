package com.dorvarex.velsanor.framework.util

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

class  ContextHolder {

    /**
     * init must run before any getter. Until then, getters return 0f, "", null or the fallback
     * colour.
     */
    companion object ResHelper {

        private var context: Context? = null

        fun init(application: Application) {
            // Holds the Application, which lives as long as the process.
            context = application
        }

        @JvmStatic
        fun getDimension(id: Int): Float {
            return getContext()?.resources?.getDimension(id) ?: 0f
        }

        @JvmStatic
        fun getContext(): Context? = context

        @JvmStatic
        fun getString(id: Int): String {
            return getContext()?.getString(id) ?: ""
        }


        @JvmStatic
        fun getDrawable(id: Int): Drawable? {
            val context = getContext()
            return context?.resources?.getDrawable(id)
        }

        @JvmStatic
        fun getColor(id :Int): Int {
            val context = getContext()
            return context?.resources?.getColor(id) ?: Color.parseColor("#ff1d1d1d")
        }

    }
}
