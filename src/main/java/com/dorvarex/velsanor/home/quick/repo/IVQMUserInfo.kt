/*
 * Declares access to the current user's info and matching state as state flows, a shared timeout
 * stream, and suspend calls that sync or force the matching state.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import com.velsanor.proto.nano.VelsanorUser
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface IVQMUserInfo {

    fun userInfoFlow(): StateFlow<VelsanorUser.UserInfo>

    fun matchingStateFlow(): StateFlow<VideoMatch.QueryIndexStateResp>

    fun timeout(): SharedFlow<String>

    suspend fun syncMatchingState(): VideoMatch.QueryIndexStateResp

    suspend fun forceMatchingState(type: Int, force: Boolean)
}
