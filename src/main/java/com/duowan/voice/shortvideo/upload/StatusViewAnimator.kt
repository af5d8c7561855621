package com.duowan.voice.shortvideo.upload

import android.view.View
import com.duowan.voice.shortvideo.upload.view.LongVideoStatusView
import com.duowan.voice.shortvideo.upload.view.TinyVideoStatusView
import java.lang.ref.WeakReference

/**
 * Draws the eye to the video status view after its state changes: the view pulses once. The
 * short-video tab names its two status views; later calls pulse the one shown for the gender
 * (the tiny one for men, the long one otherwise). A failed upload (result false) pulses nothing.
 */
class StatusViewAnimator {

    fun animate(tinyView: TinyVideoStatusView?, longView: LongVideoStatusView?, isMale: Boolean?) {
        tinyRef = WeakReference(tinyView)
        longRef = WeakReference(longView)
        animate(isMale == true)
    }

    fun animate(isMale: Boolean, result: Boolean = true) {
        if (!result) return
        val target: View? = if (isMale) tinyRef?.get() else longRef?.get()
        target?.takeIf { it.visibility == View.VISIBLE }?.let { pulse(it) }
    }

    /** The long status view's form: isMale false. */
    fun playAnimation(isMale: Boolean = false, result: Boolean = true) = animate(isMale, result)

    private fun pulse(view: View) {
        view.animate().cancel()
        view.animate().scaleX(PULSE_SCALE).scaleY(PULSE_SCALE).setDuration(PULSE_MS).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(PULSE_MS).start()
        }.start()
    }

    companion object {
        private const val PULSE_SCALE = 1.06f
        private const val PULSE_MS = 150L
        private var tinyRef: WeakReference<TinyVideoStatusView?>? = null
        private var longRef: WeakReference<LongVideoStatusView?>? = null
    }
}
