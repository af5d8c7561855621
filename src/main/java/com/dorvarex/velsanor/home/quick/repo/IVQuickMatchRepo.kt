/*
 * Lists the operations the matching repos share: background music control and state, a charge
 * notification stream, and pending-invite lookup by id.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * repo接口
 */
interface IVQuickMatchRepo {
    fun toggleBgm(toggle:Boolean,tag :String)
    fun bgmFlow() : StateFlow<Boolean>?
    fun bgmState() : Boolean
    fun chargeUnicast(): SharedFlow<Boolean>
    fun currentInviteInfo(inviteId: Int): VideoMatch.MatchSuccessUnicast?
}
