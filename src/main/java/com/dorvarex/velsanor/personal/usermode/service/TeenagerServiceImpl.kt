/*
 * Exposes teenager mode to other modules through the service registry. It reads the mode from the
 * UserModeManager singleton and opens the control activity or the entry dialog on request.
 */
package com.dorvarex.velsanor.personal.usermode.service

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.personal.usermode.UserModeManager
import com.dorvarex.velsanor.personal.usermode.ui.ControlTeenagerModeActivity
import com.dorvarex.velsanor.personal.usermode.ui.TeenagerModeEntryDialog
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import com.dorvarex.velsanor.teenager.api.TeenagerModeState
import tv.athena.annotation.ServiceRegister

@ServiceRegister(serviceInterface = ITeenagerService::class)
class TeenagerServiceImpl : ITeenagerService {

    companion object {}

    override fun isTeenagerMode(): Boolean {
        return UserModeManager.getInstance().isYouthModeOn()
    }

    override fun toControlTeenagerModePage(act: Activity) {
        ControlTeenagerModeActivity.start(act)
    }

    /**
     * Passes the owner and observer unchanged to UserModeManager.observeEntryDialog, which decides
     * when states are emitted.
     */
    override fun observerTeenagerMode(owner: LifecycleOwner, observer: Observer<TeenagerModeState>) {
        UserModeManager.getInstance().observeEntryDialog(owner, observer)
    }

    /**
     * Returns a new dialog on each call, and the dialog is not shown yet.
     */
    override fun getTeenagerModeEntryDialog(): DialogFragment {
        return TeenagerModeEntryDialog()
    }

    /**
     * The settings entry is always shown, whatever the current mode.
     */
    override fun isShowSettingTeenagerModeEntry(): Boolean = true
}
