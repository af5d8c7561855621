package com.dorvarex.velsanor.home.quick.repo

import tv.athena.core.axis.AxisProvider

class `IVQuickMatchFemaleRepo$$AxisBinder` : AxisProvider<IVQuickMatchFemaleRepo> {
    /**
     * Each call returns a new VQuickMatchFemaleRepo; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IVQuickMatchFemaleRepo>): IVQuickMatchFemaleRepo {
        return VQuickMatchFemaleRepo()
    }
}
