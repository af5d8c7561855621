package com.dorvarex.velsanor.notification

import com.dorvarex.velsanor.notify.MsgNotifyCenter

/**
 * New-message sound and vibration switches.
 */
object NotificationConfig {

    /**
     * Reads the switches again from prefs after the settings screen changed them.
     */
    fun reload() {
        MsgNotifyCenter.initSwitches()
    }
}
