/*
 * Room entity holding one locally stored track's metadata, file path, add time and owning user id,
 * plus five spare string columns. Every field defaults to an empty string or zero so Room can fill
 * it through the no-argument constructor. The key is musicId alone, so one track id maps to one
 * row whichever uid owns it.
 */
package com.dorvarex.velsanor.music.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 本地音乐数据类
 */
@Entity
class LocalMusic {

    /**
     * 音乐id
     */
    @PrimaryKey
    var musicId: String = ""

    /**
     * 音乐名字
     */
    var musicName: String = ""

    /**
     * 歌手
     */
    var musicSinger: String = ""

    /**
     * 该歌曲大小
     */
    var sizeInByte: Long = 0

    /**
     * 本地文件路径
     */
    var filePath: String = ""

    /**
     * 添加的时间戳
     */
    var addTimestamp: Long = 0

    /**
     * 所属用户id
     */
    var uid: Long = 0

    /**
     * 扩展字段
     */
    var strExt0: String = ""
    var strExt1: String = ""
    var strExt2: String = ""
    var strExt3: String = ""
    var strExt4: String = ""

    /**
     * Lists every field except uid.
     */
    override fun toString(): String =
        "LocalMusic(musicId='$musicId', musicName='$musicName', musicSinger='$musicSinger', sizeInByte=$sizeInByte, filePath='$filePath', addTimestamp=$addTimestamp, strExt0='$strExt0', strExt1='$strExt1', strExt2='$strExt2', strExt3='$strExt3', strExt4='$strExt4')"
}
