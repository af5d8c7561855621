/*
 * Sends the teenager-mode statistics events, named by the constants below, through the IHiido
 * service that Axis finds.
 */
package com.dorvarex.velsanor.personal.usermode.input

import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

/** The teenager-mode pages' statistics events, sent through IHiido with an optional label. */
object HiidoEventUtil {

    const val EVENT_ENTRY_DIALOG_CLICK = "teenager_entry_dialog_click"
    const val EVENT_NEVER_ALERT_CHECKED = "teenager_never_alert_checked"
    const val EVENT_SET_PASSWORD = "teenager_set_password"
    const val EVENT_CLOSE_TEENAGER_MODE = "teenager_close_mode"

    /**
     * JvmOverloads adds a one-argument Java form that sends an empty label; without an IHiido
     * service, nothing is sent.
     */
    @JvmStatic
    @JvmOverloads
    fun reportEvent(event: String, label: String = "") {
        Axis.getService(IHiido::class.java)?.sendEvent(event, label)
    }
}
