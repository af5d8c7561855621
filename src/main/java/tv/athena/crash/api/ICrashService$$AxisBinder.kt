/*
 * Axis provider that builds a new CrashServiceImpl each time buildAxisPoint is called.
 */
package tv.athena.crash.api

import tv.athena.core.axis.AxisProvider
import tv.athena.crash.impl.CrashServiceImpl

class `ICrashService$$AxisBinder` : AxisProvider<ICrashService> {
    override fun buildAxisPoint(c: Class<ICrashService>?): ICrashService {
        return CrashServiceImpl()
    }
}
