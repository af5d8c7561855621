/*
 * Fills one RecyclerView chat row for four kinds of events: room entry, mic requests, follows and
 * gift combos. The layout's separate nickname view is hidden, and the names go into the message
 * text instead. Each bind method pulls names, uids and URLs out of its event and formats a
 * message. It then hands the result to setNickLabel, which turns the names into clickable
 * UserClickSpans and shows or hides the VIP medal, and it updates the AvatarView with the avatar,
 * the frame and the check state. Gift combos can load a prop image later and drop it in as an
 * image span. Because every bind stores its item in itemView.tag, a late image callback can tell
 * when the holder has been recycled for another item. Taps on avatars and names go to the callback
 * given to setCallback.
 */
package com.duowan.voice.room.chat.view.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.aivacom.tcduiai.R
import com.duowan.voice.room.chat.view.PublicScreenView
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.bean.ConstantHolder
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.AvatarSize
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.MedalContainerLayout
import com.dorvarex.velsanor.framework.widget.VerticalCenteredImageSpan
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.gift.BoxDrawBean
import com.dorvarex.velsanor.revenue.api.gift.ComboHitEvent
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.chatroom.BaseChatInfo
import tv.athena.live.api.chatroom.ChatExtendInfo
import tv.athena.live.component.business.chatroom.core.bean.ChatEntranceWaterInfo
import tv.athena.util.FP

/**
 * Holds the row's views and the callback. The bind method the caller picks decides how the row
 * looks, and each bind overwrites the message text, colors, background, avatar and listeners.
 */
class NoNickNameViewHolder(itemView: View, private val itemType: Int) : RecyclerView.ViewHolder(itemView) {

    companion object {

        /**
         * Inflates check_no_vip_layout with no parent, so no parent layout params are applied and
         * the caller attaches the view.
         */
        fun create(context: Context?, itemType: Int): NoNickNameViewHolder {
            return NoNickNameViewHolder(View.inflate(context, R.layout.check_no_vip_layout, null), itemType)
        }

    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private var avatarView = itemView.findViewById<AvatarView>(R.id.iv_user_header)
    private var messageView = itemView.findViewById<MessageTextView>(R.id.tv_message)
    private var messageContainer = itemView.findViewById<View>(R.id.message_container)
    private var vipLabel = itemView.findViewById<ImageView>(R.id.iv_vip_label)
    /**
     * Kept internal so JumpToPayLevelClickListener can reach it. While it is null, taps on names
     * and avatars do nothing.
     */
    internal var clickCallback: PublicScreenView.ClickCallback? = null

    /**
     * Returns the holder itself so the call can be chained after create.
     */
    fun setCallback(callback: PublicScreenView.ClickCallback?): NoNickNameViewHolder {
        clickCallback = callback
        return this
    }

    /**
     * Every bind calls this first, because the name is drawn inside the message text instead of in
     * the tv_nick_name and mao_hao views.
     */
    private fun hideNickName() {
        itemView.findViewById<View>(R.id.tv_nick_name).visibility = View.GONE
        itemView.findViewById<View>(R.id.mao_hao).visibility = View.GONE
    }

    fun bindEntranceWater(item: BaseChatInfo?) {
        hideNickName()
        // The tag marks which item this holder currently shows.
        itemView.tag = item
        try {
            val context = itemView.context
            item?.let { info ->
                info as ChatEntranceWaterInfo
                val nick = info.nikeName
                messageContainer.setBackgroundResource(R.drawable.base_bg_water)
                // An empty extend leaves the map empty, so every lookup below gives null and the
                // avatar, frame, medal and medal container get null URLs.
                var map = HashMap<String, String>()
                if (!TextUtils.isEmpty(info.extend)) {
                    val gson = Gson()
                    val recvMap: Map<String, String> = gson.fromJson(info.extend, object : TypeToken<Map<String, String>>() {}.type)
                    map.putAll(recvMap)
                }
                val headerUrl = map[ChatExtraKeys.liveUserHeaderUrl]
                // A blank header URL becomes null before it reaches the avatar view.
                val avatarUrl: String? = if (TextUtils.isEmpty(headerUrl)) null else headerUrl
                val nickNameMedalUrl = map[ChatExtraKeys.liveVipMedalUrl];
                val avatarFrameUrl = map[ChatExtraKeys.liveVipFrameUrl];
                // A medal URL switches both the message text and the nickname span to white;
                // without one both use tq_base_primary_light.
                messageView.setTextColor(if (!TextUtils.isEmpty(nickNameMedalUrl)) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.tq_base_primary_light));
                val message = context.getString(R.string.enter_room_message, nick)
                val nickNameInfo = NickNameInfo()
                nickNameInfo.nickName = info.nikeName
                nickNameInfo.operateUid = info.enterUid
                // The same formatted string goes in as both text and sendName, so setNickLabel
                // builds a new builder from it and finds the nickname by indexOf.
                setNickLabel(nickNameMedalUrl, message, message, context, nickNameInfo, if (!TextUtils.isEmpty(nickNameMedalUrl)) R.color.white else R.color.tq_base_primary_light)
                setUidClickListener(avatarView, info.enterUid)

                avatarView.updateAvatarAndFrameUrl(avatarUrl, avatarFrameUrl, AvatarSize.SMALL);
                // Only the signed-in user's own avatar shows the real check state. Every other
                // user's avatar is passed true.
                if (AuthModelHolder.getUid() == info.enterUid) {
                    val checkStatus = getCheckStatus();
                    avatarView.updateHeaderCheckState(checkStatus == ConstantHolder.instance.value)
                } else {
                    avatarView.updateHeaderCheckState(true)
                }
                bindMedals(itemView, map[ChatExtraKeys.medalContainerUrl])
            }
        } catch (throwable: Throwable) {
            KLog.info("ExampleViewHolder", "entrancewater error = $throwable")
        }
    }

