/*
 * Builds the chat list's SimplePagingAdapter from a fixed list of 25 view holder instances,
 * including UnknownViewHolder and EmptyHeaderHolder. As a no-argument function object returning
 * the adapter, it can be passed anywhere an adapter factory is expected.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.framework.widget.paging.simple.SimplePagingAdapter
import com.dorvarex.velsanor.im.ui.chat.viewholder.AudioViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.ChatRecordViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.DynamicImgViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.DynamicMsgViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.EmptyHeaderHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.FlippedInviteViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.GiftGuideHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.GiftInviteViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.GiftViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.GuardInviteViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.HighlightViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.IMGameViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.ImageMsgHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.IncomeViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.PhotoTextViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.RichTextViewHolder2
import com.dorvarex.velsanor.im.ui.chat.viewholder.ShareRoomViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.SweetKissViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.SystemMsgViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.TextViewHolder2
import com.dorvarex.velsanor.im.ui.chat.viewholder.UnblockVideoHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.UnknownViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.UserCardHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.VideoChatViewHolder
import com.dorvarex.velsanor.im.ui.chat.viewholder.VideoViewHolder

/**
 * A single shared object that keeps no state; the holder list alone decides what the adapter
 * contains.
 */
internal object ChatFragmentSimplePagingAdapter : () -> SimplePagingAdapter {

    /**
     * Each call builds a new adapter with new holder instances, so two chat lists never share
     * holder objects.
     */
    override fun invoke(): SimplePagingAdapter {
        // A holder missing from this list is unavailable to adapters built here, so a new message
        // presentation needs its holder added. How the adapter chooses among these holders is
        // decided inside SimplePagingAdapter, not here.
        return SimplePagingAdapter(
                UserCardHolder(),
                TextViewHolder2(),
                GiftViewHolder(),
                GiftInviteViewHolder(),
                ImageMsgHolder(),
                AudioViewHolder(),
                VideoViewHolder(),
                ChatRecordViewHolder(),
                DynamicImgViewHolder(),
                FlippedInviteViewHolder(),
                GiftGuideHolder(),
                IncomeViewHolder(),
                PhotoTextViewHolder(),
                RichTextViewHolder2(),
                UnblockVideoHolder(),
                VideoChatViewHolder(),
                ShareRoomViewHolder(),
                SystemMsgViewHolder(),
                HighlightViewHolder(),
                DynamicMsgViewHolder(),
                SweetKissViewHolder(),
                IMGameViewHolder(),
                UnknownViewHolder(),
                GuardInviteViewHolder(),
                EmptyHeaderHolder()
        )
    }
}
