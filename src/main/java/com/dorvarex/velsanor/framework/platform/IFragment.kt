/*
 * Shows a fragment into a container view id, or hides it, via FragmentManager.
 */
package com.dorvarex.velsanor.framework.platform

import androidx.fragment.app.FragmentManager

/**
 * 代理显示Fragment逻辑
 */
interface IFragment {
    fun show(fragContainerResId: Int, fm: FragmentManager)
    fun hide(fm: FragmentManager)
}
