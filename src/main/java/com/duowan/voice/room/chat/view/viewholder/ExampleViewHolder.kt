/*
 * Renders one chat message row in a RecyclerView, showing nickname, message text, avatar with
 * frame, an optional VIP label and an optional medal, and wires tap and long-press handlers onto
 * those views. create inflates the row layout and builds the holder, and bind fills the views from
 * a ChatExtendInfo; bind runs again whenever the holder is reused. Per-message values come from
 * the info's own fields and from its mInfoMap, keyed by ChatExtraKeys. Taps hand the resolved uid
 * to clickCallback, and long presses on other users' messages open a copy and report menu.
 */
package com.duowan.voice.room.chat.view.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.LayoutDirection
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.duowan.voice.room.chat.view.PublicScreenView
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.commonresource.bean.ConstantHolder
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.MedalContainerLayout
import com.dorvarex.velsanor.framework.widget.dialog.ChatLongClickMenu
import com.dorvarex.velsanor.orderreview.IOrderPunish
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.chatroom.ChatExtendInfo
import tv.athena.util.RuntimeInfo
import tv.athena.util.common.SizeUtils

open class ExampleViewHolder(itemView: View, private val itemType: Int) :
    RecyclerView.ViewHolder(itemView) {

    companion object ViewHolderFactory {
        fun create(context: Context?, itemType: Int): ExampleViewHolder {
            val itemView = View.inflate(context, R.layout.item_small_screen_text_border, null)
            return ExampleViewHolder(itemView, itemType)
        }
    }

    /**
     * Read only when a tap happens, so a callback set after bind still takes effect; while it is
     * null, taps only log.
     */
    private var clickCallback: PublicScreenView.ClickCallback? = null
    private var avatarView: AvatarView = itemView.findViewById(R.id.iv_user_header)
    val messageText: MessageTextView = itemView.findViewById(R.id.tv_message)
    private val messageContainer: View = itemView.findViewById(R.id.message_container)
    private val vipLabel: ImageView = itemView.findViewById(R.id.iv_vip_label)
    private val nickName: TextView = itemView.findViewById(R.id.tv_nick_name)
    private val colon: TextView = itemView.findViewById(R.id.mao_hao)

    /**
     * Returns the same holder so the call can be chained after create.
     */
    fun setClickCallback(clickCallback: PublicScreenView.ClickCallback?) : ExampleViewHolder {
        this.clickCallback = clickCallback
        return this
    }

    /**
     * With a null info, only the tag and the nickname and colon visibility are reset; the text,
     * listeners and images from the previous bind stay in place.
     */
    open fun bind(info: ChatExtendInfo?) {
        itemView.tag = info
        nickName.visibility = View.VISIBLE
        colon.visibility = View.VISIBLE
        if (info != null) {
            // Falls back to the liveNickName map entry when the sender nickname is null or empty;
            // if both are missing, the text is null.
            nickName.text = info.mSenderNickName.takeIf{!TextUtils.isEmpty(it)} ?: info.mInfoMap[ChatExtraKeys.liveNickName]
            // For itemType -1000, the row shows the fixed system-message string instead of
            // info.message.
            if (itemType == -1000) {
                messageText.text = ContextHolder.resHelper.getString(R.string.chat_system_message)
            } else {
                messageText.text = info.message
            }
            var uid = info.uid
            // When this key is present it overrides info.uid; a null or unparsable value such as
            // "abc" gives 0, and the tap handler ignores a uid of 0.
            if (info.mInfoMap.containsKey(ChatExtraKeys.fromOtherUid)) {
                uid = info.mInfoMap[ChatExtraKeys.fromOtherUid]?.toLongOrNull() ?: 0L
            }
            setUidClickListener(avatarView, uid)
            setUidClickListener(nickName, uid)
            setLongClickMenu(nickName, info)
            setLongClickMenu(messageText, info)
            // Text color and background are set on every bind, so a recycled row does not keep
            // values from an earlier message.
            messageText.setTextColor(Color.parseColor("#ffffff"))
            messageContainer.setBackgroundResource(R.drawable.shape_radius_small_screen_border)
            val headerUrl = info.mInfoMap[ChatExtraKeys.liveUserHeaderUrl]
            val finalHeaderUrl = if (TextUtils.isEmpty(headerUrl)) null else headerUrl
            val vipMedalUrl = info.mInfoMap[ChatExtraKeys.liveVipMedalUrl]
            // With no VIP medal URL, the label is hidden and the normal color is used; otherwise
            // the label image is loaded and the nickname and colon use the highlight color.
            if (TextUtils.isEmpty(vipMedalUrl)) {
                vipLabel.visibility = View.GONE
                val normalColor = ContextCompat.getColor(RuntimeInfo.context, R.color.color_ffd9b9)
                nickName.setTextColor(normalColor)
                colon.setTextColor(normalColor)
            } else {
                GlideUtils.loadImage(vipLabel, vipMedalUrl)
                vipLabel.visibility = View.VISIBLE
                val highColor = ContextCompat.getColor(RuntimeInfo.context, R.color.color_f1da9f)
                nickName.setTextColor(highColor)
                colon.setTextColor(highColor)
            }
            avatarView.updateAvatarAndFrameUrl(finalHeaderUrl, info.mInfoMap[ChatExtraKeys.liveVipFrameUrl])
            // Only the logged-in user's own rows reflect checkStatus; every other avatar is passed
            // true.
            if (AuthModelHolder.getUid() == uid) {
                val checkStatus = checkStatus
                avatarView.updateHeaderCheckState(checkStatus == ConstantHolder.instance.value)
            } else {
                avatarView.updateHeaderCheckState(true)
            }
            bindMedals(itemView, info)
        }
    }

    /**
     * The medal container may be absent from the layout, and then nothing happens; a present URL
     * is added as a one-item list.
     */
    private fun bindMedals(container: View, info: ChatExtendInfo){
        val medalUrl = info.mInfoMap[ChatExtraKeys.medalContainerUrl]
        val medalContainerLayout = container.findViewById<MedalContainerLayout>(R.id.medal_container)
        if(null != medalContainerLayout) {
            if (medalUrl.isNullOrEmpty()) {
                medalContainerLayout.visibility = View.GONE
            } else {
                medalContainerLayout.addMedal(
                    arrayListOf(
                        MedalContainerLayout.DataItem(url = medalUrl)
                    )
                )
                medalContainerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The uid is captured at bind time, and each rebind replaces the listener; any Throwable from
     * the callback is caught and logged.
     */
    private fun setUidClickListener(view: View, uid: Long) {
        view.setOnClickListener {
            try {
                if (uid > 0) {
                    KLog.i(TAG, "onClick uid = $uid")
                    clickCallback?.setShowCardDialog(uid, 2)
                }
            } catch (e: Throwable) {
                KLog.i(TAG, "error e= $e")
            }
        }
    }

    private fun setLongClickMenu(view: View, info: ChatExtendInfo) {
        view.setOnLongClickListener {
            // This check uses info.uid, not the uid that bind resolved from fromOtherUid; both
            // branches return true, which consumes the long press.
            if (info.uid == AuthModelHolder.getUid()) {
                //点击的是我自己，不用显示
                KLog.i(TAG, "setOnLongClickListener selfClick")
            } else {
                ChatLongClickMenu(view.context, true, object : ChatLongClickMenu.IClickCallBack {
                    override fun onCopy() {
                        val clipboard =
                            view.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the raw message as plain text under the label "Message".
                        val clip = ClipData.newPlainText(
                            "Message",
                            info.message
                        )
                        clipboard.setPrimaryClip(clip)
                    }

                    override fun onDelete() {
                    }

                    override fun onReport() {
                        // Skipped when no IOrderPunish service is registered; the sid can be null
                        // when chatParams is not set.
                        Axis.getService(IOrderPunish::class.java)?.reportUser(
                            info.uid,
                            8,
                            null,
                            DataSourceManager.instance.chatParams?.sid,
                            info.timestamp
                        )
                    }
                }, true).run {
                    // The menu is measured first, so that measuredWidth and measuredHeight are
                    // valid for the offsets below.
                    contentView.layoutDirection = LayoutDirection.LTR
                    showMeasure()
                    // Centers the menu over the anchor. For example, an anchor 200 px wide with a
                    // 120 px menu gives x = 40; an anchor 50 px high, an 80 px menu and 4 dp = 12
                    // px give y = -142, which lifts the menu above the anchor's top.
                    val x = (view.width - contentView.measuredWidth) / 2
                    val y = -(contentView.measuredHeight + view.height + SizeUtils.dp2px(4f))
                    showAsDropDown(view, x, y, Gravity.CENTER)
                }
            }
            true
        }
    }

    /**
     * Queried fresh on each read. A missing service or missing user info gives 0, and an exception
     * gives ConstantHolder.instance.value, which bind counts as a match.
     */
    private val checkStatus: Int
        get()= try {
            Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.avatarStatus ?: 0
        } catch (e: Throwable) {
            KLog.i(
                TAG,
                "getCheckStatus error = $e"
            )
            ConstantHolder.instance.value
        }

}

/**
 * Log tag shared by every KLog call in this file.
 */
private const val TAG = "ExampleViewHolder"
