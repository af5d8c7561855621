/*
 * Confirm handler for an error dialog: each confirm press calls the feedback log service's toKefu
 * with the activity captured at construction, and does nothing if Axis has no such service.
 */
package com.dorvarex.velsanor.im.data.remote

import android.app.Activity
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import tv.athena.core.axis.Axis

class ErrorDialogContactServiceListener(private val activity: Activity?) : CommonDialog.Builder.OnConfirmListener {
    override fun onConfirm() {
        // Nothing opens when the activity is null.
        activity?.let { Axis.getService(IFeedbackLogService::class.java)?.toKefu(it) }
    }

}
