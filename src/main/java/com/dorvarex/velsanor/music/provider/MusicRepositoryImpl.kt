/*
 * Keeps added songs in the local music database, with every row tied to the uid that
 * AuthModelHolder reports. addSongs writes on a GlobalScope coroutine, one insert per song, so it
 * returns before the rows exist. removeMusic deletes on the caller's thread.
 */
package com.dorvarex.velsanor.music.provider

import com.dorvarex.velsanor.blinddate.music.api.IMusicRepositoryApi
import com.dorvarex.velsanor.blinddate.music.data.MusicAddData
import com.dorvarex.velsanor.music.database.MusicDatabase
import com.dorvarex.velsanor.music.database.entity.LocalMusic
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthModelHolder

@ServiceRegister(serviceInterface = IMusicRepositoryApi::class)
class MusicRepositoryImpl: IMusicRepositoryApi {

    /**
     * The DAO is fetched again from MusicDatabase on every use and is not cached.
     */
    private fun getDao() =  MusicDatabase.getDatabase().getLocalMusicDao()


    override suspend fun getSongList(): List<MusicAddData>? {
        val dataList = ArrayList<MusicAddData>()
        return dataList
    }

    override fun removeMusic(songId: String) {
        getDao().deleteByUidAndMusicId(AuthModelHolder.getUid(), songId)
    }

    override fun addSongs(list: List<MusicAddData>) {
        GlobalScope.launch {
            list.forEach {
                // Each song is converted and inserted separately, so a failure partway leaves the
                // earlier rows in place.
                getDao().insert(toEntity(it))
            }
        }
    }

    private fun toEntity(data: MusicAddData): LocalMusic {
        return LocalMusic().apply {
            musicId = data.musicId
            musicName = data.musicName
            musicSinger = data.musicSinger
            sizeInByte = data.size
            filePath = data.path
            // The timestamp and uid are taken when the entity is built, inside the coroutine, not
            // when addSongs is called.
            addTimestamp = System.currentTimeMillis()
            uid = AuthModelHolder.getUid()
        }
    }
}
