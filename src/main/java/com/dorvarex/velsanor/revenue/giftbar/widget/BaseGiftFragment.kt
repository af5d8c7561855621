/*
 * Shows one category of gifts as pages of grid RecyclerViews inside an RTL-aware ViewPager, with
 * dot indicators and an empty state. Subclasses supply the empty-state look, data loading,
 * filtering, per-page adapters and a category key. They pass lists to updateData, which cuts the
 * gifts into eight-cell pages, builds one adapter per page, and then restores or picks a
 * selection. The selection is kept as a page plus a position, pushed to every adapter, and redrawn
 * with targeted item refreshes. GiftRecordHelper holds each category's gifts and the last choice,
 * which is used when restoring.
 */
package com.dorvarex.velsanor.revenue.giftbar.widget

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.PageStatusLayout
import com.dorvarex.velsanor.framework.widget.viewpager.RtlViewPager
import com.dorvarex.velsanor.revenue.giftbar.adapter.BaseItemAdapter
import com.dorvarex.velsanor.revenue.giftbar.adapter.GiftPagerAdapter
import com.dorvarex.velsanor.revenue.giftbar.bean.GiftChooseInfo
import com.dorvarex.velsanor.revenue.util.DimensUtils
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import tv.athena.klog.api.KLog

abstract class BaseGiftFragment : Fragment() {

    companion object {

        private const val TAG = "BaseGiftFragment"

        const val HORIZONTAL_COLUMN = 8

        const val HORIZONTAL_ROW = 1

        const val VERTICAL_COLUMN = 4

        const val VERTICAL_ROW = 2

    }

    /**
     * Resource ids, text color and text size that initView applies to the PageStatusLayout empty
     * state.
     */
    data class EmptyBean(val imageId: Int, val textId: Int, val textColor: Int, val textSize: Float)

    /**
     * The selected cell as a page index plus a position inside that page, not an index into gifts.
     * Click handling reads the old pair to repaint the previous cell before overwriting it.
     */
    private var currentSelectPage = 0
    private var currentSelectPosition = 0
    /**
     * Mirrors the children of ll_indicators and is cleared whenever they are removed.
     */
    private val mIndicatorViews: ArrayList<ImageView> = ArrayList()

    var currentSelectedGift: GiftInfo? = null

    /**
     * Holds one adapter per pager page, in page order, so notifyItem can index it directly by page
     * number.
     */
    protected var itemAdapters: MutableList<BaseItemAdapter<GiftInfo>> = mutableListOf()

