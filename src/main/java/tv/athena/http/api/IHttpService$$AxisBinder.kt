/*
 * Builds the IHttpService for the Axis lookup: each call returns a new HttpServiceImpl and ignores
 * the class argument c.
 */
package tv.athena.http.api

import tv.athena.core.axis.AxisProvider
import tv.athena.http.HttpServiceImpl

class `IHttpService$$AxisBinder` : AxisProvider<IHttpService> {
    override fun buildAxisPoint(c: Class<IHttpService>?): IHttpService {
        return HttpServiceImpl()
    }
}
