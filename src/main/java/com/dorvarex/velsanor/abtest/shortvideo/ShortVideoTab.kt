/*
 * Short-video default tab layer; defaultTest 0 matches ShortVideoTabList, and each variant reports
 * through isPlayPage whether it is the play page.
 */
package com.dorvarex.velsanor.abtest.shortvideo

import com.duowan.mobile.main.annotation.KindsLayer
import com.duowan.mobile.main.kinds.Kind

@KindsLayer(layerId = "short_video_tab", name = "短视频默认tab", defaultTest = 0)
abstract class ShortVideoTab : Kind {
    /**
     * 默认是短视频列表
     */
    abstract fun isPlayPage():Boolean
}
