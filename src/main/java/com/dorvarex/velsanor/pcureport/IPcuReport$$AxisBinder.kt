/*
 * Builds the IPcuReport service for Axis as a new PcuReportImpl on each call.
 */
package com.dorvarex.velsanor.pcureport

import tv.athena.core.axis.AxisProvider

class `IPcuReport$$AxisBinder` : AxisProvider<IPcuReport> {
    override fun buildAxisPoint(clz: Class<IPcuReport>): IPcuReport {
        return PcuReportImpl()
    }
}
