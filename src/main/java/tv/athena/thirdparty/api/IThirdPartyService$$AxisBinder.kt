/*
 * Gives Axis a new ThirdPartyService each time it builds an IThirdPartyService point.
 */
package tv.athena.thirdparty.api

import tv.athena.core.axis.AxisProvider
import tv.athena.thirdparty.impl.ThirdPartyService

class `IThirdPartyService$$AxisBinder` : AxisProvider<IThirdPartyService> {
    override fun buildAxisPoint(clazz: Class<IThirdPartyService>): IThirdPartyService {
        return ThirdPartyService()
    }
}
