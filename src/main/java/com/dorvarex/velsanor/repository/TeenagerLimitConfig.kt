/*
 * Immutable holder for two limit flags and a tip text, marked DontProguardClass.
 */
package com.dorvarex.velsanor.repository

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class TeenagerLimitConfig(
    val limit: Boolean,
    val limitOut: Boolean,
    val limitOutTips: String
)
