/*
 * Flushes app-config preferences, waits one second without blocking the thread, then ends the
 * process.
 */
package com.dorvarex.velsanor.personal.settings

import com.dorvarex.velsanor.framework.appconfig.AppConfigPrefs
import kotlinx.coroutines.delay
import kotlin.system.exitProcess

internal suspend fun exitAfterDelay() {
    // Flushing first lets pending preference writes persist before exit; if there is no instance,
    // this step is skipped.
    AppConfigPrefs.getInstance()?.flush()
    delay(1000)
    exitProcess(0)
}
