package com.dorvarex.velsanor.login.been

/**
 * The privacy terms were agreed and the device id (hdid) has been updated: the event that
 * LoginActivity's onPrivacyConfirmAndHdidChangeEvent takes, under the name OneKeyManager posts it.
 */
typealias HdidUpdateEvent = EmptyLoginEvent
