/*
 * Holds two integer timings that configure free quick video matching.
 */
package com.dorvarex.velsanor.home.data.config

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class FreeQuickVideoMatchConfig(
    val loginSuccessMatchTime: Int,
    val showCountDownTime: Int
)
