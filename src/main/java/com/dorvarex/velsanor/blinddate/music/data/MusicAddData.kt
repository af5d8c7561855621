package com.dorvarex.velsanor.blinddate.music.data

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * 音乐添加的数据结构
 *
 */
@DontProguardClass
data class MusicAddData(
    var musicId:String = "",
    var fileName: String = "",
    var musicName: String = "",
    var musicSinger: String = "",
    var path:String = "",
    var size:Long = 0,
    var isAdd:Boolean = false,
    var isSelect:Boolean = false,
    var addTimestamp: Long = 0, // 添加时间戳
)
