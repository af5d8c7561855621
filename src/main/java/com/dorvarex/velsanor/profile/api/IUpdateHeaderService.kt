/*
 * Declares a single operation, which shows the update-header fragment in a FragmentActivity,
 * tagged with the SourceType it is opened from.
 */
package com.dorvarex.velsanor.profile.api

import androidx.fragment.app.FragmentActivity

interface IUpdateHeaderService {
    enum class SourceType {
        HOME,
        PROFILE,
        NONETYPE;
    }

    fun showUpdateHeaderFragment(type: SourceType, activity: FragmentActivity)
}
