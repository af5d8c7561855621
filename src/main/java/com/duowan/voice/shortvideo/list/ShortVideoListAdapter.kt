/*
 * Fills each item_short_video_list row from a VideoUserInfo. The cover URL is loaded into the
 * image view through GlideUtils, and the nickname and age are shown as text.
 */
package com.duowan.voice.shortvideo.list

import android.widget.ImageView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.velsanor.proto.svc.liveplay.nano.VideoUserInfo

/**
 * The short-video list: each video's cover with its author's nickname and age.
 */
class ShortVideoListAdapter : BaseQuickAdapter<VideoUserInfo, BaseViewHolder>(R.layout.item_short_video_list) {
    override fun convert(helper: BaseViewHolder, item: VideoUserInfo) {
        GlideUtils.loadImage(helper.getView<ImageView>(R.id.iv_video_cover), item.coverUrl)
        helper.setText(R.id.tv_video_name, item.nickname)
        // The age is turned into a String first. An Int passed to setText would be read as a
        // string resource id.
        helper.setText(R.id.tv_video_age, item.age.toString())
    }
}
