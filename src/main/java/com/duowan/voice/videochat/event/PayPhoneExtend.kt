/*
 * Bundles payer uid, invite id and protobuf cost standard as one value with generated equality.
 */
package com.duowan.voice.videochat.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone

@DontProguardClass
data class PayPhoneExtend(
    val payerUid: Long,
    val inviteId: Long,
    val costStandard: LpfExtbzPayphone.CostStandard
)
