/*
 * Stores the switch's checked state under "THIRD_PART_CANCEL_SWITCH"; the button may be null, and
 * the write is skipped if PrefManager has no instance.
 */
package com.dorvarex.velsanor.personal.settings

import android.widget.CompoundButton
import tv.athena.util.pref.PrefManager

object ThirdPartCancelSwitchListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        PrefManager.getInstance()?.putBoolean("THIRD_PART_CANCEL_SWITCH", isChecked)
    }
}
