/*
 * Annotated for registration as IThirdPartyService. config() always returns the
 * ThirdPartyConfigImpl singleton, and init and unInit do nothing, so setup happens only through
 * that config.
 */
package tv.athena.thirdparty.impl

import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.AxisLifecycle
import tv.athena.thirdparty.api.IThirdPartyConfig
import tv.athena.thirdparty.api.IThirdPartyService

@ServiceRegister(serviceInterface = IThirdPartyService::class)
class ThirdPartyService : AxisLifecycle, IThirdPartyService {

    override fun config(): IThirdPartyConfig {
        return ThirdPartyConfigImpl
    }


    override fun init() {

    }


    override fun unInit() {

    }
}
