/*
 * Owns the live SDK component manager and a previewing flag for the beauty preview screen.
 * initComponent builds the manager with all components and sets up the video effect service.
 * startPreview applies an effect repository with no sticker and then starts the broadcast preview.
 * stopPreview and destroyComponent reverse those steps. The flag turns repeated start or stop
 * calls into no-ops.
 */
package com.dorvarex.velsanor.videobeauty.ui

import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import com.dorvarex.velsanor.blinddate.ILiveSdkHelper
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.base.manager.ComponentConfig
import tv.athena.live.base.manager.LiveRoomComponentManager
import tv.athena.live.component.videoeffect.IVideoEffectService
import tv.athena.live.component.videoeffect.render.ThunderRenderBuilderDsl
import tv.athena.live.component.videoeffect.render.VideoEffectConfig

class BeautyPreviewViewModel : ViewModel() {

    companion object {
        private const val TAG = "BeautyPreviewViewModel"
    }

    private var componentManager: LiveRoomComponentManager? = null

    private var previewing: Boolean = false

    init {
        // The ViewModel stays registered on the bus until onCleared unregisters it.
        SlyBus.register(this)
    }

    override fun onCleared() {
        super.onCleared()
        SlyBus.unregister(this)
    }

    fun initComponent() {
        KLog.i(TAG, "initComponent")
        val config = ComponentConfig.Builder()
            .allComponent()
            .build()
        // The first parameter is left at its default value
        componentManager = Axis.getService(ILiveSdkHelper::class.java)?.createComponentManager(components = config.components, bzMode = LiveRoomBzMode.NORMAL);
        // The config value is read as a percentage and turned into a fraction, so 35 gives 0.35f;
        // multiplying by 1.0f first avoids integer division, which would give 0.
        val openMouth = AppConfigV2.getInt(AppConfigKey.OPEN_MOUTH_VALUE) * 1.0f / 100;
        KLog.i(TAG, "openMouthValue:$openMouth")
        val videoEffectConfig = VideoEffectConfig.Builder()
            .setOpenMouthValue(openMouth)
            .build()
        Axis.getService(IVideoEffectService::class.java)?.init(videoEffectConfig)
    }

    fun destroyComponent() {
        componentManager?.deInitComponent()
        // Once this is null, startPreview and stopPreview skip the broadcast API until
        // initComponent runs again.
        componentManager = null
        KLog.i(TAG, "destroyComponent")
    }

    fun startPreview(preView: FrameLayout) {
        // This guard stops a foreground event that arrives during an active preview from starting
        // a second one.
        if (previewing) {
            KLog.i(TAG, "has already startPreview,not preview")
            return
        }
        KLog.i(TAG, "startPreview,preView:$preView")
        Axis.getService(IVideoEffectService::class.java)?.apply {
            val builder = ThunderRenderBuilderDsl()
            // The sticker is explicitly null, so each preview start hands the effect service a
            // repository with no sticker.
            builder.sticker = null
            val repository = builder.build()
            consumeEffect(repository)
        }
        componentManager?.getComponentApi(IBroadcastComponentApi::class.java)?.startPreview(preView)
        previewing = true
    }

    fun stopPreview() {
        // Only a started preview is stopped, so calls from both the background event and onDestroy
        // stop it once.
        if (previewing) {
            componentManager?.getComponentApi(IBroadcastComponentApi::class.java)?.stopPreview()
            KLog.i(TAG, "stopPreview")
            previewing = false
        }
    }
}
