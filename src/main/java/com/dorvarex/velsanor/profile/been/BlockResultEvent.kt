package com.dorvarex.velsanor.profile.been

/**
 * Sent after the user blocked uid, so lists drop that user's rows.
 */
data class BlockResultEvent(val uid: Long)
