/*
 * A SlyMessage holding one mutable flag, isOpen, with data-class value equality.
 */
package com.dorvarex.velsanor.im.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class IMOpenStatusEvent(var isOpen: Boolean) : SlyMessage
