/*
 * When the dialog is confirmed, this listener passes its activity to toKefu on the
 * IFeedbackLogService from Axis; if Axis returns none, the call is skipped through the safe call.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import android.app.Activity
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import tv.athena.core.axis.Axis

class OrderExceptionFeedbackListener(private val activity: Activity) : CommonDialog.Builder.OnConfirmListener {
    override fun onConfirm() {
        //跳转到反馈
        Axis.getService(IFeedbackLogService::class.java)?.toKefu(activity)
    }
}
