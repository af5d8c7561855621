/*
 * A plain data pair of display text and an icon URL, without the DontProguardClass marker.
 */
package com.dorvarex.velsanor.home.bean

data class FreeVipBean(val text: String, val iconUrl: String)
