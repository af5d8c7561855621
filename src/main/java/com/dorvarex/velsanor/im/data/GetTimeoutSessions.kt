/*
 * Returns timeout sessions for the given minute only when Axis supplies an IUserService whose
 * currentIsMale() is true; otherwise it returns an empty list.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

internal suspend fun getTimeoutSessionsBody(minute: Int): List<Session> {
    KLog.info(IMDataRepository.TAG, "getTimeoutSessions minute:$minute")
    val userService = Axis.getService(IUserService::class.java)
    // If no service is registered, it is treated like false.
    if (userService != null && userService.currentIsMale())
        return IMDataRepository.localDataSouce.getTimeoutSessions(minute)
    return ArrayList()
}
