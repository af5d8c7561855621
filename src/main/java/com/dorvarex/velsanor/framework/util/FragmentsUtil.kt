/*
 * Fragment add helper.
 */
package com.dorvarex.velsanor.framework.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentsUtil {

    @JvmStatic
    fun addFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, tag: String?) {
        // Does not throw after state is saved, though the add can then be lost on restore.
        fm.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss()
    }
}
