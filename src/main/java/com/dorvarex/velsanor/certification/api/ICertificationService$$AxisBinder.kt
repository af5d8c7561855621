/*
 * Each call to buildAxisPoint makes a new CertificationServiceImpl, and the class argument is not
 * read.
 */
package com.dorvarex.velsanor.certification.api

import com.dorvarex.velsanor.certification.impl.CertificationServiceImpl
import tv.athena.core.axis.AxisProvider

class `ICertificationService$$AxisBinder` : AxisProvider<ICertificationService> {
    override fun buildAxisPoint(c: Class<ICertificationService>?): ICertificationService {
        return CertificationServiceImpl()
    }
}
