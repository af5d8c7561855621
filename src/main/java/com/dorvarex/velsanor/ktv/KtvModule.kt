/*
 * Process-wide holder for the KTV feature's configs, managers and lifecycle. The host stores
 * GlobalConfig and KtvRoomConfig, then loadComponents subscribes to the room's broadcast group and
 * attaches the player and song-choosing components. KtvModule is itself a LifecycleOwner whose
 * state the host drives through setLifecycleState. Teardown is split into unSubscribeChannel,
 * clearConfig, clearGlobalConfig and stopPlayer.
 */
package com.dorvarex.velsanor.ktv

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import com.dorvarex.velsanor.ktv.base.RequestManager2
import com.dorvarex.velsanor.ktv.components.AbsKtvComponent
import com.dorvarex.velsanor.ktv.components.ComponentManager2
import com.dorvarex.velsanor.ktv.components.IComponentManager
import com.dorvarex.velsanor.ktv.components.player.KtvPlayerComponent
import com.dorvarex.velsanor.ktv.components.song.IKtvChoseSongComponent
import com.dorvarex.velsanor.ktv.components.song.KtvChoseSongComponent
import com.dorvarex.velsanor.ktv.components.song.KtvChoseSongService
import com.dorvarex.velsanor.ktv.services.IServiceManager
import com.dorvarex.velsanor.ktv.services.ServiceManager
import tv.athena.klog.api.KLog
import tv.athena.service.api.BroadcastGroup
import tv.athena.service.api.ISubscribeGroupTypeCallback
import tv.athena.service.api.ServiceFacade
import tv.athena.service.api.ServiceFailResult

object KtvModule : LifecycleOwner, ISubscribeGroupTypeCallback {
    private const val TAG = "KtvModule"
    var globalConfig: GlobalConfig? = null
        private set
    var roomConfig: KtvRoomConfig? = null
        private set
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first read must not race across threads.
     */
    private val componentManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        ComponentManager2()
    }

    fun updateGlobalConfig(config: GlobalConfig) {
        globalConfig = config
    }

    fun updateRoomConfig(roomConfig: KtvRoomConfig) {
        this.roomConfig = roomConfig
    }

    fun loadComponents() {
        KLog.i(TAG, "loadComponents")

        // Uses roomId as the broadcast channel and the proxy's current sid as the group, falling
        // back to 0 when no proxy is set; nothing is subscribed without a roomConfig.
        roomConfig?.let {
            configServiceChannel(it.roomId, it.roomProxy?.curRoomSid() ?: 0L)
        }

        val viewModelProvider = roomConfig?.roomProxy?.attachViewModelProvider()
        val lifecycleOwner = roomConfig?.roomProxy?.attachLifecycleOwner()
        // The !! below throws NullPointerException when roomConfig or its roomProxy is missing, so
        // updateRoomConfig with a proxy must come first.
        assert(viewModelProvider != null)
        assert(lifecycleOwner != null)

        // Components bind to the room proxy's Lifecycle, not to this module's registry, and each
        // call builds fresh component instances.
        createComponents(viewModelProvider!!).forEach { it.attach(lifecycleOwner!!) }
    }

    private fun createComponents(viewModelProvider: ViewModelProvider): List<AbsKtvComponent<*, *>> {
        return listOf(
            KtvPlayerComponent(viewModelProvider),
            KtvChoseSongComponent(viewModelProvider)
        )
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun getComponentManager(): IComponentManager = lazyComponentManager()

    fun getServiceManager(): IServiceManager = lazyServiceManager()

    fun getKtvChoseSongService(): KtvChoseSongService? = lazyServiceManager()?.getService(KtvChoseSongService::class.java)

    fun getKtvChoseSongComponent(callback: ((KtvChoseSongComponent) -> Unit)?) {
        lazyComponentManager()?.findLoadedComponent<KtvChoseSongComponent>(IKtvChoseSongComponent::class.java) {
            callback?.invoke(it)
        }
    }

    fun setLifecycleState(state: Lifecycle.State) {
        // The lifecycle library served here refuses INITIALIZED -> DESTROYED (a room left before KTV joined it).
        if (state == Lifecycle.State.DESTROYED && lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) return
        // LifecycleRegistry steps through the intermediate states and notifies observers
        // registered on KtvModule.lifecycle.
        lifecycleRegistry.currentState = state
    }

    private val serviceManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        ServiceManager()
    }

    private fun lazyComponentManager(): IComponentManager = componentManagerLazy.value

    private fun lazyServiceManager(): IServiceManager = serviceManagerLazy.value

    /**
     * Declared after the lifecycle getter, which reads it only at call time, after the object is
     * initialized.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val subscribedChannels = arrayListOf<BroadcastGroup>()

    private fun configServiceChannel(channel: Long, groupId: Long) {
        KLog.i(TAG, "configServiceChannel channel = ${channel}, groupId = ${groupId}.")
        // Appends rather than replaces, then subscribes the whole list. For example, loading room
        // 1 and then room 2 without clearConfig sends both groups on the second call.
        subscribedChannels.addAll(listOf(BroadcastGroup(channel, groupId)))
        ServiceFacade.subscribeBroadcast(subscribedChannels, this)
    }

    /**
     * Leaves the list intact, so this must run before clearConfig; in the other order an empty
     * list is unsubscribed.
     */
    fun unSubscribeChannel() {
        KLog.i(TAG, "unSubscribeChannel.")
        ServiceFacade.unsubscribeBroadcast(subscribedChannels, this)
    }

    fun clearGlobalConfig() {
        KLog.i(TAG, "clearGlobalConfig")
        globalConfig = null
        RequestManager2.clearProxy()
    }

    fun clearConfig() {
        KLog.i(TAG, "clearConfig")
        roomConfig = null
        subscribedChannels.clear()
    }

    /**
     * Both callbacks only log the outcome; a failure triggers no retry here.
     */
    override fun onFail(failResult: ServiceFailResult, ex: Exception?) {
        KLog.i(TAG, "service fail,resultCode:${failResult.resultCode}")
    }

    override fun onSuccess(context: String, resultCode: Int) {
        KLog.i(TAG, "service success,context:$context,resultCode:$resultCode")
    }

    /**
     * Does nothing when roomConfig or its mediaPlayerProxy is null.
     */
    fun stopPlayer() {
        roomConfig?.mediaPlayerProxy?.stop()
        KLog.i(TAG, "stop player")
    }

}
