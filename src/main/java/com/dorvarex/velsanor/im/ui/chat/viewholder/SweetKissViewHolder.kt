/*
 * Binds a sweet-kiss chat message made of a gift picture, a name-and-count label and a sweet-kiss
 * text. The onBindBefore and onBindAfter hooks apply two alternative styles to the same views: the
 * container background, both text colours and the end drawable of the text. bindMsg fills in the
 * content after super.bindMsg has done the shared message binding.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.paging.adapter.AdapterHolder
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType

class SweetKissViewHolder : AbsMsgHolder() {

    /**
     * Each hook sets all four style properties, so switching between the two styles never leaves a
     * mix of both.
     */
    override fun onBindBefore(item: AdapterHolder, data: MsgWithUser) {
        item.setBackgroundRes(R.id.ll_sweet_kiss_container, 2131166430)
        item.setTextColor(R.id.tv_gift, ContextCompat.getColor(item.context, 2131034741))
        item.setTextColor(R.id.tv_sweet_kiss, ContextCompat.getColor(item.context, 2131034817))
        // The drawable goes in the end slot, sized to its intrinsic bounds.
        item.getView<TextView>(R.id.tv_sweet_kiss).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(item.context, 2131165886), null)
    }

    override fun onBindAfter(item: AdapterHolder, data: MsgWithUser) {

        item.setBackgroundRes(R.id.ll_sweet_kiss_container, 2131166431)
        item.setTextColor(R.id.tv_gift, ContextCompat.getColor(item.context, 2131034529))
        item.setTextColor(R.id.tv_sweet_kiss, ContextCompat.getColor(item.context, 2131034529))
        item.getView<TextView>(R.id.tv_sweet_kiss).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(item.context, 2131165888), null)

    }

    override fun getContentLayoutRes(): Int = 2131427682

    override fun getViewType(): Int = MsgType.SWEET_KISS.ordinal

    override fun bindItem2(item: AdapterHolder, data: DifferData, list: List<Any>?) {
        bindMsg(item, data as MsgWithUser, list)
    }

    override fun bindMsg(item: AdapterHolder, data: MsgWithUser, list: List<Any>?) {
        super.bindMsg(item, data, list)
        val ivSweetKissGiftPic = item.getView<ImageView>(R.id.iv_gift)

        // The URL is null when sweetKissInfo is absent, and it is passed to GlideUtils as it is.
        GlideUtils.loadImage(ivSweetKissGiftPic, data.msg.sweetKissInfo?.sweetKissGiftUrl)

        // The label is the gift name, "x" and then the count, with no spaces; for example, name
        // Rose and count 2 give "Rosex2".
        item.getView<TextView>(R.id.tv_gift).text = "${data.msg.sweetKissInfo?.sweetKissGiftName}x${data.msg.sweetKissInfo?.sweetKissGiftNum}"

        val containerLayout = item.getView<RelativeLayout>(R.id.ll_sweet_kiss_container)
        // Forces left-to-right order inside the container whatever the layout direction of the
        // locale.
        containerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)

        // A tap on the sweet-kiss text goes to the chat's item child click listener.
        item.cancelFade(R.id.tv_sweet_kiss)
        // Leaves the sweet-kiss text at 80% opacity after cancelFade has been applied to it.
        item.applyToView(R.id.tv_sweet_kiss) {
            it.alpha = 0.8f
        }

    }
}
