package com.dorvarex.velsanor.im.data.remote

import android.app.Activity
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import tv.athena.core.axis.Axis

class IMRemoteDataSource_processError_11_1(private val activity: Activity?) : CommonDialog.Builder.OnConfirmListener {
    override fun onConfirm() {
        // The activity may be null and is passed through unchanged.
        Axis.getService(IFeedbackLogService::class.java)?.toKefu(activity)
    }

}
