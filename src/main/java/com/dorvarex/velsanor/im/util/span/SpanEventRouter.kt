/*
 * Turns a RichEvent URI into a SlyBridge event. Callers test the string with isRichEventUri, and
 * handleRichEvent then compares the parsed host with each EventUriConstant host and sends the
 * matching event.
 */
package com.dorvarex.velsanor.im.util.span

import android.net.Uri
import com.dorvarex.velsanor.im.data.event.FlippedChatEvent
import com.dorvarex.velsanor.im.data.event.SpanVideoChatEvent
import com.dorvarex.velsanor.im.data.event.SweetKissMsgClickEvent
import tv.athena.core.sly.SlyBridge

object SpanEventRouter {

    fun isRichEventUri(uri: String): Boolean {
        // This is a plain substring test, so the marker may appear anywhere in the string and its
        // case must match exactly.
        return uri.contains("RichEvent://")
    }

    fun handleRichEvent(uri: String) {
        val rUri = Uri.parse(uri)
        val host = rUri.host
        // A null host, or a host that matches no constant, falls through and sends nothing. Both
        // sweet-kiss hosts send the same event.
        when (host) {
            EventUriConstant.EventFlippedChat.getHost() -> {
                SlyBridge.sendMessage(FlippedChatEvent(false))
            }
            EventUriConstant.EventInviteFlippedChat.getHost() -> {
                // The two invite hosts differ only in the second argument: "3" here and "1" for
                // the tip host.
                SlyBridge.sendMessage(FlippedChatEvent(true, "3"))
            }
            EventUriConstant.EventInviteFlippedChatTip.getHost() -> {
                SlyBridge.sendMessage(FlippedChatEvent(true, "1"))
            }
            EventUriConstant.EventCallVideo.getHost() -> {
                SlyBridge.sendMessage(SpanVideoChatEvent(true))
            }
            EventUriConstant.EventSweetKissMsgClick.getHost(), EventUriConstant.EventSweetKissUpGradeMsgClick.getHost() -> {
                SlyBridge.sendMessage(SweetKissMsgClickEvent())
            }
        }
    }
}
