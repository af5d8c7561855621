// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.broadcast

import tv.athena.live.api.broadcast.bean.PcmProperty
import tv.athena.live.api.broadcast.bean.VolumeIndicatorProperty

/** Plays PCM into the stream; keeps per-player state and volume, mixes nothing. */
class IAudioPcmPlayer {
    private val volumes = HashMap<String, Int>()
    private val players = HashMap<String, Boolean>()

    fun play(name: String, loop: Boolean, pcm: PcmProperty, volume: VolumeIndicatorProperty) { players[name] = true }
    fun pause(name: String) { players[name] = false }
    fun stop(name: String) { players[name] = false }
    fun close(name: String) { players.remove(name) }
    fun setPlayVolume(name: String, volume: Int) { volumes[name] = volume }
}
