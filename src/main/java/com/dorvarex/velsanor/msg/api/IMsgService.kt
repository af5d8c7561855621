package com.dorvarex.velsanor.msg.api

/**
 * 消息提醒服务（UserNotifyService 实现）
 */
interface IMsgService {
    /** Alerts the user (sound / vibration) about a new message. */
    fun notifyUser()
}
