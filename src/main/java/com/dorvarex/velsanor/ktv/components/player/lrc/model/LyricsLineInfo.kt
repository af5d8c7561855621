package com.dorvarex.velsanor.ktv.components.player.lrc.model

/**
 * One line of lyrics: its text, its start and end time (ms), its words with each word's
 * duration, and the parts it is split into to fit the view's width (itself when it fits).
 */
class LyricsLineInfo(
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    private var lineLyrics: String? = null
) {
    var lyricsWords: Array<String> = emptyArray()
    var wordsDisInterval: LongArray = LongArray(0)
    private var splitLyricsLineInfos: List<LyricsLineInfo> = listOf(this)

    fun getLineLyrics(): String? = lineLyrics

    fun setLineLyrics(lyrics: String?) {
        lineLyrics = lyrics
    }

    fun getSplitLyricsLineInfos(): List<LyricsLineInfo> = splitLyricsLineInfos

    fun setSplitLyricsLineInfos(infos: List<LyricsLineInfo>) {
        splitLyricsLineInfos = if (infos.isEmpty()) listOf(this) else infos
    }
}
