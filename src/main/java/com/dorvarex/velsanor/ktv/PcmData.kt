/*
 * A value type for a PCM format, compared by sampleRate and channels together. For example, 44100
 * and 2 hash to 31*44100+2 = 1367102.
 */
package com.dorvarex.velsanor.ktv

class PcmData(val sampleRate: Int, val channels:Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PcmData) return false

        if (sampleRate != other.sampleRate) return false
        if (channels != other.channels) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sampleRate
        result = 31 * result + channels
        return result
    }


    override fun toString(): String {
        return "PcmData(sampleRate=$sampleRate, channels=$channels)"
    }


}
