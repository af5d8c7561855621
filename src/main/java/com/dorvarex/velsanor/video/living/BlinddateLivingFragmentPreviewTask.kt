/*
 * Runnable singleton that, when run, asks the video beauty service (if registered) to set local
 * effect render data for preview start.
 */
package com.dorvarex.velsanor.video.living

import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import tv.athena.core.axis.Axis

internal object BlinddateLivingFragmentPreviewTask : Runnable {
    override fun run() {
        Axis.getService(IVideoBeautyService::class.java)?.setEffectRenderLocalDataWhenStartPreview()
    }
}
