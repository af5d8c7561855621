/*
 * Groups five required boolean flags, two for male and three for female, with no defaults, so each
 * flag must be given on construction.
 */
package com.dorvarex.velsanor.login.been

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class RealNameAuthenticationSwitch(val maleJumpAuthentication: Boolean,
                                        val maleShowJumpAuth: Boolean,
                                        val femaleShowJumpFace: Boolean,
                                        val femaleJumpAuthentication: Boolean,
                                        val femaleShowJumpAuth: Boolean)
