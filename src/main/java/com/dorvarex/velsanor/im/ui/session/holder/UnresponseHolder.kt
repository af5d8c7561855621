/*
 * Renders UnresponseData items of view type 3 as a fixed warning card whose title, content and
 * icon all come from resources, so neither the item's showEntrance flag nor the payloads change
 * what is drawn.
 */
package com.dorvarex.velsanor.im.ui.session.holder

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.KModelHolder
import com.dorvarex.velsanor.framework.widget.paging.simple.KModelSimpleItemHolder
import com.dorvarex.velsanor.im.ui.session.data.UnresponseData

class UnresponseHolder : KModelSimpleItemHolder() {

    override fun getLayoutId(): Int = R.layout.item_im_recommend_unreponse_warn

    override fun getItemViewType(): Int = 3

    override fun bindItem(holder: KModelHolder, item: DifferData, payloads: MutableList<Any>?) {
        bindUnresponse(holder, item as UnresponseData, payloads)
    }

    fun bindUnresponse(item: KModelHolder, data: UnresponseData, payloads: List<Any>?) {
        item.getView<TextView>(R.id.tv_title).run {
            // Color strings are ARGB: the title is opaque dark gray with alpha ff, and the content
            // line below uses the same gray at alpha 0x80, roughly half opacity.
            setTextColor(Color.parseColor("#ff1d1d1d"))
            setText(R.string.recommend_unresponse_title)
        }
        item.getView<TextView>(R.id.tv_content).run {
            setTextColor(Color.parseColor("#801d1d1d"))
            setText(R.string.recommend_unresponse_content)
        }
        item.getView<ImageView>(R.id.iv_official_recommend).setImageResource(R.drawable.mp_change_friend_check)
    }

}
