/*
 * Exposes a fragment and a tags string, with callbacks for tab selection, click and double-click.
 */
package com.dorvarex.velsanor.framework.platform

import androidx.fragment.app.Fragment

/**
 * des: Fragment可见性变化
 */
interface IFragmentObserver {
    fun getFragment(): Fragment
    fun getTags(): String
    /**
     * 首次选中
     */
    fun onTabSelect()
    fun onTabClick()
    fun onTabDoubleClick()
}
