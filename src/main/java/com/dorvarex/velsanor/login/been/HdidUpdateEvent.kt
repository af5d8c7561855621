package com.dorvarex.velsanor.login.been

/**
 * The device id (hdid) has been updated.
 */
class HdidUpdateEvent
