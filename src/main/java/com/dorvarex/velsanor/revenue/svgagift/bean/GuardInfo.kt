/*
 * Describes a guard animation: its svga source, skip link, duration, optional image and text
 * replacement maps, and text margins. getType maps GuardType.Top to GUARD_TOP and every other
 * guard type to GUARD_ALLSCREEN. That type decides which registered manager callback receives the
 * bean.
 */
package com.dorvarex.velsanor.revenue.svgagift.bean

import com.dorvarex.velsanor.revenue.api.gift.BaseSVGAInfo
import com.dorvarex.velsanor.revenue.api.gift.SVGAType
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
class GuardInfo(
    val type: GuardType,
    val svga: String,
    val skipUrl: String,
    val urlMap: LinkedHashMap<String, String>?,
    val duration: Long,
    val textMap: LinkedHashMap<String, TextInfo>?,
    val textMarginStart: Int,
    val textMarginEnd: Int,
    val textMarginTop: Int
) : BaseSVGAInfo() {

    override fun getType(): SVGAType {
        return if (type == GuardType.Top)
            SVGAType.GUARD_TOP else SVGAType.GUARD_ALLSCREEN
    }

    override fun toString(): String {
        return "GuardInfo(type=$type, svga='$svga', skipUrl='$skipUrl', urlMap=$urlMap, duration=$duration, textMap=$textMap, textMarginStart=$textMarginStart, textMarginEnd=$textMarginEnd, textMarginTop=$textMarginTop)"
    }


    /**
     * One value of textMap; the color is kept as a raw string.
     */
    data class TextInfo(val text: String, val color: String) {
        override fun toString(): String {
            return "TextInfo(text='$text', color='$color')"
        }
    }

}
