/*
 * Base multi-type RecyclerView adapter for room lists. It registers three item layouts and binds
 * banner rows and the retry row itself. Room rows (type 0) are left to subclasses, which override
 * convertItem, call super first, and handle type 0 there. The room layout comes from the subclass
 * through getLayoutId, which init calls during base construction. At that point the subclass's own
 * fields are not yet initialized, so getLayoutId must return a constant. roomCoverWidth gives
 * subclasses a two-column cover width that is computed once.
 */
package com.dorvarex.velsanor.home.page.match

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.commonresource.widget.HomeBannerView
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.home.page.filter.util.DensityUtil
import tv.athena.util.common.DimenHelper

abstract class BaseRoomListAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    abstract fun getLayoutId(): Int
    /**
     * Not thread-safe lazy, so first use is expected on the binding (main) thread. Once computed,
     * the value is kept for the adapter's life.
     */
    protected val roomCoverWidth by lazy(LazyThreadSafetyMode.NONE) { computeCoverWidth() }

    init {
        // item types: 1 banner, 2 load-failure retry, 0 room
        addItemType(1, 2131427525)
        addItemType(2, 2131427546)
        addItemType(0, getLayoutId())
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // Every row, whatever its type, goes through convertItem so that subclasses have a single
        // hook.
        convertItem(helper, item)
    }

    /**
     * Two columns with three 12dp gaps (left, middle, right), using integer division. Example:
     * screen 1080px at density 3 gives 12dp = 36px, so (1080 - 108) / 2 = 486. The !! throws if
     * ContextHolder has no context yet.
     */
    private fun computeCoverWidth() = (DimenHelper.screenWidth - (DensityUtil.dpToPx(ContextHolder.getContext()!!,12f) * 3)) / 2

    @CallSuper
    protected open fun convertItem(helper: BaseViewHolder, entity: MultiItemEntity?) {
        // A null entity or type 0 matches no branch here, so nothing is bound and the subclass's
        // branch does the work.
        when (entity?.itemType) {
            // The cast assumes every type-1 item is a MatchBannerItem. Any other class under type
            // 1 throws ClassCastException.
            1 -> bindBanner(helper, (entity as MatchBannerItem).banners)
            2 -> bindRefreshItem(helper)
        }
    }

    private fun bindRefreshItem(holder: BaseViewHolder){
        // The retry row is forced to the full screen width with wrap-content height, whatever size
        // the list's layout gave it.
        var lp = holder.itemView.layoutParams
        lp.width = DimenHelper.screenWidth
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        holder.itemView.layoutParams = lp
        holder.itemView.findViewById<ImageView>(R.id.refresh_icon).setImageResource(2131165833)
        holder.itemView.findViewById<TextView>(R.id.refresh_tv).text = ContextHolder.getString(2131691319)
        holder.itemView.findViewById<Button>(R.id.refresh_btn).text = ContextHolder.getString(2131691502)
        holder.itemView.findViewById<ImageView>(R.id.refresh_icon).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.refresh_tv).visibility = View.VISIBLE
        holder.itemView.findViewById<Button>(R.id.refresh_btn).visibility = View.VISIBLE
        // The button forwards its click to the row's own click, so whatever click handling is set
        // on the item view also handles the retry button.
        holder.itemView.findViewById<Button>(R.id.refresh_btn).setOnClickListener {
            holder.itemView.performClick()
        }
    }

    private fun bindBanner(holder: BaseViewHolder, list: List<VelsanorLiveplay.Banner>?) {
        val banner: HomeBannerView = holder.getView(R.id.home_banner)
        // A null list leaves the banner as it was, which on a recycled holder means the earlier
        // banners stay.
        if (list != null) {
            banner.initBanner(list, 1)
        }
    }
}
