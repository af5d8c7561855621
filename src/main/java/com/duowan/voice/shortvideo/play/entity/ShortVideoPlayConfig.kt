/*
 * Holds mutable short-video playback settings with defaults. Preloading is off unless set, and
 * preloadPercent is a float fraction that defaults to 0.2.
 */
package com.duowan.voice.shortvideo.play.entity

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class ShortVideoPlayConfig {
    //默认是否开启预加载视频
    var preloadEnable: Boolean = false
    var dateTipsText: String = "马上视频约会"
    var dateTipsPriceTips = "70钻/分钟"
    var countDownTime = 5000
    var playNextAfterComplete = true
    //视频预加载提前事件
    var preloadPercent = 0.2f
    //dns是否使用gslb
    var useGslbDns = true
    var useOnePlayer = true
}
