/*
 * Holds the string keys under which chat messages carry extra fields in their info map, such as
 * nicknames, avatars, follow details, VIP and growth badges, system-tip colors and medals. View
 * holders read values by these keys; SystemMessageViewHolder and RichTextViewHolder look up the
 * two system-tip color keys.
 */
package com.duowan.voice.room.chat.view.viewholder

import kotlin.jvm.JvmField

/**
 * Only the first two keys are val; the rest are public mutable fields, so assigning one changes
 * the key that every later lookup and write uses.
 */
object ChatExtraKeys {
    // 直播间昵称
    @JvmField
    val liveNickName = "live_nick_name"

    // 直播间头像
    @JvmField
    val liveUserHeaderUrl = "live_user_header_url"

    // 指令.关注昵称（执行者）
    @JvmField
    var followOperateNickName: String = "follow_operate_nick_name"

    // 指令.关注昵称（被操作者）
    @JvmField
    var followBeFollowNickName: String = "follow_be_follow_nick_name"

    // 指令.关注uid（执行者）
    @JvmField
    var followOperateUid: String = "follow_operate_uid"

    // 指令.关注uid（被操作者）
    @JvmField
    var followBeFollowUid: String = "follow_be_follow_uid"

    // 指令.关注/取消是否是在麦上
    @JvmField
    var followInMic: String = "follow_in_mic"

    // 直播间角标边框(样式url地址)
    @JvmField
    var liveVipFrameUrl: String = "live_vip_frame_url"

    // 直播间VIP勋章地址
    @JvmField
    var liveVipMedalUrl: String = "live_vip_medal_url"

    @JvmField
    var normalMsgGuideItem: String = "normal_msg_guide_item"

    // 指令消息、文本消息带上对象的uid
    @JvmField
    var fromOtherUid: String = "from_other_uid"

    //用户在开通服务中的等级
    @JvmField
    var payGrowthLevel: String = "pay_growth_level"

    //用户在开通服务中的等级logourl
    @JvmField
    var payGrowthLogoUrl: String = "pay_growth_logo_url"

    // 自定义消息：字体颜色
    @JvmField
    var bizSysTipTextColor: String = "biz_sys_tip_text_color"

    // 自定义消息：背景色
    @JvmField
    var bizSysTipBgColor: String = "biz_sys_tip_bg_color"

    //守护标识
    @JvmField
    var guardInfoUrl: String = "guard_info_url"

    //用户徽章
    @JvmField
    var medalContainerUrl: String = "medal_container_url"
}
