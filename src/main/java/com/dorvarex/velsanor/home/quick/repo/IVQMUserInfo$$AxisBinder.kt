package com.dorvarex.velsanor.home.quick.repo

import tv.athena.core.axis.AxisProvider

class `IVQMUserInfo$$AxisBinder` : AxisProvider<IVQMUserInfo> {
    /**
     * Each call returns a new VQMUserInfoRepo; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IVQMUserInfo>): IVQMUserInfo {
        return VQMUserInfoRepo()
    }
}
