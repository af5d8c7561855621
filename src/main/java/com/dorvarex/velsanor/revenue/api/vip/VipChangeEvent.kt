/*
 * A bus message carrying the new and previous VIP level info, either of which may be null.
 */
package com.dorvarex.velsanor.revenue.api.vip

import com.velsanor.proto.nano.VelsanorVip
import tv.athena.core.sly.SlyMessage

class VipChangeEvent(
    val vipLevelInfo: VelsanorVip.VipLevelInfo?,
    val previousVipLevelInfo: VelsanorVip.VipLevelInfo?
) : SlyMessage
