/*
 * Binds a video chat message. It sizes the thumbnail and its container from the cover dimensions
 * and loads a cover image with a placeholder. By message status it shows send progress, the play
 * button or the read label. A paid-video tip appears only on received messages flagged for it. A
 * message without video info returns right after the base binding. Media messages also go through
 * bindThumbnail, and every message with video info goes through bindOrderProfit.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItemHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.util.IMMediaUtils
import com.yy.mediaframework.utils.FP
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog

/**
 * @description Video Message相关
 */
class VideoViewHolder : AbsMsgHolder() {
    override fun bindItem2(item: PagingItemHolder, data: DifferData, payloads: List<Any>?) {
        bindMsg(item, data as MsgWithUser, payloads)
    }

    override fun bindMsg(item: PagingItemHolder, data: MsgWithUser, payloads: List<Any>?) {
        super.bindMsg(item, data, payloads)
        val videoInfo = data.msg.videoInfo
        videoInfo ?: return

        val coverThumbUrl = videoInfo.coverThumbUrl
        val tvPayTips = item.itemView.findViewById<TextView>(R.id.tv_video_pay_tips)
        val ivThumbnail = item.itemView.findViewById<ImageView>(R.id.iv_thumbnail)
        val flRoot = item.itemView.findViewById<View>(R.id.fl_root)

        val coverUrl = videoInfo.coverUrl

        // The first two elements are applied to the image view, the root frame and the Glide
        // request alike, so all three share one size.
        val fitImageSize = IMMediaUtils.getFitImageSize(videoInfo.coverWidth, videoInfo.coverHeight)

        ViewSizeUtil.setSizePx(ivThumbnail, fitImageSize[0], fitImageSize[1])
        ViewSizeUtil.setSizePx(flRoot, fitImageSize[0], fitImageSize[1])

        // The thumb URL is preferred. When FP.empty reports it empty, the full cover URL is loaded
        // instead.
        GlideUtils.loadImageWithSizeAndPlaceholder(
            ivThumbnail,
            if (FP.empty(coverThumbUrl)) coverUrl else coverThumbUrl,
            fitImageSize[0],
            fitImageSize[1],
            R.drawable.bg_place_holder_4_8
        )
        KLog.i("VideoViewHolder", "state:${data.msg.status}")
        // SUCCESS and SENDING toggle progress against play. READ hides progress and shows play
        // like SUCCESS. Any other status is shown like SENDING.
        when (data.msg.status) {
            MsgStatus.SUCCESS -> {
                item.hide(R.id.sendProgressBar)
                item.show(R.id.ivPlay)
            }
            MsgStatus.SENDING -> {
                item.show(R.id.sendProgressBar)
                item.hide(R.id.ivPlay)
            }
            // Only READ also hides the resend and progress views and shows the read label. The
            // other branches leave those three views as they were.
            MsgStatus.READ -> { // 已读
                item.hide(R.id.sendProgressBar)
                item.show(R.id.ivPlay)
                item.hide(R.id.ll_resend_msg)
                item.hide(R.id.progressBar)
                item.show(R.id.tv_read)
            }
            else -> {
                item.show(R.id.sendProgressBar)
                item.hide(R.id.ivPlay)

            }
        }
        if (isMediaMsg(data.msg.msgType)) {
            bindThumbnail(item, data.msg)
        }
        bindOrderProfit(item, data.msg)
        val videoPaidReminderInfo = data.msg.paidVideoRecordData
        val videoPaidReminderInfoText = data.msg.paidVideoRecordData?.videoPaidToast
        val isSelf = data.msg.senderUid == AuthModelHolder.uid
        // Every condition must hold: the message came from another user, it carries a paid-video
        // record with needShowVideoPaidFlag set, and the toast text is non-empty. For example,
        // your own message with the flag set still gets GONE.
        val shouldBeVisible = if (!isSelf &&
            data.msg.paidVideoRecordData != null &&
            data.msg.paidVideoRecordData!!.needShowVideoPaidFlag &&
            videoPaidReminderInfo != null &&
            videoPaidReminderInfoText != null &&
            videoPaidReminderInfoText.isNotEmpty()) {
            tvPayTips.text = data.msg.paidVideoRecordData?.videoPaidToast
            View.VISIBLE
        } else {
            View.GONE
        }

        // Set on every bind, so a recycled holder that was showing the tip hides it for a message
        // that fails the check.
        tvPayTips.visibility = shouldBeVisible
    }

    override fun getItemType(): Int {
        return MsgType.VIDEO.ordinal
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.item_video
    }
}
