package com.duowan.voice.room.chat.view.viewholder

/**
 * Keys of the props a room chat line carries; the values are the keys the view holders read
 * (ChatExtraKeys).
 */
object ChatMessageKeys {
    const val NICK_NAME = "live_nick_name"
    const val AVATAR_URL = "live_user_header_url"
    const val AVATAR_FRAME_URL = "live_vip_frame_url"
    const val VIP_MEDAL = "live_vip_medal_url"
    const val PAY_LEVEL = "pay_growth_level"
    const val PAY_LOGO_URL = "pay_growth_logo_url"
    const val FOLLOWER_NICK_NAME = "follow_operate_nick_name"
    const val FOLLOWER_UID = "follow_operate_uid"
    const val FOLLOWEE_UID = "follow_be_follow_uid"
    const val SELF_FLAG = "follow_in_mic"
    const val SHOW_FLAG = "normal_msg_guide_item"
    const val UID = "from_other_uid"
    const val FONT_COLOR = "biz_sys_tip_text_color"
    const val BACKGROUND_COLOR = "biz_sys_tip_bg_color"
    const val GUARD_BACKGROUND_URL = "guard_info_url"
    const val MEDAL_ICON_URL = "medal_container_url"
}
