/*
 * Declares a SlyMessage with no fields, so the type alone is the signal.
 */
package com.dorvarex.velsanor.im.event

import tv.athena.core.sly.SlyMessage

class IMSignalEvent : SlyMessage
