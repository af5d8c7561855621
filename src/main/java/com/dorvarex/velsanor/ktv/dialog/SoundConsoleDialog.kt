/*
 * Small dialog with two vertical sliders showing the room's mic and music volume. initSeekBars
 * runs once the view exists: it sets each range to 0–100, fills the current values from
 * KtvModule.roomConfig's roomProxy, then attaches listeners that only log changes, so moving a
 * slider here does not write back to roomProxy. The dialog is 129dp wide and closes on back press
 * or outside touch.
 */
package com.dorvarex.velsanor.ktv.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.ktv.utils.ScreenUtil2
import com.dorvarex.velsanor.ktv.widget.MyVerticalSeekBar
import tv.athena.klog.api.KLog

class SoundConsoleDialog : BaseDialog() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.public_live_FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ScreenUtil2.dpToPx(129f), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_ktv_sound_console, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSeekBars()
    }

    /**
     * Uses requireView, so it must only run between onCreateView and onDestroyView; outside that
     * window it throws IllegalStateException.
     */
    private fun initSeekBars() {
        val sbMic = requireView().findViewById<MyVerticalSeekBar>(R.id.sb_soundConsoleMic)
        // Setting max before progress means the stored volume is clamped to 0–100; for example a
        // micVoice of 150 shows as 100.
        sbMic?.max = 100

        val sbMicProgress = requireView().findViewById<MyVerticalSeekBar>(R.id.sb_soundConsoleMic)
        // A missing roomConfig, roomProxy or micVoice falls back to 0.
        sbMicProgress?.progress = KtvModule.roomConfig?.roomProxy?.micVoice ?: 0

        val sbMusic = requireView().findViewById<MyVerticalSeekBar>(R.id.sb_soundConsoleMusic)
        sbMusic?.max = 100

        val sbMusicProgress = requireView().findViewById<MyVerticalSeekBar>(R.id.sb_soundConsoleMusic)
        sbMusicProgress?.progress = KtvModule.roomConfig?.roomProxy?.musicVoice ?: 0


        // Listeners are attached after the initial progress is set, so the fill above is not
        // logged.
        requireView().findViewById<MyVerticalSeekBar>(R.id.sb_soundConsoleMic)
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    // Logs every change, including ones with fromUser false, without applying the
                    // value anywhere.
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        KLog.i(getTagName(), "mic onProgressChanged progress $progress")
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }

                })

        requireView().findViewById<MyVerticalSeekBar>(R.id.sb_soundConsoleMusic)
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        KLog.i(getTagName(), "music onProgressChanged progress $progress")
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }

                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTagName(): String {
        return "SoundConsoleDialog"
    }
}
