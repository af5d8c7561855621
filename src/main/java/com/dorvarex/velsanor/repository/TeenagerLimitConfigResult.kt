/*
 * Wraps a response code, a message and a TeenagerLimitConfig payload as one immutable value.
 */
package com.dorvarex.velsanor.repository

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class TeenagerLimitConfigResult(
    val code: Int,
    val message: String,
    val data: TeenagerLimitConfig
)
