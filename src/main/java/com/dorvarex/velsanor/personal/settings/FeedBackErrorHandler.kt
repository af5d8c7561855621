package com.dorvarex.velsanor.personal.settings

import tv.athena.klog.api.KLog

object FeedBackErrorHandler : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        // The tag comes from getFeedbackData(); a null error logs "null" as message.
        KLog.d(
            ShakeSettingFragment.getFeedbackData(),
            "feedBack onError ${t?.message}"
        )
    }
}
