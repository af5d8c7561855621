/*
 * Rotates a list of tip strings through a TextView, showing one every `duration` milliseconds and
 * drawing two names in each tip in white. The object is its own Runnable on a main-looper Handler.
 * start() shows the first tip, and each showing posts run() again, so the cycle continues until
 * stop() removes the pending post. stop() also drops the TextView reference.
 */
package com.dorvarex.velsanor.home.videomatch

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import tv.athena.klog.api.KLog

class MatchTipsRoller(
    private val tips: List<String>,
    private var targetTextView: TextView?,
    private val duration: Long
) : Runnable {

    companion object {
        private const val TAG = "MatchTipsRoller"
    }

    /**
     * Counts the tips shown so far and is wrapped with modulo, so the tips list must be non-empty.
     */
    private var currentIndex = 0
    /**
     * Bound to the main looper so that TextView updates run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun showNextTip() {
        KLog.i(TAG, "switch text for index $currentIndex. total size is ${tips.size}")
        targetTextView?.let {
            it.text = highlightTip(tips[currentIndex++ % tips.size])
        }
        // Reschedules even when the TextView has been released, so only removeCallbacks in stop()
        // ends the loop.
        handler.postDelayed(this, duration)
    }

    /**
     * Example: for "Ann likes Bob\nmore", the line break is at 13 and the spaces are at 3 and 9.
     * The code colours 0..3 ("Ann") and 9..13 (" Bob"). With no line break, maxLoop is -1, the
     * loop never runs and nothing is coloured.
     */
    private fun highlightTip(content: String): SpannableString {
        KLog.i(TAG, "content = $content")
        val str = SpannableString(content)
        val maxLoop = content.indexOf("\n")
        var firstIndex = -1
        var secondIndex = -1
        // find the first two spaces before the line break
        for (index in 0 until maxLoop) {
            if (content[index] != ' ') {
                continue
            }

            if (firstIndex == -1) {
                firstIndex = index
                continue
            }

            secondIndex = index
            break
        }

        // Fewer than two spaces before the line break leaves the tip uncoloured.
        if (firstIndex != -1 && secondIndex != -1) {
            val firstName = content.substring(0, firstIndex)
            str.setSpan(
                ForegroundColorSpan(Color.WHITE),
                0,
                firstName.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )


            val secondName = content.substring(secondIndex, maxLoop)
            val len = secondName.length
            str.setSpan(
                ForegroundColorSpan(Color.WHITE),
                secondIndex,
                len + secondIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            KLog.i(TAG, "firstName = $firstName, secondName = $secondName")
        }

        return str
    }

    fun stop() {
        // Removes the pending post before clearing the view, so a run queued earlier cannot fire
        // after stop.
        handler.removeCallbacks(this)
        targetTextView = null
    }

    fun start() {
        showNextTip()
    }

    override fun run() {
        showNextTip()
    }
}
