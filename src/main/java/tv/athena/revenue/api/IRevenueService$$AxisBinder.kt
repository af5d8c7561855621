/*
 * Lets Axis build the revenue service: each buildAxisPoint call returns a new RevenueService.
 */
package tv.athena.revenue.api

import tv.athena.core.axis.AxisProvider
import tv.athena.revenue.impl.RevenueService

class `IRevenueService$$AxisBinder` : AxisProvider<IRevenueService> {
    override fun buildAxisPoint(c: Class<IRevenueService>?): IRevenueService {
        return RevenueService()
    }
}
