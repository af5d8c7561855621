/*
 * Axis provider that builds a new AuthServiceImpl each time buildAxisPoint is called, whatever
 * class is passed.
 */
package tv.athena.auth.api

import tv.athena.auth.impl.AuthServiceImpl
import tv.athena.core.axis.AxisProvider

class `IAuthService$$AxisBinder` : AxisProvider<IAuthService> {
    override fun buildAxisPoint(c: Class<IAuthService>?): IAuthService {
        return AuthServiceImpl()
    }
}
