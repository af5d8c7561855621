package com.dorvarex.velsanor.game

import tv.athena.core.axis.AxisProvider

class `IGameService$$AxisBinder` : AxisProvider<IGameService> {
    /**
     * Each call returns a new GameService; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IGameService>): IGameService {
        return GameService()
    }
}