    private var gifts: MutableList<GiftInfo> = mutableListOf()
    private var giftPagerViewList: MutableList<View> = arrayListOf()
    private var mGiftPagerAdapter: GiftPagerAdapter? = null
    private var mPageCount = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.my_base_gift_fragment, null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Registers the pager as the content view, so showContentLayout and showEmptyLayout toggle
        // it against the empty view.
        requireView().findViewById<PageStatusLayout>(R.id.pageStatus)?.setContentLayout(requireView().findViewById<RtlViewPager>(R.id.vp_gifts))
        val empty = getEmptyBean()
        if (empty != null) {
            requireView().findViewById<PageStatusLayout>(R.id.pageStatus)?.setEmptyImage(empty.imageId)
            requireView().findViewById<PageStatusLayout>(R.id.pageStatus)?.setEmptyText(empty.textId)
            // Finds the empty-state text view through the id that PageStatusLayout exposes, so the
            // EmptyBean color and size can be applied to it.
            val textView = requireView().findViewById<PageStatusLayout>(R.id.pageStatus)?.findViewById<TextView>(requireView().findViewById<PageStatusLayout>(R.id.pageStatus)?.emptyTextView ?: 0)
            if (textView != null) textView.setTextColor(empty.textColor)
            if (textView != null) textView.textSize = empty.textSize
        }
        // Runs only after the view exists and the empty state is set up, because updateData reads
        // views through requireView.
        initData()
    }

    /**
     * Returning null keeps the PageStatusLayout's own empty-state image and text.
     */
    protected abstract fun getEmptyBean(): EmptyBean?

    protected abstract fun initData()

    /**
     * Category key used to store gifts in GiftRecordHelper, to match the last recorded choice, and
     * to tag each GiftChooseInfo.
     */
    protected abstract fun getPosition(): Int

    protected abstract fun filterGift(sourse: List<GiftInfo>): List<GiftInfo>

    /**
     * Receives only the slice of gifts for one page, plus that page's index, which the adapter
     * later reports back in onItemClick.
     */
    protected abstract fun getItemAdapter(giftInfos: List<GiftInfo>, currentPage: Int): BaseItemAdapter<GiftInfo>

    protected abstract fun onGiftChoose(info: GiftChooseInfo)

    /**
     * A null or empty list, or one that filterGift empties, shows the empty layout and leaves
     * currentSelectedGift unchanged.
     */
    protected fun updateData(giftList: List<GiftInfo>?) {
        gifts.clear()
        giftList?.let {
            gifts.addAll(filterGift(it))
        }
        when {
            gifts.size > 0 -> {
                KLog.i(TAG, "load gift size = ${gifts.size}")
                initGiftView()
                isScreenLandscape()
                // Both page sizes are 8, so more than 8 gifts means more than one page and the
                // indicators are worth drawing.
                if (gifts.size > 8) {
                    updateIndicatorViews()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_indicators)?.removeAllViews()
                    mIndicatorViews.clear()
                }
                showContentLayout(true)
                GiftRecordHelper.getInstance().setGifts(getPosition(), gifts)
                // Restores the previous choice only when it was made in this same category.
                // Otherwise the first gift is chosen with fromUser false.
                if (GiftRecordHelper.getInstance().lastGiftIndex != -1 && GiftRecordHelper.getInstance().lastGiftCategory == getPosition()) {
                    restoreChoose()
                } else {
                    currentSelectedGift = gifts[0]
                    onGiftChoose(GiftChooseInfo(getPosition(), currentSelectedGift, false))
                }
            }
            else -> {
                showContentLayout(false)
            }
        }
    }

    private fun showContentLayout(show: Boolean) {
        if (show) {
            requireView().findViewById<PageStatusLayout>(R.id.pageStatus)?.showContentLayout()
            requireView().findViewById<LinearLayout>(R.id.ll_indicators)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<PageStatusLayout>(R.id.pageStatus)?.showEmptyLayout()
            requireView().findViewById<LinearLayout>(R.id.ll_indicators)?.visibility = View.GONE
        }
    }

    private fun restoreChoose() {
        if (GiftRecordHelper.getInstance().lastGiftCategory == getPosition() && GiftRecordHelper.getInstance().lastGiftIndex != -1) { // 进来之前已经选过某个礼物
            if (GiftRecordHelper.getInstance().lastGiftIndex >= gifts.size) { // 上次选中的礼物现在不存在了，直接返回不进行处理
                KLog.i(TAG, "not exist,return")
                return
            }
            currentSelectedGift = gifts[GiftRecordHelper.getInstance().lastGiftIndex]
            currentSelectPage = GiftRecordHelper.getInstance().lastGiftPage
            currentSelectPosition = GiftRecordHelper.getInstance().lastGiftPosition
            // Moves the pager to the restored page before the adapters are told about the
            // selection.
            requireView().findViewById<RtlViewPager>(R.id.vp_gifts)?.currentItem = GiftRecordHelper.getInstance().lastGiftPage
            updatePage(currentSelectPage, currentSelectPosition)
            // Refreshes the first cell of page 0 as well as the restored cell, so both redraw
            // against the new selection.
            notifyItem(0, 0)
            notifyItem(currentSelectPage, currentSelectPosition)
            onGiftChoose(GiftChooseInfo(GiftRecordHelper.getInstance().lastGiftCategory, currentSelectedGift, false))
            KLog.i(TAG, "lastSelectGift:lastGiftIndex -" + GiftRecordHelper.getInstance().lastGiftIndex)
        }
    }


    private fun testGift() {
        gererateData()
        initGiftView()
        updateIndicatorViews()
    }

    /**
     * 初始化viewpager
     */
    private fun initGiftView() {
        giftPagerViewList.clear()
        itemAdapters.clear()
        // Eight cells per page in either orientation: one row of 8 in landscape, 2 rows of 4 in
        // portrait.
        val pageSize = if (isScreenLandscape()) HORIZONTAL_COLUMN else VERTICAL_ROW * VERTICAL_COLUMN
        // Example: 20 gifts with a page size of 8 gives ceil(2.5) = 3 pages.
        mPageCount = Math.ceil((gifts?.size!! * 1.0 / pageSize)).toInt()
        for (i in 0 until mPageCount) {
            val giftRecyclerView = LayoutInflater.from(context).inflate(R.layout.view_gift_item, null, false)
                    ?: return
            giftPagerViewList.add(giftRecyclerView as RecyclerView)
            gifts?.let { gifts ->
                val itemAdapter = getItemAdapter(
                        if (i == (mPageCount - 1)) {
                            // The last page takes the remainder. With 20 gifts, page 2 is
                            // subList(16, 16 + 20 - 16) = subList(16, 20).
                            gifts.subList(i * pageSize, i * pageSize + gifts.size - (pageSize * (mPageCount - 1)))
                        } else {
                            gifts.subList(i * pageSize, i * pageSize + pageSize)
                        }, i)
                itemAdapters.add(itemAdapter)
                giftRecyclerView.run {
                    adapter = itemAdapter
                    itemAdapter.onItemClickListener = object : BaseItemAdapter.OnItemClickListener<GiftInfo> {
                        override fun onItemClick(view: View, info: GiftInfo?, currentPage: Int, positionInCurrentPage: Int) {
                            /**
                             * 1.更新当前选择页背景
                             * 2.更新前一个选择页刷新，
                             * （要先把前一个页面背景先更新，不然如果前后选中的页面正好都在可见区，先更新选择页就会导致当前背景被恢复成非选中）
                             * 3.更新当前选择的礼物和位置
                             * 4.通知监听器
                             */
                            updatePage(currentPage, positionInCurrentPage)
                            notifyItem(currentSelectPage, currentSelectPosition)// 先刷新之前选中的
                            currentSelectedGift = info
                            currentSelectPage = currentPage
                            currentSelectPosition = positionInCurrentPage
                            notifyItem(currentSelectPage, currentSelectPosition)
                            // The flag is true here because a click made the choice; restore and
                            // default selection pass false.
                            onGiftChoose(GiftChooseInfo(getPosition(), currentSelectedGift, true))
                        }
                    }
                }
                val layoutManager = if (isScreenLandscape()) {
                    GridLayoutManager(context, HORIZONTAL_COLUMN)
                } else {
                    GridLayoutManager(context, VERTICAL_COLUMN)
                }
                giftRecyclerView.layoutManager = layoutManager

                val itemDecoration = if (isScreenLandscape()) {
                    GiftItemDecoration(DimensUtils.dp2px(4f), DimensUtils.dp2px(1f), HORIZONTAL_COLUMN)
                } else {
                    GiftItemDecoration(DimensUtils.dp2px(4f), DimensUtils.dp2px(1f), VERTICAL_COLUMN)
                }
                giftRecyclerView.addItemDecoration(itemDecoration)
            }
        }
        mGiftPagerAdapter = GiftPagerAdapter(giftPagerViewList)
        requireView().findViewById<RtlViewPager>(R.id.vp_gifts)?.adapter = mGiftPagerAdapter
        requireView().findViewById<RtlViewPager>(R.id.vp_gifts)?.offscreenPageLimit = 0
        // Removes old listeners first, so repeated updateData calls do not stack them on the same
        // pager.
        requireView().findViewById<RtlViewPager>(R.id.vp_gifts)?.clearOnPageChangeListeners()
        requireView().findViewById<RtlViewPager>(R.id.vp_gifts)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Rebuilds every dot so the highlight follows the page now shown.
            override fun onPageSelected(position: Int) {
                updateIndicatorViews()
            }

        })

    }

    private fun gererateData() {
        gifts?.clear()
        repeat(20) {
            gifts?.add(GiftInfo().apply {
                name = "olio${it}"
                urlPrefix = "https://cdn2.jianshu.io/assets/web/"
                staticIcon = "nav-logo-4c7bbafe27adc892f3046e6978459bac.png"
                pricingList = mutableListOf<GiftInfo.Pricing>().apply {
                    add(GiftInfo.Pricing().apply { currencyAmount = it * 10L })
                }
            })
        }
    }

    private fun updateAll() {
        itemAdapters.forEach {
            it.notifyDataSetChanged()
        }
    }

    /**
     * Every adapter gets the same page and position, so each one can tell whether the selected
     * cell belongs to it.
     */
    private fun updatePage(page: Int, position: Int) {
        itemAdapters.forEach {
            it.updateSelectPosition(page, position)
        }
    }

    /**
     * Uses the payload 0 for a partial rebind. A page outside the adapter list is logged and
     * skipped instead of throwing.
     */
    private fun notifyItem(page: Int, position: Int) {
        if (page >= 0 && page < itemAdapters.size) {
            itemAdapters[page].notifyItemChanged(position, 0)
        } else {
            KLog.i(TAG, "notifyItem IndexOutOfBoundsException")
        }
    }

    /**
     * Draws one dot per pager page and highlights the one matching the pager's current item. It
     * returns early when initGiftView has not yet created a pager adapter.
     */
    private fun updateIndicatorViews() {
        mGiftPagerAdapter ?: return
        requireView().findViewById<LinearLayout>(R.id.ll_indicators)?.removeAllViews()
        mIndicatorViews.clear()

        val viewPadding = DimensUtils.dp2px(4F)

        // 添加指示视图
        mGiftPagerAdapter?.let {
            val count = it.count
            for (i in 0 until count) {
                // Adds no dot if the fragment has no context at that moment.
                context?.let { ctx ->
                    val iv = ImageView(ctx)
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    iv.setPaddingRelative(viewPadding, 0, viewPadding, 0) // 设置左右边距
                    iv.layoutParams = params
                    iv.scaleType = ImageView.ScaleType.CENTER
                    if (i == requireView().findViewById<RtlViewPager>(R.id.vp_gifts)?.currentItem) {
                        iv.setImageResource(R.drawable.revenue_gift_indicator_selected)
                    } else {
                        iv.setImageResource(R.drawable.revenue_gift_indicator_normal)
                    }
                    mIndicatorViews.add(iv)
                    requireView().findViewById<LinearLayout>(R.id.ll_indicators)?.addView(iv)
                }
            }
        }
    }

    /**
     * Drops the click listeners, which capture this fragment, so the adapters no longer call back
     * into it after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        itemAdapters.forEach {
            it.onItemClickListener = null
        }
    }

    private fun isScreenLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

}
