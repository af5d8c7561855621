/*
 * Holds the component context and the bound view model for the chat room component. It inflates no
 * views; onInitView only logs when no resource id map is given.
 */
package tv.athena.live.component.business.chatroom

import androidx.collection.ArrayMap
import tv.athena.live.base.arch.IComponentView
import tv.athena.live.base.manager.ComponentContext
import tv.athena.live.utils.ALog

class ChatRoomView : IComponentView<ChatRoomViewModel> {
  var TAG = "ChatRoomView"


  var mViewModel: ChatRoomViewModel? = null

  /**
   * ChatRoomImpl reads this context to look up the current top sid when sending messages.
   */
  var mContext: ComponentContext? = null

  fun setComponentContext(context: ComponentContext) {
    mContext = context
  }

  override fun onBindViewModel(viewModel: ChatRoomViewModel?) {
    mViewModel = viewModel
  }

  override fun onInitView(viewResId: ArrayMap<String, Int>?) {
    if (viewResId == null) {
      ALog.i(TAG, "id spare array is null")
    }
  }
}
