/*
 * Axis provider that answers a lookup for ILiveSdkHelper by constructing a new LiveSdkHelperImpl
 * each time.
 */
package com.dorvarex.velsanor.blinddate

import com.dorvarex.velsanor.blinddate.LiveSdkHelperImpl

import tv.athena.core.axis.AxisProvider

class `ILiveSdkHelper$$AxisBinder` : AxisProvider<ILiveSdkHelper> {
    override fun buildAxisPoint(c: Class<ILiveSdkHelper>): ILiveSdkHelper {
        return LiveSdkHelperImpl()
    }
}
