/*
 * A function object that reads the result code out of a KissFemaleSendPropV1Resp reply.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouMission

internal object KissFemaleSendPropV1Code : (FindYouMission.KissFemaleSendPropV1Resp) -> Int {
    override fun invoke(resp: FindYouMission.KissFemaleSendPropV1Resp) = resp.code
}
