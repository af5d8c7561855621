/*
 * Enumerates short-video contexts with Int values; parceling uses the ordinal, which currently
 * equals each value.
 */
package com.duowan.voice.shortvideo

import com.dorvarex.velsanor.framework.util.DontProguardClass
import java.io.Serializable

@DontProguardClass
enum class ShortVideoType(val value: Int) : Serializable {

    TYPE_OTHERS(0),
    TYPE_HOME(1),
    TYPE_HOME_LIST(2),
    TYPE_MINE_VIDEO_PREVIEW(3)

}
