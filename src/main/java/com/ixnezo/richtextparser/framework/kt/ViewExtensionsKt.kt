/*
 * View helpers that find the FragmentActivity or Fragment hosting a view and take a coroutine
 * scope from its lifecycle. getViewScope tries the Fragment first and falls back to the activity.
 * It returns null when neither gives a scope. A background setter picks the call by API level.
 */
package com.ixnezo.richtextparser.framework.kt

import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import net.telrira.lib.lifecycleScope

/**
 * 寻找根部的FragmentActivity
 */
internal fun View.getFragmentActivity(): FragmentActivity? {
    var viewContext = context
    // Walks down the chain of wrappers through baseContext. The first context that is not a
    // ContextWrapper ends the loop with null.
    while (viewContext is ContextWrapper) {
        if (viewContext is FragmentActivity) {
            return viewContext
        }
        viewContext = viewContext.baseContext
    }
    return null
}

/**
 * 设置背景
 */
internal fun View.setDrawable(drawable: Drawable?) {
    // API 16 and above use setBackground. Older versions use setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        setBackground(drawable)
    } else {
        setBackgroundDrawable(drawable)
    }
}

internal fun View.getFragment(): Fragment? {
    return try {
        // findFragment throws when the view is not inside a fragment, and that case becomes null
        // here.
        FragmentManager.findFragment(this)
    } catch (e: Exception) {
        null
    }
}

// 优先使用所在Fragment的作用域, 否则使用所在FragmentActivity的作用域
internal fun View.getViewScope(): CoroutineScope? {
    var viewScope: CoroutineScope? = null
    val viewFragment = getFragment()
    if (viewFragment != null) {
        viewScope = viewFragment.lifecycle.lifecycleScope()
        // A fragment whose lifecycle yields no scope falls through to the activity.
        if (viewScope != null)
            return viewScope
    }
    val viewFragmentActivity = getFragmentActivity()
    viewScope = viewFragmentActivity?.lifecycle?.lifecycleScope()
    return viewScope
}
