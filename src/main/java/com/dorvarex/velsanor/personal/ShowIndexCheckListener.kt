/*
 * Handles toggles of the index-show switch by comparing the switch with the view model's stored
 * setting. When they differ, turning the switch off opens a confirmation dialog, while turning it
 * on syncs the new state at once.
 */
package com.dorvarex.velsanor.personal

import android.widget.CompoundButton
import android.widget.Switch
import com.dorvarex.velsanor.personal.dialog.CloseAutoHelloTipsDialog

/**
 * 状态已经变更
 */
internal class ShowIndexCheckListener(val switchView: Switch, private val fragment: PersonalFragment): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

        // If no view model is found, the setting counts as disabled.
        val show = PersonalFragment.getPersonalViewModel(fragment)?.isIndexShowEnabled() ?: false

        // When the switch already matches the stored setting, nothing happens.
        if (switchView.isChecked != show) {
            // Turning off an enabled setting goes through the dialog instead of syncing directly.
            if (!switchView.isChecked && show) {
                CloseAutoHelloTipsDialog.show(fragment.context, fragment)
            } else {
                PersonalFragment.invokeSyncShowIndex(fragment, isChecked)
            }
        }
    }
}
