/*
 * Handles a tap on an image thumbnail: it reports a statistics event with the current user's
 * gender, then opens PreviewActivity on every image message in the adapter with the tapped one
 * selected.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.view.View

import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItem
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.ui.mediapreview.MediaEntry
import com.dorvarex.velsanor.im.ui.mediapreview.PreviewActivity
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.hiidostatis.defs.obj.Property

import tv.athena.core.axis.Axis

class ImagePreviewClickListener(private val item: PagingItem, private val msg: Msg) : View.OnClickListener {

    override fun onClick(v: View?) {
        Property().run {
            val userInfoService = Axis.get(IUserService::class.java)
            val curUserInfo = userInfoService?.getCurrentUserInfo()
            putString("key2", curUserInfo?.gender.toString())

            Axis.get(IHiido::class.java)?.sendEvent("20603", "0013", this)

        }

        val mediaList = ArrayList<MediaEntry>()
        var selectIdx = 0
        // Walks from the last adapter index down to 0, so the preview order is reversed; images at
        // 0 and 2 give [item 2, item 0], and tapping item 0 selects 1.
        for (idx in item.adapter.itemCount-1 downTo 0) {
            (item.adapter.peek(idx) as? MsgWithUser)?.also {
                if (it.msg.msgType == MsgType.IMAGE) {
                    mediaList.add(MediaEntry(0, it.msg.imageInfo?.thumbUrl?:"", "", it.msg.imageInfo?.originUrl?:""))
                    // If no entry matches, the preview opens at index 0.
                    if (it.msg.msgId == msg.msgId) selectIdx = mediaList.size-1
                }
            }
        }
        PreviewActivity.start(item.itemView.context, mediaList, selectIdx)
    }
}
