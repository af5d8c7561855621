/*
 * Shows a horizontal row of small medal images, each from a local drawable or a loaded URL, with
 * an optional click action. The init block reads sizes, spacing and counts from XML attributes,
 * then installs a horizontal LinearLayoutManager, a spacing decoration and an ItemViewAdapter
 * given the default item size. Callers pass DataItem lists to addMedal, which caps their length at
 * maxChildCount and hands them to the adapter. The adapter binds each item by sizing its
 * ImageView, picking an image source and setting or clearing its click handler.
 */
package com.dorvarex.velsanor.framework.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.velsanor.framework.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 *@Description: 用于容纳显示固定宽度的勋章列表
 **/
class MedalContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    companion object {
        private var TAG = "MedalContainerLayout"
    }

    /**
     * Pixel values, overwritten in init by the XML attributes. An unset childWidth or childHeight
     * becomes 0, which the adapter turns into WRAP_CONTENT.
     */
    var childWidth = 14
    var childHeight = 14
    var childMarginEnd = 4
    var maxWidth =78
    var maxChildCount = 8
    var minChildCount = 0

    init {
        // Attributes are read before the layout manager, decoration and adapter are built, because
        // those take the read values. Changing childMarginEnd, childWidth or childHeight
        // afterwards does not reach the decoration or the adapter.
        val typeArray =context.obtainStyledAttributes(attrs, R.styleable.MedalContainerLayout, defStyleAttr, 0)
        childWidth = typeArray.getDimensionPixelSize(R.styleable.MedalContainerLayout_childWidth, 0)
        childHeight = typeArray.getDimensionPixelSize(R.styleable.MedalContainerLayout_childHeight, 0)
        childMarginEnd = typeArray.getDimensionPixelSize(R.styleable.MedalContainerLayout_childMarginEnd, 4)
        maxWidth = typeArray.getDimensionPixelSize(R.styleable.MedalContainerLayout_maxWidth, 50)
        minChildCount = typeArray.getInteger(R.styleable.MedalContainerLayout_minChildCount, 0)
        maxChildCount = typeArray.getInteger(R.styleable.MedalContainerLayout_maxChildCount, 8)
        typeArray.recycle()

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each medal gets childMarginEnd pixels on its right, the last one included.
        addItemDecoration(SpacesItemDecoration(childMarginEnd))
        adapter = ItemViewAdapter()
        (adapter as ItemViewAdapter).setItemSize(childWidth, childHeight)
    }

    class ItemViewHolder(view: ImageView) : ViewHolder(view)
    /**
     * Adds a fixed right-side gap after every item. No other side is given an offset.
     */
    class SpacesItemDecoration(private val space: Int) : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State) {
            outRect.right = space
        }
    }
    class ItemViewAdapter: RecyclerView.Adapter<ItemViewHolder>() {
        /**
         * Null means no items, so getItemCount reports 0.
         */
        private var items: List<DataItem>? = null
        private var itemWidth: Int = 0
        private var itemHeight: Int = 0

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            bindItemViewHolder(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return createItemViewHolder(parent, viewType)
        }

        fun setItemSize(width: Int, height: Int) {
            itemWidth = width
            itemHeight = height
        }

        private fun createItemViewHolder(
            parent: ViewGroup, viewType: Int): ItemViewHolder {
            val imageView = ImageView(parent.context)
            // A size of 0 or less becomes WRAP_CONTENT. Binding replaces these params anyway,
            // using each item's own size.
            imageView.layoutParams = ViewGroup.LayoutParams(if (itemWidth <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else itemWidth, if (itemHeight <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else itemHeight)
            return ItemViewHolder(imageView)
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(list: List<DataItem>?) {
            items = list
            notifyDataSetChanged()
        }

        private fun bindItemViewHolder(holder: ItemViewHolder, position: Int) {
            items?.run {
                // This guard skips positions outside the current list instead of throwing.
                if (position < size) {
                    val item = get(position)
                    // A size of 0 falls back to the layout's default item size
                    val width = if (item.width == 0) if (itemWidth <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else itemWidth else item.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    val height = if (item.height == 0) if (itemHeight <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else itemHeight else item.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.itemView.layoutParams = ViewGroup.LayoutParams(width, height)
                    val imageView = holder.itemView as ImageView
                    // A nonzero localRes takes priority over url, so the URL is loaded only when
                    // localRes is null or 0 and url is non-empty.
                    if ((item.localRes ?: 0) != 0) {
                        imageView.scaleType = ImageView.ScaleType.CENTER
                        imageView.setImageResource(item.localRes!!)
                    } else if (!TextUtils.isEmpty(item.url)) {
                        GlideUtils.loadImage(imageView, item.url)
                    }
                    if (item.callback != null) {
                        // The listener reads item.callback at click time, so later changes to this
                        // DataItem's callback take effect.
                        holder.itemView.setOnClickListener { item.callback?.invoke() }
                    } else {
                        // Recycled holders may still carry the previous item's listener. Setting a
                        // listener also makes a view clickable, so both the listener and the
                        // clickable flag are cleared.
                        holder.itemView.setOnClickListener(null)
                        holder.itemView.isClickable = false
                    }
                }
            }
        }
    }
    @DontProguardClass
    data class DataItem(var localRes: Int? = 0, var url: String,
                        var width: Int? = 0, var height: Int? = 0,
                        var callback: (() -> Unit)? = null)
    /**
     * Null or empty input is passed through as-is and shows nothing. Longer lists are cut to the
     * first maxChildCount entries, so 10 items with a max of 8 show items 0 to 7.
     */
    fun addMedal(data: List<DataItem>?) {
        if(data.isNullOrEmpty()) {
            (adapter as ItemViewAdapter).setItems(data)
        } else {
            (adapter as ItemViewAdapter).setItems(data.subList(0, minOf(data.size, maxChildCount)))
        }
    }
}
