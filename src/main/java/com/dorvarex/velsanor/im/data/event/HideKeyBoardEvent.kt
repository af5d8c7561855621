package com.dorvarex.velsanor.im.data.event

import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

/**
 * Asks the open chat to hide its keyboard (a dialog is about to show).
 */
@DontProguardClass
class HideKeyBoardEvent : SlyMessage
