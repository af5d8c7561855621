/*
 * Lets Axis build the service channel: each buildAxisPoint call returns a new SvcServiceImpl.
 */
package tv.athena.service.api

import tv.athena.core.axis.AxisProvider
import tv.athena.service.impl.SvcServiceImpl

class `ISvcService$$AxisBinder` : AxisProvider<ISvcService> {
    override fun buildAxisPoint(c: Class<ISvcService>?): ISvcService {
        return SvcServiceImpl()
    }
}
