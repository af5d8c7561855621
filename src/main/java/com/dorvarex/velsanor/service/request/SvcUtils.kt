/*
 * Sends nano requests and manages broadcast subscriptions through ServiceFacade. send hands a
 * request's fields and the shared SvcRequest.commonHeaders to ServiceFacade.sendNanoMessage. The
 * subscribe and unsubscribe helpers turn single ids into lists for the list variants. Those build
 * one BroadcastGroup per id with the same group type, log each outcome and then forward it to the
 * optional caller callback.
 */
package com.dorvarex.velsanor.service.request

import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.BroadcastGroup
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.ISubscribeGroupTypeCallback
import tv.athena.service.api.ServiceFacade
import tv.athena.service.api.ServiceFailResult

object SvcUtils {

    /**
     * 发送nano协议
     */
    fun <T : MessageNano> send(
        req: SvcRequest,
        callback: IMessageCallback<T>
    ) {
        KLog.i("SvcUtils","send funcName=${req.functionName} serName=${req.serverName} param=$req"
        + "mClientHeaders${SvcRequest.commonHeaders}" )
        // reqParam is dereferenced with !!, so a request without reqParam throws
        // NullPointerException here instead of being sent.
        ServiceFacade.sendNanoMessage(
            req.content,
            req.serverName,
            req.functionName,
            req.reqParam!!,
            SvcRequest.commonHeaders,
            callback
        )
    }

    /**
     * 订阅广播推送消息
     *
     * @param groupType 广播类型
     * @param groupId  广播ID
     */
    fun subscribeGroup(groupType: Long, groupId: Long) {

        // Only the case where both values are 0 is skipped; a type of 0 with a non-zero id is
        // still subscribed.
        if (groupType == 0L && groupId == 0L) {
            KLog.i("SvcUtils","groupType and groupID is 0")
            return
        }

        KLog.i("SvcUtils","groupType:$groupType groupID :$groupId")
        // This two-argument form passes no callback, so the outcome is only logged.
        subscribeGroup(groupType, groupId, null)
    }

    /**
     * Wraps one id in a list; unlike the two-argument form, it does not skip zero values.
     */
    fun subscribeGroup(groupType: Long, groupId: Long, callback: ISubscribeGroupTypeCallback?) {
        val groupIds = arrayListOf<Long>()
        groupIds.add(groupId)
        subscribeGroups(groupType, groupIds, callback)
    }

    @JvmOverloads
    fun subscribeGroups(
        groupType: Long,
        groupIds: ArrayList<Long>?,
        callback: ISubscribeGroupTypeCallback?
    ) {
        val groups = arrayListOf<BroadcastGroup>()
        // A null or empty id list leaves groups empty, and that empty list is still passed to the
        // facade.
        groupIds?.let {
            if (it.isNotEmpty()) {
                for (i in 0 until it.size) {
                    groups.add(BroadcastGroup(groupType, it[i]))
                }
            }
        }

        // The wrapper logs first and then forwards, so the outcome is logged even when callback is
        // null.
        ServiceFacade.subscribeBroadcast(groups, object : ISubscribeGroupTypeCallback {
            override fun onSuccess(context: String, resultCode: Int) {
                KLog.i("SvcUtils","service success,context:$context resultCode$resultCode groupType$groupType groupIDs$groupIds")
                callback?.onSuccess(
                    context,
                    resultCode
                )
            }

            override fun onFail(failResult: ServiceFailResult, ex: java.lang.Exception?) {
                KLog.i("SvcUtils","service success, resultCode${failResult.resultCode} groupType$groupType groupIDs$groupIds")
                callback?.onFail(
                    failResult,
                    ex
                )
            }

        })
    }

    /**
     * unScribe group
     */
    @JvmOverloads
    fun unsubscribeGroup(groupType: Long, groupId: Long, callback: ISubscribeGroupTypeCallback? = null) {
        // One id becomes a one-element list; callback defaults to null, and @JvmOverloads gives
        // Java callers an overload without it.
        val groupIds = arrayListOf<Long>()
        groupIds.add(groupId)
        unsubscribeGroups(groupType, groupIds, callback)
    }

    /**
     * unScribe groups
     */
    @JvmOverloads
    fun unsubscribeGroups(groupType: Long,
        groupIds: ArrayList<Long>?,
        callback: ISubscribeGroupTypeCallback?
    ) {
        // Same conversion as in subscribeGroups: type 2 with ids [5, 7] gives BroadcastGroup(2, 5)
        // and BroadcastGroup(2, 7).
        val groups = arrayListOf<BroadcastGroup>()
        groupIds?.let {
            if (it.isNotEmpty()) {
                for (i in 0 until it.size) {
                    groups.add(BroadcastGroup(groupType, it[i]))
                }
            }
        }
        // Each outcome is logged and then forwarded to the optional callback, as in
        // subscribeGroups.
        ServiceFacade.unsubscribeBroadcast(groups, object : ISubscribeGroupTypeCallback {
            override fun onSuccess(context: String, resultCode: Int) {
                KLog.i("SvcUtils","unScribebroadcast success,context:$context resultCode$resultCode groupType$groupType groupIDs$groupIds")
                callback?.onSuccess(context, resultCode)
            }

            override fun onFail(failResult: ServiceFailResult, ex: java.lang.Exception?) {
                KLog.i("SvcUtils","unScribebroadcast success, resultCode${failResult.resultCode} groupType$groupType groupIDs$groupIds")
                callback?.onFail(failResult, ex)
            }

        })
    }
}
