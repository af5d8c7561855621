// Stand-in for the Athena KLog API (not served): Axis binder of ILogService, the one LogService.
package tv.athena.klog.api

import tv.athena.core.axis.AxisProvider

class `ILogService$$AxisBinder` : AxisProvider<ILogService> {
    override fun buildAxisPoint(clazz: Class<ILogService>): ILogService {
        return LogService.instance
    }
}
