/*
 * Holds a previous version name and the current one as one immutable value.
 */
package com.dorvarex.velsanor.framework.bean

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class OldNewVersion(val oldVersionName: String, val currentVersionName:String)
