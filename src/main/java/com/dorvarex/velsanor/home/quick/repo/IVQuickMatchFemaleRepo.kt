/*
 * Extends the shared quick-match repo with invite pickup by id, priority-match switching, match
 * discarding and live interconnect invitation.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import com.dorvarex.velsanor.framework.kt.DataResult

/**
 * 女性匹配接口处理
 */
interface IVQuickMatchFemaleRepo : IVQuickMatchRepo{
    /**
     * A null return means no DataResult was produced.
     */
    suspend fun pickupMatch(inviteId: Int): DataResult<Boolean>?
    suspend fun switchPriorityMatch(): DataResult<Pair<Boolean, Boolean>>?
    fun discardMatch(): DataResult<Boolean>
    fun inviteLiveInterconnect(event: VideoMatch.MatchSuccessUnicast?)
}
