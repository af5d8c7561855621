/*
 * Implements the flavor settings hook by opening the teenager mode control screen from the given
 * activity.
 */
package com.dorvarex.velsanor.personal.flavor

import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.flavorinterface.ISettings
import com.dorvarex.velsanor.personal.usermode.ui.ControlTeenagerModeActivity

class SettingsImpl : ISettings{

    override fun jumpToTeenagerModeActivity(activity: FragmentActivity) {
        ControlTeenagerModeActivity.start(activity)
    }

}