    /**
     * Shows a single medal from the URL when one is given, and hides the container for an empty
     * URL. A null URL or a layout with no medal_container changes nothing, so the container keeps
     * the visibility it had before.
     */
    private fun bindMedals(view: View, medalContainerUrl: String?) {
        val medalContainerLayout = view.findViewById<MedalContainerLayout?>(R.id.medal_container)
        medalContainerLayout?.let { medalContainerLayoutLet ->
            medalContainerUrl?.let { medalContainerUrlLet ->
                if (TextUtils.isEmpty(medalContainerUrlLet)) {
                    medalContainerLayoutLet.visibility = View.GONE
                } else {
                    mutableListOf<MedalContainerLayout.DataItem>().apply {
                        add(MedalContainerLayout.DataItem(0, medalContainerUrlLet, 0, 0, null))
                        medalContainerLayoutLet.addMedal(this)
                    }
                    medalContainerLayoutLet.visibility = View.VISIBLE;
                }
            }
        }

    }

    fun bindApplyLink(item: ChatExtendInfo?) {
        hideNickName()
        itemView.tag = item
        try {
            val context = itemView.context
            item?.let { info ->
                if (info.dataObject is VelsanorUser.UserInfo) {
                    val user = info.dataObject as VelsanorUser.UserInfo
                    messageContainer.setBackgroundResource(R.drawable.base_bg_water);
                    // A user with no vipLevelInfo gets an empty medal URL, which hides the VIP
                    // label.
                    val vipMedalUrl  = if (user.vipLevelInfo != null) user.vipLevelInfo.vipMedal else ""
                    // Only the first avatar frame is used. An empty list gives an empty frame URL.
                    val avatarFrameUrl = if (!FP.empty(user.avatarFrames)) {
                        user.avatarFrames[0].frameUrl
                    } else {
                        ""
                    }
                    messageView.setTextColor(ContextCompat.getColor(context, R.color.tq_base_primary_light));
                    // The nickname starts the message, so the click span that setNickLabel finds
                    // by indexOf begins at 0; for "Amy" it covers indices 0 to 3.
                    val message  = user.nickName + " " + context.getString(R.string.request_for_the_microphone);
                    val nickNameInfo = NickNameInfo()
                    nickNameInfo.nickName = user.nickName;
                    nickNameInfo.operateUid = user.uid;
                    setNickLabel(vipMedalUrl, message, message, context, nickNameInfo, if (!TextUtils.isEmpty(vipMedalUrl)) R.color.white else R.color.tq_base_primary_light)
                    setUidClickListener(avatarView, user.uid)
                    avatarView.updateAvatarAndFrameUrl(user.avatarUrl, avatarFrameUrl, AvatarSize.SMALL);
                    if (AuthModelHolder.getUid() == user.uid) {
                        val checkStatus = getCheckStatus();
                        avatarView.updateHeaderCheckState(checkStatus == ConstantHolder.instance.value)
                    } else {
                        avatarView.updateHeaderCheckState(true)
                    }
                }
            }
        } catch (throwable: Throwable) {
            KLog.info("ExampleViewHolder", "onBindApplyLinkHolder error = $throwable")
        }
    }

