/*
 * Holds mutable effect render settings: a sticker directory, a lookup table path with its
 * strength, and further effect paths, parameters and face-lift maps. No member here applies them.
 * toString reports every field, including the private ones that no member reads.
 */
package com.dorvarex.velsanor.videobeauty.common

class EffectRenderLocal {
    var stickerDirPath: String? = null

    /**
     * LUT
     */
    var lookupTablePath: String? = null
    /**
     * Starts at 0 until a caller sets it.
     */
    var lookupTableParam = 0f

    private var witnessEffectPath: String? = null
    private var witnessEffectParam = 0f

    private var beauty5EffectPath: String? = null
    var beauty6EffectParam = 0f
    private var baseFaceLiftParam = 0f

    private var faceLiftValue: HashMap<Int, Float>? = HashMap<Int, Float>()

    /**
     * Outside code can read and change this map's entries but cannot replace the map itself. It
     * starts empty, not null.
     */
    var faceLiftValueOpt: HashMap<Int, Float>? = HashMap<Int, Float>()
        private set

    override fun toString(): String {
        return "EffectRenderLocal(stickerDirPath=" + stickerDirPath +
                ", lookupTablePath=" + lookupTablePath +
                ", lookupTableParam=" + lookupTableParam +
                ", witnessEffectPath=" + witnessEffectPath +
                ", witnessEffectParam=" + witnessEffectParam +
                ", beauty5EffectPath=" + beauty5EffectPath +
                ", beauty6EffectParam=" + beauty6EffectParam +
                ", baseFaceLiftParam=" + baseFaceLiftParam +
                ", faceLiftValue=" + faceLiftValue +
                ", faceLiftValueOpt=" + faceLiftValueOpt +
                ")"
    }
}
