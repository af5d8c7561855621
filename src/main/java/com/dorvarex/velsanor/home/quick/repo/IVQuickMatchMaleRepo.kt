/*
 * Adds suspend calls to start and cancel matching, each returning a nullable protobuf response,
 * plus a state flow of recent visitor strings.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import kotlinx.coroutines.flow.StateFlow

interface IVQuickMatchMaleRepo : IVQuickMatchRepo{
    suspend fun cancelMatch(syncRemote:Boolean): VideoMatch.CancelMatchResp?
    suspend fun startMatch(): VideoMatch.StartMatchResp?
    fun recentVisitors(): StateFlow<Array<String>>
}
