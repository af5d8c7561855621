// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.broadcast

import com.thunder.livesdk.IThunderAudioFilePlayerEventCallback

/** Plays music files into the stream; keeps per-path play state and volumes, decodes nothing. */
class IAudioFilePlayer {
    private val volumes = HashMap<String, Int>()
    private val localVolumes = HashMap<String, Int>()
    private val playing = HashMap<String, Boolean>()

    fun play(path: String, interval: Int, callback: IThunderAudioFilePlayerEventCallback?, loop: Boolean) {
        playing[path] = true
    }

    fun pause(path: String) { playing[path] = false }
    fun resume(path: String) { playing[path] = true }
    fun stop(path: String) { playing.remove(path) }
    fun setPlayVolume(path: String, volume: Int) { volumes[path] = volume }
    fun getPlayerLocalVolume(path: String): Int = localVolumes[path] ?: 100
    fun setPlayerLocalVolume(path: String, volume: Int) { localVolumes[path] = volume }
    fun getCurrentPlayTimeMS(path: String): Long = 0L
}
