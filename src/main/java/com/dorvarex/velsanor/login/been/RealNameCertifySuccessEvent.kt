/*
 * Wraps a mutable success flag, false by default, as a SlyMessage event.
 */
package com.dorvarex.velsanor.login.been

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class RealNameCertifySuccessEvent(var isSucess: Boolean = false) : SlyMessage
