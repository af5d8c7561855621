package com.dorvarex.velsanor.revenue.api.gift

/**
 * The data of one queued SVGA effect; its type picks the view that plays it.
 */
abstract class BaseSVGAInfo {
    abstract fun getType(): SVGAType
}
