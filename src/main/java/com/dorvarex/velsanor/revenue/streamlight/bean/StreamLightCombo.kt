/*
 * Mutable record for one 流光 combo step: slot position, combo count, level, delay and effect URL,
 * with toString listing every field.
 */
package com.dorvarex.velsanor.revenue.streamlight.bean

/**
 * 流光combo
 */
class StreamLightCombo(
        var pos: Int,
        var combo: Long,
        var level: Int,
        var delay: Long,
        var effectUrl: String) {

    override fun toString(): String {
        return "StreamLightCombo(pos=$pos, combo=$combo, level=$level, delay=$delay, effectUrl='$effectUrl')"
    }

}
