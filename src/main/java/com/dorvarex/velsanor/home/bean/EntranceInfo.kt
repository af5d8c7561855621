/*
 * Pairs an icon URL with a skip URL, and its toString prints both values wrapped in single quotes.
 */
package com.dorvarex.velsanor.home.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class EntranceInfo(
    val iconUrl: String,
    val skipUrl: String
) {
    override fun toString(): String {
        return "EntranceInfo(iconUrl='$iconUrl', skipUrl='$skipUrl')"
    }
}
