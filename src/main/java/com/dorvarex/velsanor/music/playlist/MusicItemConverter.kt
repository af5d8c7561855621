package com.dorvarex.velsanor.music.playlist

import com.dorvarex.velsanor.blinddate.music.data.MusicAddData
import com.dorvarex.velsanor.blinddate.music.data.MusicSource
import com.velsanor.proto.nano.RoomPlayCenter

/** Converts songs of the server list and of the local store to MusicItem and back. */
object MusicConverter {
    /** A collected song from the server; one without id or url is dropped (null). */
    fun fromRoomMusicInfo(info: RoomPlayCenter.RoomMusicInfo): MusicItem? {
        if (info.id == 0L || info.url.isNullOrEmpty()) return null
        return MusicItem(
            info = MusicItemInfo(info.id.toString(), info.name ?: "", info.url, info.length, info.uploadUserName ?: "", ""),
            createTime = info.favTime,
            source = MusicSource.COLLECT
        )
    }

    fun fromAddData(data: MusicAddData): MusicItem = MusicItem(
        info = MusicItemInfo(data.musicId, data.musicName, "", data.size, "", data.path),
        createTime = data.addTimestamp,
        source = MusicSource.LOCAL
    )

    fun toAddData(item: MusicItem): MusicAddData = MusicAddData(
        musicId = item.info.id,
        musicName = item.info.name,
        path = item.info.localPath,
        size = item.info.size,
        isAdd = true,
        addTimestamp = item.createTime
    )
}
