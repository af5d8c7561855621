package com.dorvarex.velsanor.login.been

/**
 * A one-key bind of a phone (type) finished.
 */
class BindSucEvent(val success: Boolean, val type: Int)
