/*
 * Registered as the IShareService implementation. config hands out the ShareDefaultConfig
 * singleton, whose apply registers ShareManager, while init and unInit do nothing.
 */
package tv.athena.share.impl

import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.AxisLifecycle
import tv.athena.share.api.IShareConfig
import tv.athena.share.api.IShareService

@ServiceRegister(serviceInterface = IShareService::class)
class ShareService : IShareService, AxisLifecycle {
    override fun config(): IShareConfig {
        return ShareDefaultConfig;
    }

    override fun init() {

    }

    override fun unInit() {
    }

}
