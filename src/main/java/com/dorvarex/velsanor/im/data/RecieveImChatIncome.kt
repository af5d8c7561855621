/*
 * Claims a user's unreceived chat-income messages in one ChatRepository request. The matching
 * messages' order status is updated by record id and they are saved. An analytics event then
 * summarises how many claims were accepted. The optional callback receives 0 when nothing is
 * pending, the result count on success, or the error code. If the repository returns null, nothing
 * is sent and the callback is not called.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.spf.proto.nano.SpfImdock
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

internal suspend fun recieveImChatIncomeBody(uid: Long, callback: ((errorCode: Int) -> Unit)?){
    IMDataRepository.getUnReceivedIncomeMsgs(uid)?.run {
        val param = mutableListOf<SpfImdock.ImChatIncomeReceiveInfo?>()
        // A message without imTextOrderData adds a null entry, so param holds one slot per
        // message. It is empty only when no messages are pending.
        param.addAll(map { it.imTextOrderData?.convertImChatIncomeReceiveInfo(uid) })
        if (param.isEmpty()){
            callback?.invoke(0)
            return
        }
        KLog.i(IMDataRepository.TAG, "recieveImChatIncome ${param.size}")

        ChatRepository.receiveImChatIncome(uid, param, object : IDataCallback<List<SpfImdock.ImChatIncomeReceiveResInfo>> {
            override fun onDataLoaded(result: List<SpfImdock.ImChatIncomeReceiveResInfo>) {
                var ope = 0
                // keeps the messages matched by at least one result, updating their order status on the way
                val tmpMsgs = filter {
                    result.filter { response ->
                        if (response.recordId == it.imTextOrderData?.recordId) {
                            it.imTextOrderData?.run {
                                // Status 0 or 10016 sets giftStaus 3 and counts toward ope. 10015
                                // sets it to 2. Other statuses keep the current value, yet the
                                // message is still kept.
                                giftStaus = if (arrayOf(0, 10016).contains(response.receiveStatus)) 3 else giftStaus
                            }
                            if (arrayOf(0, 10016).contains(response.receiveStatus)) {
                                ope++
                            } else if (response.receiveStatus == 10015) {
                                it.imTextOrderData?.run {
                                    giftStaus = 2
                                }
                            }
                            true
                        } else {
                            false
                        }
                    }.isNotEmpty()
                }
                KLog.i(IMDataRepository.TAG, "recieveImChatIncome updateMsgList${tmpMsgs.size}")
                IMDataRepository.updateMsgList(tmpMsgs.toTypedArray())
                // The outcome code is "1" when every result was accepted, "2" when none were, and
                // "3" otherwise. For example, 2 of 3 accepted gives "3". An empty result gives
                // "1", because the first test sees 0 equal to size 0.
                Axis.serviceOf<IHiido>()?.sendEvent("20603", "0026", if(ope == result.size) {"1"} else if (ope == 0) {"2"} else{"3"} , ope.toString())
                callback?.invoke(result.size)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                callback?.invoke(errorCode)
            }
        })
    }
}
