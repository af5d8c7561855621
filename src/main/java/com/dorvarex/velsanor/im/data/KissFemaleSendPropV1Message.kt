/*
 * A function object that returns the message text of a KissFemaleSendPropV1Resp reply without
 * checking its code.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouMission

internal object KissFemaleSendPropV1Message : (FindYouMission.KissFemaleSendPropV1Resp) -> String {
    override fun invoke(resp: FindYouMission.KissFemaleSendPropV1Resp): String = resp.message
}
