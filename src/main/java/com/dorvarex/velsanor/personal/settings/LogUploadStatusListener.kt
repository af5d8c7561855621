/*
 * Reports the status of a feedback log upload. Progress and completion are written to the info log
 * under ShakeSettingFragment's tag, and both failure and completion show a string-resource toast.
 */
package com.dorvarex.velsanor.personal.settings

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ToastUtil
import tv.athena.feedback.api.FeedbackData
import tv.athena.klog.api.KLog

class LogUploadStatusListener : FeedbackData.FeedbackStatusListener {

    override fun onProgressChange(progress: Int) {
        KLog.info(ShakeSettingFragment.TAG, "upload log progress: $progress")
    }

    /**
     * The failReason is not inspected, so every kind of failure shows the same failure toast.
     */
    override fun onFailure(failReason: FeedbackData.FeedbackStatusListener.FailReason) {
        ToastUtil.showToastRes(R.string.upload_log_fail)
    }

    override fun onComplete() {
        KLog.info(ShakeSettingFragment.TAG, "upload log success")
        ToastUtil.showToastRes(R.string.upload_log_success)
    }
}
