/*
 * Popup version of the sound console that writes slider changes straight back to
 * KtvModule.roomConfig's roomProxy. The content view is inflated and filled once in init, so it
 * reflects the volumes at construction time; a new instance is needed to show newer values.
 */
package com.dorvarex.velsanor.ktv.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.framework.widget.BasePopupWindow
import com.dorvarex.velsanor.ktv.widget.MyVerticalSeekBar
import tv.athena.klog.api.KLog

class SoundConsolePopupWindow(context: Context) : BasePopupWindow(context) {

    companion object {
        const val TAG = "SoundConsolePopupWindow"
    }

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_ktv_sound_console, null)
        updateSeekBars()
    }

    private fun updateSeekBars() {

        // Ranges come from roomProxy's own maxima; if roomConfig or roomProxy is null both max and
        // progress become 0, leaving an empty slider.
        val micMaxVoice = KtvModule.roomConfig?.roomProxy?.micMaxVoice
        contentView?.findViewById<MyVerticalSeekBar>(R.id.sb_soundConsoleMic)?.max = micMaxVoice ?: 0

        val micVoice = KtvModule.roomConfig?.roomProxy?.micVoice
        // Max is set before progress so the stored volume is clamped to that maximum, e.g.
        // micVoice 80 with micMaxVoice 60 shows 60.
        contentView?.findViewById<MyVerticalSeekBar>(R.id.sb_soundConsoleMic)?.progress = micVoice ?: 0

        val musicMaxVoice = KtvModule.roomConfig?.roomProxy?.musicMaxVoice
        contentView?.findViewById<MyVerticalSeekBar>(R.id.sb_soundConsoleMusic)?.max = musicMaxVoice ?: 0

        val musicVoice = KtvModule.roomConfig?.roomProxy?.musicVoice
        contentView?.findViewById<MyVerticalSeekBar>(R.id.sb_soundConsoleMusic)?.progress = musicVoice ?: 0

        KLog.i(TAG, "micMaxVoice $micMaxVoice micVoice $micVoice musicMaxVoice $musicMaxVoice musicVoice $musicVoice")

        // Listeners are attached after the initial values, so filling the sliders does not write
        // the same values back to roomProxy.
        contentView?.findViewById<MyVerticalSeekBar>(R.id.sb_soundConsoleMic)
                ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        KLog.i(TAG, "mic onProgressChanged progress $progress")
                        // Every progress change, user-driven or not, is stored as the new mic
                        // volume immediately rather than on release.
                        KtvModule.roomConfig?.roomProxy?.micVoice = progress
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }

                })

        contentView?.findViewById<MyVerticalSeekBar>(R.id.sb_soundConsoleMusic)
                ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        KLog.i(TAG, "music onProgressChanged progress $progress")
                        KtvModule.roomConfig?.roomProxy?.musicVoice = progress
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }

                })
    }

}
