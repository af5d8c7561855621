/*
 * Turns chat-room bus events into the info beans handed to the UI or API layer. Each function
 * builds a fresh bean and copies event fields across. Only the chat-message path can reject an
 * event.
 */
package tv.athena.live.component.business.chatroom.core.controller

import android.text.TextUtils
import tv.athena.live.api.chatroom.ChatExtendInfo
import tv.athena.live.component.business.chatroom.core.bean.ChatEntranceWaterInfo
import tv.athena.live.component.business.chatroom.core.bean.ChatMessageInfo
import tv.athena.live.component.business.chatroom.core.bean.ChatSystemCommonInfo
import tv.athena.live.component.business.chatroom.core.event.ChatExtendInfoEvent
import tv.athena.live.component.business.chatroom.core.event.ChatMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatSystemMessageEvent
import tv.athena.live.utils.ALog

class ChatEventConvertToInfo {

  companion object {
    var TAG = "ChatEventConvertToInfo"

    /**
     * 系统消息
     */
    fun converSystemMessageInfo(event: ChatSystemMessageEvent): ChatSystemCommonInfo {
      ALog.i(TAG, "convert chatSystemCommonInfo")
      val chatSystemCommonInfo = ChatSystemCommonInfo()
      // An empty or null system message leaves the bean's message at its default.
      if (!TextUtils.isEmpty(event.systemMessage)) {
        chatSystemCommonInfo.message = event.systemMessage
      }
      return chatSystemCommonInfo
    }

    /**
     * 聊天消息
     */
    fun convertMessageToInfo(event: ChatMessageEvent): ChatMessageInfo? {
      val chatMessageInfo = ChatMessageInfo()
      // The nickname comes from innerMap under CHAT_MESSAGE_KEY. A missing key yields null, while
      // a non-String value makes the cast throw.
      chatMessageInfo.nickName =
          event.innerMap[ChannelSdkMessageKey.CHAT_MESSAGE_KEY] as String?
      chatMessageInfo.message = event.message
      chatMessageInfo.timestamp = event.timestamp
      chatMessageInfo.uid = event.fromId
      chatMessageInfo.uuid = event.uuid
      chatMessageInfo.sid = event.topSid
      // All fields are filled first, but a message with empty or null text returns null, so
      // callers must handle a dropped message.
      if (TextUtils.isEmpty(chatMessageInfo.message)) {
        return null
      }
      return chatMessageInfo
    }

    /**
     * 进场水波
     */
    fun convertEntranceWaterToInfo(event: EntranceChannelWaterEvent): ChatEntranceWaterInfo {
      ALog.i(TAG, "entranceChannelWaterEvent")
      val chatEntranceWaterInfo = ChatEntranceWaterInfo()

      // The sender uid, name, entrance count and extend data are copied field for field, with no
      // checks.
      chatEntranceWaterInfo.enterUid = event.enterUid
      chatEntranceWaterInfo.nikeName = event.entranceUserName
      chatEntranceWaterInfo.count = event.entranceCount
      chatEntranceWaterInfo.extend = event.extend

      return chatEntranceWaterInfo
    }

    /**
     * 扩展消息
     */
    fun convertExtendInfo(event: ChatExtendInfoEvent): ChatExtendInfo {
      // Every field is assigned one to one, except that the event's mSenderUid lands in uid.
      val extendInfo = ChatExtendInfo()
      extendInfo.dataObject = event.dataObject
      extendInfo.mInfoMap = event.mInfoMap
      extendInfo.mTopSid = event.mTopSid
      extendInfo.mType = event.mType
      extendInfo.uid = event.mSenderUid
      extendInfo.message = event.message
      extendInfo.mSenderNickName = event.mSenderNickName
      extendInfo.timestamp = event.timestamp
      extendInfo.uuid = event.uuid

      return extendInfo
    }
  }
}
