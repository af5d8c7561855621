/*
 * A guard rule from app config; by default the switch is on and both counts are zero.
 */
package com.dorvarex.velsanor.framework.appconfig.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class GuardRuleData(
    val guard_switch: Boolean = true,
    val guard_gird_num: Int = 0,
    val guard_day: Int = 0
)
