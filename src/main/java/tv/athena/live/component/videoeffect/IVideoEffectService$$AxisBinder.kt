package tv.athena.live.component.videoeffect

import tv.athena.core.axis.AxisProvider

class `IVideoEffectService$$AxisBinder` : AxisProvider<IVideoEffectService> {
    /**
     * Each call returns a new VideoEffectServiceImpl; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IVideoEffectService>): IVideoEffectService {
        return VideoEffectServiceImpl()
    }
}
