/*
 * Each call to buildAxisPoint hands the Axis lookup a new DynamicServiceImpl as the
 * IDynamicService.
 */
package com.dorvarex.velsanor.home.api

import com.dorvarex.velsanor.home.DynamicServiceImpl

import tv.athena.core.axis.AxisProvider

class `IDynamicService$$AxisBinder` : AxisProvider<IDynamicService> {

    override fun buildAxisPoint(clz: Class<IDynamicService>): IDynamicService {
        return DynamicServiceImpl()
    }

}
