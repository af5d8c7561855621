/*
 * Layer choosing a call entry or the heart-beat style for recommended friends; defaultTest 2
 * matches MainHeartStyle, and getStyleType gives each variant's type.
 */
package com.dorvarex.velsanor.abtest.mainheartcallstyle

import com.duowan.mobile.main.annotation.KindsLayer
import com.duowan.mobile.main.kinds.Kind

//首页推荐好友列表是否显示拨打入口
@KindsLayer(layerId = "findyou_heart_or_call_style" , name = "首页推荐好友列表是否显示拨打入口" , defaultTest = 2)
abstract class MainHeartCallStyle : Kind {
    /**
     * An empty companion lets extension functions be declared on MainHeartCallStyle.Companion.
     */
    companion object;

    /**
     * 根据类型进行展示
     */
    abstract fun getStyleType() : Int
}
