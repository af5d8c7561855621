package com.dorvarex.velsanor.push.api

/** The notification permission: whether it is on, and a way for the user to turn it on. */
interface INotificationService {
    fun checkNotificationEnable(): Boolean

    fun requestNotificationPermission()
}
