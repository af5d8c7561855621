/*
 * Ends the whole process with exit status 0 whenever it is run.
 */
package com.dorvarex.velsanor.personal.settings

internal object ExitRunnable : Runnable {

    override fun run() {
        System.exit(0)
    }
}