    fun bindFollow(item: ChatExtendInfo?) {
        hideNickName()
        try {
            itemView.tag = item;
            val context = itemView.context
            item?.let { info ->
                var message: String? = null
                // The followInMic value picks the text. "0" uses user_follow_anchor with the
                // operator's name, and only when that name is present. "1" uses
                // attention_user_something_tq with both names. Any other value leaves message
                // null.
                val isFollowAnchor  = info.mInfoMap[ChatExtraKeys.followInMic]
                if (!TextUtils.isEmpty(isFollowAnchor)) {
                    val nickName = info.mInfoMap[ChatExtraKeys.followOperateNickName]
                    if (isFollowAnchor == "0" && !TextUtils.isEmpty(nickName)) {
                        message = context.getString(R.string.user_follow_anchor, nickName)
                        messageView.text = context.getString(R.string.user_follow_anchor, nickName);
                    }
                    if (isFollowAnchor == "1") {
                        val beFollowNickName = info.mInfoMap[ChatExtraKeys.followBeFollowNickName];
                        messageView.text = context.getString(R.string.attention_user_something_tq, nickName, beFollowNickName);
                        message = context.getString(R.string.attention_user_something_tq, nickName, beFollowNickName);
                    }
                    messageContainer.setBackgroundResource(R.drawable.base_bg_water)
                    val u: String? = info.mInfoMap[ChatExtraKeys.liveUserHeaderUrl]
                    val avatarUrl: String? = if (TextUtils.isEmpty(u)) {
                        null
                    } else {
                        u
                    }
                    val avatarFrameUrl = info.mInfoMap[ChatExtraKeys.liveVipFrameUrl]
                    val nickNameMedalUrl  = info.mInfoMap[ChatExtraKeys.liveVipMedalUrl];
                    messageView.setTextColor(ContextCompat.getColor(context, R.color.tq_base_primary_light));
                    val nickNameInfo = NickNameInfo()
                    nickNameInfo.nickName = info.mInfoMap[ChatExtraKeys.followOperateNickName]
                    // A missing or non-numeric operator uid makes Long.valueOf throw a
                    // NumberFormatException. The outer catch logs it and binds nothing more.
                    nickNameInfo.operateUid = java.lang.Long.valueOf(info.mInfoMap[ChatExtraKeys.followOperateUid])
                    if (isFollowAnchor == "1") {
                        // The second name and uid are filled only for "1". With them, setNickLabel
                        // adds a second click span over the followed user's name.
                        nickNameInfo.beFollowNickName = info.mInfoMap[ChatExtraKeys.followBeFollowNickName]
                        nickNameInfo.beFollowUid = java.lang.Long.valueOf(info.mInfoMap[ChatExtraKeys.followBeFollowUid])
                    }

                    // With a null message, sendName!! in setNickLabel throws and its catch logs
                    // it, so the text set above stays but has no spans.
                    setNickLabel(nickNameMedalUrl, message, message, context, nickNameInfo, if (!TextUtils.isEmpty(nickNameMedalUrl)) R.color.white else R.color.tq_base_primary_light)
                    setUidClickListener(avatarView, java.lang.Long.valueOf(info.mInfoMap[ChatExtraKeys.followOperateUid]))
                    avatarView.updateAvatarAndFrameUrl(avatarUrl, avatarFrameUrl, AvatarSize.SMALL);
                    // The signed-in check compares against the operator uid, the same one used for
                    // the avatar click.
                    if (AuthModelHolder.getUid() == nickNameInfo.operateUid) {
                        val checkStatus = getCheckStatus();
                        avatarView.updateHeaderCheckState(checkStatus == ConstantHolder.instance.value)
                    } else {
                        avatarView.updateHeaderCheckState(true)
                    }
                }

            }
        } catch (throwable: Throwable) {
            KLog.error("ExampleViewHolder", "onBindFollowHolder error = $throwable")
        }
    }

