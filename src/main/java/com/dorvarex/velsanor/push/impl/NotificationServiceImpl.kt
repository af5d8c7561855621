/*
 * Exposes the notification-permission check and request through INotificationService, delegating
 * both calls unchanged to NotificationChannelManager.PermissionHelper; the @ServiceRegister
 * annotation registers this class as that interface's implementation.
 */
package com.dorvarex.velsanor.push.impl

import com.dorvarex.velsanor.push.api.INotificationService
import com.dorvarex.velsanor.push.NotificationChannelManager
import tv.athena.annotation.ServiceRegister

@ServiceRegister(serviceInterface = INotificationService::class)
class NotificationServiceImpl: INotificationService {

    override fun checkNotificationEnable(): Boolean {
        return NotificationChannelManager.PermissionHelper.isNotificationEnabled()
    }

    override fun requestNotificationPermission() {
        NotificationChannelManager.PermissionHelper.requestPermission()
    }
}
