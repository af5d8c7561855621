/*
 * Shows a titled photo gallery as swipeable pages, each page being a 3-column grid holding up to
 * two rows of image URLs. updateData splits the URLs into chunks of six and builds one
 * RecyclerView per chunk with its own PhotoGalleryAdapter. It then puts these pages into the
 * RtlViewPager and binds the ToolbarIndicator to it. Finally it sizes the pager from the page and
 * item counts. Taps on a photo go to onClickPhotoListener, which is read from the outer view at
 * click time.
 */
package com.dorvarex.velsanor.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.velsanor.framework.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ListUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.framework.widget.adapters.ViewPagerRecyclerViewAdapter
import com.dorvarex.velsanor.framework.widget.viewpager.RtlViewPager

class PhotoGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val TAG = "PhotoGalleryView"
    /**
     * Can be set or replaced at any time, because each click reads the current value.
     */
    var onClickPhotoListener: OnClickPhotoListener? = null

    init {
        LayoutInflater.from(context).inflate(2131427855, this)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PhotoGalleryView,
            defStyleAttr,
            0
        )
        // The title comes from the galleryName attribute. When that attribute is unset, getString
        // returns null and the text is empty.
        findViewById<TextView>(R.id.tv_garrery_name).text =
            typedArray.getString(R.styleable.PhotoGalleryView_galleryName)
        typedArray.recycle()
    }

    /**
     * 根据图片数量 确定展示多少条数据
     * @param data
     */
    fun updateData(data: List<String>) {
        // Every call builds fresh pages and a fresh pager adapter, replacing what was shown
        // before.
        val pagers = mutableListOf<View>()
        // 按每页两行分组
        val partitions = ListUtil.partition(data, SPAN_COUNT * 2)
        partitions.forEach {
            val recyclerView = RecyclerView(context)
            val adapter = PhotoGalleryAdapter(context)
            val linearLayoutManager = GridLayoutManager(context, SPAN_COUNT)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
            adapter.setData(it)
            pagers.add(recyclerView)
        }

        findViewById<RtlViewPager>(R.id.vp_photo)?.run {
            adapter = ViewPagerRecyclerViewAdapter(pagers)
        }

        findViewById<ToolbarIndicator>(R.id.toolbarIndicator)?.run {
            // The pager already has its new adapter at this point, so the indicator is bound to
            // the current set of pages.
            setViewPager(this@PhotoGalleryView.findViewById(R.id.vp_photo))
        }
        // A single page gets no indicator. For example, 7 photos make pages of 6 and 1, so the
        // indicator shows and the pager uses the full height.
        if (pagers.size <= 1) { // 切换样式
            findViewById<ToolbarIndicator>(R.id.toolbarIndicator).visibility = View.GONE
            // 数量不超过一行
            if ((partitions.firstOrNull()?.size ?: 0) <= SPAN_COUNT) {
                ViewSizeUtil.setHeight(
                    findViewById(R.id.vp_photo),
                    ScreenUtil.dpToPx(VIEWPAGER_HEIGHT / 2).toFloat()
                )
            } else {
                ViewSizeUtil.setHeight(
                    findViewById(R.id.vp_photo),
                    ScreenUtil.dpToPx(VIEWPAGER_HEIGHT).toFloat()
                )
            }

        } else {
            findViewById<ToolbarIndicator>(R.id.toolbarIndicator).visibility = View.VISIBLE
            ViewSizeUtil.setHeight(
                findViewById(R.id.vp_photo),
                ScreenUtil.dpToPx(VIEWPAGER_HEIGHT).toFloat()
            )
        }
    }

    /**
     * An inner class, so its holders can reach the enclosing view's onClickPhotoListener.
     */
    inner class PhotoGalleryAdapter(context: Context) :
        BaseRecycleAdapter<String>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val view =
                LayoutInflater.from(context).inflate(2131427703, parent, false)

            return ViewHolder(view)
        }

        open inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
            private var photoView: ImageView? = itemView.findViewById(R.id.iv_photo)
            override fun initializeData(position: Int) {
                GlideUtils.loadImage(photoView, data[position])
                // The position reported is relative to this page's adapter, and the list passed is
                // the data this adapter holds. The first photo on the second page reports 0.
                itemView.setOnClickListener {
                    onClickPhotoListener?.clickPhoto(position, data)
                }
            }

        }
    }

    interface OnClickPhotoListener {
        fun clickPhoto(position: Int, data: List<String>)
    }

    companion object {
        /**
         * SPAN_COUNT is the number of grid columns, and a page holds twice that many photos.
         * VIEWPAGER_HEIGHT is the full pager height in dp.
         */
        const val SPAN_COUNT: Int = 3
        const val VIEWPAGER_HEIGHT: Int = 245
    }
}
