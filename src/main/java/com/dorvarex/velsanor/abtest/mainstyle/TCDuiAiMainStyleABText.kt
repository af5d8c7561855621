/*
 * Kinds layer for the main recommendation page style. Each variant returns its own test id from
 * getStyle, and TCDuiAiStyleB is the declared defaultTest.
 */
package com.dorvarex.velsanor.abtest.mainstyle

import com.duowan.mobile.main.annotation.KindsLayer
import com.duowan.mobile.main.kinds.Kind
import com.dorvarex.velsanor.abtest.api.IABTestService

/**
 * 主页推荐页样式AB test
 */
@KindsLayer(
    defaultTest = IABTestService.TCDuiAiStyleB,
    layerId = "findyou_main_style_tcduiai",
    name = "首页推荐页abtext"
)
abstract class TCDuiAiMainStyleABText : Kind {
    companion object;

    abstract fun getStyle(): Int
}
