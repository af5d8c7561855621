/*
 * Hands IABTestService to the Axis lookup by building a new ABTestServiceImpl on every call and
 * ignoring the class argument.
 */
package com.dorvarex.velsanor.abtest.api

import com.dorvarex.velsanor.abtest.ABTestServiceImpl
import tv.athena.core.axis.AxisProvider

class `IABTestService$$AxisBinder` : AxisProvider<IABTestService> {
    override fun buildAxisPoint(c: Class<IABTestService>?): IABTestService = ABTestServiceImpl()
}
