/*
 * Supplies ILoginService to Axis by building a fresh LoginServiceImpl on every call.
 */
package com.dorvarex.velsanor.login

import com.dorvarex.velsanor.login.impl.LoginServiceImpl
import tv.athena.core.axis.AxisProvider

class `ILoginService$$AxisBinder` : AxisProvider<ILoginService> {
    override fun buildAxisPoint(clazz: Class<ILoginService>?): ILoginService? {
        return LoginServiceImpl()
    }
}
