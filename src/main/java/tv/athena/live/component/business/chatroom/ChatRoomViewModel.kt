/*
 * Keeps a single public-screen chat instance joined to the current top channel id and rebuilds it
 * when that id changes. onCreate reads the sid, room owner uid and own uid from the context's
 * common view model and joins at once if the sid is positive. It then observes sid and own-uid
 * changes forever. The sid observer and onCreate share mTopSid and isJoined to decide between a
 * first join, a rebuild or nothing. onDestroy must follow onCreate to tear down chatImpl and drop
 * both observers.
 */
package tv.athena.live.component.business.chatroom

import androidx.lifecycle.Observer
import tv.athena.live.base.arch.IComponentViewModel
import tv.athena.live.base.manager.ComponentContext
import tv.athena.live.component.business.chatroom.core.controller.PublicScreenImpl
import tv.athena.live.utils.ALog

class ChatRoomViewModel : IComponentViewModel {

  var mComponentContext: ComponentContext? = null

  private var TAG = "ChatRoomViewModel"

  private var mTopSid: Long = 0L
  private var mStreamerId: Long = 0L
  private var mMyUid: Long = 0L
  private var isJoined: Boolean = false

  // sid 首次有效时加入公屏，sid 变化时重建公屏
  private var mSidObserver: Observer<Long> = object : Observer<Long> {
    override fun onChanged(sid: Long) {
      if (sid != null) {
        // A first join happens only while mTopSid is still 0, e.g. onCreate saw sid 0 and the
        // observer now delivers 100.
        if (mTopSid == 0L && sid > 0L) {
          mTopSid = sid
          isJoined = true
          chatImpl.onCreate(mMyUid, mTopSid, mStreamerId)
          ALog.i(TAG, "m new myUid = $mMyUid, TopSid  = $mTopSid, mStreamerId = $mStreamerId")
        } else if (sid > 0L) {
          // A rebuild needs a prior join. The same sid delivered again, e.g. 100 after onCreate
          // already joined 100, does nothing. After onDestroy clears isJoined, a new sid neither
          // joins nor rebuilds, since mTopSid stays positive.
          if (mTopSid != sid && mTopSid > 0L && isJoined) {
            // The old screen is destroyed before the new onCreate, so two instances are never live
            // at once.
            chatImpl.onDestroy()
            mTopSid = sid
            isJoined = true
            chatImpl.onCreate(mMyUid, mTopSid, mStreamerId)
            ALog.i(TAG, "m new diffent TopSid  = $mTopSid")
          }
        }
      }
    }
  }

  var chatImpl = PublicScreenImpl()

  private var mMySelfUidObserver: Observer<Long> = object : Observer<Long> {
    override fun onChanged(uid: Long) {
      if (uid != null) {
        chatImpl.setCurrentUserId(uid)
      }
    }
  }

  fun onCreate(context: ComponentContext) {
    mComponentContext = context
    // Missing values fall back to 0, which the checks below treat as not joined.
    mTopSid = context.commonViewModel?.sid ?: 0
    mStreamerId = context.commonViewModel?.roomOwnerUid ?: 0
    mMyUid = context.commonViewModel?.myUid ?: 0

    if (mTopSid > 0L) {
      isJoined = true
      ALog.i(TAG, "onCreate current TopSid = $mTopSid")
      chatImpl.onCreate(mMyUid, mTopSid, mStreamerId)
    }
    ALog.i(TAG, "onCreate $mTopSid")
    // The observers are registered only after any immediate join, so a first delivery of the same
    // sid is ignored by the rebuild check.
    mComponentContext?.commonViewModel?.observeSidForever(mSidObserver)
    mComponentContext?.commonViewModel?.observeMySelfUidForever(mMySelfUidObserver)
  }

  fun onDestroy() {
    if (mTopSid > 0L) {
      isJoined = false
      ALog.i(TAG, "onDestroy current TopSid = $mTopSid")
    }
    ALog.i(TAG, "onDestroy $mTopSid")
    // This is called even when no join happened, because the sid was never positive.
    chatImpl.onDestroy()
    mComponentContext?.commonViewModel?.removeMySelfUidObserver(mMySelfUidObserver)
    mComponentContext?.commonViewModel?.removeSidObserver(mSidObserver)
  }
}
