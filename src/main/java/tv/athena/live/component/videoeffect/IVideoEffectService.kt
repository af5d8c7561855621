/*
 * Declares the video effect contract: set up with a default or given config, tear down, pass
 * effect renders in, and add or remove observers of face detection results.
 */
package tv.athena.live.component.videoeffect

import androidx.lifecycle.Observer

import tv.athena.live.component.videoeffect.render.EffectRender
import tv.athena.live.component.videoeffect.render.FaceDetectionResult
import tv.athena.live.component.videoeffect.render.VideoEffectConfig

interface IVideoEffectService {
    fun init()

    fun init(config: VideoEffectConfig)

    fun deInit()

    fun consumeEffect(effectRender: EffectRender)

    fun observeFaceFrameData(observer: Observer<FaceDetectionResult>)

    fun removeObserveFaceFrameData(observer: Observer<FaceDetectionResult>)
}
