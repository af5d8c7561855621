/*
 * Lists the RichEvent URIs that rich-text messages can carry. Each value is parsed on demand to
 * give the host or path that SpanEventRouter matches against.
 */
package com.dorvarex.velsanor.im.util.span

import android.net.Uri

enum class EventUriConstant(val value: String) {
    /** 已填帖开聊 **/
    EventFlippedChat("RichEvent://flippedChat/"),
    /** 邀请填贴开聊 **/
    EventInviteFlippedChat("RichEvent://inviteFlippedChat/"),
    /** 邀请填贴开聊tip **/
    EventInviteFlippedChatTip("RichEvent://inviteFlippedChatTip/"),
    /** 跟TA视频通话 **/
    EventCallVideo("RichEvent://callVideo/"),
    /** 富文本事件uri: 打开甜吻页面 **/
    EventSweetKissMsgClick("RichEvent://sweetKissCheck/"),
    /** 富文本事件uri: 打开甜吻升级页面 **/
    EventSweetKissUpGradeMsgClick("RichEvent://sweetKissCheckUpGrade/");

    /**
     * Parses the value on every call. For example, EventCallVideo gives "callVideo", and a missing
     * host gives an empty string.
     */
    fun getHost(): String {
        val uri = Uri.parse(value)
        return uri.host?:""
    }

    /**
     * For every constant here, the path is "/", since each value ends with a slash right after the
     * host.
     */
    fun getPath(): String {
        val uri = Uri.parse(value)
        return uri.path?:""
    }
}
