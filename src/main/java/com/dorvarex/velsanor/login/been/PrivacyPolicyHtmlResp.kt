/*
 * Holds privacy-policy content plus a release time that defaults to zero.
 */
package com.dorvarex.velsanor.login.been

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class PrivacyPolicyHtmlResp(val releaseTime: Long = 0, val content: String)
