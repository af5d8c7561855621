package com.dorvarex.velsanor.home.api

import com.dorvarex.velsanor.framework.widget.tab.TabItem

/**
 * Flavour-specific main screen settings.
 */
interface IHomeConfig {
    fun getMainTabs(): ArrayList<TabItem>
}
