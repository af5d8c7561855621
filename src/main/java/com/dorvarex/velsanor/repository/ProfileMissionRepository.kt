/*
 * Wraps two requests to the spfMission server: fetching personal-data mission info and completing
 * a mission. Both first check the current user from IUserService. Either call returns Failure
 * without any request when the service or user info is missing, when gender is 1 (code -1), or
 * when the account is past the age limit (code -2). A settable cache field holds a mission info
 * response that callers store, and an identify-status update marks its real-person avatar mission
 * finished in place.
 */
package com.dorvarex.velsanor.repository

import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.dorvarex.velsanor.service.request.ServiceResult
import com.dorvarex.velsanor.service.request.sendRequest
import com.yy.spf.proto.nano.SpfMission
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

object ProfileMissionRepository {
    private const val TAG = "ProfileMissionRepository"

    suspend fun fetchPersonalDataMissionInfo(): ServiceResult<SpfMission.GetPersonaldataMissionInfoResp> {
        val userService = Axis.getService(IUserService::class.java) ?: return ServiceResult.Failure()
        val gender = userService.getCurrentUserInfo()?.gender ?: return ServiceResult.Failure()
        val createTime = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.createTime ?: return ServiceResult.Failure()
        if (1 == gender) {
            KLog.i(TAG, "not female return")
            return ServiceResult.Failure(-1, "not female return")
        }
        // accounts created more than 7 days ago are excluded
        val currentTime = System.currentTimeMillis()
        // A createTime of 0 or below skips the age check, so such accounts pass. For example,
        // createTime 1000 and now 604801001 differ by 604800001, just over the limit, so the call
        // fails with -2.
        if (currentTime - createTime > 604800000 && createTime > 0) {
            KLog.i(TAG, "currentTime $currentTime -- createTime $createTime")
            return ServiceResult.Failure(-2, "currentTime $currentTime -- createTime $createTime")
        }
        val req = SpfMission.GetPersonaldataMissionInfoReq().apply {
            this.gender = gender
        }
        // sendRequest gets a factory for an empty response plus functions that read its code and
        // message. The result is logged and returned unchanged.
        return sendRequest(SvcRequest().apply {
            functionName = "getPersonaldataMissionInfos"
            serverName = "spfMission"
            reqParam = req
        }, { SpfMission.GetPersonaldataMissionInfoResp() }, { it.code }, { it.message })
                .also {
                    KLog.i(TAG, "getPersonalDataMissionInfoReq result = $it")
                }
    }

    /**
     * fetchPersonalDataMissionInfo never fills this field; callers assign it, and
     * updateCurrentUserIdentifyStatus edits the stored object in place. Every assignment, null
     * included, is logged.
     */
    var cachedMissionInfo: SpfMission.GetPersonaldataMissionInfoResp? = null
    set(value) {
        KLog.i(TAG, "updatePersonalDataMission $value")
        field = value
    }

    /**
     * Only status 1 changes anything, setting isFinish to true on the cached real-person avatar
     * entry. With no cache or no such entry it does nothing, and it never sets isFinish back to
     * false.
     */
    fun updateCurrentUserIdentifyStatus(status: Int) {
        KLog.i(TAG, "updateCurrentUserIdentifyStatus $status , ${cachedMissionInfo?.realpersonAvatar?.isFinish}")
        if (1 == status) {
            cachedMissionInfo?.realpersonAvatar?.isFinish = true
        }
    }

    suspend fun completePersonalDataMission(missionId: Long?, missionType: Int?): ServiceResult<SpfMission.CompletePersonaldataMissionResp> {
        // A null or zero id or type fails with -1 before the user service is queried.
        if (missionId == null || missionType == null || 0L == missionId || missionType == 0) {
            KLog.i(TAG, "id or type is null or 0")
            return ServiceResult.Failure(-1, "id or type is null")
        }
        val userService = Axis.getService(IUserService::class.java) ?: return ServiceResult.Failure()
        val gender = userService.getCurrentUserInfo()?.gender ?: return ServiceResult.Failure()
        val createTime = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.createTime?: return ServiceResult.Failure()
        if (1 == gender) {
            KLog.i(TAG, "not female return")
            return ServiceResult.Failure(-1, "not female return")
        }

        // accounts created more than 7 days ago are excluded
        val currentTime = System.currentTimeMillis()
        // Same gender and account-age rules, with the same failure codes, as
        // fetchPersonalDataMissionInfo.
        if (currentTime - createTime > 604800000 && createTime > 0) {
            KLog.i(TAG, "currentTime $currentTime -- createTime $createTime")
            return ServiceResult.Failure(-2, "currentTime $currentTime -- createTime $createTime")
        }

        val req = SpfMission.CompletePersonaldataMissionReq().apply {
            this.missionId = missionId
            this.missionType = missionType
        }
        return sendRequest(SvcRequest().apply {
            functionName = "completePersonaldataMission"
            serverName = "spfMission"
            reqParam = req
        }, { SpfMission.CompletePersonaldataMissionResp() }, { it.code }, { it.message })
                .also {
                    KLog.i(TAG, "completePersonalDataMissionReq result = $it")
                }
    }
}
