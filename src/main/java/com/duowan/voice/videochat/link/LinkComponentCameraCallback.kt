/*
 * Runs a two-step permission chain before a pending link invite is accepted. When the camera
 * permission is granted, it asks for the microphone permission next. Only a granted microphone
 * permission shows the loading dialog and calls accept with the component's inviteUnicast. A
 * never-ask-again denial ends in a tip dialog for the camera and in a settings dialog for the
 * microphone. Cancelling either step does nothing.
 */
package com.duowan.voice.videochat.link

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.duowan.voice.videochat.R
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import kotlinx.coroutines.launch
import tv.athena.klog.api.KLog

class LinkComponentCameraCallback(
    private val activity: FragmentActivity,
    private val component: LinkComponent
) : PermissionDialogUtil.Callback {

    override fun onSuccess() {
        KLog.info(LinkComponent.tag, "camera permission granted.")
        // The microphone callback is registered before the microphone dialog below is shown, and
        // its success branch does the same work as LinkComponentRecordAudioCallback.
        PermissionDialogUtil.registerPermissionCallback2(activity, object : PermissionDialogUtil.Callback {
            override fun onSuccess() {
                if (!component.audioReady.value.isTrue()) {
                    LoadingDialogUtils.show(activity)
                }
                component.inviteUnicast?.let {
                    KLog.info(LinkComponent.tag, "acceptLink() info: $it")
                    // accept runs in the activity's lifecycleScope, so it is cancelled if the
                    // activity is destroyed before it finishes.
                    activity.lifecycleScope.launch {
                        component.accept(it)
                    }
                }
            }

            override fun onNeverAskAgain() {
                KLog.info(LinkComponent.tag, "RECORD_AUDIO onNeverAskAgain")
                PermissionDialogUtil.showPermissionSettingsDialog(activity)
            }

            override fun onCancel() {
            }
        })
        PermissionDialogUtil.showPermissionDialog(activity, arrayOf(Manifest.permission.RECORD_AUDIO), R.string.mic_permission_title, R.string.mic_permission_tips)
    }

    override fun onNeverAskAgain() {
        KLog.info(LinkComponent.tag, "camera permission denied. onNeverAskAgain")
        PermissionDialogUtil.showPermissionTipDialog(activity)
    }

    override fun onCancel() {
    }
}
