/*
 * Supplies IPrivacyService to Axis by building a fresh PrivacyServiceImpl on every call.
 */
package com.dorvarex.velsanor.login

import com.dorvarex.velsanor.login.impl.PrivacyServiceImpl
import tv.athena.core.axis.AxisProvider

class `IPrivacyService$$AxisBinder` : AxisProvider<IPrivacyService> {
    override fun buildAxisPoint(clazz: Class<IPrivacyService>?): IPrivacyService? {
        return PrivacyServiceImpl()
    }
}
