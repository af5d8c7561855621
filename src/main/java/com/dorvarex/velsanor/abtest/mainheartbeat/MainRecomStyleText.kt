/*
 * Experiment layer for the home recommended-friends heart-beat style; defaultTest 0 matches
 * MainRecomOrdinaryStyle, and variants implement isHeartBeatStyle.
 */
package com.dorvarex.velsanor.abtest.mainheartbeat

import com.duowan.mobile.main.annotation.KindsLayer
import com.duowan.mobile.main.kinds.Kind

//首页推荐好友列表是否显示心动新样式
@KindsLayer(layerId = "findyout_main_recom_heart_beat_sylte" , name = "首页推荐好友列表是否显示心动新样式" , defaultTest = 0)
abstract class MainRecomStyleText : Kind {
    abstract fun isHeartBeatStyle() : Boolean
}
