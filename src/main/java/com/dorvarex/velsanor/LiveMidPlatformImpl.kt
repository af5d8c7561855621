/*
 * Builds a live room with every component at construction and hands out that room's component
 * APIs, each looked up through the room controller's component manager. Construction initializes
 * the room with the session id, all components and the given source type, then starts the video
 * effect service. onCreate and onDestroy mark entering and leaving the blind-date room, and
 * onDestroy stops video effects only for living-room sources. A LiveData flag lets owner-bound
 * observers learn when the platform is ready.
 */
package com.dorvarex.velsanor

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.core.base.BaseViewModel
import com.dorvarex.velsanor.core.base.ViewModelHolder

import tv.athena.core.axis.Axis
import tv.athena.live.api.admin.AdminApi
import tv.athena.live.api.audience.AudienceApi
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.channel.ChannelApi
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.link_mic.ILinkMicApi
import tv.athena.live.api.videoarea.VideoAreaComponentApi
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.base.manager.ComponentConfig
import tv.athena.live.base.manager.ComponentContext
import tv.athena.live.base.manager.LiveRoomComponentManager
import tv.athena.live.component.videoeffect.IVideoEffectService

class LiveMidPlatformImpl(owner: LifecycleOwner, viewModel: BaseViewModel, private val sourceType: LiveSourceType) : ViewModelHolder(owner, viewModel), ILiveMidPlatform {
    /**
     * Nullable, so every getter below yields null through safe calls; it is only assigned in init.
     */
    private var roomController: ServiceLocator? = null
    /**
     * Holds no value until setLivePlatformInited runs, so observers attached earlier receive
     * nothing until the first set.
     */
    private val platformInitedLive = MutableLiveData<Boolean>()
    init {
        val config = ComponentConfig.Builder()
            .allComponent()
            .build()
        roomController = ServiceLocator.getInstance()

        // Session id falls back to 0 when none is available.
        roomController?.initRoom(viewModel?.sessionId ?: 0L, config.components, LiveRoomBzMode.NORMAL, sourceType)

        Axis.getService(IVideoEffectService::class.java)?.init()
    }

    override fun changeMidPlatformSid(sid: Long) {
        roomController?.changeSid(sid)
    }

    override fun onCreate() {
        Axis.getService(IBlinddate::class.java)?.setIsInBlinddateRoom(true, 1)
    }

    fun deInitVideoEffect() {
        Axis.getService(IVideoEffectService::class.java)?.deInit()
    }

    override fun attemptRecoverFromMinimizeRoom() {
        // Only a minimized room has its channel info pushed again; otherwise this does nothing.
        if (roomController?.isMinimizeRoom() == true) {
            getWatchApi()?.forceNotifyChannelInfo()
        }
    }

    override fun onDestroy() {
        // Video effects start in init for every source type but are shut down here only for
        // living-room sources.
        if (sourceType == LiveSourceType.LIVING_ROOM) {
            deInitVideoEffect()
        }
        Axis.getService(IBlinddate::class.java)?.setIsInBlinddateRoom(false, 2)
    }

    override fun obseverLivePlatformInited(observer: Observer<Boolean>) {
        // When the owner is null no observer is registered.
        owner?.run {
            platformInitedLive.observe(this, observer)
        }
    }

    override fun setLivePlatformInited(inited: Boolean) {
        // Assigning value directly requires being on the main thread.
        platformInitedLive.value = inited
    }

    override fun getComponentManager(): LiveRoomComponentManager? {
        return roomController?.getComponentManager()
    }

    override fun getBroadcastApi(): IBroadcastComponentApi? {
        return roomController?.getComponentManager()?.getComponentApi(IBroadcastComponentApi::class.java)
    }

    override fun getLinkMicApi(): ILinkMicApi? {
        return roomController?.getComponentManager()?.getComponentApi(ILinkMicApi::class.java)
    }

    override fun getChatRoomApi(): ChatRoomApi? {
        return roomController?.getComponentManager()?.getComponentApi(ChatRoomApi::class.java)
    }

    override fun getWatchApi(): WatchComponentApi? {
        // Unlike the other getters, the watch API is fetched through getOtherComponentApi.
        return roomController?.getComponentManager()?.getOtherComponentApi(WatchComponentApi::class.java)
    }

    override fun getVideoAreaComponentApi(): VideoAreaComponentApi? {
        return roomController?.getComponentManager()?.getComponentApi(VideoAreaComponentApi::class.java)
    }

    override fun getComponentContext(): ComponentContext? {
        return roomController?.getComponentManager()?.getComponentContext()
    }

    override fun getChannelApi(): ChannelApi? {
        return roomController?.getComponentManager()?.getComponentApi(ChannelApi::class.java)
    }

    override fun getAdminApi(): AdminApi? {
        return roomController?.getComponentManager()?.getComponentApi(AdminApi::class.java)
    }

    override fun getAudienceApi(): AudienceApi? {
        return roomController?.getComponentManager()?.getComponentApi(AudienceApi::class.java)
    }

}
