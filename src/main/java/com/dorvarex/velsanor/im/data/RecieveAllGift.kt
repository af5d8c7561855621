/*
 * Claims all of a user's valid, unreceived gift messages in one ChatRepository request and applies
 * the reply locally. Replies are matched to messages by record id, which sets each gift's status.
 * Received prop ids go to analytics, the matched messages are saved, the surprise-gift chain
 * starts at index 0, and animation info is posted. The optional callback gets 0 when nothing is
 * pending, the result count on success, or the error code.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.event.HideKeyBoardEvent
import com.dorvarex.velsanor.revenue.api.gift.IMGiftListInfo
import com.dorvarex.velsanor.revenue.api.gift.IMGiftSvgaInfo
import com.yy.spf.proto.nano.SpfImdock
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus

internal suspend fun recieveAllGiftBody(uid: Long, callback: ((errorCode: Int) -> Unit)?, recieveGiftFrom: String){
    val msgs = IMDataRepository.getValidAndUnReceivedGiftMsgs(uid)
    // When the repository returns null, no request is sent and the callback is never invoked.
    msgs?.let {
        val list = it.map { it.giftInfo!!.convertToImGiftReceiveInfo(it.sessionUid) }
        val param = mutableListOf<SpfImdock.ImGiftReceiveInfo>()
        param.addAll(list)
        // An empty pending list returns code 0 before any request is made.
        if(param.isEmpty()) {
            callback?.invoke(0)
            return
        }
        ChatRepository.receiveImGift(uid, param, object : IDataCallback<List<SpfImdock.ImGiftReceiveResInfo>> {
            override fun onDataLoaded(result: List<SpfImdock.ImGiftReceiveResInfo>) {
                var ope = ""
                // keeps the messages matched by at least one result, updating their gift status on the way
                val tmpMsgs = msgs.filter {
                    result.filter { response ->
                        if (response.recordId == it.giftInfo?.recordId) {
                            it.giftInfo!!.run {
                                // Receive status 0 or 10016 sets giftStatus 1 and records the
                                // propsId. 10015 sets it to 2. Any other status leaves it
                                // unchanged, but the message is still kept.
                                if (arrayOf(0, 10016).contains(response.receiveStatus)) {
                                    giftStatus = 1
                                    // For props 12 and 34, ope becomes "12_34_", with a trailing
                                    // underscore.
                                    ope += "${this.propsId}_"
                                } else if (response.receiveStatus == 10015) {
                                    giftStatus = 2
                                }
                            }
                            true
                        } else {
                            false
                        }
                    }.isNotEmpty()
                }
                // The analytics event is sent only when at least one gift was received.
                if(ope.isNotEmpty()){
                    Axis.serviceOf<IHiido>()?.sendEvent("54001", "0015", uid.toString(), AuthModelHolder.getUid().toString(), ope,recieveGiftFrom)
                }
                SlyBus.post(HideKeyBoardEvent())
                IMDataRepository.updateMsgList(tmpMsgs.toTypedArray())
                //surprise gift
                val receivedMsgs = tmpMsgs.filter { it.giftInfo?.giftStatus == 1 }
                // Index 0 is the first entry of receivedMsgs. SendRecieveSupriseGiftSuccess and
                // SendRecieveSupriseGiftFailure call this same method with index + 1.
                IMDataRepository.sendRecieveSupriseGiftMessageList(uid,0,receivedMsgs)

                receivedMsgs
                    .map { raw->
                        raw.giftInfo!!.run {
                            // Gift details are looked up in cacheGiftList by propsId. The receiver
                            // is uid and the sender is AuthModelHolder's uid.
                            IMGiftSvgaInfo(
                                giftCount = awardNum,
                                giftInfo = IMDataRepository.cacheGiftList.get(propsId),
                                receiverUid = uid,
                                senderUid = AuthModelHolder.getUid()
                            )
                        }
                    }.takeIf { it.isNotEmpty() }?.apply { SlyBus.post(IMGiftListInfo(this.toMutableList())) }

                // This reports how many results the server returned, not how many gifts were
                // accepted.
                callback?.invoke(result.size)
            }

            override fun onDataNotAvailable(
                errorCode: Int, desc: String) {

                callback?.invoke(errorCode)
            }
        })
    }
}
