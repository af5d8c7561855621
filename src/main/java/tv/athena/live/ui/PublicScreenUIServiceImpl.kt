/*
 * Hosts the chat-room fragment for callers of IPublicScreenUIService: initChatRoomView places a
 * new ChatRoomFragmentV2 into a container, and the setters pass binders and the interrupt callback
 * to it. Each binder is forwarded to the live fragment, if there is one, and also kept in a field,
 * so binders set before or between inits reach every new fragment. removeChatRoomView clears all
 * four values and drops the fragment. The scroll and roaming methods only forward to the current
 * fragment and do nothing when there is none.
 */
package tv.athena.live.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selnovel.live.publicscreen.IEntranceWaterViewHolderBinder
import com.selnovel.live.publicscreen.IExternalViewHolderBinder
import com.selnovel.live.publicscreen.IInterruptMsgCallback
import com.selnovel.live.publicscreen.IPublicScreenUIService
import com.selnovel.live.publicscreen.ISystemNoticeViewHolderBinder
import tv.athena.annotation.ServiceRegister
import tv.athena.klog.api.KLog
import tv.athena.live.base.manager.ComponentManager
import tv.athena.live.ui.widget.ChatRoomFragmentV2

/**
 * Des: 获取聊天室的fragment，并为其设置显示与隐藏的状态。
 */
@ServiceRegister(serviceInterface = IPublicScreenUIService::class)
class PublicScreenUIServiceImpl : IPublicScreenUIService {

    companion object {
        private const val TAG = "PublicScreenUIServiceImpl"
    }

    /**
     * Current fragment, or null before a successful initChatRoomView and after removal; every
     * forwarding method tolerates null.
     */
    var mChatRoomFragment: ChatRoomFragmentV2? = null
    var mBinder: IExternalViewHolderBinder? = null
    //系统公告
    private var mSystemNoticeBinder: ISystemNoticeViewHolderBinder? = null
    //GUST用户进场漂移
    private var mWaterBinder: IEntranceWaterViewHolderBinder? = null
    //红包等其他的公屏消息
    private var mInterruptCallback: IInterruptMsgCallback? = null

    /**
     * Rejects non-positive container ids, then needs a context that is a FragmentActivity or a
     * Fragment to find a FragmentManager; with any other context the old fragment is still removed
     * but no new one is added.
     */
    override fun initChatRoomView(parentId: Int, context: Context, manager: ComponentManager) {
        if (!idIsValid(parentId)) {
            KLog.i(TAG, "chatRoom id is invalidate $parentId")
            return
        }
        KLog.i(TAG, "initChatRoomView mChatRoomFragment = $mChatRoomFragment")
        // The current fragment is removed while the stored binders and the interrupt callback
        // are kept, so binders set before this call reach the new fragment.
        removeChatRoomFragment()
        var fragmentManager: FragmentManager? = null
        // An activity supplies its support manager and a fragment its child manager, so the chat
        // room is nested inside whichever host was passed.
        when (context) {
            is FragmentActivity -> fragmentManager = context.supportFragmentManager
            is Fragment -> fragmentManager = context.childFragmentManager
            else -> null
        }
        if (fragmentManager == null) {
            KLog.i(TAG, "initChatRoomView() fragmentManager is null")
        } else {
            mChatRoomFragment = ChatRoomFragmentV2.newInstance(manager)
            val fragmentTransaction = fragmentManager.beginTransaction()
            // A fragment just made by newInstance is neither added nor detached, so it goes
            // through replace, which swaps out any fragment already sitting in the parentId
            // container.
            mChatRoomFragment?.apply {
                if (this.isDetached) {
                    fragmentTransaction.attach(this)
                } else if (!this.isAdded) {
                    fragmentTransaction.replace(parentId, this)
                } else if (this.isHidden) {
                    fragmentTransaction.show(this)
                }
            }
            // The stored binders and callback are set on the fragment before the transaction is
            // committed, so they are in place before its view is created.
            mChatRoomFragment?.setExternalMessageBinder(mBinder)
            mChatRoomFragment?.setSystemNoticeBinder(mSystemNoticeBinder)
            mChatRoomFragment?.setEntranceWaterBinder(mWaterBinder)
            mChatRoomFragment?.setInterruptMsgCallback(mInterruptCallback)

            // Allowing state loss lets the commit run after the host has saved its state; such a
            // transaction is not part of that saved state.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * 为业务方开放的相关接口
     */
    override fun setExternalMessageBinder(binder: IExternalViewHolderBinder?) {
        // Forwarding makes the change take effect at once, and storing it lets the next
        // initChatRoomView apply it to the new fragment.
        mChatRoomFragment?.setExternalMessageBinder(binder)
        mBinder = binder
    }

    /**
     * 设置自定义的系统公告的binder
     */
    override fun setSystemNoticeBinder(binder: ISystemNoticeViewHolderBinder?) {
        KLog.i(TAG, "set Binder mSystemNoticeBinder = $binder")
        mChatRoomFragment?.setSystemNoticeBinder(binder)
        mSystemNoticeBinder = binder
    }

    /**
     * 设置自定义的GUST用户进场的进场漂移的binder
     */
    override fun setEntranceWaterBinder(binder: IEntranceWaterViewHolderBinder?) {
        KLog.i(TAG, "set Binder mWaterBinder = $binder")
        mChatRoomFragment?.setEntranceWaterBinder(binder)
        mWaterBinder = binder
    }

    /**
     * 设置自定义的系统的公屏红包等特殊消息显示的callback
     */
    override fun setInterruptMsgCallback(callback: IInterruptMsgCallback?) {
        KLog.i(TAG, "setInterruptMsgCallback = $callback")
        mChatRoomFragment?.setInterruptMsgCallback(callback)
        mInterruptCallback = callback
    }

    override fun removeChatRoomView() {
        KLog.i(TAG, "removeChatRoomView mChatRoomFragment = $mChatRoomFragment")
        // Going through the setters nulls both the fragment's binders and the stored ones, so a
        // later initChatRoomView starts with none, unlike the removal done inside
        // initChatRoomView.
        setExternalMessageBinder(null)
        setSystemNoticeBinder(null)
        setEntranceWaterBinder(null)
        setInterruptMsgCallback(null)
        removeChatRoomFragment()
    }

    private fun removeChatRoomFragment() {
        mChatRoomFragment?.let {
            // Only an added fragment has a parentFragmentManager to be removed from; the field is
            // cleared in either case.
            if (it.isAdded) {
                it.parentFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        mChatRoomFragment = null
    }

    override fun scollToEnd() {
        // Comparing with true also covers a null fragment, where the call yields null and nothing
        // scrolls.
        if (mChatRoomFragment?.canScoll() == true) {
            mChatRoomFragment?.scrollToEnd(false)
        }
    }

    override fun setMessageFromSourceToRoaming() {
        mChatRoomFragment?.setMessageFromSourceToRoaming()
    }

    override fun setScrollToEndFlag() {
        mChatRoomFragment?.setScrollToEndFlag()
    }

    private fun idIsValid(id: Int?): Boolean {
        // Only positive ids pass; null, 0 and -1 are all rejected.
        return id != null && id > 0
    }


}
