// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.chatroom

import androidx.lifecycle.Observer
import java.util.HashMap
import java.util.LinkedList
import tv.athena.live.api.channel.ChatRoomCallback
import tv.athena.live.base.arch.IComponentApi

interface ChatRoomApi : IComponentApi {

    interface IReceiveMessageCallback {
        fun onReceiveMessage(messageType: Int, userId: Long, sid: Long, nickName: String?, message: String?, props: HashMap<String, String>?)
    }

    interface IDisableCallback {
        fun onUserMuted(isMute: Boolean)
    }

    interface ISensitiveWordsCallback {
        fun onSensitiveWords(isSensitiveWords: Boolean)
    }

    fun observerChatMessageForever(observer: Observer<LinkedList<IChatInfo>>)

    fun removeObserver(observer: Observer<LinkedList<IChatInfo>>)

    fun getLastCount(): Int

    fun sendMessageToSelf(messageType: Int, uid: Long, message: String?, props: HashMap<String, String>?, data: Any?, callback: ChatRoomCallback?)

    fun sendMessage(messageType: Int, uid: Long, userName: String, message: String, props: HashMap<String, String>?, callback: ChatRoomCallback?)

    fun addMessageReceiveListener(callback: IReceiveMessageCallback?)

    fun removeMessageRecieveListener()

    fun addUserChatDisableCallback(callback: IDisableCallback?)

    fun removeUserChatDisableCallback()

    fun addSensitiveWordsCallback(callback: ISensitiveWordsCallback?)

    fun removeSensitiveWordsCallback()

    fun ignoreEntranceChannelWaterMessage(ignore: Boolean)

    fun fetchRoamingMessages(limit: Int)

    fun clearChatMessages()
}
