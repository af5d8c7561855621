package com.dorvarex.velsanor.im.event

import tv.athena.core.sly.SlyMessage

/**
 * 在IM 中和业务端路由通信事件
 */
data class IMRouteEvent(
        var route: String,//跳转路由
        var sessionId: Long,//会话 ID
        var sessionType: Int,//会话类型
        var data: String,//额外参数
        var referrer: String,//跳转来源
        var showGift: Boolean,//是否显示礼物
        var isFromDialog: Boolean, // 是否来自对话框
        var isFromDynamic: Boolean // 是否来自动态详情
) : SlyMessage
