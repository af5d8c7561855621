/*
 * Supplies IRoomMusicPlayApi to axis lookup, and each buildAxisPoint call returns a new
 * RoomMusicPlayApiImpl instance.
 */
package com.dorvarex.velsanor.blinddate.music.api

import com.dorvarex.velsanor.music.provider.RoomMusicPlayApiImpl
import tv.athena.core.axis.AxisProvider

/**
 * Axis-Util Binder.
 */
class `IRoomMusicPlayApi$$AxisBinder` : AxisProvider<IRoomMusicPlayApi> {

    override fun buildAxisPoint(clazz: Class<IRoomMusicPlayApi>): IRoomMusicPlayApi {
        return RoomMusicPlayApiImpl()
    }
}
