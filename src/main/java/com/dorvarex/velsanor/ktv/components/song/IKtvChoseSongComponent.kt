package com.dorvarex.velsanor.ktv.components.song

/**
 * The song-choosing component as the room sees it: its prompts on leaving the mic or the room,
 * and the chosen song delivered when the user takes the mic.
 */
interface IKtvChoseSongComponent {
    fun showChoseMusicInteractiveDialog()

    fun isShowMusicInteractiveDialog(): Boolean

    fun isShowDownMicrophoneCancelSongDialog(): Boolean

    fun isShowCloseRoomCancelSongDialog(): Boolean

    fun clearAlreadyChoseMusicRecord()

    fun drivingCloseLink(uid: Long, sid: Long)

    fun twiceKickUser(uid: Long, sid: Long, ktvTwiceKickUserCallback: KtvTwiceKickUserCallback?)

    fun immediateBuySong()
}

/**
 * The argument is true when the kick goes ahead and false when the user cancels.
 */
typealias KtvTwiceKickUserCallback = (Boolean) -> Unit
