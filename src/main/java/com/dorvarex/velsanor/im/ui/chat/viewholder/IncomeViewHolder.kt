/*
 * Shows one income-statistics row: the item is cast to MsgWithUser and its award number is
 * appended to a localized label in a single TextView. Unlike the chat holders, it extends
 * ItemHolder and supplies a full row layout.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.ItemViewHolder
import com.dorvarex.velsanor.framework.widget.paging.simple.ItemHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType

class IncomeViewHolder : ItemHolder(){
    override fun getLayoutRes(): Int = R.layout.item_income_layout

    override fun getItemType(): Int = MsgType.INCOME.ordinal

    override fun bindItem(item: ItemViewHolder, data: DifferData, payload: List<Any>?) {
        bindIncomeStatistics(item, data as MsgWithUser, payload)
    }

    fun bindIncomeStatistics(item: ItemViewHolder, data: MsgWithUser, payload: List<Any>?) {
        // For example, a label followed by awardNum 20 gives the label, then "+20".
        val incomeNum = ResourceUtil.getString(R.string.income_statistics) + "+" + data.msg.incomeInfo?.awardNum

        item.setText(R.id.tv_income_statistics, incomeNum)
    }
}
