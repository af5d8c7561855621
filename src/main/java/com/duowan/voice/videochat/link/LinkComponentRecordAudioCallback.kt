/*
 * Handles the result of the microphone permission request that must succeed before a link invite
 * is accepted.
 */
package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import kotlinx.coroutines.launch
import tv.athena.klog.api.KLog

class LinkComponentRecordAudioCallback(
        private val activity: FragmentActivity,
        private val component: LinkComponent) : PermissionDialogUtil.Callback {

    /**
     * Shows the loading dialog unless audioReady already holds true, then accepts inviteUnicast in
     * the activity's lifecycleScope. With no invite, the dialog can still appear but accept is not
     * called.
     */
    override fun onSuccess() {
        if (!component.audioReady.value.isTrue()) {
            LoadingDialogUtils.show(activity)
        }
        component.inviteUnicast?.let {
            KLog.info(LinkComponent.tag, "acceptLink() info: $it")
            activity.lifecycleScope.launch {
                component.accept(it)
            }
        }
    }

    /**
     * A never-ask-again denial leads the user to the settings dialog, while a cancel does nothing.
     */
    override fun onNeverAskAgain() {
        KLog.info(LinkComponent.tag, "RECORD_AUDIO onNeverAskAgain")
        PermissionDialogUtil.showPermissionSettingsDialog(activity)
    }

    override fun onCancel() {
    }
}
