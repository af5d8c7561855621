/*
 * Assembles the chat room MVVM component from a ChatRoomImpl API, a ChatRoomView given the
 * component context, and a ChatRoomViewModel. It forwards create and destroy to the view model.
 */
package tv.athena.live.component.business.chatroom

import tv.athena.live.annotation.ComponentRegister
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.base.mvvmImpl.MvvmComponent

@ComponentRegister(description = "聊天室模块")
class ChatRoomComponent : MvvmComponent<ChatRoomApi, ChatRoomView, ChatRoomViewModel>() {
  var TAG = "ChatRoomComponent"
  private var mChatRoomApi: ChatRoomApi? = null

  /**
   * The cast requires onCreateApi to have stored a ChatRoomImpl first. Once the component hands
   * itself over, the API can reach its view and view model.
   */
  override fun onAllComponentsReady() {
    (mChatRoomApi as ChatRoomImpl).setComponent(this)
  }

  override fun onCreate() {
    mViewModel?.onCreate(mComponentContext)
  }

  override fun onDestroy() {
    mViewModel?.onDestroy()
  }

  override fun onCreateApi(): ChatRoomApi {
    return ChatRoomImpl().also { mChatRoomApi = it }
  }

  override fun onCreateView(): ChatRoomView {
    var chatRoomView = ChatRoomView()
    chatRoomView.setComponentContext(mComponentContext)
    return chatRoomView
  }

  override fun onCreateViewModel(): ChatRoomViewModel {
    return ChatRoomViewModel()
  }

}
