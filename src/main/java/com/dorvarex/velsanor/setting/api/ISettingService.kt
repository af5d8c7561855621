/*
 * Declares per-activity shake-setting install and removal, and a boolean UI query.
 */
package com.dorvarex.velsanor.setting.api

import android.app.Activity

interface ISettingService {
    fun installShakeSetting(act: Activity?)
    fun unInstallShakeSetting(act: Activity?)
    fun showPmPkgUI(): Boolean
}
