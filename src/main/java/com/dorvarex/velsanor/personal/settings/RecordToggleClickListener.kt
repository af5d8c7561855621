/*
 * Toggles audio recording from a button through the media service, scoped to the fragment's view
 * lifecycle owner. A click first asks for the current recorder state. If it is recording, the
 * click stops the recording; any other state starts a new one, whose state callback relabels the
 * record_toggle button. Each step looks up IMediaService through Axis again, and a missing service
 * silently skips that step.
 */
package com.dorvarex.velsanor.personal.settings

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.mediaservice.api.AudioRecordState
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis

internal class RecordToggleClickListener(private val fragment: ShakeSettingFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val state = Axis.getService(IMediaService::class.java)?.getAudioRecorderState(fragment.viewLifecycleOwner)
        // A null state, from a missing service, is treated like "not recording" and takes the
        // start branch.
        if (state == AudioRecordState.RECORDING) {
            Axis.getService(IMediaService::class.java)?.stopAudioRecord(fragment.viewLifecycleOwner, { result ->
                val uid = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.uid ?: 0L
                // The path is logged only when the stop result has a non-empty localPath.
                if (!TextUtils.isEmpty(result.localPath)) {
                    Log.i(ShakeSettingFragment.TAG, "recorder finished, path = ${result.localPath}")
                }
            })
        } else {
            // The `!!` requires the fragment to be attached to an activity when the click happens,
            // or this throws.
            Axis.getService(IMediaService::class.java)?.startAudioRecord(
                    fragment.requireContext(), "float_buttle", 1, fragment.viewLifecycleOwner, fragment.activity!!, null, { recordState ->
                when (recordState) {
                    // requireView needs the fragment's view to exist when the state callback runs;
                    // RECORDING shows one label, and any state other than RELEASED shows the
                    // other.
                    AudioRecordState.RECORDING -> fragment.requireView().findViewById<Button>(R.id.record_toggle).text = "结束"
                    AudioRecordState.RELEASED -> {
                        // The button label is left unchanged once the recorder is released.
                    }
                    else -> fragment.requireView().findViewById<Button>(R.id.record_toggle).text = "录音"
                }
            }
            )
        }
    }
}
