/*
 * Exposes SongListLogic as the ISongListApi service. MusicPlayApiImpl reaches this same logic
 * instance through the internal logic field to read the play mode and the next song.
 */
package com.dorvarex.velsanor.music.provider

import com.duowan.makefriends.music.data.MusicPlayMod
import com.dorvarex.velsanor.blinddate.music.api.IMusicRepositoryApi
import com.dorvarex.velsanor.blinddate.music.data.CommonLocalSongInfo
import com.dorvarex.velsanor.blinddate.music.data.MusicSource
import com.dorvarex.velsanor.music.api.ISongListApi
import com.dorvarex.velsanor.music.playlist.BaseSongInfoData
import com.dorvarex.velsanor.music.playlist.DetailSongInfoData
import com.dorvarex.velsanor.music.playlist.toMusicAddData
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis

/**
 * The song list over SongListLogic; local songs added here are stored through IMusicRepositoryApi.
 */
@ServiceRegister(serviceInterface = ISongListApi::class)
class SongListApiImpl : ISongListApi {

    internal val logic = SongListLogic()

    /**
     * Rebuilt from a copy of all songs on every read, keeping only the LOCAL ones, so
     * getLocalMusicSize pays for a full copy and filter each time.
     */
    override val localSongList: List<CommonLocalSongInfo>
        get() = logic.copyAllSongs().filter { it.addSource == MusicSource.LOCAL }.map {
            CommonLocalSongInfo(it.baseInfo.songId, it.baseInfo.songName, it.baseInfo.uploadNick,
                it.baseInfo.audioSizeInByte, it.baseInfo.filePath)
        }

    override fun getLocalMusicSize(): Int = localSongList.size

    override fun addLocalMusic(list: List<BaseSongInfoData>) {
        // All songs of one call share this timestamp. They go to the in-memory head first and are
        // stored only if an IMusicRepositoryApi is registered.
        val now = System.currentTimeMillis()
        val songs = list.map { DetailSongInfoData(it, MusicSource.LOCAL, now, false) }
        logic.addLocalSongsToHead(songs)
        Axis.getService(IMusicRepositoryApi::class.java)?.addSongs(songs.map { it.toMusicAddData() })
    }

    override fun updatePlayMod(mod: MusicPlayMod) {
        logic.setPlayMode(mod)
    }
}
