/*
 * When invoked with a Msg, asks IMDataRepository to send the surprise-gift message at index + 1 of
 * msgs.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg

internal class SendRecieveSupriseGiftSuccess(
    private val uid : Long,
    private val index:Int,
    private val msgs: List<Msg>):(Msg)->Unit{
    override fun invoke(it: Msg) {
        IMDataRepository.sendRecieveSupriseGiftMessageList(uid,index+1,msgs)
    }
}
