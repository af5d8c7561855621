/*
 * Keeps the lyrics state that a TextureView subclass draws from. setLyricsReader splits each line
 * into parts that fit textMaxWidth, so that width must be set first. play, pause, resume and
 * seekTo move a clock made of a base play time and the elapsedRealtime at which it was set. A
 * subclass reads mCurPlayingTime, picks the line through updateLyricsLine, then calls
 * updateSplitData for the part, word and sung time to draw. The volatile fields give a thread
 * running this Runnable their latest values; the other split fields are not volatile.
 */
package com.dorvarex.velsanor.ktv.components.player.lrc.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.TextureView
import com.dorvarex.velsanor.ktv.components.player.lrc.LyricsReader
import com.dorvarex.velsanor.ktv.components.player.lrc.model.LyricsLineInfo
import java.util.TreeMap

/**
 * The base of the lyrics views: holds the lyrics, split to fit textMaxWidth, the play clock and the
 * paints. A subclass draws the lines (onDrawLrcView) and picks the line for a time
 * (updateLyricsLine); updateSplitData finds the part and word being sung.
 */
abstract class AsyncAbstractLrcView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs), Runnable {

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = sp(16f) }
    protected val paintHL = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = sp(16f) }
    protected val paintOutline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = sp(16f)
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.argb(0x66, 0, 0, 0)
    }
    protected var paintColors = intArrayOf(Color.WHITE)
    protected var paintHLColors = intArrayOf(Color.parseColor("#FFFF5A8C"))
    protected var spaceLineHeight: Float = dp(10f)
    protected var paddingLeftOrRight: Float = dp(15f)
    protected var textMaxWidth: Int = 0

    @Volatile
    protected var lrcLineInfos = TreeMap<Int, LyricsLineInfo>()
    @Volatile
    protected var lyricsLineNum = 0
    protected var splitLyricsLineNum = 0
    protected var splitLyricsWordIndex = -1
    protected var lyricsWordHLTime = 0f
    @Volatile
    protected var lrcStatus = LRC_STATUS_INIT

    private var lyricsReader: LyricsReader? = null
    @Volatile
    private var lrcPlayerStatus = PLAYER_STATUS_INIT
    private var basePlayingTime = 0L
    private var baseClockTime = 0L

    /** The play time now: it runs on from the last play/resume while playing. */
    protected val mCurPlayingTime: Long
        get() = if (lrcPlayerStatus == PLAYER_STATUS_PLAYING) {
            // Example: 2500 ms after play(10000) this reads 12500; when not playing it stays at
            // the base.
            basePlayingTime + (SystemClock.elapsedRealtime() - baseClockTime)
        } else basePlayingTime

    fun getLrcPlayerStatus(): Int = lrcPlayerStatus

    fun getLyricsReader(): LyricsReader = lyricsReader!!

    open fun setLyricsReader(lyricsReader: LyricsReader) {
        this.lyricsReader = lyricsReader
        // split edits the reader's own line objects and returns the same map, so the view and the
        // reader share it.
        lrcLineInfos = split(lyricsReader.getLrcLineInfos())
        // The position starts over at the first line and part, with no word sung yet.
        lyricsLineNum = 0
        splitLyricsLineNum = 0
        splitLyricsWordIndex = -1
        lrcStatus = if (lrcLineInfos.isEmpty()) LRC_STATUS_NONE else LRC_STATUS_HAS_LRC
    }

    fun hasLrcLineInfos(): Boolean = lyricsReader != null && lrcLineInfos.isNotEmpty()

    fun isPlayingLyrics(): Boolean = lrcPlayerStatus == PLAYER_STATUS_PLAYING

    /** Plays the lyrics from playProgress (ms). */
    open fun play(playProgress: Long) {
        basePlayingTime = playProgress
        baseClockTime = SystemClock.elapsedRealtime()
        lrcPlayerStatus = PLAYER_STATUS_PLAYING
    }

    open fun pause() {
        // Freezes the clock at the time reached so far; pausing again keeps that time because the
        // getter no longer advances.
        basePlayingTime = mCurPlayingTime
        lrcPlayerStatus = PLAYER_STATUS_PAUSE
    }

    open fun resume() {
        // Continues from the frozen time, unlike play, which takes a new start time.
        basePlayingTime = mCurPlayingTime
        baseClockTime = SystemClock.elapsedRealtime()
        lrcPlayerStatus = PLAYER_STATUS_PLAYING
    }

    /** Moves the lyrics to playProgress (ms), playing or not. */
    fun seekTo(playProgress: Long) {
        basePlayingTime = playProgress
        // The status is left alone, so a paused view stays paused at the new time.
        baseClockTime = SystemClock.elapsedRealtime()
    }

    open fun destroy() {
        lrcPlayerStatus = PLAYER_STATUS_INIT
        lyricsReader = null
        lrcLineInfos = TreeMap()
    }

    protected fun drawLrcView(canvas: Canvas) {
        onDrawLrcView(canvas)
    }

    protected abstract fun onDrawLrcView(canvas: Canvas?)

    protected abstract fun updateLyricsLine(playingTime: Long)

    /** Finds, in the current line, the split part and the word sung at playingTime and how far into it. */
    protected fun updateSplitData(playingTime: Long) {
        val line = lrcLineInfos[lyricsLineNum] ?: return
        // The reader's offset is added as in LyricsUtils.getLineNumber, e.g. 5000 ms with an
        // offset of 300 looks up 5300.
        val time = playingTime + (lyricsReader?.getOffset() ?: 0L)
        val parts = line.getSplitLyricsLineInfos()
        // The first part not yet ended is current; past the line's end the last part is kept.
        var partIndex = parts.indexOfFirst { time < it.endTime }
        if (partIndex < 0) partIndex = parts.size - 1
        splitLyricsLineNum = partIndex
        val part = parts[partIndex]
        // Before the part starts, index -1 makes getLineLyricsHLWidth draw no highlight.
        if (time < part.startTime) {
            splitLyricsWordIndex = -1
            lyricsWordHLTime = 0f
            return
        }
        var wordStart = part.startTime
        // Walks the word durations from the part's start. With 300 ms words and a time 700 ms into
        // the part, word 2 is current with 100 ms sung.
        part.wordsDisInterval.forEachIndexed { index, duration ->
            if (time < wordStart + duration) {
                splitLyricsWordIndex = index
                lyricsWordHLTime = (time - wordStart).toFloat()
                return
            }
            wordStart += duration
        }
        // Past every word, the index equals the word count, which getLineLyricsHLWidth draws as
        // the whole line sung.
        splitLyricsWordIndex = part.lyricsWords.size
        lyricsWordHLTime = 0f
    }

    /** Each line cut into parts no wider than textMaxWidth, each with its own words and times. */
    private fun split(lines: TreeMap<Int, LyricsLineInfo>): TreeMap<Int, LyricsLineInfo> {
        // With no width set, every line stays one part, since no word can overflow
        // Float.MAX_VALUE.
        val maxWidth = if (textMaxWidth > 0) textMaxWidth.toFloat() else Float.MAX_VALUE
        lines.values.forEach { line ->
            val parts = ArrayList<LyricsLineInfo>()
            var words = ArrayList<String>()
            var durations = ArrayList<Long>()
            var width = 0f
            var start = line.startTime
            fun close() {
                if (words.isEmpty()) return
                // A part ends at its start plus its word durations, and the next part starts
                // there, so the parts follow on from the line's startTime.
                val end = start + durations.sum()
                parts.add(LyricsLineInfo(start, end, words.joinToString("")).apply {
                    lyricsWords = words.toTypedArray()
                    wordsDisInterval = durations.toLongArray()
                })
                start = end
                words = ArrayList()
                durations = ArrayList()
                width = 0f
            }
            line.lyricsWords.forEachIndexed { index, word ->
                val wordWidth = paint.measureText(word)
                // A word wider than maxWidth still gets a part of its own, because a part is
                // closed only once it holds words.
                if (width + wordWidth > maxWidth && words.isNotEmpty()) close()
                words.add(word)
                durations.add(line.wordsDisInterval.getOrElse(index) { 0L })
                width += wordWidth
            }
            // Closes the last part; a line with no words gets an empty list, which
            // setSplitLyricsLineInfos turns back into the line itself.
            close()
            line.setSplitLyricsLineInfos(parts)
        }
        return lines
    }

    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        const val LRC_STATUS_INIT = 0
        const val LRC_STATUS_HAS_LRC = 4
        const val LRC_STATUS_NONE = 5
        const val LRC_STATUS_ERROR = 6

        const val PLAYER_STATUS_INIT = 0
        const val PLAYER_STATUS_PLAYING = 1
        const val PLAYER_STATUS_PAUSE = 2
    }
}
