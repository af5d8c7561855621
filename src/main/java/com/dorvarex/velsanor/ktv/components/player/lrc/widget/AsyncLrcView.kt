/*
 * Draws two rows of lyrics onto a TextureView from its own background thread rather than from
 * onDraw. That thread loops every 60 ms: it finds the current line from mCurPlayingTime, clears
 * the canvas and draws. When lyrics, visibility, the surface or playback are missing, it waits on
 * a shared lock. A new surface, becoming visible, play, resume, a new lyrics reader and destroy
 * each call notifyAll on that lock so the thread rechecks. The parity of the global split-line
 * index chooses whether the current line sits on the left-aligned top row or on the right-aligned
 * bottom row.
 */
package com.dorvarex.velsanor.ktv.components.player.lrc.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import com.dorvarex.velsanor.ktv.components.player.lrc.LyricsReader
import com.dorvarex.velsanor.ktv.components.player.lrc.model.LyricsLineInfo
import com.dorvarex.velsanor.ktv.components.player.lrc.utils.LyricsUtils
import tv.athena.klog.api.KLog

class AsyncLrcView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AsyncAbstractLrcView(context, attrs), TextureView.SurfaceTextureListener {

    val TAG = "AsyncLrcView"

    /**
     * Read by the render loop's condition; it is volatile so the write in destroy is seen without
     * holding the lock.
     */
    @Volatile
    private var destroyed = false
    /**
     * The monitor the render thread waits on; every change that can unblock rendering calls
     * notifyAll on it.
     */
    private val lock = Object()
    /**
     * Milliseconds slept between frames, which gives roughly 16 frames per second.
     */
    private val RENDER_INTERVAL = 60L
    /**
     * The view itself is the Runnable, so run below is the thread body; it is started in init,
     * before any surface exists.
     */
    private var mRenderThread = Thread(this, "TextureRenderThread")

    /**
     * Clears the new surface to transparent once, then wakes the render thread, whose isAvailable
     * check can now pass.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Log.i(TAG, "onSurfaceTextureAvailable $this")
        var canvas = lockCanvas()
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        unlockCanvasAndPost(canvas)
        synchronized(lock) {
            lock.notifyAll()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only becoming visible can unblock rendering, so other visibility values do not wake the
        // thread.
        if (visibility == View.VISIBLE) {
            synchronized(lock) {
                lock.notifyAll()
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        Log.i(TAG, "onSurfaceTextureSizeChanged")
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture. The interrupt breaks the
     * thread out of wait or sleep, and it then finds the surface unavailable and blocks again.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Log.i(TAG, "onSurfaceTextureDestroyed")
        interruptRenderThread()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * Starts the render thread at once; it stays in wait until lyrics, surface, visibility and
     * playback are all ready.
     */
    init {
        setupTextMaxWidth(context)
        isOpaque = false
        surfaceTextureListener = this
        mRenderThread.start()
    }

    /**
     * Caps the text at two thirds of the screen width, dividing first: 1080 / 3 * 2 = 720, and
     * 1081 also gives 720.
     */
    private fun setupTextMaxWidth(context: Context) {
        val metric = DisplayMetrics()
        val windowM = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowM.defaultDisplay.getMetrics(metric)
        val width = metric.widthPixels
        textMaxWidth = width / 3 * 2
    }

    /**
     * Only interrupts the thread; the loop keeps running unless destroy has set destroyed, and it
     * goes back to waiting while rendering is blocked.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        KLog.info(TAG, "onDetachedFromWindow")
        interruptRenderThread()
    }

    /**
     * Reads the status before super.play can change it. The thread is woken only when the previous
     * status was not 1, so repeated progress updates while in status 1 skip the notify.
     */
    override fun play(playProgress: Long) {
        val lrcPlayerStatus = getLrcPlayerStatus()
        super.play(playProgress)
        if (lrcPlayerStatus != 1) {
            synchronized(lock) {
                lock.notifyAll()
            }
        }
    }

    override fun resume() {
        super.resume()
        synchronized(lock) {
            lock.notifyAll()
        }
    }

    private fun interruptRenderThread() {
        mRenderThread.interrupt()
    }

