/*
 * Gives Axis the IMusicPlayApi point as a new MusicPlayApiImpl each time buildAxisPoint is called;
 * the class argument is not used.
 */
package com.dorvarex.velsanor.music.api

import com.dorvarex.velsanor.music.provider.MusicPlayApiImpl
import tv.athena.core.axis.AxisProvider

/**
 * Axis-Util Binder.
 */
class `IMusicPlayApi$$AxisBinder` : AxisProvider<IMusicPlayApi> {

    override fun buildAxisPoint(clazz: Class<IMusicPlayApi>): IMusicPlayApi {
        return MusicPlayApiImpl()
    }
}
