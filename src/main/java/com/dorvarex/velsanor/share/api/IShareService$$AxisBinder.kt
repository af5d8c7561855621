/*
 * Supplies IShareService through Axis by building a new ShareServiceImpl whenever buildAxisPoint
 * is called.
 */
package com.dorvarex.velsanor.share.api

import com.dorvarex.velsanor.share.impl.ShareServiceImpl
import tv.athena.core.axis.AxisProvider

class `IShareService$$AxisBinder` : AxisProvider<IShareService> {
    override fun buildAxisPoint(clz: Class<IShareService>): IShareService {
        return ShareServiceImpl()
    }
}
