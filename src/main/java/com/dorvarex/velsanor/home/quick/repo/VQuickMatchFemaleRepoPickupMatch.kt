package com.dorvarex.velsanor.home.quick.repo

import com.dorvarex.velsanor.service.request.ProtocolRequest
import kotlinx.coroutines.CoroutineScope

/**
 * 发送抢单请求，挂起直到收到请求结果
 */
private suspend fun VQuickMatchFemaleRepo.pickupMatch(scope: CoroutineScope, request: ProtocolRequest) =
    sendRobMatchRequest(scope, request)
