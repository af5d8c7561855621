/*
 * Each call to buildAxisPoint hands the Axis lookup a new HomeServiceImpl as the IHomeService.
 */
package com.dorvarex.velsanor.home.api

import com.dorvarex.velsanor.home.HomeServiceImpl

import tv.athena.core.axis.AxisProvider

class `IHomeService$$AxisBinder` : AxisProvider<IHomeService> {
    override fun buildAxisPoint(clz: Class<IHomeService>): IHomeService {
        return HomeServiceImpl()
    }
}
