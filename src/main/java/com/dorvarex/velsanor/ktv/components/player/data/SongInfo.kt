/*
 * Describes a song to play, built by one of two factories from either a KtvPlayCenter.SongDetail
 * or a PlayInfo message, each building its singer through SingerInfo.fromProto. Identity rests on
 * musicId and singer only, so name, duration, lyrics, bitrate and playToken never affect equality
 * or hashing.
 */
package com.dorvarex.velsanor.ktv.components.player.data

import com.findyou.proto.nano.KtvPlayCenter

data class SongInfo(val musicId: String, val musicName: String, val duration: Int, val lyricsUrl: String,
                    val singerInfo: SingerInfo, val bitrate: String? = "", val playToken: String? = "") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SongInfo

        if (musicId != other.musicId) return false
        if (singerInfo != other.singerInfo) return false

        return true
    }

    /**
     * Uses the same two fields as equals: 31 * musicId hash + singer hash, where the singer hash
     * is just its uid hash.
     */
    override fun hashCode(): Int {
        var result = musicId.hashCode()
        result = 31 * result + singerInfo.hashCode()
        return result
    }

    companion object SongInfoFactory {
        /**
         * Returns null when the current music carries no musicInfo; the lyrics URL, singer and
         * bitrate are read from the outer detail, not from musicInfo. Bitrate is the first
         * definitionInfo entry's bitrate, or empty when that list is empty or the bitrate is null.
         */
        fun fromSongDetail(info: KtvPlayCenter.SongDetail): SongInfo? {
            return info.curMusic.musicInfo?.let { song ->
                SongInfo(musicId = song.musicId,
                        musicName = song.musicName,
                        duration = song.duration,
                        lyricsUrl = info.curMusicLyricsUrl,
                        singerInfo = SingerInfo.fromProto(info.curMusicSinger),
                        bitrate = info.definitionInfo.firstOrNull()?.bitrate.orEmpty()
                )
            }
        }

        /**
         * Returns null only for a null input. Neither factory sets playToken, so it keeps its
         * default empty string.
         */
        fun fromPlayInfo(info: KtvPlayCenter.PlayInfo?): SongInfo? {
            if (info == null) {
                return null
            }
            return SongInfo(musicId = info.musicId,
                    musicName = info.musicName,
                    duration = info.duration,
                    lyricsUrl = info.lyricsUrl,
                    singerInfo = SingerInfo.fromProto(info.singerInfo),
                    bitrate = info.definitionInfo.firstOrNull()?.bitrate.orEmpty()
            )
        }
    }
}
