/*
 * Supports the not-activated screen: it reports whether a teenager-mode password exists and starts
 * an enable request through UserModeRequest.
 */
package com.dorvarex.velsanor.personal.usermode.vm

import androidx.lifecycle.ViewModel
import com.dorvarex.velsanor.personal.usermode.UserModeManager

class TeenagerModeNotActivatedViewModel : ViewModel() {

    private val userModeManager
        get() = UserModeManager.getInstance()

    val isTeenagerModeActivated: Boolean
        get() = userModeManager.hasPassword()

    fun requestModeChange() {
        UserModeRequest().execute()
    }
}
