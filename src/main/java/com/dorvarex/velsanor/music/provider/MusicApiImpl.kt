/*
 * Exposes music features to other modules: it opens the music screen, reads and adds local songs
 * through ISongListApi and stops room music on quitting. Each call looks the service up through
 * Axis at that moment. When the service is not registered, the call does nothing, returns an empty
 * list or counts zero songs.
 */
package com.dorvarex.velsanor.music.provider

import android.app.Activity
import android.content.Intent
import com.dorvarex.velsanor.blinddate.music.api.IMusicApi
import com.dorvarex.velsanor.blinddate.music.data.CommonLocalSongInfo
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil2
import com.dorvarex.velsanor.music.R
import com.dorvarex.velsanor.music.api.IMusicPlayApi
import com.dorvarex.velsanor.music.api.ISongListApi
import com.dorvarex.velsanor.music.component.MusicRootActivity
import com.dorvarex.velsanor.music.playlist.BaseSongInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis

@ServiceRegister(serviceInterface = IMusicApi::class)
class MusicApiImpl : IMusicApi {


    override fun toMusic(activity: Activity) {
        activity.startActivity(Intent(activity, MusicRootActivity::class.java))
    }

    override fun getLocalMusicList(): List<CommonLocalSongInfo> {
        val api = Axis.getService(ISongListApi::class.java)
        // A missing service yields a new empty list instead of null.
        return api?.localSongList ?: ArrayList()
    }

    override fun isLocalSongOverSize(newSize: Int): Boolean {
        val api = Axis.getService(ISongListApi::class.java)
        val localCount = api?.getLocalMusicSize() ?: 0
        // The cap is 500 in total: 498 stored plus 3 new gives 501 and returns true, while 497
        // plus 3 gives exactly 500 and is allowed.
        val result = (localCount + newSize) > 500
        if (result) {
            // The toast is posted to the main dispatcher so this can be called from any thread;
            // the result returns at once without waiting for it.
            GlobalScope.launch(Dispatchers.Main) {
                ToastUtil2.showCenteredToast(ContextHolder.getString(R.string.music_size_over))
            }
        }
        return result
    }

    override fun addLocalMusicList(locaList: List<CommonLocalSongInfo>) {
        // Each CommonLocalSongInfo maps one to one onto a BaseSongInfoData, with an empty string
        // in the third field and sizeInByte passed through.
        val localList = ArrayList<BaseSongInfoData>()
        locaList.forEach { song ->
            localList.add(
                BaseSongInfoData(
                    song.songId,
                    song.songName,
                    "",
                    song.sizeInByte,
                    song.uploadNick,
                    song.path)
            )
        }

        val api = Axis.getService(ISongListApi::class.java)
        api?.addLocalMusic(localList)
    }

    override fun quitRoom() {
        // Passes false to stopPlayingMusic on the play service.
        Axis.getService(IMusicPlayApi::class.java)?.stopPlayingMusic(false)
    }

    override fun joinRoom() {
    }


}
