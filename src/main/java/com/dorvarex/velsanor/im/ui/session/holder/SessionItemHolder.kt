/*
 * Binds one session row of the paged session list for SessionWithUsers items. It fills the name
 * and avatar from the other user, a one-line summary of the last message, the update time, an
 * unread badge, an online dot and a pinned mark. The online dot depends on both InvisibleManager
 * and the session's invisibility record. summaryOf turns a message into a short label by its type,
 * and checks for a withdrawn message first.
 */
package com.dorvarex.velsanor.im.ui.session.holder

import android.widget.ImageView
import com.aivacom.tcduiai.R
import com.bumptech.glide.Glide
import com.dorvarex.velsanor.framework.util.TimeUtils
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.KModelHolder
import com.dorvarex.velsanor.framework.widget.paging.simple.KModelSimpleItemHolder
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.impl.InvisibleManager

/**
 * 会话行：头像、昵称、最后一条消息、时间、未读数、在线、置顶
 */
class SessionItemHolder : KModelSimpleItemHolder() {

    override fun getLayoutId(): Int = R.layout.item_im_session

    /**
     * Fixed view type 1, which routes SessionWithUsers rows to this holder.
     */
    override fun getItemViewType(): Int = 1

    override fun bindItem(holder: KModelHolder, item: DifferData, payloads: MutableList<Any>?) {
        // The cast is unchecked, so only SessionWithUsers may be routed here.
        bindSession(holder, item as SessionWithUsers)
    }

    private fun bindSession(holder: KModelHolder, data: SessionWithUsers) {
        val session = data.session
        val user = data.user
        holder.setText(R.id.tv_name, user.nickname)
        holder.with<ImageView>(R.id.iv_avatar) {
            Glide.with(it).load(user.avatarUrl).placeholder(R.drawable.default_avatar).into(it)
        }
        // A session without a last message shows an empty line.
        holder.setText(R.id.tv_content, data.lastMsg?.let { summaryOf(it) } ?: "")
        holder.setText(R.id.tv_time, TimeUtils.instance.formatTimeAgo(session.updateTime))
        if (session.unReadNum > 0) {
            holder.showViews(R.id.tv_unread_num)
            // The badge caps at 99+: 100 unread shows 99+, while 99 shows 99.
            holder.setText(R.id.tv_unread_num, if (session.unReadNum > 99) "99+" else session.unReadNum.toString())
        } else {
            holder.hideViews(R.id.tv_unread_num)
        }
        // The dot needs InvisibleManager to allow seeing the user online. It also needs the record
        // not to mark the user as invisible to me (isInvisible2Me == 1). A null record counts as
        // visible.
        if (InvisibleManager.canSeeOnline(user.uid, user.onlineStatus) && data.invisibleRecord?.isInvisible2Me != 1) {
            holder.showViews(R.id.iv_online)
        } else {
            holder.hideViews(R.id.iv_online)
        }
        // Only isTop == 1 shows the pinned mark.
        if (session.isTop == 1) holder.showViews(R.id.iv_top) else holder.hideViews(R.id.iv_top)
    }

    /** One line for the last message of a session. */
    private fun summaryOf(msg: Msg): String {
        // A withdrawn message is checked before its type, so a withdrawn text shows the withdrawn
        // label, not its content.
        if (msg.status == MsgStatus.WITHDRAW) return "[消息已撤回]"
        // Types that carry text show that text, or an empty string when the payload is null. A
        // video chat with no text falls back to a call label. Unknown types give an empty summary.
        return when (msg.msgType) {
            MsgType.TEXT -> msg.textInfo?.content ?: ""
            MsgType.IMAGE -> "[图片]"
            MsgType.AUDIO -> "[语音]"
            MsgType.VIDEO -> "[视频]"
            MsgType.GIFT, MsgType.GIFT_INVITE, MsgType.GUARD_INVITE -> "[礼物]"
            MsgType.SYSTEM_MSG -> msg.systemMsgInfo?.content ?: ""
            MsgType.RICH_TEXT -> msg.richTextInfo?.toast ?: ""
            MsgType.SHAREROOM -> "[分享]"
            MsgType.DYNAMIC_MSG -> "[动态]"
            MsgType.VIDEO_CHAT -> msg.videoChatInfo?.text ?: "[通话]"
            MsgType.CHAT_RECORD -> msg.chatRecordInfo?.chatRecord ?: ""
            else -> ""
        }
    }
}
