/*
 * Contract for the teenager mode service. It supplies the entry dialog, opens the control page
 * from an Activity, reports the mode and whether the entry is shown, and lets lifecycle-bound
 * observers follow TeenagerModeState changes.
 */
package com.dorvarex.velsanor.teenager.api

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

interface ITeenagerService {

    fun getTeenagerModeEntryDialog(): DialogFragment

    fun toControlTeenagerModePage(act: Activity)

    /**
     * 是否显示计时模式入口
     */
    fun isShowSettingTeenagerModeEntry(): Boolean

    /**
     * 是否为计时模式
     */
    fun isTeenagerMode(): Boolean

    /**
     * @param owner          owner
     * @param observer       observer
     */
    fun observerTeenagerMode(owner: LifecycleOwner, observer: Observer<TeenagerModeState>)
}
