/*
 * Supplies IPersonalService as PersonalServiceImpl, building a new instance on every
 * buildAxisPoint call.
 */
package com.dorvarex.velsanor.personal.api

import com.dorvarex.velsanor.personal.impl.PersonalServiceImpl
import tv.athena.core.axis.AxisProvider

class `IPersonalService$$AxisBinder` : AxisProvider<IPersonalService> {

    override fun buildAxisPoint(clazz: Class<IPersonalService>): IPersonalService? = PersonalServiceImpl()
}
