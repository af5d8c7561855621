/*
 * Bundles a timeout in minutes with the title and content text of a tip.
 */
package com.dorvarex.velsanor.im.ui.session.config

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class TimeoutSessionConfig(
        val timeoutMinute: Int,
        val tipsTitle: String,
        val tipsContent: String
)
