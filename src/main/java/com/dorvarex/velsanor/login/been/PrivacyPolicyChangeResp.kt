/*
 * Immutable data class holding change text, a Long release time and an exit flag.
 */
package com.dorvarex.velsanor.login.been

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class PrivacyPolicyChangeResp(
    val changeContent: String,
    val releaseTime: Long,
    val exitIfDisagree: Boolean)
