/*
 * Holds the VIP guide settings: an enable switch and a daily show count for each guide, plus
 * thresholds for read-guide seconds, session-top intimacy and the days before or after VIP expiry.
 */
package com.dorvarex.velsanor.im.data.entity

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class VipGuideConfig(
    val msg_read_guide_enable: Boolean,
    val msg_read_guide_time_second: Int,
    val msg_read_guide_show_time_per_day: Int,
    val session_top_guide_enable: Boolean,
    val session_top_guide_intimacy: Int,
    val session_top_guide_show_time_per_day: Int,
    val withdraw_guide_enable: Boolean,
    val withdraw_guide_show_time_per_day: Int,
    val vip_before_expire_tips_enable: Boolean,
    val vip_before_expire_tips_day: Int,
    val vip_after_expire_tips_enable: Boolean,
    val vip_after_expire_tips_day: Int
)
