/*
 * Pager adapter whose pages are a fixed list of prebuilt views; each page's view is itself the key
 * object, so isViewFromObject only checks equality.
 */
package com.dorvarex.velsanor.revenue.giftbar.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

class GiftPagerAdapter(viewList: List<View>) : PagerAdapter() {

    private var viewList: List<View>? = viewList

    override fun getCount(): Int {
        return viewList?.size ?:0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = viewList?.get(position)
        (view as? RecyclerView)?.adapter?.notifyDataSetChanged()
        container.addView(view)
        return view!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if(position < (viewList?.size ?:0))
            container.removeView(viewList?.get(position))
    }

}
