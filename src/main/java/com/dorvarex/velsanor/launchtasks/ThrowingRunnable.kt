/*
 * A Runnable that throws, each time it runs, the exception given at construction.
 */
package com.dorvarex.velsanor.launchtasks

internal class ThrowingRunnable (private val exception: RuntimeException): Runnable {

    override fun run() {
        throw exception
    }
}
