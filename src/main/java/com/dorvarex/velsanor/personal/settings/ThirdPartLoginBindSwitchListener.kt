/*
 * On every toggle, stores the third-party login bind switch state in preferences under a fixed
 * key.
 */
package com.dorvarex.velsanor.personal.settings

import android.widget.CompoundButton
import tv.athena.util.pref.PrefManager

object ThirdPartLoginBindSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        PrefManager.instance()?.putBoolean("THIRD_PART_LOGIN_BIND_SWITCH", isChecked)
    }
}
