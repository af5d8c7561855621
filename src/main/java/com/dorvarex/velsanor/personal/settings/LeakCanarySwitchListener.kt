/*
 * Stores the switch's checked state as a boolean preference under "LEAK_CANARY_SWITCH".
 */
package com.dorvarex.velsanor.personal.settings

import android.widget.CompoundButton
import tv.athena.util.pref.PrefManager

object LeakCanarySwitchListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Skipped silently when PrefManager returns no instance.
        PrefManager.getInstance()?.putBoolean("LEAK_CANARY_SWITCH", isChecked)
    }
}
