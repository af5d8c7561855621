package com.selnovel.live.publicscreen

import tv.athena.live.api.chatroom.IChatInfo
import java.util.LinkedList

/**
 * Lets the host filter the public screen's messages before they are shown.
 */
interface IInterruptMsgCallback {

    fun onInterruptMsg(allMsg: LinkedList<IChatInfo>): LinkedList<IChatInfo>
}
