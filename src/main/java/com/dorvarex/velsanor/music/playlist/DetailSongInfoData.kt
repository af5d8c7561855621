/*
 * Wraps base song info with its add source, add time and a deletion flag, and decides whether the
 * song is usable from its local file and that flag.
 */
package com.dorvarex.velsanor.music.playlist

import com.dorvarex.velsanor.blinddate.music.data.MusicSource

import java.io.File

/**
 * [DetailSongInfoData]是基本单元，所有的歌曲信息都是在这里封装，后续直接使用
 * [baseInfo]可以拿到歌曲名字之类的基本信息，通过[baseInfo]可以算出当前歌曲是否本地缺失
 */
data class DetailSongInfoData(
    val baseInfo: BaseSongInfoData,
    val addSource: MusicSource,
    val addTimestamp: Long,
    var isDeleted: Boolean
) {

    /**
     * 本地文件是否存在
     */
    fun isFileMissing(): Boolean {
        // An empty path counts as missing without touching the file system.
        return baseInfo.filePath.isEmpty() || !File(baseInfo.filePath).exists()
    }

    /**
     * 此时这首歌是否可以正常使用，如果本地不存在或者被删除了那么就需要重新下载
     */
    fun isAvailable() = !isFileMissing() && !isDeleted
}
