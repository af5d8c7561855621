package com.dorvarex.velsanor.profile.api

/**
 * VIP levels as the server sends them in VipLevelInfo.vipLevel (0: no VIP).
 */
enum class UserVipLevel(val level: Int) {
    NORMAL(1),
    SENIOR(2)
}
