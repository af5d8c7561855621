/*
 * Variant with test id TCDuiAiStyleB. getStyle returns that same constant, so the test id and the
 * reported style always match.
 */
package com.dorvarex.velsanor.abtest.mainstyle

import com.duowan.mobile.main.annotation.KindsItemTest
import com.dorvarex.velsanor.abtest.api.IABTestService

@KindsItemTest(IABTestService.TCDuiAiStyleB)
class TCDuiAiMainStyleB : TCDuiAiMainStyleABText() {
    override fun getName(): String = "样式二"

    override fun getStyle(): Int = IABTestService.TCDuiAiStyleB
}
