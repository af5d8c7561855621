/*
 * Defines a data-class SlyMessage that carries one immutable success flag.
 */
package com.dorvarex.velsanor.login.been

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class PreLoginSucEvent(val success: Boolean) : SlyMessage
