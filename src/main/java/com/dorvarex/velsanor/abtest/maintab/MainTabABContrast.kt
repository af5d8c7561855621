/*
 * Test 1 of the main-tab layer, also its default test, opens the main page on the online people
 * tab.
 */
package com.dorvarex.velsanor.abtest.maintab

import com.duowan.mobile.main.annotation.KindsItemTest
import com.dorvarex.velsanor.abtest.api.MainTab

@KindsItemTest(1)
class MainTabABContrast : MainTabABTest() {
    override val value: MainTab = MainTab.ONLINE_USER

    override fun getName(): String = "在线的人"
}
