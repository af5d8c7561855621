/*
 * Turns LRC text into the line map inherited from LyricsReader. parse collects every (time, text)
 * pair, sorts the pairs by time and numbers them from 0, so a line with several tags appears once
 * per tag. The offset is only stored, not added to these times. Each parse is synchronized and
 * clears earlier results first.
 */
package com.dorvarex.velsanor.ktv.components.player.lrc

import com.dorvarex.velsanor.ktv.components.player.lrc.model.LyricsLineInfo
import java.io.File
import java.nio.charset.Charset

/**
 * Reads LRC lyrics: lines "[mm:ss.xx]text" (a line may carry several time tags) and the tag
 * "[offset:ms]". Each line lasts until the next one starts; the last one lasts LAST_LINE_MS.
 * Its words are its characters, sharing the line's time evenly.
 */
class LrcReader : LyricsReader() {

    override fun getLyricsType(): Int = TYPE_LRC

    fun setFile(file: File) = load(file)

    fun load(file: File) {
        // Reads the whole file as UTF-8; a read error is thrown to the caller.
        parse(file.readText(Charset.forName("UTF-8")))
    }

    @Synchronized
    fun parse(text: String) {
        lrcLineInfos.clear()
        offset = 0L
        val timed = ArrayList<Pair<Long, String>>()
        text.lineSequence().forEach { raw ->
            val line = raw.trim()
            OFFSET.find(line)?.let {
                offset = it.groupValues[1].toLongOrNull() ?: 0L
                return@forEach
            }
            val tags = TIME.findAll(line).toList()
            if (tags.isEmpty()) return@forEach
            // The text is whatever follows the last tag, e.g. "[00:10][00:20]Hi" yields "Hi" at
            // 10000 ms and at 20000 ms.
            val lyric = line.substring(tags.last().range.last + 1).trim()
            tags.forEach { tag ->
                val minutes = tag.groupValues[1].toLong()
                val seconds = tag.groupValues[2].toLong()
                val fraction = tag.groupValues[3]
                // The fraction is scaled by its digit count: ".5" is 500 ms, ".34" is 340 ms and
                // ".345" is 345 ms, so "[01:02.34]" starts at 62340 ms.
                val millis = when (fraction.length) {
                    0 -> 0L
                    1 -> fraction.toLong() * 100
                    2 -> fraction.toLong() * 10
                    else -> fraction.substring(0, 3).toLong()
                }
                timed.add(Pair(minutes * 60_000 + seconds * 1000 + millis, lyric))
            }
        }
        timed.sortBy { it.first }
        timed.forEachIndexed { index, (start, lyric) ->
            val end = if (index + 1 < timed.size) timed[index + 1].first else start + LAST_LINE_MS
            val info = LyricsLineInfo(start, end, lyric)
            info.lyricsWords = lyric.map { it.toString() }.toTypedArray()
            val words = info.lyricsWords.size
            // Integer division drops the remainder, e.g. a 1000 ms line of 3 characters gives each
            // 333 ms; an empty lyric gets an empty array.
            info.wordsDisInterval = LongArray(words) { if (words == 0) 0L else (end - start) / words }
            lrcLineInfos[index] = info
        }
    }

    companion object {
        private const val LAST_LINE_MS = 5_000L
        private val TIME = Regex("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?]")
        private val OFFSET = Regex("^\\[offset:\\s*(-?\\d+)]", RegexOption.IGNORE_CASE)
    }
}
