/*
 * Creates a fresh, empty CheckMaskedUserInfoResp on each call, as a function object for code that
 * needs a response supplier.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorLiveplay

@Suppress("FunctionName")
internal object CheckMaskedUserInfoFactory : () -> VelsanorLiveplay.CheckMaskedUserInfoResp {
    override fun invoke(): VelsanorLiveplay.CheckMaskedUserInfoResp = VelsanorLiveplay.CheckMaskedUserInfoResp()
}
