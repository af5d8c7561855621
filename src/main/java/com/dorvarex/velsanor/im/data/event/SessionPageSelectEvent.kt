/*
 * Event carrying a session page index, which is zero when none is given.
 */
package com.dorvarex.velsanor.im.data.event

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
class SessionPageSelectEvent(
    var index: Int = 0
) : SlyMessage
