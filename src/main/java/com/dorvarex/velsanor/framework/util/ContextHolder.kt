/*
 * Keeps the Application context in a companion object and offers resource lookups on top of it.
 * init must run first. Until it does, every lookup returns its fallback: 0f for dimensions, an
 * empty string, a null drawable, or a fixed colour.
 */
package com.dorvarex.velsanor.framework.util

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

class  ContextHolder {

    companion object ResHelper {

        /**
         * Set only by init. Every accessor below reads this field.
         */
        private var appContext: Context? = null

        /**
         * This holder, under the names callers use (ContextHolder.resHelper, .instance).
         */
        @JvmStatic
        val resHelper: ResHelper
            get() = this

        @JvmStatic
        val instance: ResHelper
            get() = this

        /**
         * Kotlin property form of getContext, renamed for the JVM so it does not clash with the
         * getContext function.
         */
        val context: Context?
            @JvmName("contextValue") get() = appContext

        fun init(application: Application) {
            appContext = application
        }

        @JvmStatic
        fun getDimension(id: Int): Float {
            return getContext()?.resources?.getDimension(id) ?: 0f
        }

        @JvmStatic
        fun getContext(): Context? = appContext

        /**
         * Alias of getDimension.
         */
        @JvmStatic
        fun getDimen(id: Int): Float = getDimension(id)

        /**
         * Another alias returning the same stored context.
         */
        @JvmStatic
        fun get(): Context? = appContext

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
            // Falls back to a hard-coded colour when there is no context.
            return context?.resources?.getColor(id) ?: Color.parseColor("#ff1d1d1d")
        }

    }
}
