/*
 * Asks UserModeManager to enable youth mode and reports the outcome only by toast, so the caller
 * gets no result back.
 */
package com.dorvarex.velsanor.personal.usermode.vm

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.showToastRes
import com.dorvarex.velsanor.personal.usermode.UserModeManager

class UserModeRequest {

    private val userModeManager
        get() = UserModeManager.getInstance()

    fun execute() {
        userModeManager.enableYouthMode(object : IDataCallback<Boolean> {

            // The Boolean value is not checked, so any call to onDataLoaded shows the success
            // toast.
            override fun onDataLoaded(result: Boolean) {
                R.string.personal_activation_success.showToastRes()
            }

            // Any error shows the same failure toast, and errorCode and desc are not passed on.
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                R.string.personal_activation_fail.showToastRes()
            }
        })
    }
}
