/*
 * Sends four mission requests to the "spfMission" server through ProtocolService and turns each
 * reply into a callback. Each method builds a request message, wraps it in a SvcRequest with a
 * function name, and passes an anonymous CallBack whose get() supplies an empty instance of the
 * expected response type. A reply counts as success only when its code is 0, and both transport
 * failures and nonzero codes take the failure path. The first two methods report through an
 * optional IDataCallback, while the last two take a lambda and report false or null instead of an
 * error code.
 */
package com.dorvarex.velsanor.taskcenter.repository

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.yy.spf.proto.nano.SpfMission
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object TaskRepository {
    private const val TAG = "TaskRepository"

    /**
     * 上报任务完成进度
     */
    fun reportTouchMission(missionType: Int,
                           secondTargetId: Long,
                           addScore: Int,
                           callback: IDataCallback<SpfMission.TouchMissionReportResp>?) {
        // The mission type, target id and score increment are copied into the request as given,
        // with no checks on their values.
        val req = SpfMission.TouchMissionReportReq().also {
            it.missionType = missionType
            it.addScore = addScore
            it.secondTargetId = secondTargetId
        }
        val svcRequest = SvcRequest().also {
            it.reqParam = req
            it.functionName = "touchMissionReport"
            it.serverName = "spfMission"
        }
        ProtocolService.sendRequest(svcRequest, object : ProtocolService.CallBack<SpfMission.TouchMissionReportResp> {
            // The response type supplied here must match the type that response.message is cast to
            // in onMessageSuccess.
            override fun get(): SpfMission.TouchMissionReportResp = SpfMission.TouchMissionReportResp()

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "reportTaskComplete error,errorCode = $errorCode,ex = $ex")
                // A transport failure passes on the service result code and the exception text,
                // and a null exception becomes the string "null" through Kotlin's nullable
                // toString.
                callback?.onDataNotAvailable(errorCode.resultCode, ex.toString())

            }

            override fun onMessageSuccess(response: NanoMessageResult<SpfMission.TouchMissionReportResp>) {
                // The when has only an else branch, so it just binds the cast result, and a
                // message of another type would throw ClassCastException here.
                when (val result = response.message as SpfMission.TouchMissionReportResp) {
                    else -> {
                        // Any nonzero server code, for example 3, is forwarded as
                        // onDataNotAvailable(3, "") with an empty message. Because the callback is
                        // optional, with a null callback the outcome is only logged.
                        if (result.code == 0) {
                            KLog.i(TAG, "reportTaskComplete success,result = $result")
                            callback?.onDataLoaded(result)
                        } else {
                            KLog.i(TAG, "reportTaskComplete error,errorCode = ${result.code}")
                            callback?.onDataNotAvailable(result.code, "")
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取任务进度信息
     */
    fun getMissionProgress(secondTargetId: Long,
                           missionGroupId: Long,
                           missionId: Long,
                           callback: IDataCallback<SpfMission.GetMissionProgressInfoResp>?) {
        // This follows the same flow as reportTouchMission, but queries the progress of one
        // mission selected by target, group and mission ids.
        val req = SpfMission.GetMissionProgressInfoReq().also {
            it.secondTargetId = secondTargetId
            it.missionGroupId = missionGroupId
            it.missionId = missionId
        }
        val svcRequest = SvcRequest().also {
            it.reqParam = req
            it.functionName = "getMissionProgressInfo"
            it.serverName = "spfMission"
        }
        ProtocolService.sendRequest(svcRequest, object : ProtocolService.CallBack<SpfMission.GetMissionProgressInfoResp> {
            override fun get(): SpfMission.GetMissionProgressInfoResp = SpfMission.GetMissionProgressInfoResp()

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "getTaskInfo error,errorCode = $errorCode,ex = $ex")
                // Both the transport failure here and a nonzero code below end in
                // onDataNotAvailable, and only the message text differs: the exception text here,
                // an empty string below.
                callback?.onDataNotAvailable(errorCode.resultCode, ex.toString())

            }

            override fun onMessageSuccess(response: NanoMessageResult<SpfMission.GetMissionProgressInfoResp>) {
                when (val result = response.message as SpfMission.GetMissionProgressInfoResp) {
                    else -> {
                        if (result.code == 0) {
                            KLog.i(TAG, "getTaskInfo success,result = $result")
                            callback?.onDataLoaded(result)
                        } else {
                            KLog.i(TAG, "getTaskInfo error,errorCode = ${result.code}")
                            callback?.onDataNotAvailable(result.code, "")
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取是否存在未完成的任务
     */
    fun checkUserMissionExist(callback: (Boolean) -> Unit) {
        KLog.i(TAG, "start getUserMissionExist")
        // The request is sent with no fields set.
        val req = SpfMission.GetUserMissionExistReq()
        val svcRequest = SvcRequest().also {
            it.reqParam = req
            it.functionName = "getUserMissionExist"
            it.serverName = "spfMission"
        }
        ProtocolService.sendRequest(svcRequest, object : ProtocolService.CallBack<SpfMission.GetUserMissionExistResp> {
            override fun get(): SpfMission.GetUserMissionExistResp = SpfMission.GetUserMissionExistResp()

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "getUserMissionExist error,errorCode = $errorCode,ex = $ex")
                // Every failure reports false, so a caller cannot tell "no unfinished missions"
                // apart from a failed request.
                callback.invoke(false)
            }

            override fun onMessageSuccess(response: NanoMessageResult<SpfMission.GetUserMissionExistResp>) {
                when (val result = response.message as SpfMission.GetUserMissionExistResp) {
                    else -> {
                        if (result.code == 0) {
                            KLog.i(TAG, "getUserMissionExist success,result = $result")
                            // On code 0 the server's hasUnfinishedMissions flag is passed on
                            // unchanged.
                            callback.invoke(result.hasUnfinishedMissions)
                        } else {
                            KLog.i(TAG, "getUserMissionExist error,errorCode = ${result.code}")
                            callback.invoke(false)
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取注册任务组进度
     */
    fun getRegisterMissionGroupProgress(callback: (SpfMission.MissionGroupProgress?) -> Unit) {
        KLog.i(TAG, "start getRegisterMissionGroupProgressInfo")
        // The request is sent empty, and the answer arrives only through the nullable lambda.
        val req = SpfMission.GetRegisterMissionGroupProgressInfoReq()
        val svcRequest = SvcRequest().also {
            it.reqParam = req
            it.functionName = "getRegisterMissionGroupProgressInfo"
            it.serverName = "spfMission"
        }
        ProtocolService.sendRequest(svcRequest, object : ProtocolService.CallBack<SpfMission.GetRegisterMissionGroupProgressInfoResp> {
            override fun get(): SpfMission.GetRegisterMissionGroupProgressInfoResp = SpfMission.GetRegisterMissionGroupProgressInfoResp()

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "getRegisterMissionGroupProgressInfoReq error,errorCode = $errorCode,ex = $ex")
                // Null is the single failure signal, so the caller gets no error code or
                // exception.
                callback.invoke(null)
            }

            override fun onMessageSuccess(response: NanoMessageResult<SpfMission.GetRegisterMissionGroupProgressInfoResp>) {
                when (val result = response.message as SpfMission.GetRegisterMissionGroupProgressInfoResp) {
                    else -> {
                        // Success needs both code 0 and a present missionGroupProgress. A code-0
                        // reply without the group is treated like an error and yields null, so a
                        // null result always means no usable progress.
                        if (result.code == 0 && result.missionGroupProgress != null) {
                            KLog.i(TAG, "getRegisterMissionGroupProgressInfoReq success,result = $result")
                            callback.invoke(result.missionGroupProgress)
                        } else {
                            KLog.i(TAG, "getRegisterMissionGroupProgressInfoReq error,errorCode = $result data empty")
                            callback.invoke(null)
                        }
                    }
                }
            }
        })
    }

}
