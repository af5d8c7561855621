/*
 * Sly message telling receivers whether the short video play tab is visible.
 */
package com.dorvarex.velsanor.home.event

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
data class ShortVideoPlayTabVisibleEvent(var visible:Boolean) : SlyMessage
