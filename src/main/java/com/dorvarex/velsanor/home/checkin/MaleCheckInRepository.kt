/*
 * Sends two check-in requests to the "spfMission" server through ProtocolService and turns each
 * reply into a callback of success flag, code and payload. fetchMaleCheckInMissionList loads the
 * mission list, and requestTodayMission submits one mission by id and type. Both report code -1
 * when the request itself fails. The only shared state is the fixed day count.
 */
package com.dorvarex.velsanor.home.checkin

import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.yy.spf.proto.nano.SpfMission.GetMaleCheckInMissionListReq
import com.yy.spf.proto.nano.SpfMission.GetMaleCheckInMissionListResp
import com.yy.spf.proto.nano.SpfMission.MaleCheckInMissionInfo
import com.yy.spf.proto.nano.SpfMission.MaleCheckInTodayMissionReq
import com.yy.spf.proto.nano.SpfMission.MaleCheckInTodayMissionResp
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object MaleCheckInRepository {
    private const val logTag = "DailyCheckInRepository"
    /**
     * A mission list counts as valid only with exactly this many entries; any other size is
     * reported as a failure with an empty list.
     */
    val requiredDayCount = 14

    fun fetchMaleCheckInMissionList(callback: (isSuccess: Boolean, msgCode: Int, missionList: ArrayList<MaleCheckInMissionInfo>) -> Unit) {
        KLog.i(logTag, "getMaleCheckInMissionList start")
        ProtocolService.sendRequest(SvcRequest().apply {
            functionName = "getMaleCheckInMissionList"
            serverName = "spfMission"
            reqParam = GetMaleCheckInMissionListReq()
        }, callBack = object : ProtocolService.CallBack<GetMaleCheckInMissionListResp> {
            // Supplies a fresh empty response object of the expected type.
            override fun get(): GetMaleCheckInMissionListResp {
                return GetMaleCheckInMissionListResp()
            }
            override fun onMessageSuccess(response: NanoMessageResult<GetMaleCheckInMissionListResp>) {
                val rsp = response.message as GetMaleCheckInMissionListResp?
                val msgCode = rsp?.code!!
                // The `as?` cast falls back to a new empty list when missionList is null or the
                // copy is not an ArrayList.
                val missionList = rsp.missionList?.let {
                    return@let it.toMutableList()
                } as? ArrayList<MaleCheckInMissionInfo> ?: ArrayList()
                // Example: code 0 with 14 missions gives true and the list. Code 0 with 13
                // missions gives false, code 0 and an empty list, so the code alone does not tell
                // a short list apart from a server error.
                if (msgCode == 0 && missionList.size == requiredDayCount) {
                    callback.invoke(true, msgCode, missionList)
                } else {
                    callback.invoke(false, msgCode, ArrayList())
                }
                KLog.i(logTag, "getMaleCheckInMissionList success $msgCode | checkIn day：${missionList.size} ${response.message as GetMaleCheckInMissionListResp?}")
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(logTag, "getMaleCheckInMissionList fail $errorCode")
                // -1 marks a failed request, as opposed to a code returned by the server.
                callback.invoke(false, -1, ArrayList())
            }
        })
    }

    fun requestTodayMission(
        missionId: Long,
        missionType: Int,
        callback: (isSuccess: Boolean, msgCode: Int, msg: String) -> Unit
    ) {
        KLog.i(logTag, "maleCheckInTodayMission start")
        ProtocolService.sendRequest(SvcRequest().apply {
            functionName = "maleCheckInTodayMission"
            serverName = "spfMission"
            reqParam = MaleCheckInTodayMissionReq().also {
                it.missionId = missionId
                it.missionType = missionType
            }
        }, callBack = object : ProtocolService.CallBack<MaleCheckInTodayMissionResp> {
            override fun get(): MaleCheckInTodayMissionResp {
                return MaleCheckInTodayMissionResp()
            }

            override fun onMessageSuccess(response: NanoMessageResult<MaleCheckInTodayMissionResp>) {
                val rsp = response.message as MaleCheckInTodayMissionResp?
                val msgCode = rsp?.code!!
                // A missing message becomes "", so the callback always receives a non-null string.
                val msg = rsp.message ?: ""
                // Only code 0 counts as success; the server's code and message are passed on
                // either way.
                if (msgCode == 0) {
                    callback.invoke(true, msgCode, msg)
                } else {
                    callback.invoke(false, msgCode, msg)
                }
                KLog.i(logTag, "maleCheckInTodayMission success $msgCode  ${response.message as MaleCheckInTodayMissionResp?}")
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(logTag, "maleCheckInTodayMission fail $errorCode")
                // On failure, the service's error description takes the place of the server
                // message.
                callback.invoke(false, -1, errorCode.description)
            }
        }, forceShowErrorToast = true)
    }
}
