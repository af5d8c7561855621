/*
 * Dialog confirm handler that passes the given activity to the feedback log service's toKefu on
 * confirm; nothing happens if Axis returns no such service.
 */
package com.duowan.voice.videochat

import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import tv.athena.core.axis.Axis

class ToVideoChatActivityConfirmListener internal constructor(private val item: android.app.Activity) : CommonDialog.Builder.OnConfirmListener {

    override fun onConfirm() {
        val iFeedback = Axis.getService(IFeedbackLogService::class.java)
        iFeedback?.toKefu(item)
    }

}
