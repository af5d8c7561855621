/*
 * Supplies the IMediaService implementation to the Axis provider lookup, building a new
 * MediaServiceImpl on every request.
 */
package com.dorvarex.velsanor.mediaservice.api

import com.dorvarex.velsanor.mediaservice.MediaServiceImpl
import tv.athena.core.axis.AxisProvider

class `IMediaService$$AxisBinder` : AxisProvider<IMediaService> {

    override fun buildAxisPoint(apiClas: Class<IMediaService>): IMediaService {
        return MediaServiceImpl()
    }

}
