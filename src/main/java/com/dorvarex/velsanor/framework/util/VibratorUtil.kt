/*
 * Drives the device vibrator in two modes. startVibration stores the Vibrator and starts a
 * repeating pattern, which runs until cancelVibration stops it through that stored reference.
 * vibratePulse plays a short pattern once on its own local Vibrator, so cancelVibration does not
 * reach it.
 */
package com.dorvarex.velsanor.framework.util

import android.app.Service
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibratorUtil {

    private var vibrator:Vibrator? = null

    fun startVibration() {
        vibrator = ContextHolder.getContext()?.getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Pattern: wait 1000 ms, vibrate 1000 ms. Repeat index 0 loops it until cancel.
            val effect = VibrationEffect.createWaveform(longArrayOf(1000, 1000), 0)
            vibrator?.vibrate(effect)
        } else {
            vibrator?.vibrate(longArrayOf(1000, 1000), 0)
        }
    }

    /**
     * Vibrate with pulse.
     *
     * @param milliseconds milliseconds.
     */
    fun vibratePulse(milliseconds: Long) {
        val vibrator: Vibrator = ContextHolder.getContext()?.getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
        // Wait 100 ms, vibrate for the given time, then repeat once. The -1 below means it does
        // not loop.
        val dur = longArrayOf(100, milliseconds, 100, milliseconds)
        if (Build.VERSION.SDK_INT >= 21) {
            val aa: AudioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM).build()
            vibrator.vibrate(dur, -1, aa)
        } else {
            vibrator.vibrate(dur, -1)
        }
    }

    fun cancelVibration() {
        // Does nothing if startVibration has not run.
        vibrator?.cancel()
    }
}
