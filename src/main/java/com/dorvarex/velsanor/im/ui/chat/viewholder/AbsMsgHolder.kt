/*
 * Binds one chat message row into a shared outer layout, with each subclass supplying only its
 * inner content layout and optional per-side hooks. Each bind runs bindItem2, then bindMsg, then
 * bindCommon, which sets the row direction, inflates the content once, and applies status, avatar
 * and timestamp. Last comes bindSide, which calls onBindBefore for the current user's messages and
 * onBindAfter for all others. Protected helpers cover order profit display and thumbnail clicks,
 * and animateFadeOut drives the two-phase fade that SvgaParseCallback uses.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.CallSuper

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.util.TimeUtils
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItem
import com.dorvarex.velsanor.framework.widget.paging.simple.SimplePagingHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.profile.api.IUserService
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

abstract class AbsMsgHolder: SimplePagingHolder(){
    /**
     * Written only when the content layout is first inflated, so it reflects the first message
     * bound to this holder.
     */
    private var isSelfMsg = false

    companion object {}

    /**
     * The unchecked cast throws ClassCastException for data that is not a MsgWithUser.
     */
    override fun bindItem2(item: PagingItem, data: DifferData, list: List<Any>?) {
        bindMsg(item, data as MsgWithUser, list)
    }

    /**
     * Overrides must call super so the shared binding happens; the side hook runs only after
     * status, avatar and time are set.
     */
    @CallSuper
    open fun bindMsg(item: PagingItem, data: MsgWithUser, list: List<Any>?) {
        bindCommon(item, data, list)
        val isSelf = data?.msg?.senderUid ==  AuthModelHolder.getUid()
        bindSide(item, isSelf, data)
    }

    /**
     * 更新发送接收公共ui
     */
    private fun bindCommon(item: PagingItem, user: MsgWithUser, list: List<Any>?) {
        // Own messages get right-to-left direction so the same row layout mirrors to the other
        // side; nothing changes when containerView is null.
        applyLayoutDirection(user.msg.senderUid == AuthModelHolder.getUid())
        bindContent(item, user, list)
        bindStatus(item, user, list)
        bindTime(item, user, list)
    }

    /**
     * 按消息方向分别更新ui
     */
    private fun bindSide(item: PagingItem, isSelfMsg: Boolean, user: MsgWithUser) {
        if (isSelfMsg) {
            onBindBefore(item, user)
        } else {
            onBindAfter(item, user)
        }
    }

    /**
     * 设置布局方向
     */
    private fun applyLayoutDirection(isSelfMsg: Boolean) {
        if (isSelfMsg) {
            containerView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            containerView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * 更新时间戳
     */
    private fun bindTime(item: PagingItem, user: MsgWithUser, list: List<Any>?) {
        val pos = item.position
        val insertTime = user.msg.insertTime
        val nextPos = pos + 1
        // Stays 0 when there is no next item or its data is null; with 0 the gap equals insertTime
        // itself.
        var nextInsertTime = 0L
        if (nextPos < item.itemCount) {
            nextInsertTime = (item.getItem(nextPos) as MsgWithUser?)?.msg?.insertTime ?: 0L
        }
        // 与下一条消息间隔超过 5 分钟才显示时间
        if (nextPos >= item.itemCount || insertTime - nextInsertTime > 300000) {
            item.show(R.id.timeTextView).setText(R.id.timeTextView, TimeUtils.instance.formatTimeAgo(insertTime))
        } else {
            item.hide(R.id.timeTextView)
        }
    }

    /**
     * 发送、接收状态公共刷新
     */
    private fun bindStatus(item: PagingItem, user: MsgWithUser, list: List<Any>?) {
        // Every status view is hidden first so only the branch below decides what shows; otherwise
        // a view shown by an earlier bind would remain.
        item.hide(R.id.tv_read)
        item.hide(R.id.ll_resend_msg)
        item.hide(R.id.progressBar)
        item.hide(R.id.tv_withdraw_tip)
        // FAIL shows the resend control, READ the read label, WITHDRAW swaps the content for a
        // tip, and any other status shows none of them.
        when {
            user?.msg?.status == MsgStatus.FAIL -> {
                item.show(R.id.ll_resend_msg)
            }
            user?.msg?.status == MsgStatus.READ -> {
                item.show(R.id.tv_read)
            }
            user?.msg?.status == MsgStatus.WITHDRAW ->{
                item.hide(R.id.ll_msg_content)
                item.hide(R.id.ll_message_profit_tips)
                item.show(R.id.tv_withdraw_tip)
                // Own withdrawn messages use the first-person text; others use the sender's
                // nickname, or a fallback when the user row or nickname is null.
                if (user?.msg?.senderUid == AuthModelHolder.getUid()) {
                    val meTxt = ResourceUtil.getResources().getString(2131690136, "你")
                    val nowTime = (Axis.get(IUserService::class.java)?.getNowTime()
                            ?: System.currentTimeMillis())
                    // 撤回 5 分钟内的文本消息可重新编辑
                    if ((nowTime - user.msg.insertTime) < 300000
                            && user.msg.msgType == MsgType.TEXT) {
                        val reeditTxt = ResourceUtil.getResources().getString(2131690135)
                        // Colour and click span cover only the appended re-edit text, from
                        // meTxt.length to the end, so the first-person part is not clickable.
                        val span = SpannableStringBuilder(meTxt + reeditTxt)
                        span.setSpan(ForegroundColorSpan(Color.parseColor("#44A4FB")), meTxt.length, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        span.setSpan(WithdrawClickSpan(user), meTxt.length, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        item.findView<TextView>(R.id.tv_withdraw_tip).text = span
                        ViewUtils.enableLinkClicks(item.findView<TextView>(R.id.tv_withdraw_tip))
                    } else {
                        item.findView<TextView>(R.id.tv_withdraw_tip).text = meTxt
                    }
                } else {
                    item.findView<TextView>(R.id.tv_withdraw_tip).text = ResourceUtil.getResources().getString(2131690136, user.user?.nickname?:"对方")
                }
                // Returning here skips showing the content, the avatar update and the click
                // registration below.
                return
            }
        }
        item.show(R.id.ll_msg_content)

        // Own messages take the current user's avatar; the frame is the privilege frame if
        // non-empty, else the first avatarFrames entry, else an empty string, also the result when
        // IUserService is missing.
        val (avatarUrl, frameUrl) = if (user?.msg?.senderUid == AuthModelHolder.getUid()) {
            val infoService = Axis.get(IUserService::class.java)
            val userInfo = infoService?.getCurrentUserInfo()
            Pair(userInfo?.avatarUrl?:"", infoService?.getPrivilegeFrame(user.msg.senderUid).let {
                if(TextUtils.isEmpty(it)) {
                     userInfo?.avatarFrames?.takeIf { it.isNotEmpty() == true }?.get(0)?.frameUrl?:""
                } else it ?: ""
            })
        } else {
            // Other senders use the joined user row: privilegeAvatar when non-empty, else
            // avatarFrame, with empty strings when the row is null.
            val avatar = user?.user?.avatarUrl?:""
            val frame = user?.user?.avatarFrame?:""
            Pair(avatar, user?.user?.privilegeAvatar.takeUnless { TextUtils.isEmpty(it) } ?: frame)
        }
        item.findView<AvatarView>(R.id.portraitImageView).updateAvatarAndFrameUrl(avatarUrl, frameUrl)
        if (user?.msg?.senderUid == AuthModelHolder.getUid() && user?.msg?.msgType == MsgType.VIDEO) {
            item.hide(R.id.progressBar)
        }
        item.addChildClickViewIds(R.id.portraitImageView)
        item.addChildClickViewIds(R.id.ll_resend_msg)
    }

    private fun bindContent(item: PagingItem, user: MsgWithUser, list: List<Any>?) {
        val content = item.findView<FrameLayout>(R.id.contentFrameLayout)
        // The content layout is inflated once per container; later binds reuse the existing child,
        // so getContentLayoutRes is read only the first time.
        if (content.childCount == 0) {
            isSelfMsg = user?.msg?.senderUid == AuthModelHolder.getUid()
            LayoutInflater.from(item.context).inflate(getContentLayoutRes(), content, true)
        }
        item.addChildLongClickViewIds(R.id.contentFrameLayout)
    }

    /**
     * 显示订单相关收益信息
     */
    protected fun bindOrderProfit(item: PagingItem, msg: Msg) {

        if (msg.status == MsgStatus.WITHDRAW) return
        // Without order data this block is skipped, but the tips visibility and the padding below
        // are still applied.
        msg.imTextOrderData?.run {
            val gift = item.findView<SVGAImageView>(R.id.svga_gold)
            val goldIcon = item.findView<ImageView>(R.id.iv_gold)
            val giftNum = item.findView<TextView>(R.id.tv_message_profit_num)
            giftNum.typeface = FontCache.getTypeface("DINCond-Black.otf")
            val giftStatus = item.findView<TextView>(R.id.tv_message_profit_status)

            // 已过期但状态仍为 0 时改为 2
            if (this.expireTime < Axis.get(IUserService::class.java)!!.getNowTime() && this.giftStaus == 0) {
                this.giftStaus = 2
            }
            // Any value other than 0 to 3 only sets the status text, leaving icon and count
            // visibility as an earlier bind left them.
            when (this.giftStaus) {
                3 -> {
                    // 播放金币动画，结束后状态置为 1 并重新发送消息
                    goldIcon.visibility = View.VISIBLE
                    gift.visibility = View.GONE
                    giftNum.visibility = View.VISIBLE
                    giftNum.text = "x${this.coinNum}"
                    goldIcon.setImageResource(2131165913)
                    gift.setLoops(1)

                    // Parsing is asynchronous, and each bind while giftStaus is still 3 starts a
                    // new parse; SvgaParseCallback later switches the views and sets giftStaus to
                    // 1, on failure as well.
                    SVGAParser(gift.context).parse("gold_animate.svga", SvgaParseCallback(gift, goldIcon, giftNum,
                        giftStatus, this, holder = this@AbsMsgHolder, item, msg))

                    giftStatus.text = ResourceUtil.getResources().getString(2131690126, AppConfigV2.instance.getString3(AppConfigKey.IM_MSG_CAN_RECIEVE_TIME_STR))
                }
                2 -> {
                    goldIcon.visibility = View.GONE
                    gift.visibility = View.GONE
                    giftNum.visibility = View.GONE
                    giftStatus.text = ResourceUtil.getString2(2131690123)
                }
                1 -> {
                    goldIcon.visibility = View.VISIBLE
                    gift.visibility = View.GONE
                    giftNum.visibility = View.VISIBLE
                    giftStatus.text = ResourceUtil.getString2(2131690124)
                    giftNum.text = ""
                    goldIcon.setImageResource(2131165901)
                }
                0 -> {
                    goldIcon.visibility = View.VISIBLE
                    gift.visibility = View.GONE
                    giftNum.visibility = View.VISIBLE
                    giftNum.text = "x${this.coinNum}"
                    goldIcon.setImageResource(2131165913)
                    giftStatus.text = ResourceUtil.getResources().getString(2131690126, AppConfigV2.instance.getString3(AppConfigKey.IM_MSG_CAN_RECIEVE_TIME_STR))
                }
                else -> {
                    giftStatus.text = ResourceUtil.getResources().getString(2131690126, AppConfigV2.instance.getString3(AppConfigKey.IM_MSG_CAN_RECIEVE_TIME_STR))
                }
            }
        }
        // Visible exactly when msg.imTextOrderData is non-null, as checked by OrderDataCheck.
        item.showIf(R.id.ll_message_profit_tips, OrderDataCheck(msg))
        item.findView<LinearLayout>(R.id.ll_msg_content).setPadding(
            ViewUtils.toPixelsScaled(12),
            ViewUtils.toPixelsScaled(10),
            ViewUtils.toPixelsScaled(5),
            ViewUtils.toPixelsScaled(2)
        )
    }

    /**
     * 渐隐后再渐显
     */
    internal fun animateFadeOut(onStart: Runnable?, onFirstEnd: Runnable?, onSecondEnd: Runnable?, vararg views: View) {
        // Fades all views from alpha 1 to 0 together over 1000 ms; FadeSequenceListener then runs
        // the fade back in and the remaining callbacks.
        val animatorSet = AnimatorSet()
        val animators = ArrayList<Animator>()
        views.forEach {
            animators.add(ObjectAnimator.ofFloat(it, "alpha", 1.0f, 0f))
        }
        animatorSet.addListener(FadeSequenceListener(onFirstEnd, animators, views, onSecondEnd, onStart))
        animatorSet.duration = 1000
        animatorSet.playTogether(animators)
        animatorSet.start()
    }


    final override fun getLayoutRes(): Int {
       return 2131427666
    }

    abstract fun getContentLayoutRes(): Int

    /**
     * Runs for the current user's own messages after the shared binding; empty by default.
     */
    open fun onBindBefore(item: PagingItem, data: MsgWithUser) {

    }

    /**
     * Runs for messages from anyone else after the shared binding; empty by default.
     */
    open fun onBindAfter(item: PagingItem, data: MsgWithUser) {

    }

    protected fun isMediaMsg(msgType: MsgType) : Boolean {
        return msgType == MsgType.IMAGE || msgType == MsgType.VIDEO
    }

    protected fun bindThumbnail(item: PagingItem, msg: Msg) {
        // Videos lose any thumbnail click; every other type opens the image preview at this
        // message.
        if (msg.msgType == MsgType.VIDEO) {
            item.clearClick(R.id.iv_thumbnail)
        } else {
            item.findView<View>(R.id.iv_thumbnail).setOnClickListener(ImagePreviewClickListener(item, msg))
        }
        // A long press on the thumbnail is forwarded to the content frame, reaching the same
        // long-click handling as the bubble.
        item.findView<View>(R.id.iv_thumbnail).setOnLongClickListener(ContentLongClickListener(item))
    }
}
