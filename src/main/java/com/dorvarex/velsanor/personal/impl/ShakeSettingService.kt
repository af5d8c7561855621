/*
 * Offers debug-only settings hooks: showPmPkgUI requires both a debuggable build and a stored
 * preference flag, and the install and uninstall pair attaches and detaches a ShakeSetting on an
 * activity. The instance built in installShakeSetting is kept in shakeSetting so
 * unInstallShakeSetting acts on that same one; in non-debuggable builds both calls return
 * immediately.
 */
package com.dorvarex.velsanor.personal.impl

import android.app.Activity
import android.util.Log

import com.dorvarex.velsanor.personal.settings.ShakeSetting
import com.dorvarex.velsanor.setting.api.ISettingService

import tv.athena.annotation.ServiceRegister
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager

@ServiceRegister(serviceInterface = ISettingService::class)
class ShakeSettingService : ISettingService {

    override fun showPmPkgUI(): Boolean {
        // A missing PrefManager instance and an absent key both read as false.
        val showPmPkgUi = PrefManager.getInstance()?.getBoolean("SHAKE_SETTING_SHOW_PM_PKG_UI", false) ?: false
        Log.i("SettingService", "isDebuggable = ${RuntimeInfo.isDebuggable}, showPmPkgUi = $showPmPkgUi")
        return RuntimeInfo.isDebuggable && showPmPkgUi
    }

    private var shakeSetting : ShakeSetting? = null

    override fun installShakeSetting(act: Activity?) {
        if (!RuntimeInfo.isDebuggable) {
            return
        }

        act?.let {
            shakeSetting = ShakeSetting(act)
            shakeSetting?.install(act)
        }
    }

    override fun unInstallShakeSetting(act: Activity?) {
        if (!RuntimeInfo.isDebuggable) {
            return
        }

        shakeSetting?.uninstall(act)
    }
}
