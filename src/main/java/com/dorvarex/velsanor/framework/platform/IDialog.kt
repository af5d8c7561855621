/*
 * Contract DialogManager uses to show a dialog, learn whether it showed, hear dismissal and ask
 * about replacement.
 */
package com.dorvarex.velsanor.framework.platform

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 仅用于[DialogManager]调度
 */
interface IDialog {
    fun showByManager(fragment: Fragment)
    // 返回是否成功显示
    fun showByManager(act: FragmentActivity): Boolean
    fun setDismissListener(listener: () -> Unit)
    fun canReplace(): Boolean
}
