/*
 * Pairs a priority with animation data so SVGAManager can order its queue.
 */
package com.dorvarex.velsanor.revenue.svgagift.bean

import com.dorvarex.velsanor.revenue.api.gift.BaseSVGAInfo

class SVGABean(
    val priority: Int,
    val data: BaseSVGAInfo
) : Comparable<SVGABean> {

    override fun compareTo(other: SVGABean): Int {
        // The difference is reversed: other priority 5 against this 2 gives 3, so the higher
        // priority sorts first.
        return other.priority - priority
    }

    override fun toString(): String {
        return "SVGABean(priority=$priority, data=$data)"
    }


}
