/*
 * Binds IUserService to UserServiceImpl: buildAxisPoint ignores clazz and returns a new instance
 * on every call.
 */
package com.dorvarex.velsanor.profile.api

import com.dorvarex.velsanor.profile.impl.UserServiceImpl

import tv.athena.core.axis.AxisProvider

class `IUserService$$AxisBinder` : AxisProvider<IUserService> {
    override fun buildAxisPoint(clazz: Class<IUserService>): IUserService {
        return UserServiceImpl()
    }

}
