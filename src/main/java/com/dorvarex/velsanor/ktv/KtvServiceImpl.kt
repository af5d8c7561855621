/*
 * Implements IKtvService, registered through ServiceRegister, and passes each host call on to
 * KtvModule. install stores the application context and the global config, then registers a
 * license callback. When the song API answers, that callback licenses and initializes
 * TXCopyrightedMedia. The room flow is roomConfig, then onRoomInit, which sets the lifecycle to
 * RESUMED and loads the default components. onRoomChannelExit unsubscribes, clears the config and
 * sets the lifecycle to DESTROYED. Components are looked up through KtvModule's component manager,
 * and onRoomDestroy drops callbacks that are still waiting there.
 */
package com.dorvarex.velsanor.ktv

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import com.dorvarex.velsanor.ktv.components.player.PlayerComponentService
import com.dorvarex.velsanor.ktv.components.song.KtvSongApi
import com.dorvarex.velsanor.ktv.dialog.SoundConsolePopupWindow
import com.dorvarex.velsanor.ktv.utils.AppContext
import com.tencent.txcopyrightedmedia.TXCopyrightedMedia
import tv.athena.annotation.ServiceRegister
import tv.athena.klog.api.KLog

/**
 * [IKtvService]的实现类。
 *
 */
@ServiceRegister(serviceInterface = IKtvService::class)
class KtvServiceImpl : IKtvService {

    private val serviceTag = "KtvService"

    /**
     * The context is reduced to its applicationContext before it is stored. The time spent on the
     * three steps is logged.
     */
    override fun install(context: Context, globalConfig: GlobalConfig) {
        val s = System.currentTimeMillis()
        AppContext.init(context.applicationContext)
        KtvModule.updateGlobalConfig(globalConfig)
        registerLicenseCallback()

        KLog.info(serviceTag, "install spent ${System.currentTimeMillis() - s} ms.")
    }

    private fun registerLicenseCallback() {
        KtvSongApi.registerCallback {
            // The license is applied only for a non-null response with code 0 and a license key.
            // setLicense runs before init.
            if (it != null && it.code == 0 && it.license?.key != null) {
                TXCopyrightedMedia.instance().setLicense(AppContext.context, it.license?.url, it.license?.key)
                TXCopyrightedMedia.instance().init()
            }
        }
    }

    /**
     * Reverses install by dropping the global config and destroying the TXCopyrightedMedia
     * instance.
     */
    override fun uninstall() {
        KtvModule.clearGlobalConfig()
        TXCopyrightedMedia.instance().destroy()

    }

    override fun roomConfig(config: KtvRoomConfig) {
        KtvModule.updateRoomConfig(config)
    }

    /**
     * The order is: unsubscribe from the channel, clear the config, then set the lifecycle to
     * DESTROYED.
     */
    override fun onRoomChannelExit() {
        KtvModule.unSubscribeChannel()
        KtvModule.clearConfig()
        KtvModule.setLifecycleState(Lifecycle.State.DESTROYED)
    }

    /**
     * findLoadedComponent decides when the callback gets the component. Callbacks still waiting
     * are dropped by onRoomDestroy.
     */
    override fun <T> getComponent(componentClazz: Class<T>, callback: (T) -> Unit) {
        KtvModule.getComponentManager().findLoadedComponent(componentClazz, callback)
    }

    override fun onRoomDestroy() {
        KtvModule.getComponentManager().clearPendingCallbacks()
    }

    /**
     * The lifecycle is set to RESUMED before the default components load.
     */
    override fun onRoomInit() {
        registerLicenseCallback()

        KtvModule.setLifecycleState(Lifecycle.State.RESUMED)

        // add default ktv components
        KtvModule.loadComponents()


    }

    override fun onRoomMinimize() {}

    /**
     * Returns false when no PlayerComponentService is registered. Otherwise it returns whether
     * that service is in the PLAYING state.
     */
    override fun isMusicPlaying() =
        KtvModule.getServiceManager()
            .getService<PlayerComponentService>(PlayerComponentService::class.java)?.isInState(
            KtvPlayerState.PLAYING
        ) ?: false

    /**
     * Any account change stops the player, because the login value is not read.
     */
    override suspend fun accountState(login: Boolean) {
        KtvModule.stopPlayer()
    }

    /**
     * Opens a new popup on each call, placed on view with Gravity.TOP and offsets x and y.
     */
    override fun showSoundConsolePopupWindow(view: View, x: Int, y: Int) {
        SoundConsolePopupWindow(view.context).showAtLocation(view, Gravity.TOP, x, y)
    }
}
