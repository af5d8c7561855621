/*
 * Renders a dynamic-post card with a title, content, an image and a click that opens the post's
 * detail screen through the IDynamicService obtained from Axis. bindItem2 casts the data and calls
 * bindMsg, which runs the base binding before filling the card. onBindBefore and onBindAfter
 * restyle the same two backgrounds and the same two text colours, each with its own resources.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ResHelper
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingViewHolder
import com.dorvarex.velsanor.home.api.IDynamicService
import com.dorvarex.velsanor.home.bean.DynamicDetailSource
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import tv.athena.core.axis.Axis
import tv.athena.util.view.onClick

class DynamicMsgViewHolder : AbsMsgHolder(){
    override fun getMsgType(): Int = MsgType.DYNAMIC_MSG.ordinal
    override fun bindItem2(item: PagingViewHolder, data: DifferData, other: List<Any>?) {
        data as MsgWithUser
        bindMsg(item, data, other)
    }

    override fun getContentLayoutRes(): Int = 2131427670

    /**
     * This hook sets the same four properties as onBindBefore, so whichever hook runs last fully
     * decides the card's look and keeps no value from the other.
     */
    override fun onBindAfter(item: PagingViewHolder, data: MsgWithUser) {
        item.setBackgroundRes(R.id.ll_dynamic_container, 2131166430)
        item.setBackgroundRes(R.id.cl_dynamic_back, 2131166427)
        item.setTextColor(R.id.tv_dynamic_title, Color.parseColor("#333333"))
        item.setTextColor(R.id.tv_dynamic_content, Color.parseColor("#666666"))
    }

    override fun onBindBefore(item: PagingViewHolder, data: MsgWithUser) {
        item.setBackgroundRes(R.id.ll_dynamic_container, 2131166431)
        item.setBackgroundRes(R.id.cl_dynamic_back, 2131166428)
        item.setTextColor(R.id.tv_dynamic_title, item.context.resources.getColor(2131034529))
        item.setTextColor(R.id.tv_dynamic_content, item.context.resources.getColor(2131034529))
    }

    override fun bindMsg(item: PagingViewHolder, data: MsgWithUser, payloads: List<Any>?) {
        super.bindMsg(item, data, payloads)
        item.setText(R.id.tv_dynamic_title, data.msg.dynamicInfo?.title)
        // Null or empty content falls back to a string resource instead of leaving the line empty.
        // The title is passed to setText as is, even when dynamicInfo is null.
        item.setText(R.id.tv_dynamic_content, if (data.msg.dynamicInfo?.content.isNullOrEmpty()) ResHelper.getString(2131689981) else data.msg.dynamicInfo?.content)
        GlideUtils.loadImage(item.getView<ImageView>(R.id.iv_dynamic_image),
                data.msg.dynamicInfo?.imageUrl)
        // The listener captures this bind's data. A missing dynamicId opens the detail screen with
        // id 0. A context that is not an Activity is passed as null, and nothing happens if the
        // service lookup returns null.
        item.getView<View>(R.id.ll_dynamic_container).onClick {
            Axis.getService(IDynamicService::class.java)?.toDynamicDetailActivity(
                item.context as? Activity,
                data.msg.dynamicInfo?.dynamicId
                    ?: 0L, source =  DynamicDetailSource.IM_HOLDER
            )
        }
        // Forcing left-to-right keeps the card's child order from mirroring under a right-to-left
        // layout.
        item.getView<LinearLayout>(R.id.ll_dynamic_container)
            .layoutDirection = View.LAYOUT_DIRECTION_LTR
    }
}
