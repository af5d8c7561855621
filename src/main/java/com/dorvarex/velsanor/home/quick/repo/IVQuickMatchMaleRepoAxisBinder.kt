/*
 * Lets Axis build an IVQuickMatchMaleRepo by constructing a new VQuickMatchMaleRepo on each call.
 */
package com.dorvarex.velsanor.home.quick.repo

import tv.athena.core.axis.AxisProvider

class `IVQuickMatchMaleRepo$$AxisBinder` : AxisProvider<IVQuickMatchMaleRepo> {
    override fun buildAxisPoint(c: Class<IVQuickMatchMaleRepo>): IVQuickMatchMaleRepo {
        return VQuickMatchMaleRepo()
    }
}
