/*
 * Chat-room fragment that links the chat view of ChatRoomBaseFragmentV2 to the ChatRoomApi
 * component reached through a ComponentManager. It must be created with newInstance so that the
 * manager is set. onCreateView registers the base class's mObserver for chat message lists,
 * onDestroyView unregisters it, and onDestroy drops both the observer and the manager.
 * getLastCount reads the message count from the same component and reports 0 when the manager or
 * the component is missing.
 */
package tv.athena.live.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import java.util.LinkedList
import tv.athena.klog.api.KLog
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.chatroom.IChatInfo
import tv.athena.live.base.manager.ComponentManager

class ChatRoomFragmentV2 : ChatRoomBaseFragmentV2() {

    companion object {
        private const val TAG = "LiveRoomChatFragment"

        /**
         * 创建实例对象
         */
        fun newInstance(manager: ComponentManager?): ChatRoomFragmentV2 {
            return ChatRoomFragmentV2().apply {
                // The manager is held in a field, not in the fragment arguments, so an instance
                // created any other way, such as by the system when restoring state, has none and
                // registers no observer.
                this.mManager = manager
            }
        }

    }

    private var mManager: ComponentManager? = null

    /**
     * 实时显示聊天的中心内容
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        if (mManager != null) {
            mManager?.let {
                val mApi = it.getComponentApi(ChatRoomApi::class.java)
                // mObserver comes from the base class and may be null, in which case no
                // registration happens.
                val observer: Observer<LinkedList<IChatInfo>>? = mObserver
                if (observer != null) {
                    mApi?.observerChatMessageForever(observer)
                }
                KLog.i(TAG, "mApi is null = " + mApi)
            }
        } else {
            KLog.i(TAG, "mManager is null = " + mManager)
        }
        KLog.i(TAG, "LiveRoomChatFragment onCreatView")
        setOnPreDrawListener()
        return rootView
    }

    override fun onDestroyView() {
        KLog.i(TAG, "onDestroyView ")
        // Unregistering here, before the base class tears down its view, mirrors the registration
        // in onCreateView so the component stops feeding messages once the view is gone.
        if (mObserver != null) {
            KLog.i(TAG, "add Text onDestroyView = $this")
            if (mManager != null) {
                mManager?.let {
                    val mApi = it.getComponentApi(ChatRoomApi::class.java)
                    mApi?.removeObserver(mObserver!!)
                    KLog.i(TAG, "onDestroyView mApi is null = " + mApi)
                }
            } else {
                KLog.i(TAG, "onDestroyView mManager is null = " + mManager)
            }
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // mManager is only set by newInstance, so it is kept until the fragment itself is
        // destroyed; a view recreated on this instance registers the observer again.
        mObserver = null
        mManager = null
        super.onDestroy()
    }
    /**
     * 获取聊天室数据的源组建
     * @return 当前聊天组建中的数据源长度
     */
    override fun getLastCount(): Int {
        // Defaults to 0, which is what is returned when either the manager or the ChatRoomApi
        // component is absent.
        var lastCount = 0
        if (mManager != null) {
            mManager?.let {
                val mApi = it.getComponentApi(ChatRoomApi::class.java)
                if(mApi != null){
                    lastCount = mApi.getLastCount()
                } else{
                    KLog.i(TAG, "getLastCount mApi is null = " + mApi)
                }
            }
        } else {
            KLog.i(TAG, "getLastCount mManager is null = " + mManager)
        }
        return lastCount
    }
}
