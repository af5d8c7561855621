package com.dorvarex.velsanor.vip

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.UserVipLevel
import tv.athena.core.axis.Axis

/**
 * @desc 提供查询用户是否是指定 VIP level 的方法
 *
 */
object VipLevelChecker {
    /**
     * 根据传入的 vip 等级，判断用户是否是此等级的 vip
     *
     * @param levelType 要判断的等级
     * @param info 需要判断的用户的信息实体，为 null 的时候，表示对当前用户的值进行判断
     */
    fun isUserVipLevel(levelType: UserVipLevel, info: VelsanorUser.UserInfo? = null): Boolean {

        // When info is null the current user's level is checked. If the user service, user info or
        // VIP info is missing, the chain yields null and the result is false.
        return if (info == null) {
            // 通过 user service 获取当前用户的信息，检查是否是指定的等级
            val currentVipLevel = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.vipLevelInfo?.vipLevel
            levelType.level == currentVipLevel
        } else {
            // 检查传入 userinfo 实体表示的用户和的等级是否和传入的等级一致
            levelType.level == info.vipLevelInfo?.vipLevel
        }
    }
}
