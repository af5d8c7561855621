package com.dorvarex.velsanor.framework.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout bound to a ViewPager, with tab titles and colours from TabPageAdapter.TabInfo.
 */
open class TransformerTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    fun bindViewPagerAndTransformer(viewPager: ViewPager?, tabs: List<TabPageAdapter.TabInfo>,
                                    transformer: ViewPager.PageTransformer?) {
        viewPager ?: return
        if (transformer != null) {
            viewPager.setPageTransformer(false, transformer)
        }
        setupWithViewPager(viewPager)
        tabs.firstOrNull()?.let { setTabTextColors(it.tagUnSelectColor, it.tagSelectedColor) }
        for (i in tabs.indices) {
            getTabAt(i)?.text = tabs[i].title
        }
    }

    /**
     * Lets the scaled tab titles draw outside their parents: turns off child and padding clipping
     * on view and every view group below it.
     */
    fun recursiveViewGroupClip(view: View) {
        if (view is ViewGroup) {
            view.clipChildren = false
            view.clipToPadding = false
            for (i in 0 until view.childCount) {
                recursiveViewGroupClip(view.getChildAt(i))
            }
        }
    }
}