    /**
     * Sets destroyed before notifying so the woken thread leaves its loop, and the interrupt also
     * ends a sleep in progress. Clearing the listener stops further surface callbacks.
     */
    override fun destroy() {
        super.destroy()
        KLog.info(TAG, "destroy")

        destroyed = true
        synchronized(lock) {
            lock.notifyAll()
        }
        surfaceTextureListener = null
        mRenderThread.interrupt()
    }

    /**
     * Rendering needs all four conditions: lyric lines loaded, the view visible, the surface
     * available and lyrics playing. If any one is missing, rendering is blocked.
     */
    private fun shouldBlockRender(): Boolean {
        val isReady = hasLrcLineInfos()
        val isVisible = visibility == View.VISIBLE
        val isSurfaceReady = this.isAvailable
        val isLrcPlaying = isPlayingLyrics()
        val isBlocked = !isReady
                || !isVisible
                || !isSurfaceReady
                || !isLrcPlaying
        if (isBlocked) {
            Log.i(TAG, "render blocked. isSurfaceReady $isSurfaceReady, isLrcInit $isReady, isVisible $isVisible, isLrcPlaying $isLrcPlaying")
        }
        return isBlocked
    }

    override fun run() {
        while (!destroyed) {
            if (shouldBlockRender()) {
                synchronized(lock) {
                    KLog.info(TAG, "render thread wait.")
                    try {
                        // Rechecked under the lock so that a change made before this thread took
                        // the lock is not missed by waiting; an interrupt is logged and the loop
                        // retries.
                        if (shouldBlockRender()) lock.wait()
                    } catch (e: Exception) {
                        KLog.info(TAG, "AsyncLrcView render wait interrupted. error = $e")
                    }
                }
                continue
            }

            // The current line and split position are recomputed every frame from mCurPlayingTime
            // before drawing.
            updateLyricsLine(mCurPlayingTime)
            val canvas = lockCanvas()
            // lockCanvas can return null if the surface goes away after the check; the loop then
            // returns to the block check without sleeping.
            if (canvas == null) {
                KLog.info(TAG, "lock canvas returns null, check render block.")
                continue
            }
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            drawLrcView(canvas)
            unlockCanvasAndPost(canvas)

            // An interrupt only ends the pause early, and the loop condition then decides whether
            // to stop.
            try {
                Thread.sleep(RENDER_INTERVAL)
            } catch (e: Exception) {
                KLog.info(TAG, "sleep interrupted. thread status ${Thread.currentThread().state}")
            }
        }

        Log.i(TAG, "view is destroyed $destroyed.")
    }

