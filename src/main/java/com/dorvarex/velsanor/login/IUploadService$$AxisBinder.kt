/*
 * Supplies IUploadService to Axis by building a fresh UploadServiceImpl on every call.
 */
package com.dorvarex.velsanor.login

import com.dorvarex.velsanor.login.impl.UploadServiceImpl
import tv.athena.core.axis.AxisProvider

class `IUploadService$$AxisBinder` : AxisProvider<IUploadService> {
    override fun buildAxisPoint(clazz: Class<IUploadService>?): IUploadService {
        return UploadServiceImpl()
    }
}
