package com.dorvarex.velsanor.profile.api

/**
 * The user-info-updated message: the UidMessage that handlers bind to under this name.
 */
typealias UserInfoUpdateEvent = UidMessage
