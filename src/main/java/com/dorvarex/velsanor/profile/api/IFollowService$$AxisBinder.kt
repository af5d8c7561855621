/*
 * Binds IFollowService to FollowServiceImpl: each buildAxisPoint call ignores clazz and returns a
 * newly constructed instance.
 */
package com.dorvarex.velsanor.profile.api

import com.dorvarex.velsanor.profile.impl.FollowServiceImpl

import tv.athena.core.axis.AxisProvider

class `IFollowService$$AxisBinder` : AxisProvider<IFollowService> {
    override fun buildAxisPoint(clazz: Class<IFollowService>): IFollowService {
        return FollowServiceImpl()
    }

}
