/*
 * Holds the application context that the library's context-free helpers read. initialize must run
 * before appContext is read, or the lateinit property throws.
 */
package com.ixnezo.richtextparser.richtext

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object RichTextContext {

    class RichTextConfig (
        val application: Context
    )

    lateinit var appContext: Context
        private set

    /**
     * This flag becomes true on the first initialize call, and nothing resets it.
     */
    private var initialized = false
    fun isInitialized(): Boolean {
        return initialized
    }

    fun initialize(cfg: RichTextConfig) {
        this.appContext = cfg.application
        initialized = true
    }
}
