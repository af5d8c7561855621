/*
 * On any im Error, ignores the error and asks IMDataRepository for the surprise-gift message at
 * index + 1.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg

internal class SendRecieveSupriseGiftFailure(
    private val uid : Long,
    private val index:Int,
    private val msgs: List<Msg>
):(com.syroren.im.Error)->Unit{
    override fun invoke(it: com.syroren.im.Error) {
        IMDataRepository.sendRecieveSupriseGiftMessageList(uid,index+1,msgs)
    }

}
