/*
 * Holds one dynamic record: a Long id, text content, a Long ctime and a pic string.
 */
package com.dorvarex.velsanor.home.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class DynamicTransInfo(
    val dynamicId: Long,
    val content: String,
    val ctime: Long,
    val pic: String
)
