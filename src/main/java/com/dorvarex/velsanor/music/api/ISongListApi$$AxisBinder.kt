/*
 * Gives Axis the ISongListApi point as a new SongListApiImpl each time buildAxisPoint is called;
 * the class argument is not used.
 */
package com.dorvarex.velsanor.music.api

import com.dorvarex.velsanor.music.provider.SongListApiImpl
import tv.athena.core.axis.AxisProvider

/**
 * Axis-Util Binder.
 */
class `ISongListApi$$AxisBinder` : AxisProvider<ISongListApi> {

    override fun buildAxisPoint(clazz: Class<ISongListApi>): ISongListApi {
        return SongListApiImpl()
    }
}
