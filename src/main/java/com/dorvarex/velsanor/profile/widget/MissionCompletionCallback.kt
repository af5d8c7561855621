/*
 * Turns the reply to a personal-data mission completion request into a toast: success shows a
 * reward message, failure shows the server's description as given.
 */
package com.dorvarex.velsanor.profile.widget

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.yy.spf.proto.nano.SpfMission

class MissionCompletionCallback(
    private val missionId: Long,
    private val view: ProfileEditVerifiction) : IDataCallback<SpfMission.CompletePersonaldataMissionResp> {
    override fun onDataLoaded(result: SpfMission.CompletePersonaldataMissionResp) {
        // The reward number is read from the view model's current mission info, so missing info
        // passes null to the format.
        ToastUtil.showToast(String.format(ContextHolder.getString(R.string.profile_edit_need_complete_mission), view.profileEditViewModel.missionInfoLiveData().value?.realpersonAvatar?.rewardNum))

    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        ToastUtil.showToast(desc)
    }

}
