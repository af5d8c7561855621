/*
 * Extracts the result code from a CheckMaskedUserInfoResp as a function object that callers can
 * pass around.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorLiveplay

@Suppress("FunctionName")
internal object CheckMaskedUserInfoCodeGetter : (VelsanorLiveplay.CheckMaskedUserInfoResp) -> Int {
    override fun invoke(resp: VelsanorLiveplay.CheckMaskedUserInfoResp): Int = resp.code
}
