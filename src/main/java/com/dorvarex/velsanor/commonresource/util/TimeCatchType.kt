/*
 * Enumerates timed event types, each pairing an event code and a label code with an optional
 * description that toString prints.
 */
package com.dorvarex.velsanor.commonresource.util

enum class TimeCatchType(val event: String, val label: String, val desc: String = "") {
    Splash("20001","0017", "启动耗时"),
    RoomShowTime("20701", "0011", "直播间观众端UI首帧时间，视频首帧时间，音频首帧时间"),
    IM_SESSION("20603", "0027","拉取消息耗时");

    override fun toString(): String {
        return "TimeCatchType(event='$event', label='$label', desc='$desc')"
    }
}
