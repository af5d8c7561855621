/*
 * Exposes teenager mode as a Boolean LiveData by turning each YouthMode emitted by the user-mode
 * manager into on or off with isModeEnabled.
 */
package com.dorvarex.velsanor.personal.usermode.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.personal.usermode.UserModeManager

class ControlTeenagerModeViewModel : ViewModel() {

    val teenagerModeState: LiveData<Boolean>

    init {
        // MediatorLiveData forwards the manager's LiveData without owning it, and it observes that
        // source only while teenagerModeState has active observers.
        val data = MediatorLiveData<Boolean>()
        val userModeManager = UserModeManager.getInstance()
        data.addSource(
            userModeManager.youthModeLiveData,
            Observer<VelsanorUser.YouthMode> { youthMode ->
                val isTeenagerMode = userModeManager.isModeEnabled(youthMode)
                // 只在状态变化时更新
                if (data.value != isTeenagerMode) {
                    data.value = isTeenagerMode
                }
            }
        )
        teenagerModeState = data
    }
}
