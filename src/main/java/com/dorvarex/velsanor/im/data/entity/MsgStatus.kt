package com.dorvarex.velsanor.im.data.entity

/**
 * 消息状态，value 存入 Msg 表的 status 列（MsgTypeConverts）
 */
enum class MsgStatus(val value: String) {
    SENDING("Sending"),
    SUCCESS("Success"),
    FAIL("Fail"),
    READ("Read"),
    WITHDRAW("Withdraw")
}
