/*
 * Recent visitor settings from app config; each field is nullable, so an absent value stays null
 * rather than becoming zero.
 */
package com.dorvarex.velsanor.framework.appconfig.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class RecentVisitorVipSwitchData(
    val recent_visitor_switch: Int? = null,
    val man_preview_sum: Int? = null,
    val woman_preview_sum: Int? = null,
    val pay_preview_sum: Int? = null
)
