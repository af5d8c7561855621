/*
 * Declares reading and appending the local song list, a check of a proposed list size against the
 * local maximum, room join and quit, and toMusic on an Activity.
 */
package com.dorvarex.velsanor.blinddate.music.api

import android.app.Activity
import com.dorvarex.velsanor.blinddate.music.data.CommonLocalSongInfo

interface IMusicApi {

    fun getLocalMusicList(): List<CommonLocalSongInfo>

    fun toMusic(activity: Activity)

    fun joinRoom()

    fun quitRoom()

    /**
     * @return true表示超出了本地歌曲的最大数量，不能超出
     */
    fun isLocalSongOverSize(newSize:Int):Boolean

    /**
     * 添加本地列表
     */
    fun addLocalMusicList(locaList: List<CommonLocalSongInfo>)

}
