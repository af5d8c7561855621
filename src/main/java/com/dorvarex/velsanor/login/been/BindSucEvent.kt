package com.dorvarex.velsanor.login.been

/**
 *  Boolean, val type: Int:A one-key bind of a phone (type) finished.
 */
class BindSucEvent(val success)
