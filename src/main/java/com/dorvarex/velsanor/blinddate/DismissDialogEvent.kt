/*
 * A SlyMessage event asking a dialog to close, carrying a free-text reason.
 */
package com.dorvarex.velsanor.blinddate

import tv.athena.core.sly.SlyMessage

data class DismissDialogEvent(val reason: String) : SlyMessage
