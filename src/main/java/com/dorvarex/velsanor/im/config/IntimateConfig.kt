package com.dorvarex.velsanor.im.config

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * 描述：亲密度相关业务配置
 *
 */
@DontProguardClass
data class IntimateConfig(
        // 需要显示每日亲密度排序的值
        val intimacyNeeShowValue: Int,
        // 底部每日亲密度内容
        val intimacyContent: String,
        //最右边帮助说明文字
        val missYouHelpTips: String,
        //赠送礼物达到多少亲密值才能发邀请 单位：爱意值
        val intimacyGiftInviteValue: Long,
        //开关：已发起视频和语音的男生是否可以邀请礼物
        val maleGiftInviteOpen: Boolean,
        //开关：未发起视频和语音的男生是否可以点击“邀请”
        val giftInviteOpen: Boolean
)
