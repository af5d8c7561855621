package com.dorvarex.velsanor.event

import tv.athena.core.sly.SlyMessage

/**
 * The user logged out from the settings screen; per-user state is cleared on it.
 */
class LocalLogoutMessage : SlyMessage
