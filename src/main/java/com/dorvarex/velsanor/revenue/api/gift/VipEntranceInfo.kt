/*
 * Carries the display data for a VIP user's entrance effect: ID, name, avatar, VIP level, effect
 * URL, text and text colour, tagged VIP_ENTRANCE.
 */
package com.dorvarex.velsanor.revenue.api.gift

import tv.athena.annotation.ProguardKeepClass
import tv.athena.core.sly.SlyMessage

@ProguardKeepClass
class VipEntranceInfo(var userId: Long = 0,
                      var userName: String,
                      var avatar: String,
                      var vipLevel: Int = 0,
                      var entranceEffectsUrl: String,
                      var entranceEffectTextColor: String,
                      var entranceText: String) : BaseSVGAInfo(), SlyMessage {


    /**
     * Quotes the string fields so that empty or blank values stay visible in the output.
     */
    override fun toString(): String {
        return "VipEntranceInfo(userId=$userId, userName='$userName', avatar='$avatar', vipLevel=$vipLevel, entranceEffectsUrl='$entranceEffectsUrl', entranceEffectTextColor='$entranceEffectTextColor', entranceText='$entranceText')"
    }

    override fun getType(): SVGAType = SVGAType.VIP_ENTRANCE
}
