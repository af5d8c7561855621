/*
 * Event carrying a single mutable content string that must be given at construction.
 */
package com.dorvarex.velsanor.im.data.event

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
class WithdrawMsgClickEvent constructor(var content: String) : SlyMessage
