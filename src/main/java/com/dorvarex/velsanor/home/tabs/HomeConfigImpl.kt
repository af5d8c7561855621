/*
 * Builds the ordered list of tab descriptors for the main tab bar: home always first, then live
 * and dynamic only when the home service enables them, then chat and profile. Every call creates
 * new TabItem objects from the application context's resources, so nothing is cached between
 * calls. All five items share the same icon size, text size and the two text colours; only the
 * icons and label differ.
 */
package com.dorvarex.velsanor.home.tabs

import android.content.res.Resources

import androidx.core.content.ContextCompat

import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.widget.guideview.DensityUtil
import com.dorvarex.velsanor.framework.widget.tab.TabItem
import com.dorvarex.velsanor.home.R
import com.dorvarex.velsanor.home.api.IHomeConfig
import com.dorvarex.velsanor.home.api.IHomeService

import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo

class HomeConfigImpl : IHomeConfig {

    /**
     * Resolved on every use from the global application context rather than held in a field.
     */
    private fun resources(): Resources = RuntimeInfo.sAppContext.resources

    @DebugLog
    override fun getMainTabs(): ArrayList<TabItem> {

        // List order is display order. With both optional tabs off it holds 3 items, with both on
        // 5, so the indexes of chat and profile shift with the flags.
        val tabList = arrayListOf<TabItem>()

        TabItem().apply {
            // Converts 30 dp to pixels for the current screen density, e.g. about 90 px at density
            // 3.0.
            iconSize = DensityUtil.dp2px(RuntimeInfo.sAppContext, 30f)
            selectedIcon = resources().getDrawable(R.drawable.home_icon_home_selected)
            normalIcon = resources().getDrawable(R.drawable.home_icon_home_unselect)
            description = resources().getString(R.string.home_homepage)
            textSize = 10
            normalTextColor = ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.kk_979ca7)
            selectedTextColor = ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.kk_ff5858)
        }.apply { tabList.add(this) }

        // The service is looked up separately for each optional tab. If none is registered, the
        // safe call yields null and `== true` treats it as false, so the tab is skipped instead of
        // throwing.
        if (Axis.getService(IHomeService::class.java)?.showLiveTab() == true) {
            TabItem().apply {
                iconSize = DensityUtil.dp2px(RuntimeInfo.sAppContext, 30f)
                selectedIcon = resources().getDrawable(R.drawable.home_icon_live_selected)
                normalIcon = resources().getDrawable(R.drawable.home_icon_live_unselected)
                description = resources().getString(R.string.home_live)
                textSize = 10
                normalTextColor = ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.kk_979ca7)
                selectedTextColor = ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.kk_ff5858)
            }.apply { tabList.add(this) }
        }

        // Same null-to-false rule as the live tab; this tab is placed after live when both are
        // shown.
        if (Axis.getService(IHomeService::class.java)?.showDynamicFunc() == true) {
            TabItem().apply {
                iconSize = DensityUtil.dp2px(RuntimeInfo.sAppContext, 30f)
                selectedIcon = resources().getDrawable(R.drawable.home_icon_dynamic_selected)
                normalIcon = resources().getDrawable(R.drawable.home_icon_dynamic_unselect)
                description = resources().getString(R.string.home_dynamic)
                textSize = 10
                normalTextColor = ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.kk_979ca7)
                selectedTextColor = ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.kk_ff5858)
            }.apply { tabList.add(this) }
        }

        // Chat and profile are added unconditionally, so they always close the list in this order.
        TabItem().apply {
            iconSize = DensityUtil.dp2px(RuntimeInfo.sAppContext, 30f)
            selectedIcon = resources().getDrawable(R.drawable.icon_chat_selected_no_tips)
            normalIcon = resources().getDrawable(R.drawable.icon_chat_unselected_no_tips)
            description = resources().getString(R.string.chat)
            textSize = 10
            normalTextColor = ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.kk_979ca7)
            selectedTextColor = ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.kk_ff5858)
        }.apply { tabList.add(this) }

        TabItem().apply {
            iconSize = DensityUtil.dp2px(RuntimeInfo.sAppContext, 30f)
            selectedIcon = resources().getDrawable(R.drawable.home_icon_profile_selected)
            normalIcon = resources().getDrawable(R.drawable.home_icon_profile_unselect)
            description = resources().getString(R.string.home_profile)
            textSize = 10
            normalTextColor = ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.kk_979ca7)
            selectedTextColor = ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.kk_ff5858)
        }.apply { tabList.add(this) }

        // Returns a fresh mutable list the caller may change without affecting later calls.
        return tabList
    }
}
