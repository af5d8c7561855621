/*
 * Lists where a video chat invitation came from. Each source carries a fixed integer code from 1
 * to 10.
 */
package com.dorvarex.velsanor.blinddate

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
enum class VideoChatFrom(val value: Int){
    INVITE_FROM_IM(1),          //来自消息IM邀请
    INVITE_FROM_PROFILE(2),     //来自个人Profile页邀请
    INVITE_FROM_MATCH(3),       //来自匹配页邀请
    INVITE_FROM_MASK(4),        //拼脸玩法
    INVITE_FROM_GUIDE_DIALOG(5),//引导弹框
    INVITE_FROM_SYSTEM_MSG(6),  //web回来的邀请
    INVITE_FROM_TICKET(7),      //金券逻辑
    INVITE_FROM_FREE(8),        //免费时长匹配
    INVITE_FROM_SHORT_VIDEO_PLAY_A(9), //短视频播放页
    INVITE_FROM_SHORT_VIDEO_PLAY_B(10) //短视频播放页
}
