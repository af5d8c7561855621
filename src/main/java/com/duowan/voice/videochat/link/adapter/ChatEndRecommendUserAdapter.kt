/*
 * Binds one-to-one user info into each row of the chat-end recommendation list: the avatar loads
 * with a default placeholder, the nickname is shown, and an intimacy tag is hidden or labelled low
 * or high. convert casts each item and hands it to bindUserInfo, which subclasses can reuse.
 */
package com.duowan.voice.videochat.link.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder

open class ChatEndRecommendUserAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.vc_item_chat_end_recommend_users) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Items must be OneToOneUserInfo or null; another type fails this cast, and a null item
        // leaves the row unbound.
        bindUserInfo(helper, item as VelsanorLiveplay.OneToOneUserInfo?)
    }

    @SuppressLint("SetTextI18n")
    protected fun bindUserInfo(helper: BaseViewHolder, userInfo: VelsanorLiveplay.OneToOneUserInfo?) {
        userInfo?.apply {
            helper.getView<ImageView>(R.id.iv_item_avatar)?.apply {
                GlideUtils.loadImageWithPlaceholder(this, avatarUrl, R.drawable.user_default_logo)
            }
            helper.getView<TextView>(R.id.tv_nickname)?.apply {
                text = nickName
            }
            helper.getView<TextView>(R.id.tv_tag)?.apply {
                // Intimacy 0 or below hides the tag, 1 to 15 shows the low label, above 15 the
                // high one; e.g. 15 gives low, 16 gives high.
                if (intimacy <= 0) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = ContextHolder.resHelper.getString(if (intimacy > 15) R.string.vc_chat_end_page_user_level_high else R.string.vc_chat_end_page_user_level_low)
                }
            }
        }
    }
}
