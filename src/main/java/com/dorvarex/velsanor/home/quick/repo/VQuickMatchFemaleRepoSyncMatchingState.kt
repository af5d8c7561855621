/*
 * Has the IVQMUserInfo service from Axis sync its matching state, or does nothing when it is
 * absent.
 */
package com.dorvarex.velsanor.home.quick.repo

import tv.athena.core.axis.Axis

/**
 * 自动接单时同步当前的匹配状态
 */
internal suspend fun VQuickMatchFemaleRepo.syncMatchingStateForAutoPickup() {
    Axis.getService(IVQMUserInfo::class.java)?.syncMatchingState()
}
