/*
 * Implements the chat room API by forwarding each call to the view model's chatImpl. Until
 * setComponent supplies the view and view model, every call does nothing and getLastCount returns
 * 0. The send methods read the top sid from the view's component context. Each listener type has a
 * single slot: an add call sets it and the matching remove sets it to null.
 */
package tv.athena.live.component.business.chatroom

import androidx.lifecycle.Observer
import com.syroren.im.model.id.ChatRoom
import java.util.HashMap
import java.util.LinkedList
import tv.athena.live.api.channel.ChatRoomCallback
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.chatroom.IChatInfo
import tv.athena.live.utils.ALog

class ChatRoomImpl : ChatRoomApi {
  var TAG = "ChatRoomImpl"

  private var mChatRoomView: ChatRoomView? = null
  private var mChatRoomViewModel: ChatRoomViewModel? = null
  /**
   * Without a view model the observer is silently not registered, and a later removeObserver
   * likewise does nothing.
   */
  override fun observerChatMessageForever(observer: Observer<LinkedList<IChatInfo>>) {
    ALog.i(TAG, "observerChatMessageForever " + mChatRoomViewModel?.chatImpl)
    mChatRoomViewModel?.chatImpl?.observerChatMessageForever(observer)

  }

  override fun removeObserver(observer: Observer<LinkedList<IChatInfo>>) {
    ALog.i(TAG, "removeObserver " + mChatRoomViewModel?.chatImpl)
    mChatRoomViewModel?.chatImpl?.removeObserver(observer)
  }

  override fun getLastCount(): Int {
    // Returns 0 when the view model or its chatImpl is missing.
    return mChatRoomViewModel?.chatImpl?.getLastCount() ?: 0
  }

  override fun getApiKey(): Class<out ChatRoomApi> {
    return ChatRoomApi::class.java
  }

  /**
   * Called from ChatRoomComponent.onAllComponentsReady; both references come from the component.
   */
  fun setComponent(chatRoomComponent: ChatRoomComponent) {
    mChatRoomView = chatRoomComponent.view
    mChatRoomViewModel = chatRoomComponent.viewModel
  }



  override fun sendMessageToSelf(messageType: Int, uid: Long, message: String?, props: HashMap<String, String>?, data: Any?, callback: ChatRoomCallback?) {
    // If the view, context or common view model is missing, the sid falls back to 0 and the
    // message is still forwarded with that sid.
    var topSid: Long = mChatRoomView?.mContext?.getCommonViewModel()?.getSid() ?: 0
    ALog.i(TAG, "sendMessageToSelf topSid = $topSid")
    mChatRoomViewModel?.chatImpl?.sendMessageToSelf(messageType, topSid, uid, message, props, data, callback)
  }

  override fun sendMessage(messageType: Int, uid: Long, userName: String, message: String, props: HashMap<String, String>?, callback: ChatRoomCallback?) {
    var topSid: Long = mChatRoomView?.mContext?.getCommonViewModel()?.getSid() ?: 0
    ALog.i(TAG, "sendMessage topSid = $topSid")

    // Unlike sendMessageToSelf, this wraps the sid in a ChatRoom and passes the sender's userName.
    mChatRoomViewModel?.chatImpl?.sendMessageWithType(messageType, uid, ChatRoom(topSid), userName, message, props, callback)
  }

  override fun addMessageReceiveListener(callback: ChatRoomApi.IReceiveMessageCallback?) {
    // A new listener replaces any earlier one rather than being added beside it.
    mChatRoomViewModel?.chatImpl?.setMessageReceiveListener(callback)

  }

  override fun removeMessageRecieveListener() {
    mChatRoomViewModel?.chatImpl?.setMessageReceiveListener(null)
  }

  /**
   * Single slot as well: a second add replaces the first callback.
   */
  override fun addUserChatDisableCallback(callback: ChatRoomApi.IDisableCallback?) {
    mChatRoomViewModel?.chatImpl?.setUserOperateCallback(callback)
  }

  override fun removeUserChatDisableCallback() {
    mChatRoomViewModel?.chatImpl?.setUserOperateCallback(null)

  }

  override fun addSensitiveWordsCallback(callback: ChatRoomApi.ISensitiveWordsCallback?) {
    mChatRoomViewModel?.chatImpl?.setSensitiveWordsCallback(callback)
  }

  override fun removeSensitiveWordsCallback() {
    mChatRoomViewModel?.chatImpl?.setSensitiveWordsCallback(null)
  }

  override fun ignoreEntranceChannelWaterMessage(ignore: Boolean) {
    mChatRoomViewModel?.chatImpl?.ignoreEntranceChannelWaterMessage(ignore)
  }

  override fun fetchRoamingMessages(limit: Int) {
    mChatRoomViewModel?.chatImpl?.fetchRoamingMessages(limit)
  }

  override fun clearChatMessages() {
    mChatRoomViewModel?.chatImpl?.clearChatMessages()
  }
}
