/*
 * Adapter for the voice card guide list, binding each VelsanorUser.VoiceCardGuide into
 * item_voice_card_list. Every row gets the same fixed height, and its title shows a small icon on
 * the left chosen by viewType. Guides that are null are skipped during binding.
 */
package com.dorvarex.velsanor.voicecard

import android.widget.TextView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import kotlin.math.min

class VoiceCardListAdapter : BaseQuickAdapter<VelsanorUser.VoiceCardGuide, BaseViewHolder>(R.layout.item_voice_card_list) {
    companion object {
        private val VIEW_TYPE_FIRST = 1
        private val VIEW_TYPE_SECOND = 2
    }
    /**
     * Half the screen's longer side, capped at 319dp; for example a 2000px side gives 1000px, and
     * at 3x density 319dp is 957px, so rows are 957px tall.
     */
    private val itemHeight = min((ScreenUtil2.getMaxSide()*0.5f).toInt(), ScreenUtil2.dpToPx(319))

    private var viewType = VIEW_TYPE_FIRST
    override fun convert(holder: BaseViewHolder, data: VelsanorUser.VoiceCardGuide?) {
        bindGuide(holder, data)
    }

    protected fun bindGuide(helper: BaseViewHolder, guide: VelsanorUser.VoiceCardGuide?) {
        if (guide == null) {
            // A null guide leaves the recycled view exactly as it was last bound.
            return
        }
        helper.itemView.apply {
            // Forces the fixed height on the item view before the texts are set.
            val params = layoutParams
            params.height = itemHeight
            layoutParams = params
        }
        val textContent: TextView? = helper.getView<TextView?>(R.id.voice_card_item_content)
        val textTitle: TextView? = helper.getView<TextView?>(R.id.voice_card_item_title)
        textTitle?.text = guide.title
        if(viewType == VIEW_TYPE_FIRST){
            val drawable =   ContextHolder.getDrawable(R.drawable.ic_card_part1)
            // With 5dp at 3x density the offset is 15px, so the bounds become (-15, 0, 21, 36): a
            // 12dp square moved 5dp to the left.
            val offset   = + ScreenUtil2.dpToPx(5)
            drawable!!.setBounds(- offset, 0, ScreenUtil2.dpToPx(12f) - offset, ScreenUtil2.dpToPx(12f))
            // setCompoundDrawables draws using the bounds set just above, which is why setBounds
            // must come first.
            textTitle?.setCompoundDrawables(drawable, null, null, null)
        } else if(viewType == VIEW_TYPE_SECOND){
            val drawable =  ContextHolder.getDrawable(R.drawable.ic_card_part2)
            val offset   = + ScreenUtil2.dpToPx(5)
            drawable!!.setBounds(-offset, 0, ScreenUtil2.dpToPx(12f) - offset, ScreenUtil2.dpToPx(12f))
            textTitle?.setCompoundDrawables(drawable, null, null, null)
        }
        textContent?.text = guide.content
    }
}
