/*
 * Waits out an invite's timeout, then clears pending invites and runs the timeout handling.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import kotlinx.coroutines.delay

/**
 * 邀请超时后清空待处理的邀请并触发超时处理
 */
internal suspend fun VQuickMatchFemaleRepo.inviteLiveInterconnectTimeout(unicast: VideoMatch.MatchSuccessUnicast) {
    // The timeout is in seconds, so 15 waits 15000 ms; cancelling here skips both later steps.
    delay(unicast.timeout * 1000L)
    pendingInvites.clear()
    handleMatchTimeout()
}
