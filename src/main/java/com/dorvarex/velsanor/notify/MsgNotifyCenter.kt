/*
 * Alerts the user to an incoming message with a sound and a vibration. Before alerting, it checks
 * that the user is logged in, is not in a blind-date room and has no video chat open, and that a
 * minimum interval has passed since the last alert. notifyUser2 runs these checks, then plays the
 * notify sound through one shared MediaPlayer and pulses the vibrator, each only if its switch is
 * on. The two switch flags are read from preferences, either eagerly by initSwitches or lazily on
 * first use, and default to enabled when the key is absent.
 */
package com.dorvarex.velsanor.notify

import android.media.MediaPlayer
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.VibratorUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.PrefProvider
import tv.athena.util.RuntimeInfo

/**
 * App收到消息，提醒功能消息中心
 */
object MsgNotifyCenter  {

    const val TAG = "MsgNotifyCenter"

    /**
     * Holds at most one player: playAudio2 releases any previous player before creating the next,
     * and reset2 nulls the field after release.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Null means not yet loaded from preferences; isVoiceEnabled and isVibratorEnabled fill these
     * in on first read.
     */
    private var voiceSwitchChecked: Boolean? = null
    private var vibratorSwitchChecked: Boolean? = null
    const val VOICE_SWITCH_PREF_KEY = "pref_voice_switch_checked"
    const val VIBRATOR_SWITCH_PREF_KEY = "pref_vibrator_switch_checked"

    //上次提醒时间
    private var lastNotifyTime = 0L


    fun notifyUser2() {
        if (!AuthModelHolder.isLogin()) {
            KLog.i(TAG, "notifyUser() user is not logged in")
            return
        }
        val blinddate = Axis.getService(IBlinddate::class.java)
        if (blinddate?.hasJoinRoom().isTrue()) {
            KLog.i(TAG, "notifyUser() user hasJoinRoom true")
            return
        }
        if (Axis.getService(IVideoChatService::class.java)?.isVideoChatActAlive().isTrue()) {
            KLog.i(TAG, "notifyUser() user videoChatActAlive true")
            return
        }
        val userService = Axis.getService(IUserService::class.java)

        // Without a user service, no alert is given and nothing is logged.
        if (userService != null) {

            //震动间隔:s
            val intervalTime = (if (userService.currentIsMale()) {
                AppConfigV2.getInt(AppConfigKey.IM_VIBRATE_FREQUENCY)
            } else {
                AppConfigV2.getInt(AppConfigKey.IM_VIBRATE_FREQUENCY_FEMALE)
            }) * 1000

            // The config values are seconds, converted to milliseconds above. For example, a value
            // of 30 skips any alert within 30000 ms of the last one. lastNotifyTime is updated
            // even when both switches are off, so a suppressed alert still restarts the interval.
            if (System.currentTimeMillis() - lastNotifyTime > intervalTime) {
                lastNotifyTime = System.currentTimeMillis()
                if (isVoiceEnabled()) {
                    playAudio2()
                }
                if (isVibratorEnabled()) {
                    VibratorUtil.vibratePulse(100)
                }
            } else {
                KLog.i(TAG, "notifyUser not intervalTime$intervalTime")
            }
            return
        }
    }

    private fun playAudio2() {
        reset2()
        // MediaPlayer.create returns null on failure, which is why the calls below use safe calls.
        mediaPlayer = MediaPlayer.create(RuntimeInfo.getContext(), R.raw.notify)
        mediaPlayer?.setOnCompletionListener {
            reset2()
        }
        // Returning true marks the error as handled, so the completion listener is not also
        // invoked.
        mediaPlayer?.setOnErrorListener{ _, what, extra ->
            KLog.w(TAG, "setOnErrorListener() what: $what, extra: $extra")
            reset2()
            true
        }

        KLog.i(TAG, "playAudio() mediaPlayer: $mediaPlayer")

        mediaPlayer?.start()
    }

    /**
     * Runs before every new playback and on completion or error, so a new alert cuts off any sound
     * still playing.
     */
    private fun reset2() {
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
        KLog.i(TAG, "reset() mediaPlayer: $mediaPlayer")
    }



    /**
     * Loads both switches now, overwriting any cached value; a missing key counts as on.
     */
    fun initSwitches() {
        voiceSwitchChecked =
            PrefProvider.prefs.getBoolean(VOICE_SWITCH_PREF_KEY, true)
        vibratorSwitchChecked =
            PrefProvider.prefs.getBoolean(VIBRATOR_SWITCH_PREF_KEY, true)
    }

    private fun isVoiceEnabled(): Boolean {
        if (voiceSwitchChecked == null) {
            voiceSwitchChecked = PrefProvider.prefs.getBoolean(VOICE_SWITCH_PREF_KEY, true)
        }
        return voiceSwitchChecked!!
    }

    private fun isVibratorEnabled(): Boolean {
        if (vibratorSwitchChecked == null) {
            vibratorSwitchChecked =
                PrefProvider.prefs.getBoolean(VIBRATOR_SWITCH_PREF_KEY, true)
        }
        return vibratorSwitchChecked!!
    }

}
