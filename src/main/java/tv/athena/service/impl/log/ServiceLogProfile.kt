package tv.athena.service.impl.log

import com.yy.platform.baseservice.profile.LogProfile
import tv.athena.klog.api.KLog

/**
 * The channel's log goes to KLog under the tag "ServiceSDK".
 */
class ServiceLogProfile : LogProfile {
    override fun logPath(): String? = null

    override fun log(msg: String) {
        KLog.info("ServiceSDK", msg)
    }
}
