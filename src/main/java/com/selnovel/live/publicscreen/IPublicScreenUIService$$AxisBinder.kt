package com.selnovel.live.publicscreen
import tv.athena.live.ui.PublicScreenUIServiceImpl
import tv.athena.core.axis.AxisProvider

class `IPublicScreenUIService$$AxisBinder` : AxisProvider<IPublicScreenUIService> {
    /**
     * Each call returns a new PublicScreenUIServiceImpl; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IPublicScreenUIService>): IPublicScreenUIService {
        return PublicScreenUIServiceImpl()
    }
}
