/*
 * A function object that makes a new, empty KissFemaleSendPropV1Resp each time it is invoked.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouMission

internal object KissFemaleSendPropV1Creator : () -> FindYouMission.KissFemaleSendPropV1Resp {
    override fun invoke() = FindYouMission.KissFemaleSendPropV1Resp()
}
