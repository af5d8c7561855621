package com.dorvarex.velsanor.home.test

import android.content.Intent

/**
 * Simulated crash for the debug event injector: throws on the calling thread.
 */
object TestCrash {
    fun crash(intent: Intent) {
        throw RuntimeException("TestCrash: $intent")
    }
}
