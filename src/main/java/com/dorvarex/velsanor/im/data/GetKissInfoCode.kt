package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouMission

// Reads the result code from a getKissInfo response.
internal object GetKissInfoCode : Function1<FindYouMission.GetKissInfoV1Resp, Int> {
    /**
     * Other response handlers in this package treat 0 as success.
     */
    override fun invoke(resp: FindYouMission.GetKissInfoV1Resp): Int {
        return resp.code
    }
}
