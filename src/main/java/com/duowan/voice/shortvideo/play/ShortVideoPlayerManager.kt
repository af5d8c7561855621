package com.duowan.voice.shortvideo.play

import com.dorvarex.velsanor.framework.util.AppContextHolder

/**
 * Hands out the short-video players: a recycled one when there is one, else a new one. A recycled
 * player is stopped and detached; a removed or released one is freed.
 */
class ShortVideoPlayerManager private constructor() {
    private val idlePlayers = ArrayList<ShortVideoPlayer>()
    private val players = ArrayList<ShortVideoPlayer>()

    @Synchronized
    fun obtainPlayer(): ShortVideoPlayer {
        val player = if (idlePlayers.isNotEmpty()) idlePlayers.removeAt(idlePlayers.size - 1)
        else ShortVideoPlayer(AppContextHolder.getAppContext())
        players.add(player)
        return player
    }

    @Synchronized
    fun recyclePlayer(player: ShortVideoPlayer?) {
        player ?: return
        player.stop()
        player.setPlayerListener(null)
        player.detachPlayer()
        players.remove(player)
        if (!idlePlayers.contains(player)) idlePlayers.add(player)
    }

    @Synchronized
    fun removePlayer(player: ShortVideoPlayer?) {
        player ?: return
        player.stop()
        player.release()
        players.remove(player)
        idlePlayers.remove(player)
    }

    fun releasePlayer(player: ShortVideoPlayer?) = removePlayer(player)

    /** Frees every player, in use or idle. */
    @Synchronized
    fun release() {
        (players + idlePlayers).forEach {
            it.stop()
            it.release()
        }
        players.clear()
        idlePlayers.clear()
    }

    companion object {
        private val INSTANCE = ShortVideoPlayerManager()

        @JvmStatic
        fun getInstance(): ShortVideoPlayerManager = INSTANCE
    }
}
