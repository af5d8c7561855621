package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch.QueryIndexStateResp

/**
 * Reads the matching state from the index-state reply: status 1 is matching.
 */
object MatchingStateChecker {

    fun isMatching(state: QueryIndexStateResp?): Boolean = state?.status == 1

    fun toState(state: QueryIndexStateResp?): Boolean = isMatching(state)
}
