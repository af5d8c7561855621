/*
 * Sends relationship-chain and follow-notice requests to remote services and returns the results
 * through an IDataCallback. Each method first returns when the current uid is 0; in that case
 * nothing is sent and the callback is never called. Otherwise it fills a nano protobuf request and
 * wraps it in an SvcRequest that names the server and function. It logs the request and passes it
 * to ProtocolService.sendRequest. In the anonymous CallBack, a transport failure reaches
 * onDataNotAvailable with the ServiceFailResult code and description, a reply with message.code 0
 * reaches onDataLoaded, and any other code reaches onDataNotAvailable with the server's code and
 * message.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.personal.bean.RelationShipBean
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.yy.spf.proto.nano.SpfRelationshipchain
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * A Kotlin object, so every caller uses the same instance. Its only field is the constant TAG, so
 * calls share no mutable state and can be made in any order.
 */
object RelationRepository {
    private val TAG = "RelationRepository"


    fun queryRelationshipFlag(operatorUid: Long, oppositeUid: Long,
                              callback: IDataCallback<SpfRelationshipchain.RelationshipStatusInfo>?){
        // A uid of 0 is treated as logged out. The method returns before building the request, and
        // the callback gets neither onDataLoaded nor onDataNotAvailable, so a caller waiting on it
        // hears nothing.
        if(AuthModelHolder.getCurrentUid() == 0L) return

        val queryRelationshipFlagReq = SpfRelationshipchain.QueryRelationshipFlagReq();
        queryRelationshipFlagReq.operatorUid = operatorUid
        queryRelationshipFlagReq.oppositeUid = oppositeUid

        val request = SvcRequest().apply {
            functionName = "queryRelationshipFlag"
            serverName = "spfRelationshipChain"
            reqParam = queryRelationshipFlagReq
        }
        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")

        ProtocolService.sendRequest(request, object :ProtocolService.CallBack<SpfRelationshipchain.QueryRelationshipFlagResp>{
            // ProtocolService is handed a fresh, empty response of the exact type that the generic
            // parameter names.
            override fun get(): SpfRelationshipchain.QueryRelationshipFlagResp {
                return SpfRelationshipchain.QueryRelationshipFlagResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "queryRelationshipFlag errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }

            override fun onMessageSuccess(response: NanoMessageResult<SpfRelationshipchain.QueryRelationshipFlagResp>) {
                KLog.i(TAG, "queryRelationshipFlag ${if (response.message.code == 0) "Success " else "onError"}code : ${response.message.code} -  ${response.message.message}]")
                // Only the nested relationshipStatusInfo is forwarded, not the whole response, so
                // the callback's type is RelationshipStatusInfo.
                if (response.message.code == 0) {
                    callback?.onDataLoaded(response.message.relationshipStatusInfo)
                } else {
                    callback?.onDataNotAvailable(response.message.code,response.message.message)
                }
            }
        })

    }

    /**
     *
     * 查询用户的关注数、粉丝数、好友数
     */
    fun queryRelationshipStatistics( operatorUid: Long, relationshipType: Int,
                                     callback: IDataCallback<SpfRelationshipchain.QueryRelationshipStatisticsInfoResp>?){
        // The same logged-out guard as in queryRelationshipFlag: with uid 0, no request is sent
        // and no callback is called.
        if(AuthModelHolder.getCurrentUid() == 0L) return

        val queryRelationshipStatistics = SpfRelationshipchain.QueryRelationshipStatisticsInfoReq();
        queryRelationshipStatistics.operatorUid = operatorUid
        queryRelationshipStatistics.relationshipType = relationshipType

        val request = SvcRequest().apply {
            functionName = "queryRelationshipStatisticsInfo"
            serverName = "spfRelationshipChain"
            reqParam = queryRelationshipStatistics
        }
        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")

        ProtocolService.sendRequest(request, object :ProtocolService.CallBack<SpfRelationshipchain.QueryRelationshipStatisticsInfoResp>{
            override fun get(): SpfRelationshipchain.QueryRelationshipStatisticsInfoResp {
                return SpfRelationshipchain.QueryRelationshipStatisticsInfoResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "queryRelationshipListInfo errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }

            override fun onMessageSuccess(response: NanoMessageResult<SpfRelationshipchain.QueryRelationshipStatisticsInfoResp>) {
                KLog.i(TAG, "queryRelationshipListInfo ${if (response.message.code == 0) "Success " else "onError"}code : ${response.message.code} -  ${response.message.message}]")
                if (response.message.code == 0) {
                    // The whole response message is passed on, so the caller reads the statistics
                    // fields from it and can also see its code and message.
                    callback?.onDataLoaded(response.message)
                } else {
                    callback?.onDataNotAvailable(response.message.code,response.message.message)
                }
            }
        })
    }

    /**
     * 操作关注关系
     */
    fun opeFollowRelationship(operatorUid: Long, oppositeUid: Long,
                              relationshipType: Int, opeType: Int, sid: Long?,
                              callback: IDataCallback<Int>?){

        // With uid 0, the follow operation is not sent and the callback is never invoked.
        if(AuthModelHolder.getCurrentUid() == 0L) return

        val opeFollowRelationReq = SpfRelationshipchain.OpeFollowRelationshipReq();
        opeFollowRelationReq.operatorUid = operatorUid
        opeFollowRelationReq.oppositeUid = oppositeUid
        opeFollowRelationReq.relationshipType = relationshipType
        opeFollowRelationReq.opeType = opeType
        // The request field is not nullable, so a null sid is sent as 0L. For example, sid = null
        // produces sid 0, and sid = 42 produces sid 42.
        opeFollowRelationReq.sid = sid ?: 0L

        val request = SvcRequest().apply {
            functionName = "opeFollowRelationship"
            serverName = "spfRelationshipChain"
            reqParam = opeFollowRelationReq
        }
        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")

        ProtocolService.sendRequest(request, object :ProtocolService.CallBack<SpfRelationshipchain.OpeFollowRelationshipResp>{
            override fun get(): SpfRelationshipchain.OpeFollowRelationshipResp {
                return SpfRelationshipchain.OpeFollowRelationshipResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "opeFollowRelationship errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }

            override fun onMessageSuccess(response: NanoMessageResult<SpfRelationshipchain.OpeFollowRelationshipResp>) {
                KLog.i(TAG, "opeFollowRelationship ${if (response.message.code == 0) "Success " else "onError"}code : ${response.message.code} -  ${response.message.message}]")
                if (response.message.code == 0) {
                    // In this branch the code is always 0, so onDataLoaded delivers only the
                    // success value, with no payload from the reply.
                    callback?.onDataLoaded(response.message.code)
                } else {
                    callback?.onDataNotAvailable(response.message.code,response.message.message)
                }
            }
        })

    }

    /**
     * 查询关系列表数据
     */
    fun queryRelationshipList(operatorUid: Long, relationshipType: Int,
                                      relationshipStatus: Int, page: Int, pageSize: Int,
                                      callback: IDataCallback<List<RelationShipBean>>?){

        // The logged-out guard again; the paging arguments are not checked before they are sent.
        if(AuthModelHolder.getCurrentUid() == 0L) return

        // page and pageSize are copied into the request as given, so their meaning (for example,
        // whether paging starts at 0 or 1) is decided by the server.
        val newQueryRelationshipListInfoReq = SpfRelationshipchain.NewQueryRelationshipListInfoReq()
        newQueryRelationshipListInfoReq.operatorUid = operatorUid
        newQueryRelationshipListInfoReq.relationshipType = relationshipType
        newQueryRelationshipListInfoReq.relationshipStatus = relationshipStatus
        newQueryRelationshipListInfoReq.page = page
        newQueryRelationshipListInfoReq.pageSize = pageSize

        val request = SvcRequest().apply {
            functionName = "newQueryRelationshipListInfo"
            serverName = "spfRelationshipChain"
            reqParam = newQueryRelationshipListInfoReq
        }
        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")

        ProtocolService.sendRequest(request, object :ProtocolService.CallBack<SpfRelationshipchain.NewQueryRelationshipListInfoResp>{
            override fun get(): SpfRelationshipchain.NewQueryRelationshipListInfoResp {
                return SpfRelationshipchain.NewQueryRelationshipListInfoResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "queryRelationshipListInfo errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }

            override fun onMessageSuccess(response: NanoMessageResult<SpfRelationshipchain.NewQueryRelationshipListInfoResp>) {
                KLog.i(TAG, "queryRelationshipListInfo ${if (response.message.code == 0) "Success " else "onError"}code : ${response.message.code} -  ${response.message.message}]")
                if (response.message.code == 0) {
                    // A new list is built for each reply. If infos is null, the apply block is
                    // skipped and an empty list is delivered as a success.
                    val dataList = ArrayList<RelationShipBean>()
                    response.message?.infos?.apply {
                        this.forEach {
                            // Entries whose userInfo the converter maps to null are dropped
                            // silently. For example, 10 infos with 2 unconvertible entries give a
                            // list of 8 beans, so the list size can be smaller than the page size.
                            UserInfoConverter.toUserInfo(it.userInfo)?.run {

                                // Each bean pairs the converted user with that entry's
                                // followRelationshipStatus, and the order of infos is kept.
                                dataList.add(RelationShipBean(this, it.followRelationshipStatus))
                            }
                        }
                    }


                    callback?.onDataLoaded(dataList)
                } else {
                    // The message is put into a string template, so a null message reaches the
                    // callback as the text "null" instead of as null.
                    callback?.onDataNotAvailable(response.message.code,"${response.message.message}")
                }
            }
        })
    }

    /**
     * 检查关注事件
     */
    fun checkFollowEvent(callback: IDataCallback<Int>?){
        // With uid 0, no follow-event check is sent and the callback stays silent.
        if(AuthModelHolder.getCurrentUid() == 0L) return

        // The check request is sent with no fields set; the current user is not added to it here.
        val followEventCheckReq = VelsanorNotice.FollowEventCheckReq()

        val request = SvcRequest().apply {
            functionName = "followEventCheck"
            // Unlike the other methods, this one targets the velsanorNotice server instead of
            // spfRelationshipChain.
            serverName = "velsanorNotice"
            reqParam = followEventCheckReq
        }
        KLog.i(TAG, "mFunctionName: ${request.functionName} mServerName: ${request.serverName} mReqParam: ${request.reqParam}")

        ProtocolService.sendRequest(request, object :ProtocolService.CallBack<VelsanorNotice.FollowEventCheckResp>{
            override fun get(): VelsanorNotice.FollowEventCheckResp {
                return VelsanorNotice.FollowEventCheckResp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.i(TAG, "followEventCheck errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex")
                callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.FollowEventCheckResp>) {
                KLog.i(TAG, "followEventCheck ${if (response.message.code == 0) "Success " else "onError"}code : ${response.message.code} -  ${response.message.message}]")
                if (response.message.code == 0) {
                    // As in opeFollowRelationship, success hands back the code itself, which is
                    // always 0 here, and not any data from the response.
                    callback?.onDataLoaded(response.message.code)
                } else {
                    callback?.onDataNotAvailable(response.message.code,response.message.message)
                }
            }
        })

    }
}
