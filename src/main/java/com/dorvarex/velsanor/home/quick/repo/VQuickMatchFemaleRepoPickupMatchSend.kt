package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import com.dorvarex.velsanor.service.request.ProtocolRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Resumes with a ServiceResult.Success or Failure for a VideoMatch.RobMatchResp.
 */
internal suspend fun VQuickMatchFemaleRepo.sendRobMatchRequest(scope: CoroutineScope, request: ProtocolRequest): Any =
    sendRequest<VideoMatch.RobMatchResp>(scope, request)
