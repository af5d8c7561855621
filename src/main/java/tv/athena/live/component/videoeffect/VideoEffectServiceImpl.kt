/*
 * Registers an IVideoEffectService that holds at most one VideoEffectManager, built from the app
 * context and a config. init, deInit and consumeEffect share one reentrant lock, so a render never
 * reaches a manager while it is being replaced or destroyed. Calling init again destroys the old
 * manager first. Before init or after deInit, every call does nothing.
 */
package tv.athena.live.component.videoeffect

import androidx.lifecycle.Observer

import java.util.concurrent.locks.ReentrantLock

import tv.athena.annotation.ServiceRegister
import tv.athena.live.component.videoeffect.render.EffectRender
import tv.athena.live.component.videoeffect.render.FaceDetectionResult
import tv.athena.live.component.videoeffect.render.VideoEffectConfig
import tv.athena.live.component.videoeffect.thunderbolt.util.LogWrapper
import tv.athena.util.RuntimeInfo

@ServiceRegister(serviceInterface = IVideoEffectService::class)
class VideoEffectServiceImpl : IVideoEffectService {
    companion object {
        const val TAG = "VideoEffectServiceImpl"

        /**
         * The default config is the builder with no options set, and the no-argument init uses it.
         */
        fun createDefaultConfig(): VideoEffectConfig = VideoEffectConfig.Builder()
            .build()
    }

    private var videoEffectManager: VideoEffectManager? = null

    private val reentrantLock = ReentrantLock()

    override fun init() {
        init(createDefaultConfig())
    }

    override fun init(config: VideoEffectConfig) {
        try {
            reentrantLock.lock()
            // drop any previous manager before creating a new one
            deInit()
            videoEffectManager = VideoEffectManager(RuntimeInfo.appContext(), config)
            LogWrapper.i(TAG, "init: $config")
        } finally {
            reentrantLock.unlock()
        }
    }

    override fun deInit() {
        try {
            reentrantLock.lock()
            videoEffectManager?.destroy()
            videoEffectManager = null
            LogWrapper.i(TAG, "deInit")
        } finally {
            reentrantLock.unlock()
        }
    }

    override fun consumeEffect(effectRender: EffectRender) {
        try {
            reentrantLock.lock()
            videoEffectManager?.consumeFaceEffect(effectRender)
        } finally {
            reentrantLock.unlock()
        }
    }

    /**
     * This is not locked and the observer is not stored, so an observer added before init is
     * dropped and one added before a re-init is not passed to the new manager.
     */
    override fun observeFaceFrameData(observer: Observer<FaceDetectionResult>) {
        videoEffectManager?.observeFaceFrameData(observer)
    }

    override fun removeObserveFaceFrameData(observer: Observer<FaceDetectionResult>) {
        videoEffectManager?.removeObserveFaceFrameData(observer)
    }
}
