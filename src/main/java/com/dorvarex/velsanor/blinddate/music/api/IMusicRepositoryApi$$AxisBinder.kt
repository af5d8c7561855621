/*
 * Supplies IMusicRepositoryApi to axis lookup, and each buildAxisPoint call returns a new
 * MusicRepositoryImpl instance.
 */
package com.dorvarex.velsanor.blinddate.music.api

import com.dorvarex.velsanor.music.provider.MusicRepositoryImpl
import tv.athena.core.axis.AxisProvider

class `IMusicRepositoryApi$$AxisBinder` : AxisProvider<IMusicRepositoryApi> {

    override fun buildAxisPoint(c: Class<IMusicRepositoryApi>): IMusicRepositoryApi {
        return MusicRepositoryImpl()
    }
}
