package com.selnovel.live.publicscreen

import android.content.Context
import tv.athena.live.base.manager.ComponentManager

/**
 * Entry point for hosting the public screen in a container view and for plugging in custom view
 * holders for entrance, system-notice and external messages.
 */
interface IPublicScreenUIService {
    /**
     * init publicscreen view
     *
     * @param containerId The container view id to hold this view
     * @param activity activity
     * @param componentManager the componentManager
     */
    fun initChatRoomView(containerId: Int, activity: Context, componentManager: ComponentManager)

    /**
     * remove publicscreen view
     */
    fun removeChatRoomView()

    /**
     * remove Scroll to bottom at next update
     */
    fun setScrollToEndFlag()

    /**
     * when looking history to scroll to the bottom
     */
    fun scollToEnd()

    /**
     * set the interrupt message callback listener
     */
    fun setInterruptMsgCallback(callback: IInterruptMsgCallback?)

    /**
     * 设置来源消息到漫游消息的标记
     *
     */
    fun setMessageFromSourceToRoaming()

    /**
     * set the enter waters viewholder binder
     */
    fun setEntranceWaterBinder(binder: IEntranceWaterViewHolderBinder?)

    /**
     * set the external viewholder binder
     */
    fun setExternalMessageBinder(binder: IExternalViewHolderBinder?)

    /**
     * set the system message viewholder binder
     */
    fun setSystemNoticeBinder(binder: ISystemNoticeViewHolderBinder?)

    /**
     * An empty companion lets other code declare extension members callable as
     * IPublicScreenUIService.name.
     */
    companion object

}
