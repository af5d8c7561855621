/*
 * Supplies IMusicApi to axis lookup, and each buildAxisPoint call returns a new MusicApiImpl.
 */
package com.dorvarex.velsanor.blinddate.music.api

import com.dorvarex.velsanor.music.provider.MusicApiImpl
import tv.athena.core.axis.AxisProvider

class `IMusicApi$$AxisBinder` : AxisProvider<IMusicApi> {
    override fun buildAxisPoint(clazz: Class<IMusicApi>): IMusicApi {
        return MusicApiImpl()
    }
}