    /**
     * Draws the current split line and one neighbour in two rows that are centred vertically. At
     * an even split index, the current line is drawn on the top left with its highlight, and the
     * next line's first split is drawn plain on the bottom right. At an odd index, the previous
     * line's first split goes on the top in highlight colours, and the current line, highlighted,
     * goes on the bottom right.
     */
    override fun onDrawLrcView(canvas: Canvas?) {

        // Guards the indexing below: with 3 lines, a lyricsLineNum of 3 or more returns without
        // drawing.
        if (lrcLineInfos.size <= lyricsLineNum) {
            KLog.info(TAG, "onDrawLrcView on wrong lrcLineInfos ${lrcLineInfos.size} " +
                    "required line $lyricsLineNum.")
            return
        }

        val lrcLineInfo = lrcLineInfos[lyricsLineNum]!!
        val lineInfo: LyricsLineInfo = lrcLineInfo.getSplitLyricsLineInfos()[splitLyricsLineNum]

        // Width of the highlighted part of the current split line, which drawDynamicText uses to
        // divide highlight colour from plain colour.
        val sx = LyricsUtils.getLineLyricsHLWidth(getLyricsReader().getLyricsType(), paint,
                lineInfo, splitLyricsWordIndex, lyricsWordHLTime)
        val line: String? = lineInfo.getLineLyrics()

        val lineWidth: Float = LyricsUtils.getTextWidth(paint, line)

        val position: Int = LyricsUtils.getSplitLineIndex(lrcLineInfos, lyricsLineNum,
                splitLyricsLineNum)

        // Top of the two-row block, chosen so the block is centred. For example, height 200,
        // spacing 20 and text height 40 give (200 - 20 - 80) / 2 = 50, so the row baselines fall
        // at 90 and 150.
        val startY: Float = (height - spaceLineHeight - 2 * LyricsUtils.getTextHeight(paint)) / 2

        // position counts across all split lines, so consecutive sub-lines alternate between the
        // two rows.
        if (position % 2 == 0) {
            val startY1Line: Float = startY + LyricsUtils.getTextHeight(paint)
            val startY2Line: Float = startY + LyricsUtils.getTextHeight(paint) +
                    spaceLineHeight + LyricsUtils.getTextHeight(paint)

            if (lyricsLineNum + 1 <= lrcLineInfos.size) {
                var startX = paddingLeftOrRight
                LyricsUtils.drawOutline(canvas, paintOutline, line, startX, startY1Line)
                LyricsUtils.drawDynamicText(canvas, paint, paintHL, paintColors, paintHLColors,
                        line, sx, startX, startY1Line)
                // For the last line there is no next line, so only the top row is drawn.
                if (lyricsLineNum + 1 == lrcLineInfos.size) {
                    return
                }

                val nextLineInfo: LyricsLineInfo = lrcLineInfos[lyricsLineNum + 1]!!
                val lineInfo2: LyricsLineInfo = nextLineInfo.getSplitLyricsLineInfos()[0]
                val line2: String? = lineInfo2.getLineLyrics()

                val lineWidth2: Float = LyricsUtils.getTextWidth(paint, line2)
                // Right-aligns the next line by subtracting its width and the padding from the
                // view width.
                startX = width - lineWidth2 - paddingLeftOrRight
                LyricsUtils.drawOutline(canvas, paintOutline, line2, startX, startY2Line)
                LyricsUtils.drawText(canvas, paint, paintColors, line2, startX, startY2Line)
            }
        } else {
            val startY1Line: Float = startY + LyricsUtils.getTextHeight(paint)
            val startY2Line: Float = startY + LyricsUtils.getTextHeight(paint) +
                    spaceLineHeight + LyricsUtils.getTextHeight(paint)

            if (lyricsLineNum + 1 <= lrcLineInfos.size) {

                val position1 = if(lyricsLineNum - 1 < 0) 0 else lyricsLineNum - 1
                val nextLineInfo = lrcLineInfos[position1]!!
                val lineInfo1: LyricsLineInfo = nextLineInfo.getSplitLyricsLineInfos()[0]
                val line1: String? = lineInfo1.getLineLyrics()

                var startX = paddingLeftOrRight
                LyricsUtils.drawOutline(canvas, paintOutline, line1, startX, startY1Line)
                // Drawn entirely in highlight colours, with no dynamic split between highlighted
                // and plain text.
                LyricsUtils.drawText(canvas, paint, paintHLColors, line1, startX, startY1Line)

                startX = width - lineWidth - paddingLeftOrRight
                LyricsUtils.drawOutline(canvas, paintOutline, line, startX, startY2Line)
                LyricsUtils.drawDynamicText(canvas, paint, paintHL, paintColors, paintHLColors, line, sx, startX, startY2Line)
            }
        }

    }


    /**
     * Picks the line index from the playing time and the reader's offset, then updates the split
     * line and word position for the same time.
     */
    override fun updateLyricsLine(playingTime: Long) {
        lyricsLineNum = LyricsUtils.getLineNumber(getLyricsReader().getLyricsType(),
                lrcLineInfos, playingTime, getLyricsReader().getOffset())
        updateSplitData(playingTime)
    }

    /**
     * Any lyrics type other than 1 forces the status to 6; the notify then lets a waiting render
     * thread recheck with the new lines.
     */
    override fun setLyricsReader(lyricsReader: LyricsReader) {
        super.setLyricsReader(lyricsReader)
        if (lyricsReader.getLyricsType() != 1) {
            lrcStatus = 6
        }
        synchronized(lock) {
            lock.notifyAll()
        }
    }
}
