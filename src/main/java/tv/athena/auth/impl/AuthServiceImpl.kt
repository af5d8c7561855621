/*
 * Registers itself as the IAuthService implementation. Its lifecycle hooks do nothing, and config
 * always returns the AuthConfigImpl object.
 */
package tv.athena.auth.impl

import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.IAuthConfig
import tv.athena.auth.api.IAuthService
import tv.athena.core.axis.AxisLifecycle

@ServiceRegister(serviceInterface = IAuthService::class)
class AuthServiceImpl : IAuthService, AxisLifecycle {

    override fun init() {
    }

    override fun unInit() {
    }

    override fun config(): IAuthConfig {
        return AuthConfigImpl
    }

}
