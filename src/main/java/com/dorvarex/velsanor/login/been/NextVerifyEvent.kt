/*
 * Defines a data-class SlyMessage that carries one mutable message string.
 */
package com.dorvarex.velsanor.login.been

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class NextVerifyEvent(var message: String) : SlyMessage
