package com.dorvarex.velsanor.ktv.components.player.lrc

import com.dorvarex.velsanor.ktv.components.player.lrc.model.LyricsLineInfo
import java.util.TreeMap

/**
 * Lyrics read from a file: the lines by index, their kind and the time offset (ms) to apply.
 */
abstract class LyricsReader {
    @JvmField
    protected val lrcLineInfos = TreeMap<Int, LyricsLineInfo>()
    @JvmField
    protected var offset: Long = 0L

    /** The kind of lyrics: TYPE_LRC for line-timed LRC. */
    abstract fun getLyricsType(): Int

    fun getOffset(): Long = offset

    fun getLrcLineInfos(): TreeMap<Int, LyricsLineInfo> = lrcLineInfos

    companion object {
        const val TYPE_LRC = 1
    }
}
