/*
 * Provides IHttp through Axis: each buildAxisPoint call returns a new HttpWrapper, whatever the
 * class argument.
 */
package tv.athena.thirdparty.http.api

import tv.athena.core.axis.AxisProvider
import tv.athena.thirdparty.http.impl.HttpWrapper

class `IHttp$$AxisBinder` : AxisProvider<IHttp> {
    override fun buildAxisPoint(clazz: Class<IHttp>): IHttp {
        return HttpWrapper()
    }
}
