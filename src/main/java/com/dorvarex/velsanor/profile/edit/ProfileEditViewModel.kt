/*
 * Holds the personal-data mission info for the profile editor in LiveData, seeded from
 * ProfileMissionRepository's cache so observers see the last known value at once. Loads run in
 * viewModelScope and write each success back to both that cache and the LiveData. Completing a
 * mission reports to the callback and then reloads the missions.
 */
package com.dorvarex.velsanor.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.repository.ProfileMissionRepository
import com.dorvarex.velsanor.service.request.ServiceResult
import com.yy.spf.proto.nano.SpfMission
import kotlinx.coroutines.launch
import tv.athena.klog.api.KLog

/**
 * The profile editor's personal-data missions (their rewards and whether each is done).
 */
class ProfileEditViewModel : ViewModel() {

    companion object {
        private const val TAG = "ProfileEditViewModel"
    }

    /**
     * Starts as null when nothing is cached yet.
     */
    private val missionInfo = MutableLiveData<SpfMission.GetPersonaldataMissionInfoResp>(
        ProfileMissionRepository.cachedMissionInfo
    )

    fun missionInfoLiveData(): LiveData<SpfMission.GetPersonaldataMissionInfoResp> = missionInfo

    fun missionInfo(): SpfMission.GetPersonaldataMissionInfoResp? = missionInfo.value

    /**
     * Forgets the loaded missions and loads them again.
     */
    fun resetCompletion() {
        // Clearing first makes observers see null, so old completion state disappears while the
        // reload runs.
        missionInfo.value = null
        loadMissionInfo()
    }

    fun loadMissionInfo() {
        viewModelScope.launch {
            // Only a success changes state; a failure keeps the old value and is only logged.
            when (val result = ProfileMissionRepository.fetchPersonalDataMissionInfo()) {
                is ServiceResult.Success -> {
                    ProfileMissionRepository.cachedMissionInfo = result.value
                    missionInfo.value = result.value
                }
                is ServiceResult.Failure -> KLog.i(TAG, "loadMissionInfo failed ${result.errorCode}")
            }
        }
    }

    fun completePersonaldataMission(
        missionId: Long,
        missionType: Int,
        callback: IDataCallback<SpfMission.CompletePersonaldataMissionResp>?
    ) {
        viewModelScope.launch {
            // The callback is optional and skipped when null; a null error message is passed on as
            // an empty string.
            when (val result = ProfileMissionRepository.completePersonalDataMission(missionId, missionType)) {
                is ServiceResult.Success -> {
                    callback?.onDataLoaded(result.value)
                    loadMissionInfo()
                }
                is ServiceResult.Failure -> callback?.onDataNotAvailable(result.errorCode, result.errorMessage ?: "")
            }
        }
    }
}
