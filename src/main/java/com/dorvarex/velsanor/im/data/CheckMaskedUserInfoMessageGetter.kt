/*
 * Extracts the message text from a CheckMaskedUserInfoResp as a function object that callers can
 * pass around.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorLiveplay

@Suppress("FunctionName")
internal object CheckMaskedUserInfoMessageGetter : (VelsanorLiveplay.CheckMaskedUserInfoResp) -> String {
    override fun invoke(resp: VelsanorLiveplay.CheckMaskedUserInfoResp): String = resp.message
}
