/*
 * Lists the flows whose outcomes are reported. Each constant carries a Chinese label in uri, and
 * ReportCodeImpl prefixes that label with "Android_" to form the reported URI.
 */
package com.dorvarex.velsanor.hiido.api

enum class ReportCodeURI(val uri: String) {

    /**
     * The uri text reaches the report, not the constant name. Renaming a label changes the
     * reported key, but renaming a constant does not.
     */
    MAIN_PAGE_POPULAR_LOAD("首页Popular列表加载"),
    MAIN_PAGE_NEARBY_LOAD("首页Nearby列表加载"),
    MATCH_ROOM_DATE_LOAD("直播间Date列表加载"),
    MATCH_ROOM_PARTY_LOAD("直播间Party列表加载"),
    UDB_LOGIN_FAILED("UDB登陆"),
    REQUEST_VERIFY_CODE("短信验证码获取"),
    SERVER_LOGIN_FAILED("业务服务端登录"),
    REGISTER_FAILED("注册"),
    JOIN_ROOM_ANCHOR("主播进入直播间"),
    JOIN_ROOM_AUDIENCE("观众进入直播间"),
    LEAVE_ROOM("离开直播间"),
    APPLY_LINK("用户申请上麦"),
    INVITE_TO_LINK("邀请用户上麦"),
    STICKERS_LIST_LOAD("贴纸列表加载"),
    GIFT_LOAD("普通礼物面板"),
    BAGGAGE_GIFT_LOAD("包裹礼物面板"),
    SEND_GIFT("送礼"),
    PAY("普通充值"),
    PAY_AND_SUBSCRIPT("充值VIP"),
    PAY_AND_PACKAGE("礼包购买"),
    REPORT_COUNT("数量上报"),
    UPLOAD_OSS("阿里云OSS上传文件"),
    IM_SEND("IM发送"),
    AUDIO_1V1_START_LIVE("1v1音频开播"),
    AUDIO_1V1_JOIN_ROOM("1v1音频进房"),
    VIDEO_1V1_START_LIVE("1v1视频开播"),
    VIDEO_1V1_JOIN_ROOM("1v1视频进房"),


}
