package com.dorvarex.velsanor.revenue.api.gift

/**
 * The kinds of SVGA effect the SVGA queue hands out; each view plays one kind.
 */
enum class SVGAType {
    BIG_GIFT, VIP_ENTRANCE, GUARD_TOP, GUARD_ALLSCREEN, IM_GIFT
}
