/*
 * RecyclerView adapter that shows activity entries as image tiles, three across the screen.
 * setItems replaces the whole list and redraws it. A tap passes the tapped entry to
 * onItemClickListener. The companion sets the RecyclerView's height from the same tile width, so
 * tiles keep a fixed ratio.
 */
package com.dorvarex.velsanor.home.page.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorLiveplay.GameplayAndActivityDetail
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.home.page.home.views.HomeAdView

class HomeBarAdAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<GameplayAndActivityDetail>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(d: ArrayList<GameplayAndActivityDetail>) {
        items.clear()
        items.addAll(d)
        notifyDataSetChanged()
    }

    var onItemClickListener: ((GameplayAndActivityDetail) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without a parent, so the layout's root params are dropped and
        // replaced below.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_home_ad, null as ViewGroup?, false)
        // Integer width per tile. At 1080 px with 15 dp equal to 45 px, this gives (1080 - 45) / 3
        // = 345 px.
        val params = ViewGroup.LayoutParams((ScreenUtil2.getRealWidth() - ScreenUtil2.dpToPx(15)) / 3, ViewGroup.LayoutParams.MATCH_PARENT)
        view.layoutParams = params
        return HomeBarAdViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeBarAdViewHolder) {
            holder.bindLogo(items[position].imageUrl)
        }
        // The click is wrapped with noDoubleClick and reads items at the bound position when it
        // fires.
        holder.itemView.noDoubleClick {
            onItemClickListener?.invoke(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class HomeBarAdViewHolder(v: View): RecyclerView.ViewHolder(v) {

        private val adIv by lazy { itemView.findViewById<HomeAdView>(R.id.iv_ad) }

        fun bindLogo(logo: String) {
            adIv.setSrc(logo)
        }

    }

    companion object {

        val ITEM_SPACING = ScreenUtil2.dpToPx(4.5f)

        /**
         * Uses the same width as onCreateViewHolder, minus spacing on both sides. At density 3:
         * 345 - 2 × 13.5 = 318, and 318 / 1.3506494 ≈ 235.4, which is truncated to 235 px.
         */
        fun adjustItemHeight(view: RecyclerView) {
            val width = (ScreenUtil2.getRealWidth() - ScreenUtil2.dpToPx(15)) / 3
            val widthWithoutSpacing = width - ITEM_SPACING * 2
            // keep the item's width-to-height ratio
            val height = widthWithoutSpacing / 1.3506494f
            val layoutParams = view.layoutParams
            layoutParams.height = height.toInt()
            view.layoutParams = layoutParams
        }
    }

}