    /**
     * Binds a gift combo event. The message text depends on the sendGiftType from the event's
     * expend JSON, and it may get the prop image inline.
     */
    @SuppressLint("StringFormatMatches")
    fun bindGiftCombo(item: ChatExtendInfo, itemType: Int) {
        hideNickName()
        // The cast runs outside any try, so item.dataObject must be a ComboHitEvent or this method
        // throws to its caller.
        val event = item.dataObject as ComboHitEvent
        itemView.tag = item;

        val context = itemView.context
        event?.let { info ->
            vipLabel.visibility = View.GONE;
            messageView.setTextColor(ContextCompat.getColor(context, R.color.tq_base_primary_light))
            messageContainer.setBackgroundResource(R.drawable.base_bg_water)
            var sendName = info.sendernickname
            var rUrl= info.propsUrl
            // A blank sender nickname falls back to the uid text, but only for logging. The
            // message builders and nickNameInfo still read sendernickname directly.
            if (TextUtils.isEmpty(sendName)) {
                sendName = info.senderuid.toString()
                KLog.info("ExampleViewHolder", "sendNickName is null use uid sender = " + info.senderuid)
            }
            if (!TextUtils.isEmpty(sendName)) {
                var sendGiftType = 0
                try {
                    // Invalid expend JSON is printed and leaves sendGiftType at 0, which routes to
                    // buildSendAllMessage.
                    val jsonObject = JSONObject(info.expend)
                    sendGiftType = jsonObject.optInt("sendGiftType", 0)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
                // gift type 15 builds its message from the box draw results
                val message = if (sendGiftType == 15) buildGiftMessage(context, info) else buildSendAllMessage(context, info)
                // One builder is shared by the image callback and the nickname spans, so the image
                // span and the click spans end up on the same text.
                val builder = SpannableStringBuilder(message as CharSequence)
                val nickNameInfo = NickNameInfo()
                nickNameInfo.nickName = info.sendernickname
                nickNameInfo.operateUid = info.senderuid.toLong()
                nickNameInfo.beFollowNickName = info.recvernickname
                nickNameInfo.beFollowUid = info.recveruid.toLong()

                // The last "__" in the message marks where the prop icon goes. Without it, or
                // without a prop URL, the text is bound at once with no image.
                val iconIndex = message.lastIndexOf("__")

                if (iconIndex >= 0 && !FP.empty(rUrl)) {

                    GlideUtils.loadBitmap(context, rUrl, object : GlideUtils.IImageCallBack<Bitmap> {
                        fun applyBitmap(bitmap: Bitmap?) {
                            // When the tag no longer holds this item, the holder has been rebound
                            // for another row, so a late bitmap is dropped.
                            if (itemView.tag !== item) return
                            val size = ScreenUtil2.instance.dpToPx(20)
                            val drawable: Drawable = BitmapDrawable(context.resources, bitmap)
                            drawable.setBounds(0, 0, size, size)
                            val imageSpan = VerticalCenteredImageSpan(drawable)
                            // The 20dp icon replaces exactly the two placeholder characters. For
                            // example, with "__" at index 12 the span covers 12 to 14.
                            builder.setSpan(imageSpan, iconIndex, iconIndex + "__".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            bindSenderAvatar(info, builder, message, context, nickNameInfo)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            if (itemView.tag !== item) return
                            // Clearing removes the image span and any name spans before the
                            // rebind, so setNickLabel adds the click spans again on plain text.
                            builder.clearSpans()
                            bindSenderAvatar(info, builder, message, context, nickNameInfo)
                        }

                        override fun onLoadFailed() {
                            // Only logs. On this path the text, medal and avatar are not bound by
                            // this call.
                            KLog.error("ExampleViewHolder", "onLoadFailed()");
                        }

                        override fun onLoadSucceeded(resource: Bitmap?) {
                            applyBitmap(resource as Bitmap?)
                        }

                    })

                } else {
                    bindSenderAvatar(info, builder, message, context, nickNameInfo)
                }
                setUidClickListener(avatarView, info.senderuid)
            }
        }
    }

    /**
     * Picks one of three templates. When allPackagePrice is in expend, gift_send_all_last_msg
     * shows that price. While the combo runs, liushui1 carries no count. When it is done, liushui2
     * shows hits times count, so 3 hits of 10 shows 30.
     */
    private fun buildSendAllMessage(context: Context, info: ComboHitEvent): String {
        val sendName = info.sendernickname
        val propsName = info.propsName
        var allPackagePrice = -1L
        var isSendAllGuest = false
        try {
            val jsonObject = JSONObject(info.expend);
            // When parsing fails, the price stays -1 and isSendAllGuest stays false, so one of the
            // combo templates is used.
            allPackagePrice = jsonObject.optLong("allPackagePrice", -1L);
            isSendAllGuest = jsonObject.optLong("isSendAllGuest", 0L) == 1L;
        } catch (ex: JSONException) {
            ex.printStackTrace();
        }
        val hits = info.comboHits
        val count = info.count
        val message = if (allPackagePrice > -1) {
            String.format(Locale.ENGLISH, context.getString(R.string.gift_send_all_last_msg), sendName, allPackagePrice, info.recvernickname)
        } else if (!info.isFinish) {
            // When isSendAllGuest is 1, the send_gift_all string replaces the receiver's name.
            String.format(Locale.ENGLISH, context.getString(R.string.revenue_room_songli_liushui1), sendName, propsName, if (isSendAllGuest) context.getString(R.string.send_gift_all) else info.recvernickname)
        } else {
            String.format(Locale.ENGLISH, context.getString(R.string.revenue_room_songli_liushui2), sendName, info.propsName, hits * count, if (isSendAllGuest) context.getString(R.string.send_gift_all) else info.recvernickname)
        }
        return message
    }

    /**
     * Builds the message for sendGiftType 15. Any exception is printed and gives an empty string,
     * which leaves no "__" for an icon.
     */
    private fun buildGiftMessage(context: Context, info: ComboHitEvent): String {
        val sendName = info.sendernickname
        try {
            val jsonObject = JSONObject(info.expend)
            val extraParamStr = jsonObject.optString("sendGiftName", "")
            val isSendAllGuest = jsonObject.optLong("isSendAllGuest", 0L) == 1L
            if (!info.isFinish) {
                // A combo that has just started returns the plain sending text before any draw
                // results are read.
                if (info.startSendGift) {
                    return String.format(Locale.ENGLISH, context.getString(R.string.revenue_room_songli_liushui1), sendName, info.propsName, if (isSendAllGuest) context.getString(R.string.send_gift_all) else info.recvernickname)
                }
                val giftMap = HashMap<Int, Int>()
                var propName = ""
                var totalPrice = 0L
                val boxDrawData = jsonObject.optString("boxDrawList")
                val boxDrawList = JsonUtils.parseList(boxDrawData, BoxDrawBean::class.java)
                if (!FP.empty(boxDrawList)) {
                    // Adds up the counts per propsId. For example, draws of (5,2), (5,1) and (7,1)
                    // give {5:3, 7:1}.
                    for (boxDrawBean: BoxDrawBean in boxDrawList) {
                        if (giftMap.containsKey(boxDrawBean.propsId)) {
                            giftMap[boxDrawBean.propsId] = giftMap[boxDrawBean.propsId]!! + (boxDrawBean.count)
                        } else {
                            giftMap[boxDrawBean.propsId] = boxDrawBean.count;
                        }
                    }
                    val giftMapIterator = giftMap.entries.iterator()
                    // HashMap order is not fixed, so the "name*count," pieces can appear in any
                    // order, and each piece keeps its trailing comma.
                    while (giftMapIterator.hasNext()) {
                        val entry = giftMapIterator.next()
                        val giftId = entry.key
                        val count = entry.value
                        val giftUIService = Axis.getService(IGiftUIService::class.java)
                        val gift = giftUIService?.findGift(giftId, info.usedChannel)
                        // Gifts that findGift cannot resolve, or cannot resolve because the
                        // service is missing, add neither a name nor a price.
                        if (gift != null) {
                            propName += gift.name + "*" + count + ","
                            val pricingList = gift.pricingList
                            pricingList.firstOrNull()?.let {
                                // Only the first pricing entry counts. A gift priced 100 with a
                                // count of 3 adds 300.
                                totalPrice = totalPrice + it.currencyAmount * count
                            }
                        }
                    }
                } else {
                    // With no draw list, the event's own prop is used. A surprisePropCount of 3
                    // gives "name*3" and a price of 3 times info.price; a count of 1 or less adds
                    // no suffix.
                    val surpriseCount = jsonObject.optInt("surprisePropCount", 1)
                    propName = info.propsName
                    if (surpriseCount > 1) {
                        propName += "*$surpriseCount"
                    }
                    totalPrice += info.price * surpriseCount
                }
                return String.format(Locale.ENGLISH, context.getString(R.string.revenue_room_songli_liushui3),
                        sendName, extraParamStr, info.recvernickname, propName, totalPrice.toString())
            } else {
                return String.format(Locale.ENGLISH, context.getString(R.string.revenue_room_songli_liushui2),
                        sendName, info.propsName, info.comboHits * info.count,
                        if (isSendAllGuest) context.getString(R.string.send_gift_all) else info.recvernickname)
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * sendName here is the whole formatted message. setNickLabel uses it only to find where the
     * names sit, while the spans go onto builder.
     */
    private fun bindSenderAvatar(item: ComboHitEvent, builder: SpannableStringBuilder, sendName: String, context: Context, nickNameInfo: NickNameInfo) {
        try {
            val jsonObject = JSONObject(item.expend)
            // optString gives an empty string for missing keys, so a missing medal hides the VIP
            // label.
            val avatarLink = jsonObject.optString("senderAvatar")
            val avatarFrameMedalLink = jsonObject.optString("senderAvatarFrame")
            val nickNameMedalUrl = jsonObject.optString("senderMedalUrl")
            setNickLabel(nickNameMedalUrl, builder, sendName, context, nickNameInfo, if (!TextUtils.isEmpty(nickNameMedalUrl)) R.color.white else R.color.tq_base_primary_light);
            avatarView.updateAvatarAndFrameUrl(avatarLink, avatarFrameMedalLink, AvatarSize.SMALL);
            if (AuthModelHolder.getUid() == item.senderuid) {
                val checkStatus = getCheckStatus();
                avatarView.updateHeaderCheckState(checkStatus == ConstantHolder.instance.value)
            } else {
                avatarView.updateHeaderCheckState(true)
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

    /**
     * Turns the text into a builder with clickable names, sets it on messageView and shows or
     * hides the VIP medal. A String info is rebuilt from sendName, a SpannableStringBuilder is
     * used in place, and any other value leaves builder null. Any exception is logged, and the
     * view then keeps its previous text.
     */
    private fun setNickLabel(vipMedalLink: String?, info: CharSequence?, sendName: String?, context: Context, nickNameInfo: NickNameInfo, defaultColor: Int) {
        try {
            var builder: SpannableStringBuilder? = null

            if (info is String) {
                builder = SpannableStringBuilder(sendName)
            } else if (info is SpannableStringBuilder) {
                builder = info
            }

            // The sender span starts at the first place the nickname appears in sendName. A null
            // sendName or nickname throws here.
            var nickNameSpannableStringBuilder = applyClickSpan(builder, sendName!!.indexOf(nickNameInfo.nickName!!), nickNameInfo.nickName, nickNameInfo.operateUid, defaultColor);
            if (!TextUtils.isEmpty(nickNameInfo.beFollowNickName) && nickNameInfo.beFollowUid > 0) {
                // lastIndexOf targets the later place the name appears, so the receiver's span
                // lands on the second name even when both names are the same.
                nickNameSpannableStringBuilder = applyClickSpan(builder, sendName.lastIndexOf(nickNameInfo.beFollowNickName!!), nickNameInfo.beFollowNickName, nickNameInfo.beFollowUid, R.color.tq_base_primary_light);
            }
            if (TextUtils.isEmpty(vipMedalLink)) {
                vipLabel.visibility = View.GONE
            } else {
                GlideUtils.loadImage(vipLabel, vipMedalLink)
                vipLabel.visibility = View.VISIBLE
            }
            messageView.setText(nickNameSpannableStringBuilder)
            // Without LinkMovementMethod, the click spans would not get taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance())
            // Consuming the long press means a long press on the message does nothing.
            messageView.setOnLongClickListener(View.OnLongClickListener {
                return@OnLongClickListener true
            })
        } catch (throwable: Throwable) {
            KLog.info("ExampleViewHolder", "setWidthLabel error = $throwable")
        }
    }

    /**
     * Colors and links a name range to a uid. When the name is not found, startIndex is -1, so
     * setSpan throws and the exception is only logged. The builder comes back without that span,
     * and a null builder also ends up in the catch.
     */
    private fun applyClickSpan(builder: SpannableStringBuilder?, startIndex: Int, name: String?, uid: Long, colorID: Int): SpannableStringBuilder? {
        val endIndex = startIndex + name!!.length
        val span = UserClickSpan()
        span.setUid(uid)
        span.setColorRes(colorID)
        try {
            builder!!.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: java.lang.Exception) {
            KLog.info("setSpan", "setOnClickNickName$e")
        }
        return builder

    }

    /**
     * Only positive uids open the card through clickCallback. A uid of 0 or less, or a null
     * callback, ignores the tap.
     */
    private fun setUidClickListener(view: View, uid: Long) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (uid > 0) {
                    try {
                        KLog.info("ExampleViewHolder", "onClick uid = $uid")
                        clickCallback?.setShowCardDialog(uid, 2)
                    } catch (throwable: Throwable) {
                        KLog.info("ExampleViewHolder", "error e= $throwable")
                    }
                }
            }
        })
    }

    /**
     * Starts from ConstantHolder.instance.value, so a missing user service or current user leaves
     * the default in place. Callers then compare it to that same value and get true.
     */
    private fun getCheckStatus(): Int {
        var checkStatus = ConstantHolder.instance.value;
        try {
            val userInfo = (Axis.getService(IUserService::class.java)!!).getCurrentUserInfo()!!;
            checkStatus = userInfo.avatarStatus
        } catch (throwable: Throwable) {
            KLog.info("ExampleViewHolder", "getCheckStatus error = $throwable")
        }
        return checkStatus
    }

    /**
     * Carries the sender's name and uid and, when set, a second name and uid for the second click
     * span. The second span is only applied when the name is non-empty and the uid is above 0.
     */
    inner class NickNameInfo {
        var nickName: String? = null
        var operateUid = 0L
        var beFollowNickName: String? = null
        var beFollowUid = 0L
    }

}
