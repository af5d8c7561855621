package com.dorvarex.velsanor.personal.settings

import tv.athena.klog.api.KLog

object FeedBackErrorHandler : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        // A null error logs "null" as message.
        KLog.d(
            ShakeSettingFragment.TAG,
            "feedBack onError ${t?.message}"
        )
    }
}
