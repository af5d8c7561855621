/*
 * Event carrying only a required source string, sent as a SlyMessage.
 */
package com.dorvarex.velsanor.im.data.event

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
class ShowGiftBarEvent constructor(var from: String) : SlyMessage
