package com.dorvarex.velsanor.event

/**
 * Posted by the app itself when the user logs out from the settings, after its local state was
 * cleared.
 */
class LocalLogoutMessage
