package com.dorvarex.velsanor.framework.widget.viewpager

import android.content.Context
import android.util.AttributeSet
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
}
