/*
 * AxisProvider that answers every request for ILeak with a new NoOpLeakDetector instance.
 */
package com.dorvarex.velsanor.framework.util

import com.dorvarex.velsanor.framework.leak.NoOpLeakDetector
import tv.athena.core.axis.AxisProvider

class `ILeak$$AxisBinder` : AxisProvider<ILeak> {

    override fun buildAxisPoint(c: Class<ILeak>): ILeak {
        return NoOpLeakDetector()
    }
}
