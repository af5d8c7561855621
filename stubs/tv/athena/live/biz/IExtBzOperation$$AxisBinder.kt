// Stand-in for the Athena live SDK (not served): builds its paid-call operations service.
package tv.athena.live.biz

import tv.athena.core.axis.AxisProvider

class `IExtBzOperation$$AxisBinder` : AxisProvider<IExtBzOperation> {
    override fun buildAxisPoint(c: Class<IExtBzOperation>): IExtBzOperation = ExtBzOperationStandIn()
}
