package com.dorvarex.velsanor.ktv.components.song

import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.base.RequestManager2
import com.findyou.proto.nano.KtvPlayCenter
import tv.athena.klog.api.KLog

/**
 * The KTV song requests to ktvPlayCenter: the music licence, the song classes and search, the
 * on-demand list (remove, pin to top), kicking a singer, and fetching a song's play token to
 * preload it.
 */
object KtvSongApi {
    private const val TAG = "KtvSongApi"
    private const val SERVER_NAME = "ktvPlayCenter"

    private fun curRoomSid(): Long = KtvModule.roomConfig?.roomProxy?.curRoomSid() ?: -1L

    /**
     * Asks for the music licence and hands the reply to callback (null when the request failed).
     * Not tied to a room: it also runs at install.
     */
    fun registerCallback(callback: (KtvPlayCenter.KtvLicenseResp?) -> Unit) {
        RequestManager2.request(KtvPlayCenter.KtvLicenseReq(), "getKtvLicense", SERVER_NAME,
            KtvPlayCenter.KtvLicenseResp::class.java, { resp: KtvPlayCenter.KtvLicenseResp? ->
                KLog.i(TAG, "getKtvLicense code = ${resp?.code}")
                callback(resp)
            }, false)
    }

    /**
     * One page of a class's songs; with an empty classId the server answers with the class list
     * and the first page of the current class.
     */
    fun queryMusicClassList(page: Int, pageSize: Int, classId: String,
                            callback: (KtvPlayCenter.MusicClassListResponse?) -> Unit) {
        val req = KtvPlayCenter.QueryKtvMusicListRequest().apply {
            this.page = page
            this.pageSize = pageSize
            this.classId = classId
        }
        RequestManager2.request(req, "queryKtvMusicList", SERVER_NAME,
            KtvPlayCenter.MusicClassListResponse::class.java, { resp: KtvPlayCenter.MusicClassListResponse? ->
                callback(resp)
            })
    }

    fun searchMusic(keyword: String?, page: Int, pageSize: Int,
                    callback: (KtvPlayCenter.SearchKtvMusicResp?) -> Unit) {
        val req = KtvPlayCenter.SearchKtvMusicReq().apply {
            this.keyword = keyword ?: ""
            this.page = page
            this.pageSize = pageSize
        }
        RequestManager2.request(req, "searchKtvMusic", SERVER_NAME,
            KtvPlayCenter.SearchKtvMusicResp::class.java, { resp: KtvPlayCenter.SearchKtvMusicResp? ->
                callback(resp)
            })
    }

    /**
     * Takes a song off the room's on-demand list; once the server accepts it the song no longer
     * counts as chosen.
     */
    fun removeChoseMusic(musicId: String) {
        val req = KtvPlayCenter.RemoveFromOnDemandMusicListReq().apply {
            this.musicId = musicId
            sid = curRoomSid()
        }
        RequestManager2.request(req, "removeFromOnDemandMusicList", SERVER_NAME,
            KtvPlayCenter.RemoveFromOnDemandMusicListResp::class.java, { resp: KtvPlayCenter.RemoveFromOnDemandMusicListResp? ->
                KLog.i(TAG, "removeChoseMusic $musicId code = ${resp?.code} message = ${resp?.message}")
                if (resp?.code == 0) {
                    KtvModule.getKtvChoseSongService()?.removeAlreadyChoseMusic(musicId)
                }
            })
    }

    /** Pins a song to the top of the on-demand list; the list refreshes from the server's broadcast. */
    fun topOrderMusic(musicId: String) {
        val req = KtvPlayCenter.TopOnDemandMusicReq().apply {
            this.musicId = musicId
            sid = curRoomSid()
        }
        RequestManager2.request(req, "topOnDemandMusic", SERVER_NAME,
            KtvPlayCenter.TopOnDemandMusicResp::class.java, { resp: KtvPlayCenter.TopOnDemandMusicResp? ->
                KLog.i(TAG, "topOrderMusic $musicId code = ${resp?.code} message = ${resp?.message}")
            })
    }

    fun requestKick(uid: Long, sid: Long, callback: (KtvPlayCenter.KickUserResp?) -> Unit) {
        val req = KtvPlayCenter.KickUserReq().apply {
            this.uid = uid
            this.sid = sid
        }
        RequestManager2.request(req, "kickUser", SERVER_NAME,
            KtvPlayCenter.KickUserResp::class.java, { resp: KtvPlayCenter.KickUserResp? ->
                callback(resp)
            })
    }

    /**
     * Fetches the song's play token and preloads it through the chose-song service, which adds it
     * to the on-demand list once downloaded; callback runs when the request is answered.
     */
    fun download(songInfo: KtvPlayCenter.SongInfo, callback: () -> Unit) {
        val musicId = songInfo.meta.musicId
        val req = KtvPlayCenter.GetMusicPlayTokenReq().apply {
            this.musicId = musicId
            sid = curRoomSid()
        }
        RequestManager2.request(req, "getMusicPlayToken", SERVER_NAME,
            KtvPlayCenter.GetMusicPlayTokenResp::class.java, { resp: KtvPlayCenter.GetMusicPlayTokenResp? ->
                KLog.i(TAG, "download $musicId code = ${resp?.code} message = ${resp?.message}")
                if (resp?.code == 0) {
                    val bitrate = resp.definitionInfo.firstOrNull()?.bitrate.orEmpty()
                    KtvModule.getKtvChoseSongService()?.downloadMusic(musicId, bitrate, resp.playToken)
                }
                callback()
            })
    }

    /** Orders the song recorded before the user took a seat. */
    fun buySong(songInfo: KtvPlayCenter.SongInfo?) {
        songInfo?.let { download(it) {} }
    }
}
