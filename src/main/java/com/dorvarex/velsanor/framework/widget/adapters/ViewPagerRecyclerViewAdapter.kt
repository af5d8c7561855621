/*
 * Pages through a fixed list of prebuilt views, adding each view to the pager container when the
 * pager asks for it and removing it when the pager drops it.
 */
package com.dorvarex.velsanor.framework.widget.adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewPagerRecyclerViewAdapter(viewList: List<View>) : PagerAdapter() {

    private var titles: List<String>? = null
    private val views: List<View> = viewList

    fun setTitles(list: List<String>?) {
        titles = list
    }

    override fun getCount(): Int {
        return views.size
    }

    /**
     * instantiateItem returns the view itself as the page key, so a direct comparison identifies
     * the page.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(views[position])
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns null when no titles are set, and a title list shorter than the views throws for
        // the later positions.
        return titles?.get(position)
    }
}
