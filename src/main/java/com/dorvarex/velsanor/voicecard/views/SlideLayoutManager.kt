/*
 * Lays out a RecyclerView's cards as a stack: at most three adapter positions are attached, each
 * centred horizontally and set a fifth of the free height down, with later positions drawn
 * beneath, shrunk and faded. Only the card at position 0 gets the touch listener, which on
 * finger-down hands that card's holder to the ItemTouchHelper, so the helper drives the swipe. No
 * scroll state is kept; every layout pass scraps all attached views and rebuilds the stack from
 * the adapter's first three positions.
 */
package com.dorvarex.velsanor.voicecard.views

import android.view.MotionEvent
import android.view.View
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SlideLayoutManager(private val recyclerView: RecyclerView?, private val itemTouchHelper: ItemTouchHelper?) :
    RecyclerView.LayoutManager() {


    private var width = 0
    private var height: Int = RecyclerView.LayoutParams.WRAP_CONTENT
    /**
     * A single listener reused for each front card; it reads the manager's RecyclerView and
     * ItemTouchHelper, and does nothing when either is null.
     */
    private val touchListener: View.OnTouchListener = TouchListener(this)

    /**
     * 创建MarginLayoutParams
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(width, height)
    }

    /**
     * 初始页面填充的时候回调
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // 清除掉所有Item 然后重新添加
        detachAndScrapAttachedViews(recycler!!)


        //如果是第一个，放到最上层
        // 初始化Items 需要注意第一个children为最上层 最后一个在最底部
        if (itemCount > 2) {
            // Added back to front so position 0, added last, draws on top; items past position 2
            // are never attached.
            for (position in 2 downTo 0) {
                val cardView = recycler.getViewForPosition(position)
                addView(cardView)
                measureChildWithMargins(cardView, 0, 0)
                // the layout manager's own size, not the default layout params size
                val widthSpace = getWidth() - getDecoratedMeasuredWidth(cardView)
                val heightSpace = getHeight() - getDecoratedMeasuredHeight(cardView)

                // Example: a 1080x1920 manager and a 900x1200 card give l = 90 and t = 144.
                val l = widthSpace / 2
                val t = heightSpace / 5

                layoutDecoratedWithMargins(
                    cardView,
                    l,
                    t,
                    l + getDecoratedMeasuredWidth(cardView),
                    t + getDecoratedMeasuredHeight(cardView)
                )
                // 大于0的都是在最底层也是最上层Gone掉的Item只是为了补位
                if (position == 2) { //最底层
                    // Position 2 gets the same 0.9 scale and offset as position 1, so it sits
                    // exactly behind it and, with alpha 0 below, stays unseen.
                    cardView.scaleX = 1 - (position - 1) * 0.1f
                    cardView.scaleY = 1 - (position - 1) * 0.1f
                    cardView.translationY =
                        ((position - 1) * cardView.measuredHeight / 14).toFloat()
                } else if (position > 0) {
                    cardView.scaleX = 1 - position * 0.1f
                    cardView.scaleY = 1 - position * 0.1f
                    // Position 1 is scaled to 0.9 and moved down a fourteenth of its height, e.g.
                    // 1200 / 14 = 85 px. With its 60 px shrink, its bottom shows 25 px below an
                    // equal-sized front card.
                    cardView.translationY = (position * cardView.measuredHeight / 14).toFloat()
                } else {
                    cardView.setOnTouchListener(touchListener)
                }
                if (position == 1) {
                    cardView.alpha = 0.5f
                } else if (position > 1) {
                    cardView.alpha = 0f
                } else {
                    cardView.alpha = 1f
                }

            }

        } else {

            // With two items only positions 1 and 0 exist. With zero items nothing is added. Every
            // card is opaque here, including a recycled one that was half transparent or hidden.
            for (position in itemCount - 1 downTo 0) {
                val cardView = recycler.getViewForPosition(position)
                addView(cardView)
                measureChildWithMargins(cardView, 0, 0)
                val widthSpace = getWidth() - getDecoratedMeasuredWidth(cardView)
                val heightSpace = getHeight() - getDecoratedMeasuredHeight(cardView)

                val l = widthSpace / 2
                val t = heightSpace / 5

                layoutDecoratedWithMargins(
                    cardView,
                    l,
                    t,
                    l + getDecoratedMeasuredWidth(cardView),
                    t + getDecoratedMeasuredHeight(cardView)
                )
                cardView.alpha = 1f
                // 大于0的都是在最底层也是最上层Gone掉的Item只是为了补位
                if (position > 0) {
                    cardView.scaleX = 1 - position * 0.1f
                    cardView.scaleY = 1 - position * 0.1f
                    cardView.translationY = (position * cardView.measuredHeight / 14).toFloat()
                } else {
                    cardView.setOnTouchListener(touchListener)
                }

            }

        }
    }

    private class TouchListener(private val manager: SlideLayoutManager) : View.OnTouchListener {

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            manager.recyclerView?.let {
                val childViewHolder = it.getChildViewHolder(view)
                // Only finger-down starts a swipe; the ItemTouchHelper tracks the rest of the
                // gesture.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    if (childViewHolder != null) {
                        manager.itemTouchHelper?.startSwipe(childViewHolder)
                    }
                }
            }
            // Not consuming the event lets it keep reaching the card's own handling.
            return false
        }
    }
}
