/*
 * Supplies IHprofDump instances by returning a new HprofDumpProviderImpl from each buildAxisPoint
 * call and ignoring the class argument.
 */
package com.norvino.feedback

import tv.athena.core.axis.AxisProvider

class `IHprofDump$$AxisBinder`:AxisProvider<IHprofDump> {

    override fun buildAxisPoint(clazz: Class<IHprofDump>): IHprofDump {
        return HprofDumpProviderImpl()
    }
}
