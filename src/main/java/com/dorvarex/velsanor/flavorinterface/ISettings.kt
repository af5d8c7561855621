/*
 * Declares a single operation that takes a FragmentActivity, plus an empty nested ISettingsHolder
 * class.
 */
package com.dorvarex.velsanor.flavorinterface

import androidx.fragment.app.FragmentActivity

interface ISettings {
    fun jumpToTeenagerModeActivity(activity: FragmentActivity)

    class ISettingsHolder
}
