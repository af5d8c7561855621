/*
 * Keeps one current song in playingSong and drives it through the room player. startMusic either
 * plays a file that exists, or enqueues a download whose completion calls startMusic again with
 * the file path. The player's finish callback leads to onFinish, which replays the song or moves
 * on through the song list, so playback chains itself until getNextSong returns null. The player
 * and the song list are looked up from Axis on each access; when either is missing, the calls on
 * it are skipped.
 */
package com.dorvarex.velsanor.music.provider

import com.duowan.makefriends.music.data.MusicPlayMod
import com.dorvarex.velsanor.blinddate.music.api.IDownloadApi
import com.dorvarex.velsanor.blinddate.music.api.IDownloadListener
import com.dorvarex.velsanor.blinddate.music.api.IRoomMusicPlayApi
import com.dorvarex.velsanor.blinddate.music.callback.IRoomMusicPlayFinishCallback
import com.dorvarex.velsanor.blinddate.music.callback.MusicEvent
import com.dorvarex.velsanor.blinddate.music.data.MusicPlayState
import com.dorvarex.velsanor.blinddate.music.data.PlayingSongInfo
import com.dorvarex.velsanor.music.api.IMusicPlayApi
import com.dorvarex.velsanor.music.api.ISongListApi
import com.dorvarex.velsanor.music.playlist.toPlayingData
import java.io.File
import net.renvetro.SLoggerFactory
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus

/**
 * The user's song playback in the room, played through IRoomMusicPlayApi. A song with no local
 * file is downloaded first. Each state change is posted as MusicEvent.PlaySong; when the playing
 * song is dropped, MusicEvent.LastSongId. A finished song is followed by the next one of the song
 * list (the same one in SINGLE mode).
 */
@ServiceRegister(serviceInterface = IMusicPlayApi::class)
class MusicPlayApiImpl : IMusicPlayApi {

    private val logger = SLoggerFactory.getLogger("MusicPlayApiImpl")

    /**
     * The only song this service acts on. Download callbacks compare against it by identity, so a
     * newer startMusic, even for the same songId, makes older downloads ignore their results.
     */
    private var playingSong: PlayingSongInfo? = null

    private val player: IRoomMusicPlayApi?
        get() = Axis.getService(IRoomMusicPlayApi::class.java)

    /**
     * Null unless the registered ISongListApi is SongListApiImpl. When it is null, the play mode
     * is never SINGLE and getNextSong is skipped, so a finished song stops playback.
     */
    private val songList: SongListLogic?
        get() = (Axis.getService(ISongListApi::class.java) as? SongListApiImpl)?.logic

    override fun getPlayingSong(): PlayingSongInfo? = playingSong

    override fun startMusic(song: PlayingSongInfo) {
        logger.info("[startMusic] ${song.songId} ${song.songName}")
        // Set before branching so that the download listener's identity checks see this song.
        playingSong = song
        // An empty path, or a file that no longer exists at it, sends the song to the download
        // branch.
        if (song.path.isNotEmpty() && File(song.path).exists()) {
            song.playState = MusicPlayState.PLAYING
            player?.startMusic(song, object : IRoomMusicPlayFinishCallback {
                override fun onSongPlayFinish() {
                    onFinish(song)
                }
            })
        } else {
            song.playState = MusicPlayState.DOWNLOADING
            Axis.getService(IDownloadApi::class.java)?.enqueue(song.url, song.songId, object : IDownloadListener {
                override fun onStart(url: String, localPath: String?, tag: String) {}

                override fun onProgress(url: String, localPath: String?, tag: String, percent: Float) {}

                override fun onPause(url: String, localPath: String?, tag: String) {}

                override fun onComplete(url: String, localPath: String?, tag: String) {
                    // Plays only if this song is still the one chosen.
                    if (playingSong === song && !localPath.isNullOrEmpty()) {
                        song.path = localPath
                        // Re-enters with the downloaded path, which takes the play branch when the
                        // file exists there.
                        startMusic(song)
                    }
                }

                override fun onError(url: String, localPath: String?, tag: String, throwable: Throwable?) {
                    logger.error("[startMusic] download failed: ${song.songId} $throwable")
                    if (playingSong === song) {
                        song.playState = MusicPlayState.FINISH
                        notifyState(song)
                    }
                }
            })
        }
        // Posted after either branch, so listeners see PLAYING or DOWNLOADING at once; a
        // download's later result posts its own state.
        notifyState(song)
    }

    private fun onFinish(song: PlayingSongInfo) {
        song.playState = MusicPlayState.FINISH
        notifyState(song)
        // SINGLE replays the same song object; any other mode, or no song list, moves to the next
        // song.
        if (songList?.playMode == MusicPlayMod.SINGLE) {
            startMusic(song)
        } else {
            playNext()
        }
    }

    private fun notifyState(song: PlayingSongInfo) {
        SlyBus.postMessage(MusicEvent.PlaySong(song))
    }

    override fun pausePlayingSong() {
        val song = playingSong ?: return
        player?.pausePlayingSong()
        song.playState = MusicPlayState.PAUSE
        notifyState(song)
    }

    override fun resumePlayingSong() {
        val song = playingSong ?: return
        player?.resumePlayingSong()
        song.playState = MusicPlayState.PLAYING
        notifyState(song)
    }

    override fun stopPlayingMusic(clearPlaying: Boolean) {
        // The player is stopped even when no song is current.
        player?.stopPlayingMusic()
        val song = playingSong ?: return
        if (clearPlaying) {
            // Clearing drops the song and posts LastSongId instead of a PlaySong state.
            playingSong = null
            SlyBus.postMessage(MusicEvent.LastSongId(song.songId))
        } else {
            song.playState = MusicPlayState.FINISH
            notifyState(song)
        }
    }

    /**
     * Stops a song played from an online list, that is one not in the user's song list.
     */
    override fun stopPlayOnlineSong() {
        val song = playingSong ?: return
        // With no song list available, findSong is not called and the result is null, so the song
        // is stopped.
        if (songList?.findSong(song.songId) == null) {
            stopPlayingMusic(true)
        }
    }

    override fun playNext() {
        val current = playingSong ?: return
        // The next song is chosen relative to the current songId; a null result clears playback
        // through stopPlayingMusic(true).
        val next = songList?.getNextSong(current.songId)
        if (next != null) {
            startMusic(next.toPlayingData())
        } else {
            stopPlayingMusic(true)
        }
    }

    /**
     * Returns 0 when no room player is registered.
     */
    override fun getCurrentVolume(): Float = player?.getCurrentVolume() ?: 0f

    override fun setMusicVolume(volume: Float) {
        player?.setMusicVolume(volume)
    }
}
