package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import tv.athena.klog.api.KLog

/**
 * Observer that handles a back press during a link. It acts only on true, though the log line runs
 * for every value.
 */
private class LinkComponent9<T>(val activity: FragmentActivity, val component: LinkComponent) : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            showBackPressTipsDialog(t)
        }

        fun showBackPressTipsDialog(b: Boolean?) {
            KLog.i(TAG, "showBackPressTipsDialog")
            if (b == true) {
                // The finish request is cleared first, so the same request is not handled again.
                component.finishRequest.value = false
                val linkStatus = component.linkStatus.value
                // When the link has already ended, the media type is read and no dialog is shown.
                if (linkStatus == LinkStatus.END) {
                    component.getMediaTypeValue()
                    return
                }
                CommonDialog.Builder()
                    .setContent(activity.getString(R.string.call_quittheroom))
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        override fun onConfirm() {
                            component.stopChat()
                        }
                    })
                    .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                        override fun onCancel() {
                            // Cancelling keeps the link and sets the end link type to 0.
                            component.endLinkType = 0
                        }
                    }).build().show(activity)
            }
        }

    }
