package com.dorvarex.velsanor.revenue.api.charge

/**
 * value is a var, so changing it on an entry changes it for every holder of that constant. Codes
 * 21 to 29 are unused; FLIPPED_CHAT starts at 30.
 */
enum class IPaySource(var value: Int) {
    // 默认
    EMPTY(0),
    // 直播间送礼失败
    ROOMSENDGIFTFAIL(1),
    // 单聊送礼失败
    IMSENDGIFTFAIL(2),
    // 充值领取的时候就没有余额
    BUYFAIL(3),
    // 接听语音，视频连线失败
    ANSWERORCALLAUDIOFAIL(4),
    /**
     * Video case of the call failure that ANSWERORCALLAUDIOFAIL covers.
     */
    ANSWERORCALLVIDEOFAIL(5),
    // 我的 —— 我的钱包
    WALLETRECHARGE(6),
    // 解锁视频
    UNLOCKVIDEO(7),
    // 解锁语音
    UNLOCKAUDIO(8),
    // 双人语聊房速配
    AUDIOINCALL(9),
    // 开播——视频聊聊速配
    VIDEOINCALL(10),
    // 开播 —— 视频速配约会
    VIDEOSPEEDDATING(11),
    // 打招呼页面，浪漫一吻
    SWEETKISS(12),
    // 打招呼页面，打招呼
    SAYHELLO(13),
    // 视频变脸页面
    VIDEOMASKTIP(14),
    // 单聊特殊消息（视频）余额不足
    IMSENDFAIL(15),
    // 打招呼页面，发送单聊视频
    IMPLAYVIDEO(16),
    // KTV房选歌&连麦
    ROOMKTVPICKSONG(17),
    /**
     * Falls under the KTV comment above, along with ROOMKTVPICKSONG.
     */
    ROOMUPMIC(18),
    // 视频变脸次数不足
    FACE_MASK_CHARGE(19),
    // 免费视频匹配余额不足 (free video match; its code is the first of the unused 20 to 29)
    EIGHT_HOUR(20),

    // 互选单聊支付弹窗
    FLIPPED_CHAT(30),
    // 说说，评论通话不足
    CALL_CHAT_NOT_ENOUGH(31)
}
