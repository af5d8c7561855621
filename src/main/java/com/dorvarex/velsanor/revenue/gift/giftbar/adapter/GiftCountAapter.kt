/*
 * Supplies gift counts, each paired with a text label, to a list widget through BaseAdapter. Two
 * methods switch between a five-entry set and a two-entry subset.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.aivacom.tcduiai.R

class GiftCountAapter(context: Context) : BaseAdapter() {

    var mInflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * countList and countStrList are parallel, so entry i of each describes row i. Both must keep
     * the same length.
     */
    var countList = listOf(999, 188, 99, 10, 1)
    var countStrList = listOf("天长地久", "要抱抱 ", "长长久久", "十全十美", "一见倾心")

    override fun getCount(): Int {
        return countList.size
    }

    override fun getItem(position: Int): Any {
        return countList[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val view = mInflater?.inflate(R.layout.layout_gift_count_item, parent, false)
        var tvGiftCount = view?.findViewById(R.id.tv_gift_count) as TextView?
        var tvGiftCountDesc = view?.findViewById(R.id.tv_gift_count_desc) as TextView?
        tvGiftCount?.text = getItem(position).toString()
        // The label is read at the same index as the count. For example, position 2 shows 99 with
        // the third label.
        tvGiftCountDesc?.text = countStrList[position]
        return view
    }

    fun performSurpriseGiftCountList() {
        // Both lists are replaced together to stay aligned. Neither switch calls
        // notifyDataSetChanged, so the rows on screen change only once the adapter is refreshed.
        countList = listOf(10, 1)
        countStrList = listOf("十全十美", "一见倾心")
    }

    fun performNormalGiftCountList() {
        countList = listOf(999, 188, 99, 10, 1)
        countStrList = listOf("天长地久", "要抱抱 ", "长长久久", "十全十美", "一见倾心")
    }

}
