/*
 * Gives Axis a BgmImpl as the IBgm implementation.
 */
package com.dorvarex.velsanor.home.quick.repo

import tv.athena.core.axis.AxisProvider

class `IBgm$$AxisBinder` : AxisProvider<IBgm> {
    override fun buildAxisPoint(clazz: Class<IBgm>): IBgm {
        return BgmImpl()
    }
}
