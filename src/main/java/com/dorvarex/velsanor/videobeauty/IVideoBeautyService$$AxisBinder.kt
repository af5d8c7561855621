/*
 * Supplies the IVideoBeautyService implementation; each buildAxisPoint call constructs a fresh
 * VideoBeautyServiceImpl.
 */
package com.dorvarex.velsanor.videobeauty

import tv.athena.core.axis.AxisProvider

class `IVideoBeautyService$$AxisBinder` : AxisProvider<IVideoBeautyService> {
    override fun buildAxisPoint(clazz: Class<IVideoBeautyService>): IVideoBeautyService {
        return VideoBeautyServiceImpl()
    }
}
