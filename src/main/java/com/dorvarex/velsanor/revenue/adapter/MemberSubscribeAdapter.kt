/*
 * Binds each ProductInfo into a membership tile that shows its name, two prices and optional
 * labels read from the item's expand JSON. Selection is a single index, selectPos, shared by all
 * rows. convert marks the row at that index as selected. A tap reports the item to
 * mOnClickListener, then moves selectPos and refreshes the old and new rows, so only one tile
 * stays highlighted. isSeniorVip picks between two sets of backgrounds. Every row's width is
 * forced to width, so that field should be set before rows are bound.
 */
package com.dorvarex.velsanor.revenue.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvarex.velsanor.commonresource.util.ResourceValues
import com.dorvarex.velsanor.framework.util.FontCache
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import org.json.JSONObject
import tv.athena.klog.api.KLog

class MemberSubscribeAdapter(private val isSeniorVip: Boolean) : BaseQuickAdapter<ProductInfo, BaseViewHolder>(2131427700) {
    var mOnClickListener: OnClickListener? = null

    /**
     * Defaults to 0, so the first row starts selected. Code that changes it directly must refresh
     * the rows itself, because only the click handler calls notifyItemChanged.
     */
    var selectPos: Int = 0
    /**
     * -1 equals MATCH_PARENT in Android layout params, so rows fill their parent until a width is
     * assigned.
     */
    var width = -1
    override fun convert(helper: BaseViewHolder, item: ProductInfo?) {
        if (item == null) {
            return
        }

        val params = helper.itemView.layoutParams
        params.width = width
        helper.itemView.layoutParams = params

        if( isSeniorVip){
            helper.itemView.findViewById<LinearLayout>(R.id.fl_member).setBackgroundResource(2131165613)
        }else{
            helper.itemView.findViewById<LinearLayout>(R.id.fl_member).setBackgroundResource(2131165514)
        }

        // The position is captured at bind time, and the click lambda uses this captured value, so
        // it stays accurate only until the row is rebound.
        val position = helper.layoutPosition

        if(selectPos == position) {
            helper.itemView.findViewById<LinearLayout>(R.id.fl_member).isSelected = true
            helper.itemView.findViewById<TextView>(R.id.tv_member_title).isSelected = true
            helper.itemView.findViewById<TextView>(R.id.tv_one_day_money).isSelected = true
            helper.itemView.findViewById<TextView>(R.id.tv_money_all).isSelected = true
        }else{
            helper.itemView.findViewById<LinearLayout>(R.id.fl_member).isSelected = false
            helper.itemView.findViewById<TextView>(R.id.tv_member_title).isSelected = false
            helper.itemView.findViewById<TextView>(R.id.tv_one_day_money).isSelected = false
            helper.itemView.findViewById<TextView>(R.id.tv_money_all).isSelected = false
        }


        var desc : String= ""
        var suggest : String= ""
        // A null or malformed expand string throws here, which leaves desc and suggest empty so
        // both labels are hidden below. optString returns the given default when a key is missing.
        try {
            val jsonObject = JSONObject(item.expand)
            desc = jsonObject.optString("desc","")

            try {
                suggest = jsonObject.optString("suggest","")
            }catch (e :Exception){
                KLog.e(TAG,"parse expand error",e)
            }
        }catch (e :Exception){
            KLog.e(TAG,"parse expand error",e)
        }

        val memberTitle = helper.itemView.findViewById<TextView>(R.id.tv_member_title)
        memberTitle.typeface = FontCache.getTypeface("DINCond-Black.otf")

        helper.itemView.findViewById<TextView>(R.id.tv_member_title).text = item.name

        val tvOneDayMoney = helper.itemView.findViewById<TextView>(R.id.tv_one_day_money)
        tvOneDayMoney.typeface = FontCache.getTypeface("DINCond-Black.otf")
        tvOneDayMoney.text = String.format(ResourceValues.getString(2131691200),item.otherPrice)


        val tvAllMoney = helper.itemView.findViewById<TextView>(R.id.tv_money_all)
        tvAllMoney.typeface = FontCache.getTypeface("DINCond-Black.otf")
        tvAllMoney.text = String.format(ResourceValues.getString(2131691201),item.srcAmount)

        val tvLabel = helper.itemView.findViewById<TextView>(R.id.tv_label)
        // An empty desc hides the label. GONE is used rather than INVISIBLE, so the hidden label
        // takes no space.
        if (desc.length > 0) {
            tvLabel.visibility = View.VISIBLE
            tvLabel.text = desc
            tvLabel.typeface = FontCache.getTypeface("DINCond-Black.otf")
        } else {
            tvLabel.visibility = View.GONE
        }

        if( isSeniorVip){
            helper.itemView.findViewById<TextView>(R.id.tv_label).setBackgroundResource(2131165510)
        }else{
            helper.itemView.findViewById<TextView>(R.id.tv_label).setBackgroundResource(2131165509)
        }

        val suggestLabel = helper.itemView.findViewById<TextView>(R.id.tv_suggest)
        if (suggest.length > 0) {
            suggestLabel.visibility = View.VISIBLE
            suggestLabel.text = suggest
        } else {
            suggestLabel.visibility = View.GONE
        }

        helper.itemView.findViewById<LinearLayout>(R.id.fl_member).setOnClickListener {
            mOnClickListener?.clickItem(position, item)
            // Tapping the tile that is already selected still notifies the listener but skips the
            // refresh. Example: with selectPos 0, tapping row 2 sets selectPos to 2 and redraws
            // rows 0 and 2.
            if (position != selectPos) {
                val oldPos = selectPos
                selectPos = position
                notifyItemChanged(oldPos)
                notifyItemChanged(selectPos)
            }
        }
    }

    /**
     * Receives the row position and product of each tap, before the selection changes.
     */
    interface OnClickListener {
        fun clickItem(pos: Int, item: ProductInfo)
    }
}
