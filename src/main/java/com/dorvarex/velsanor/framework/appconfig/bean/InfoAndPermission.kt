/*
 * Pairs a title with a URL; both default to empty.
 */
package com.dorvarex.velsanor.framework.appconfig.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class InfoAndPermission(
    val title:String = "",
    val url:String = ""
)
