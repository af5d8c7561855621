/*
 * Test 2 of the main-tab layer opens the main page on the room list tab.
 */
package com.dorvarex.velsanor.abtest.maintab

import com.duowan.mobile.main.annotation.KindsItemTest
import com.dorvarex.velsanor.abtest.api.MainTab

@KindsItemTest(2)
class MainTabABNew : MainTabABTest() {
    override val value: MainTab = MainTab.ROOM_LIST

    override fun getName(): String = "房间列表"
}
