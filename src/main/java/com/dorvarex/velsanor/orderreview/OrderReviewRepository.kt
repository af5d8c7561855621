/*
 * Sends moderation requests to the "velsanorRcs" service and hands the outcomes to an optional
 * IDataCallback. Each method first checks AuthModelHolder.getUid(), then builds a nano request and
 * wraps it in an SvcRequest that names the server and function. It sends that through
 * ProtocolService with an anonymous CallBack whose get() supplies an empty response of the
 * expected type. The server's code decides between onDataLoaded and onDataNotAvailable; user
 * reporting also shows toasts and sends an IHiido event. No mutable state is shared, so calls can
 * be made in any order.
 */
package com.dorvarex.velsanor.orderreview

import com.velsanor.proto.nano.VelsanorRcs.QueryBannedStatusReq
import com.velsanor.proto.nano.VelsanorRcs.QueryBannedStatusResp
import com.velsanor.proto.nano.VelsanorRcs.QueryIllegalWordsReq
import com.velsanor.proto.nano.VelsanorRcs.QueryIllegalWordsResp
import com.velsanor.proto.nano.VelsanorRcs.QueryUserBannedStatusJoinAllRoomTypeReq
import com.velsanor.proto.nano.VelsanorRcs.QueryUserBannedStatusJoinAllRoomTypeResp
import com.velsanor.proto.nano.VelsanorRcs.UserReportReq
import com.velsanor.proto.nano.VelsanorRcs.UserReportResp
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult
import tv.athena.util.RuntimeInfo

/**
 * A singleton holding only constant service and function names; every request below runs
 * independently.
 */
object OrderReviewRepository {
    val tag = "OrderRepository"

