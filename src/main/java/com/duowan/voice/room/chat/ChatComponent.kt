/*
 * Public chat component. initViews builds a PublicScreenView inside the current container, wires
 * its click callbacks to the user-info and room-link data sources, and registers it with the
 * public-screen UI service. Chat sending is delegated to a ChatDataSource instance through
 * Kotlin's interface delegation. destroyView removes the view, and changeContainerViewGroup only
 * swaps the container that later initViews or destroyView calls use.
 */
package com.duowan.voice.room.chat

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.duowan.voice.room.chat.view.PublicScreenView
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.room.roomlink.RoomLinkDataSource
import com.duowan.voice.room.roomuserinfo.IRoomUserInfoDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.selnovel.live.publicscreen.IPublicScreenUIService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * The room's public chat: shows the public screen in its container and sends and receives the
 * room's chat lines through ChatDataSource.
 */
class ChatComponent(private var containerView: ViewGroup?) : IChatComponent, IChatDS by ChatDataSource() {

    private val tag = "ChatComponent"

    private var publicScreenView: PublicScreenView? = null

    /**
     * Looked up again on every read, so it is null whenever no IRoomLinkDS is registered at that
     * moment.
     */
    private val roomLinkDS: IRoomLinkDS?
        get() = DataSourceManager.getDataSource(IRoomLinkDS::class.java)

    /**
     * Does nothing unless a container is set and its context is a FragmentActivity.
     */
    override fun initViews() {
        val container = containerView ?: return
        val activity = container.context as? FragmentActivity ?: return
        val view = PublicScreenView(activity).also {
            // The view gets a generated id because initChatRoomView below receives the view by
            // that id.
            it.id = View.generateViewId()
            it.mClickCallback = object : PublicScreenView.ClickCallback {
                override fun jumpToPayLevelPage() {
                    KLog.i(tag, "jumpToPayLevelPage")
                }

                override fun setShowCardDialog(uid: Long, hiidoType: Int) {
                    DataSourceManager.getDataSource(IRoomUserInfoDS::class.java)?.showUserCard(uid, hiidoType)
                }

                // Acts only when the registered link data source is a RoomLinkDataSource.
                override fun applyLink() {
                    (roomLinkDS as? RoomLinkDataSource)?.applyLink(0, "3")
                }

                override fun getIsApplyingData(): MutableLiveData<Boolean>? = roomLinkDS?.isApplyingData

                override fun getIsLinkingData(): MutableLiveData<Boolean>? = roomLinkDS?.isLinkingData
            }
        }
        container.addView(view)
        publicScreenView = view
        // The public-screen service is set up only when the link data source has a room component
        // manager. Otherwise the view is added without it.
        roomLinkDS?.roomComponentManager?.let { manager ->
            Axis.getService(IPublicScreenUIService::class.java)?.initChatRoomView(view.id, activity, manager)
        }
        // Called after the view is attached and registered with the service.
        view.onBindHolder()
    }

    override fun initData() {
    }

    /**
     * Removes the view from whatever container is current now. If changeContainerViewGroup ran
     * after initViews, that is the new container.
     */
    override fun destroyView() {
        publicScreenView?.let { containerView?.removeView(it) }
        publicScreenView = null
    }

    /**
     * Only the reference changes. An existing public screen view is not moved.
     */
    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }
}
