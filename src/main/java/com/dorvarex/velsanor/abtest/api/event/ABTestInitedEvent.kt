/*
 * Sly bus message that ABTestServiceImpl.init() sends with true once setup completes.
 */
package com.dorvarex.velsanor.abtest.api.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class ABTestInitedEvent(val isInited: Boolean) : SlyMessage
