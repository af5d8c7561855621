package com.dorvarex.velsanor.voicecard.views

import androidx.recyclerview.widget.RecyclerView

/**
 * Card swipe callbacks. T is the item type handed back when a swipe finishes.
 */
interface OnSlideListener<T> {

    /**
     * 滑动的监听
     * @param direction 方向
     * @param ratio 比率
     */
    fun onSliding(viewHolder: RecyclerView.ViewHolder?, ratio: Float, direction: Int)

    /**
     * 滑动完成之后的回调
     * @param direction 方向
     * @param t 实体类
     */
    fun onSlided(viewHolder: RecyclerView.ViewHolder?, t: T?, direction: Int)

    fun onClear()
}
