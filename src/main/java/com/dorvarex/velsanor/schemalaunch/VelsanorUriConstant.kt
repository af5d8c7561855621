/*
 * Names each app route by its uri template and exposes the template's host and path, parsed with
 * android.net.Uri from the raw template rather than from a filled-in uri.
 */
package com.dorvarex.velsanor.schemalaunch

import android.net.Uri

/**
 * Each value is a route template. Its %s or %d slots are filled in order by the params passed to
 * handlerVelsanorRouterJump.
 */
enum class VelsanorUriConstant(val value : String) {
    WEB("velsanor://web/h5?url=%s"),
    WEB_DIALOG("velsanor://webDialog/h5?url=%s"),
    WEB_BROWSER("velsanor://webBrowser/h5?url=%s"),
    INDEX("velsanor://index"),
    /**
     * Its only slot is %d, unlike the %s slots elsewhere, so the value that fills it is expected
     * to be a whole number.
     */
    IM("velsanor://imChat/detail?subTab=%d"),
    IM_CHAT("velsanor://imChat/detail?uid=%s"), //进入聊天
    FANS("velsanor://fans"),
    VISTOR("velsanor://vistors"),
    VIP("velsanor://vip"),
    /**
     * Its scheme is girgir, not velsanor, and its five slots take uid, sid, playType, target and
     * roomType in that order.
     */
    GUARD("girgir://guard?uid=%s&sid=%s&playType=%s&target=%s&roomType=%s"),
    FEEDBACK("velsanor://feedback"),
    /**
     * Differs from FEEDBACK only in the letter case of its host.
     */
    FEEDBACK_V2("velsanor://Feedback"),
    ROOMS("velsanor://rooms"),
    ENTRANCEROOM("velsanor://entranceRoom?roomType=%s&sid=%s&requestSeat=%s&showGift=%s&isChatRoom=%s"),
    LOGIN("velsanor://UDB/LoginAction"),
    ME("velsanor://Me/MePage"),
    SETTING("velsanor://Me/Setting"),
    ABOUT_US("velsanor://Me/AboutUsList"),
    BLOCK_LIST("velsanor://Me/BlockList"),
    FRIEND_LIST("velsanor://Me/FriendList"),
    FOLLOWING_LIST("velsanor://Me/FollowingList"),
    WALLET("velsanor://Me/Wallet?index=%s"),
    PROFILE_EDITOR("velsanor://Profile/MeEditor?edit=%s&hiidoStaticType=%s&from=%s"),
    PROFILE_TARGET("velsanor://Profile/Me?uid=%s&extraMessage=%s"),
    MAIN_INDEX("velsanor://Main/Tabbar?selectedTab=%s"),
    PREPARE_VIEW("velsanor://Preview/detail"),
    SYSTEM_SETTING("velsanor://System/Setting"),
    FACE_IDENTIFY("velsanor://Me/FaceIdentify?from=%s"),
    FLUTTER_WEB("velsanor://flutter/h5"),
    CERTIFY_PAGE("velsanor://Me/Certify"),
    PAY_UPGRADE("velsanor://payLevelUpgrade"),
    BIND_PHONE("velsanor://bindPhone"),
    VIDEO_CHAT_INVITEE("velsanor://videoChat?params=%s"),
    VIDEO_CHAT_CALL("velsanor://videoChat/call?uid=%s&from=%s&mediaType=%s"),
    OPEN_GIFT_BAR("velsanor://openGiftBar?sid=%s"),
    CERTIFY_REAL_NAME("velsanor://certifyRealName"),
    STRIKE_UP_DIALOG("velsanor://strikeUpDialog?from=%s"),
    BATCH_HELLO_DIALOG("velsanor://batchHelloDialog"),
    VIDEO_MATCH("velsanor://videoMatch"),
    VIDEO_MATCH_NEW("velsanor://videoMatchNew"), //打开快速匹配页
    DYNAMIC_DETAIL("velsanor://dynamic/detail?dynamicId=%s"),
    SWEET_KISS_DIALOG("velsanor://sweetkiss/dialog?from=%s"),
    DYNAMIC_PUBLISH("velsanor://dynamic/publish"),
    DYNAMIC("velsanor://dynamic/DynamicPage"),
    SEND_GIFT("velsanor://sendGift?uid=%s&giftId=%s&giftIcon=%s"),
    SHOW_CHARGE_DIALOG("velsanor://showChargeDialog"),
    KEFU("velsanor://kefu"),
    GUARD_LIST("velsanor://newGuardList"),
    TEMPLATE_CREATE("velsanor://im/msgtemplatecreate"),
    VOICE_CARD("velsanor://edit/voiceCard"),
    /**
     * The semicolon closes the entry list so that the properties below can be declared.
     */
    ;
    /**
     * The template is parsed again on every read; for IM_CHAT the host is imChat, because the
     * query and its unfilled slot are not part of the host.
     */
    val host : String
        get() = Uri.parse(value).host ?: ""
    /**
     * The template is also reparsed on every read; IM_CHAT yields /detail, and a null path from
     * Uri becomes an empty string.
     */
    val path : String
        get() = Uri.parse(value).path ?: ""

}
