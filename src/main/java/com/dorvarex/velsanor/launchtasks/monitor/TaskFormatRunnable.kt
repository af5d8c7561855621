package com.dorvarex.velsanor.launchtasks.monitor

/**
 * Builds the formatted text; the result is not used.
 */
internal class TaskFormatRunnable (private val format: String, private val args: Array<Any>?) : Runnable{
    override fun run() {
        // With null args the format is never parsed, so a stray % cannot throw.
        if (args == null) {
            format
        } else {
            String.format(format, *args)
        }
    }
}
