/*
 * Stores the switch's checked state as a boolean preference under "SHAKE_SETTING_SHOW_PM_PKG_UI",
 * and skips the write when PrefManager has no instance.
 */
package com.dorvarex.velsanor.personal.settings

import android.widget.CompoundButton
import tv.athena.util.pref.PrefManager

object ShowPmPkgUiSwitchListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        PrefManager.getInstance()?.putBoolean("SHAKE_SETTING_SHOW_PM_PKG_UI", isChecked)
    }
}
