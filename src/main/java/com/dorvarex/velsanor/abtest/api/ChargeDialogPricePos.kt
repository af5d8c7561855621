package com.dorvarex.velsanor.abtest.api

/**
 * Where the charge dialog puts the diamond count against the price; position is the layer's test
 * value of each style.
 */
enum class ChargeDialogPricePos(val position: Int) {
    STYLE_DIAMOND_ABOVE(1),
    STYLE_DIAMOND_BELOW(2)
}
