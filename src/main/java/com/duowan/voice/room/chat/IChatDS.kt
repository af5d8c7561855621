/*
 * Chat data source contract: local-only messages, image messages and input messages, with a result
 * callback.
 */
package com.duowan.voice.room.chat

import com.velsanor.proto.nano.VelsanorLiveplay
import tv.athena.live.api.channel.ChatRoomCallback
import com.duowan.voice.videochat.base.IDataSource

interface IChatDS : IDataSource {

    /**
     * data and callback default to null, so Kotlin callers may omit them.
     */
    fun sendMessageToSelf(messageType: Int, message: String, props: HashMap<String, String>?, data: Any? = null, callback: ChatRoomCallback? = null)

    fun sendNormalMessageToMyself(talkMsg: VelsanorLiveplay.TalkMessage?)

    fun sendImageMessage(url: String, toSelf: Boolean)

    fun sendChatInputMessage(message: String, callback: (Boolean) -> Unit)
}
