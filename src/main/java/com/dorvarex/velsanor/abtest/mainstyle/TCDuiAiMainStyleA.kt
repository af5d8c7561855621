/*
 * Variant with test id TCDuiAiStyleA. getStyle returns that same constant, so the test id and the
 * reported style always match.
 */
package com.dorvarex.velsanor.abtest.mainstyle

import com.duowan.mobile.main.annotation.KindsItemTest
import com.dorvarex.velsanor.abtest.api.IABTestService

@KindsItemTest(IABTestService.TCDuiAiStyleA)
class TCDuiAiMainStyleA : TCDuiAiMainStyleABText() {
    override fun getName(): String = "样式一"

    override fun getStyle(): Int = IABTestService.TCDuiAiStyleA
}
