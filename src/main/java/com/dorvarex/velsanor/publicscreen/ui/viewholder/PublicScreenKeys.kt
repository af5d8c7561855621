/*
 * Holds string keys, grouped by their comments into VIP, growth, system-tip color, guard and medal
 * sets, along with live and follow keys; each key is a static JVM field readable from Java.
 */
package com.dorvarex.velsanor.publicscreen.ui.viewholder

object PublicScreenKeys {
    @JvmField
    val LIVE_NICK_NAME = "live_nick_name"
    @JvmField
    val LIVE_USER_HEADER_URL = "live_user_header_url"
    /**
     * Only the two keys above are val; from here on every key is var, so any code can reassign it
     * and later readers get the new string.
     */
    @JvmField
    var ALTA_OTHER_UIDS = "alta_other_uids"
    @JvmField
    var FOLLOW_OPERATE_NICK_NAME = "follow_operate_nick_name"
    @JvmField
    var FOLLOW_BE_FOLLOW_NICK_NAME = "follow_be_follow_nick_name"
    @JvmField
    var FOLLOW_OPERATE_UID = "follow_operate_uid"
    @JvmField
    var FOLLOW_BE_FOLLOW_UID = "follow_be_follow_uid"
    @JvmField
    var FOLLOW_IN_MIC = "follow_in_mic"

    //VIP相关
    @JvmField
    var LIVE_VIP_FRAME_URL = "live_vip_frame_url"
    @JvmField
    var LIVE_VIP_MEDAL_URL = "live_vip_medal_url"
    @JvmField
    var NORMAL_MSG_GUIDE_ITEM = "normal_msg_guide_item"
    @JvmField
    var FROM_OTHER_UID = "from_other_uid"

    //成长体系&身份信息
    @JvmField
    var PAY_GROWTH_LEVEL = "pay_growth_level"
    @JvmField
    var PAY_GROWTH_LOGO_URL = "pay_growth_logo_url"

    // 系统文字消息的文字颜色
    @JvmField
    var BIZ_SYS_TIP_TEXT_COLOR = "biz_sys_tip_text_color"
    // 系统文字消息的背景颜色
    @JvmField
    var BIZ_SYS_TIP_BG_COLOR = "biz_sys_tip_bg_color"

    //守护信息
    @JvmField
    var GUARD_INFO_URL = "guard_info_url"

    //勋章容器
    @JvmField
    var MEDAL_CONTAINER_URL = "medal_container_url"
}
