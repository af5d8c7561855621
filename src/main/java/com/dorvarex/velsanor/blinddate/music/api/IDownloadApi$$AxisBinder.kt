/*
 * Supplies IDownloadApi to axis lookup, and each buildAxisPoint call returns a new
 * DownloadApiImpl.
 */
package com.dorvarex.velsanor.blinddate.music.api

import com.dorvarex.velsanor.music.download.DownloadApiImpl
import tv.athena.core.axis.AxisProvider

class `IDownloadApi$$AxisBinder` : AxisProvider<IDownloadApi> {

    override fun buildAxisPoint(c: Class<IDownloadApi>): IDownloadApi {
        return DownloadApiImpl()
    }
}
