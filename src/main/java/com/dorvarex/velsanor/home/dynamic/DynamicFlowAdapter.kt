/*
 * Binds dynamic feed entries into list rows that each hold a DynamicItemView. A full bind pushes
 * the whole item into the view. It also registers click listeners on the row root and the
 * strike-up, like, comment and avatar children, so the adapter's child-click handling receives
 * those taps. A partial bind refreshes only the view's payload part.
 */
package com.dorvarex.velsanor.home.dynamic

import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvarex.velsanor.home.dynamic.widget.DynamicItemView
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic

class DynamicFlowAdapter(layoutResId: Int) : BaseQuickAdapter<SpfAsyncdynamic.DynamicShowInfo, BaseViewHolder>(layoutResId) {
    enum class RefreshType {
        UPDATE_LIKE_COMMENT
    }

    public override fun convert(helper: BaseViewHolder, item: SpfAsyncdynamic.DynamicShowInfo?) {
        convertItem(helper, item)
    }

    public override fun convertPayloads(helper: BaseViewHolder, item: SpfAsyncdynamic.DynamicShowInfo?, payloads: MutableList<Any>) {
        convertItemPayloads(helper, item, payloads)
    }

    protected fun convertItem(helper: BaseViewHolder, info: SpfAsyncdynamic.DynamicShowInfo?) {
        // A null item leaves the recycled row with whatever content and listeners it already had.
        if (info != null) {
            helper.getView<DynamicItemView>(R.id.dynamic_item_view)?.updateDynamicData(info)
            helper.addOnClickListener(
                    R.id.dynamic_list_item_root,
                    R.id.dynamic_preview_strike_up,
                    R.id.dynamic_preview_like,
                    R.id.dynamic_preview_comment,
                    R.id.dynamic_user_avatar
            )
        }
    }

    protected fun convertItemPayloads(helper: BaseViewHolder, info: SpfAsyncdynamic.DynamicShowInfo?, payloads: List<Any>) {
        if (info != null && payloads.isNotEmpty()) {
            // Only the first payload is checked. Any other value, or an empty list, leaves the row
            // untouched.
            if (payloads[0] == RefreshType.UPDATE_LIKE_COMMENT) {
                helper.getView<DynamicItemView>(R.id.dynamic_item_view)?.updateDynamicPayload(info)
            }
        }
    }
}
