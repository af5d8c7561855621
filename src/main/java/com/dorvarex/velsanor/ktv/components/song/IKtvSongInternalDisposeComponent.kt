package com.dorvarex.velsanor.ktv.components.song

import com.findyou.proto.nano.KtvPlayCenter

/** The song-choosing component's calls from the KTV module's own lists and dialogs. */
interface IKtvSongInternalDisposeComponent {
    fun setChoseMusicInteractiveDialogIsShow(isShow: Boolean)

    fun showDeleteChoseMusicDialog(musicId: String)

    fun showMusicOrderTopDialog(topPrice: Int, musicId: String)

    fun recordBuySongMusicInfo(songInfo: KtvPlayCenter.SongInfo?)
}