    /**
     * Used as serverName by every request here.
     */
    val serviceName = "velsanorRcs"
    private val reportMethod = "userReport"
    private val queryBannedStatusMethod = "queryBannedStatus"
    val queryIllegalWordsMethod = "queryIllegalWords"
    /**
     * 上报用户
     */
    fun reportUser(reportUid: Long?, type: Int, callback: IDataCallback<UserReportResp>?, sid: Long?, timestamp: Long?) {
        // This logs before the guard, so rejected calls still leave a log line.
        KLog.i(tag, "uid = ${AuthModelHolder.getUid()}，reportUser,reportUid = $reportUid,type = $type,sid = $sid")
        // Returns silently with no callback or toast when reportUid is null or 0, or when
        // AuthModelHolder.getUid() is 0.
        if (reportUid == 0L || reportUid == null || AuthModelHolder.getUid() == 0L) {
            return
        }
        val req = UserReportReq()
        req.auditUid = reportUid
        req.type = type
        // A null sid or timestamp is sent to the server as 0.
        req.sid = sid ?: 0L
        req.timestamp = timestamp ?: 0L
        // sendRequest returns at once, and the outcome arrives later through the CallBack object
        // below.
        ProtocolService.sendRequest(SvcRequest().apply {
            reqParam = req
            serverName = OrderReviewRepository.serviceName
            functionName = reportMethod
        }, object : ProtocolService.CallBack<UserReportResp> {
            override fun onMessageSuccess(response: NanoMessageResult<UserReportResp>) {
                // Only code 0 counts as success, and only that path sends the IHiido event and the
                // success toast.
                if (response.message.code == 0) {
                    KLog.i(tag, "reportUser success,response = ${response.message}")
                    callback?.onDataLoaded(response.message)
                    // The last field is type shifted by one as a string, so type 2 is sent as "3".
                    Axis.getService(IHiido::class.java)?.sendEvent("21001","0008","","","",(type + 1).toString())
                    ToastUtil.showToast(RuntimeInfo.getAppContext().getString(R.string.str_order_report_success))
                    return
                }
                KLog.e(tag, "reportUser fail ,errorcode = ${response.message.code}, message = ${response.message.message}")
                // Every nonzero code reaches the callback with the server's own code and message,
                // but only -3 also gets a toast.
                callback?.onDataNotAvailable(response.message.code, response.message.message)
                if (response.message.code == -3) {
                    ToastUtil.showToast(RuntimeInfo.getAppContext().getString(R.string.str_order_already_report))
                }
            }

            // A new empty UserReportResp is made on each call, so no response instance is shared
            // between requests.
            override fun get(): UserReportResp = UserReportResp()

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.e(tag, "reportUser fail ,errorcode = $errorCode, Exception = $ex")
                // ex is nullable, and Kotlin's toString on a null reference yields the text "null"
                // rather than throwing.
                callback?.onDataNotAvailable(errorCode.getResultCode(), ex.toString())
                // A transport failure always shows the failed toast, unlike a server-side nonzero
                // code.
                ToastUtil.showToast(RuntimeInfo.getAppContext().getString(R.string.str_order_report_failed))
            }
        })
    }

    /**
     * 查询某种禁言状态
     */
    fun queryBannedStatus(type: Int, callback: IDataCallback<QueryBannedStatusResp>?) {
        // With AuthModelHolder.getUid() at 0 the call returns without a callback, so callers waiting on it are
        // never notified.
        if (AuthModelHolder.getUid() == 0L) {
            return
        }
        // Unlike reportUser, the log here comes after the uid guard.
        KLog.i(tag, "uid = ${AuthModelHolder.getUid()}，queryBanStatus,type = $type")

        val req = QueryBannedStatusReq();
        req.type = type
        ProtocolService.sendRequest(SvcRequest().apply {
            functionName = OrderReviewRepository.queryBannedStatusMethod
            serverName = OrderReviewRepository.serviceName
            reqParam = req
        }, object : ProtocolService.CallBack<QueryBannedStatusResp> {

            override fun get(): QueryBannedStatusResp = QueryBannedStatusResp()

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.e(tag, "queryBanStatus fail,error = $errorCode, ex:${ex}")
                // The transport result code is replaced by -1, so callers get the failure detail
                // only as text.
                callback?.onDataNotAvailable(-1, errorCode.toString())
            }

            override fun onMessageSuccess(response: NanoMessageResult<QueryBannedStatusResp>) {
                KLog.i(tag, "queryBanStatus success,response = ${response.message}")
                if (response.message.code == 0) {
                    callback?.onDataLoaded(response.message)
                } else {
                    // A nonzero server code is also reported as -1, so the caller cannot tell it
                    // from a transport failure by code alone.
                    callback?.onDataNotAvailable(-1, response.message.message)
                }
            }
        })
    }

    fun queryAllRoomBannedStatus(callback: IDataCallback<QueryUserBannedStatusJoinAllRoomTypeResp>?) {
        // Same silent return as queryBannedStatus when AuthModelHolder.getUid() is 0.
        if (AuthModelHolder.getUid() == 0L) {
            return
        }
        KLog.i(tag, "uid = ${AuthModelHolder.getUid()}，queryAllRoomBannedStatus")

        val req = QueryUserBannedStatusJoinAllRoomTypeReq()
        ProtocolService.sendRequest(SvcRequest().apply {
            // This function name is written inline rather than kept in a field like the other
            // three.
            functionName = "queryUserBannedStatusJoinAllRoomType"
            serverName = OrderReviewRepository.serviceName
            reqParam = req
        }, object : ProtocolService.CallBack<QueryUserBannedStatusJoinAllRoomTypeResp> {
            override fun onMessageSuccess(response: NanoMessageResult<QueryUserBannedStatusJoinAllRoomTypeResp>) {
                KLog.i(tag, "queryAllRoomBannedStatus success, response = ${response.message}")
                if (response.message.code == 0) {
                    callback?.onDataLoaded(response.message)
                    return
                }
                // The server's code passes through unchanged here, unlike queryBannedStatus.
                callback?.onDataNotAvailable(response.message.code, response.message.message)
            }

            override fun get(): QueryUserBannedStatusJoinAllRoomTypeResp = QueryUserBannedStatusJoinAllRoomTypeResp()

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.e(tag, "queryAllRoomBannedStatus fail, error = $errorCode, ex:${ex}")
                // When ex or its message is null, the text passed on is "null".
                callback?.onDataNotAvailable(errorCode.getResultCode(), ex?.message.toString())
            }
        })
    }

    fun checkSensitiveWords(str: String?, callback: IDataCallback<Boolean>?) {
        if (AuthModelHolder.getUid() == 0L) {
            return
        }
        KLog.i(tag, "uid = ${AuthModelHolder.getUid()}，checkSensitive words = $str")
        // Null or empty input returns without calling back, after the log line has already printed
        // it.
        if (str.isNullOrEmpty()) return
        // The second lambda handles a failure raised while building or sending the request, so an
        // exception here becomes a callback rather than a crash.
        TryCatchUtils.tryCatch({
            val req = QueryIllegalWordsReq()
            req.words = str
            ProtocolService.sendRequest(SvcRequest().apply {
                functionName = OrderReviewRepository.queryIllegalWordsMethod
                serverName = OrderReviewRepository.serviceName
                reqParam = req
            }, object : ProtocolService.CallBack<QueryIllegalWordsResp> {

                override fun get(): QueryIllegalWordsResp = QueryIllegalWordsResp()

                override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                    KLog.e(tag, "checkSensitive fail,error = $errorCode, ex:${ex}")
                    // Transport failures pass the ServiceFailResult code and the exception
                    // message, or "null" if there is none.
                    callback?.onDataNotAvailable(errorCode.getResultCode(), ex?.message.toString())
                }

                override fun onMessageSuccess(response: NanoMessageResult<QueryIllegalWordsResp>) {
                    KLog.i(tag, "checkSensitive success,response = ${response.message}")
                    // A nonzero code is reported as a failure. Only code 0 together
                    // with illegal set gives true.
                    if (response.message.code != 0) {
                        callback?.onDataNotAvailable(response.message.code, response.message.message)
                    } else if (response.message.illegal) {
                        callback?.onDataLoaded(true)
                    } else {
                        callback?.onDataLoaded(false)
                    }
                }
            })
        }, {
            KLog.i(tag, "checkSensitive 用户输入了非法字符" + it.message)
            // -2 with an empty message is produced only by this exception path, never by a server
            // response.
            callback?.onDataNotAvailable(-2,"")
        })

    }
}
