package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouMission

// Supplies an empty response instance for the getKissInfo request.
internal object GetKissInfoDefault : Function0<FindYouMission.GetKissInfoV1Resp> {
    /**
     * Each call builds a new empty response, so no instance is shared.
     */
    override fun invoke(): FindYouMission.GetKissInfoV1Resp {
        return FindYouMission.GetKissInfoV1Resp()
    }
}
