/*
 * Maps songs between server records, local add records, the playback model and list items. Server
 * records become collected songs with an empty local path. Local add records become local songs
 * with no URL. The list-item mapping combines the currently playing song with download task state,
 * and writes the downloaded file path back into the shared base info.
 */
package com.dorvarex.velsanor.music.playlist

import com.velsanor.proto.nano.RoomPlayCenter
import com.dorvarex.velsanor.blinddate.music.api.DownloadStatus
import com.dorvarex.velsanor.blinddate.music.api.IDownloadApi
import com.dorvarex.velsanor.blinddate.music.data.MusicAddData
import com.dorvarex.velsanor.blinddate.music.data.MusicPlayState
import com.dorvarex.velsanor.blinddate.music.data.MusicSource
import com.dorvarex.velsanor.blinddate.music.data.PlayingSongInfo
import com.dorvarex.velsanor.music.api.IMusicPlayApi
import com.dorvarex.velsanor.music.binder.MySongsMusicBinder

import tv.athena.core.axis.Axis

/**
 * 从RoomMusicInfo转换成DetailSongInfoData，一般来自于服务器的下行。
 */
fun RoomPlayCenter.RoomMusicInfo.convert(): DetailSongInfoData {
    // Server songs start with an empty filePath, so isFileMissing() stays true until
    // toBinderData() writes a download path back.
    return DetailSongInfoData(
        baseInfo = BaseSongInfoData(
            songId = id.toString(),
            songName = name,
            audioUrl = url,
            audioSizeInByte = length,
            uploadNick = uploadUserName,
            filePath = ""
        ),
        addSource = MusicSource.COLLECT,
        addTimestamp = favTime,
        isDeleted = delStatus
    )
}

/**
 * 从RoomMusicInfo转换成BaseSongInfoData
 */
fun RoomPlayCenter.RoomMusicInfo.convertBaseInfo() = BaseSongInfoData(
    songId = id.toString(),
    songName = name,
    audioUrl = url,
    audioSizeInByte = length,
    uploadNick = uploadUserName,
    filePath = ""
)


/**
 * 从MusicAddData转换成DetailSongInfoData
 */
fun MusicAddData.convert(): DetailSongInfoData {
    // Local songs carry no URL or uploader, so availability rests on the given path alone, and
    // they always start undeleted.
    return DetailSongInfoData(
        baseInfo = BaseSongInfoData(
            songId = musicId,
            songName = musicName,
            audioUrl = "",
            audioSizeInByte = size,
            uploadNick = "",
            filePath = path
        ),
        addSource = MusicSource.LOCAL,
        addTimestamp = addTimestamp,
        isDeleted = false
    )
}

/**
 * 从DetailSongInfoData转换成PlayingSongInfo，这边可以为播放引擎提供需要的信息
 */
fun DetailSongInfoData.toPlayingData(): PlayingSongInfo {
    return PlayingSongInfo(
        baseInfo.songId,
        baseInfo.songName,
        baseInfo.audioSizeInByte,
        baseInfo.filePath,
        url = baseInfo.audioUrl,
        addSource = addSource
    )
}

/**
 * 从DetailSongInfoData转换成SongItemData，这边会展示在我的歌单里面
 */
fun DetailSongInfoData.toBinderData(): MySongsMusicBinder.SongItemData {

    //尝试拿一下当前播放歌曲，可能有用
    val service = Axis.getService(IMusicPlayApi::class.java)
    val currPlayingSong = service?.getPlayingSong()


    //首先更新了当前歌曲百分比
    val taskInfo =
        if (addSource != MusicSource.LOCAL) Axis.getService(IDownloadApi::class.java)
            ?.getTaskInfo(baseInfo.audioUrl, baseInfo.songId) else null

    // Local songs skip the download lookup, so taskInfo is null and percent is 0; a missing
    // download service gives the same result.
    val songItem = MySongsMusicBinder.SongItemData(
        item = this,
        percent = taskInfo?.percent ?: 0f
    )

    var playState = MusicPlayState.FINISH
    // The playing song keeps its own playState over any download status. A non-local playing song
    // also gets its path replaced by the task's local path, or emptied when there is no task or
    // path.
    if (currPlayingSong?.songId == baseInfo.songId) {
        if (addSource != MusicSource.LOCAL) {
            baseInfo.filePath = taskInfo?.localPath?.absolutePath ?: ""
        }
        //需要覆盖当前状态
        playState = currPlayingSong.playState
    }
    //如果不是当前歌曲，那么需要判断下载状态
    else {
        // Other songs show DOWNLOADING while their task runs. A completed task sets percent to 1
        // and records the local path. Any other status keeps FINISH.
        if (taskInfo?.status == DownloadStatus.Downloading) {
            playState = MusicPlayState.DOWNLOADING
        }
        else if (taskInfo?.status == DownloadStatus.Completed) {
            songItem.percent = 1f
            baseInfo.filePath = taskInfo.localPath?.absolutePath ?: ""
            playState = MusicPlayState.FINISH
        }
    }
    songItem.playState = playState
    return songItem
}

/**
 * Reverses MusicAddData.convert(), but the source, deletion flag, URL and uploader are not carried
 * over.
 */
fun DetailSongInfoData.toMusicAddData() = MusicAddData().apply {
    this.musicId = baseInfo.songId
    this.musicName = baseInfo.songName
    this.size = baseInfo.audioSizeInByte
    this.path = baseInfo.filePath
    this.addTimestamp = this@toMusicAddData.addTimestamp
}
