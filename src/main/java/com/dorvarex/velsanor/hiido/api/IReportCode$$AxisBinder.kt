/*
 * Supplies IReportCode to Axis: buildAxisPoint returns a new ReportCodeImpl and ignores its class
 * argument.
 */
package com.dorvarex.velsanor.hiido.api

import com.dorvarex.velsanor.hiido.impl.ReportCodeImpl
import tv.athena.core.axis.AxisProvider

class `IReportCode$$AxisBinder` : AxisProvider<IReportCode> {
    override fun buildAxisPoint(clz: Class<IReportCode>): IReportCode {
        return ReportCodeImpl()
    }

}
