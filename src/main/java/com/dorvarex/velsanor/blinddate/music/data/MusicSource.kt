/*
 * Song origin, each with a fixed integer; PlayingSongInfo defaults to LOCAL.
 */
package com.dorvarex.velsanor.blinddate.music.data

/**
 * 音乐的来源（收藏，本地，上传）
 */
enum class MusicSource(val value: Int) {
    LOCAL(0),
    COLLECT(1),
    UPLOAD(2);

    companion object
}
