/*
 * Supplies IMediaPlayer to axis lookup, and each buildAxisPoint call returns a new
 * MediaPlayerImpl.
 */
package com.dorvarex.velsanor.blinddate.music.api

import com.dorvarex.velsanor.music.provider.MediaPlayerImpl
import tv.athena.core.axis.AxisProvider

class `IMediaPlayer$$AxisBinder` : AxisProvider<IMediaPlayer> {

    override fun buildAxisPoint(clazz: Class<IMediaPlayer>): IMediaPlayer {
        return MediaPlayerImpl()
    }
}
