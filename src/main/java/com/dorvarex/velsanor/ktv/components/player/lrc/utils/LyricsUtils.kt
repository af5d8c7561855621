package com.dorvarex.velsanor.ktv.components.player.lrc.utils

import android.graphics.Canvas
import android.graphics.Paint
import com.dorvarex.velsanor.ktv.components.player.lrc.model.LyricsLineInfo
import java.util.TreeMap

/** Measuring and drawing lyrics lines, and finding the line for a play time. */
object LyricsUtils {

    fun getTextWidth(paint: Paint, text: String?): Float = paint.measureText(text ?: "")

    fun getTextHeight(paint: Paint): Float {
        val metrics = paint.fontMetrics
        return metrics.descent - metrics.ascent
    }

    /** The index of the line playing at playingTime (offset applied); the first or last line outside them. */
    fun getLineNumber(lyricsType: Int, lrcLineInfos: TreeMap<Int, LyricsLineInfo>, playingTime: Long, offset: Long): Int {
        val time = playingTime + offset
        var number = 0
        for ((index, info) in lrcLineInfos) {
            if (time < info.startTime) break
            number = index
            if (time < info.endTime) break
        }
        return number
    }

    /** The place of a split part among all split parts of all lines. */
    fun getSplitLineIndex(lrcLineInfos: TreeMap<Int, LyricsLineInfo>, lyricsLineNum: Int, splitLyricsLineNum: Int): Int {
        var index = 0
        for ((number, info) in lrcLineInfos) {
            if (number >= lyricsLineNum) break
            index += info.getSplitLyricsLineInfos().size
        }
        return index + splitLyricsLineNum
    }

    /** The width of the sung part of a line: its sung words and the sung share of the current word. */
    fun getLineLyricsHLWidth(lyricsType: Int, paint: Paint, lineInfo: LyricsLineInfo, wordIndex: Int, wordHLTime: Float): Float {
        val words = lineInfo.lyricsWords
        if (wordIndex < 0 || words.isEmpty()) return 0f
        if (wordIndex >= words.size) return getTextWidth(paint, lineInfo.getLineLyrics())
        var width = 0f
        for (i in 0 until wordIndex) width += paint.measureText(words[i])
        val duration = lineInfo.wordsDisInterval.getOrElse(wordIndex) { 0L }
        val share = if (duration <= 0L) 1f else (wordHLTime / duration).coerceIn(0f, 1f)
        return width + paint.measureText(words[wordIndex]) * share
    }

    fun drawOutline(canvas: Canvas?, paintOutline: Paint, text: String?, x: Float, y: Float) {
        canvas?.drawText(text ?: "", x, y, paintOutline)
    }

    fun drawText(canvas: Canvas?, paint: Paint, colors: IntArray, text: String?, x: Float, y: Float) {
        if (colors.isNotEmpty()) paint.color = colors[0]
        canvas?.drawText(text ?: "", x, y, paint)
    }

    /** The line in its colors, then its first hlWidth pixels over it in the sung colors. */
    fun drawDynamicText(
        canvas: Canvas?, paint: Paint, paintHL: Paint, colors: IntArray, hlColors: IntArray,
        text: String?, hlWidth: Float, x: Float, y: Float
    ) {
        canvas ?: return
        drawText(canvas, paint, colors, text, x, y)
        if (hlWidth <= 0f) return
        canvas.save()
        canvas.clipRect(x, y - getTextHeight(paint), x + hlWidth, y + paint.fontMetrics.descent)
        drawText(canvas, paintHL, hlColors, text, x, y)
        canvas.restore()
    }
}
