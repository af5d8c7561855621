/*
 * Fills the visit-record card for VisitRecordData items of view type 4 with a prompt chosen by
 * whether anyone visited, an unread badge shown only for a nonzero count, and an avatar strip
 * built from the users' avatar URLs.
 */
package com.dorvarex.velsanor.im.ui.session.holder

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.KModelHolder
import com.dorvarex.velsanor.framework.widget.paging.simple.KModelSimpleItemHolder
import com.dorvarex.velsanor.im.ui.session.data.VisitRecordData
import com.dorvarex.velsanor.framework.widget.AvatarRollView

class VisitRecordHolder : KModelSimpleItemHolder() {

    override fun getLayoutId(): Int = R.layout.item_im_recommend_visit_record

    override fun getItemViewType(): Int = 4

    override fun bindItem(holder: KModelHolder, item: DifferData, payloads: MutableList<Any>?) {
        bindVisitRecord(holder, item as VisitRecordData, payloads)
    }

    fun bindVisitRecord(item: KModelHolder, data: VisitRecordData, payloads: List<Any>?) {
        // An empty visiter selects the no-visitors-yet prompt, and any other value selects the
        // line saying they are interested in you.
        if (data.visiter == "") {
            item.setText(R.id.tv_content, "暂时没人来过，主动聊天才能交到朋友哦")
        } else {
            item.setText(R.id.tv_content, "ta们都对你很感兴趣哦")
        }
        // A count of 0 hides the badge, and any other count, such as 5, shows it with the text
        // "5".
        if (data.unReadSum == 0) {
            item.hideViews(R.id.tv_unread_num)
        } else {
            item.showViews(R.id.tv_unread_num)
            item.setText(R.id.tv_unread_num, data.unReadSum.toString())
        }
        item.with<AvatarRollView>(R.id.arv_avatar) {
            // Keeps the users' order, so an empty users array passes an empty array.
            it.upDataAvatars(data.users.map { user -> user.avatarUrl }.toTypedArray())
        }
    }

}
