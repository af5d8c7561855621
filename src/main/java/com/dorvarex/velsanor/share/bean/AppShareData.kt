/*
 * Pairs a UserInfo with an intimacy value and two mutable flags: pressed, default false, and
 * nullable isEnable, default true.
 */
package com.dorvarex.velsanor.share.bean

import com.velsanor.proto.nano.VelsanorUser.UserInfo
import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class AppShareData(
    val userInfo: UserInfo,
    val intimacy: Long,
    var pressed: Boolean = false,
    var isEnable: Boolean? = true
)
