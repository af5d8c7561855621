package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouMission

// Reads the result message from a getKissInfo response.
internal object GetKissInfoMessage : Function1<FindYouMission.GetKissInfoV1Resp, String> {
    /**
     * Returns the message as is, with no null or empty check.
     */
    override fun invoke(resp: FindYouMission.GetKissInfoV1Resp): String {
        return resp.message
    }
}
