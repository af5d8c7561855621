package com.dorvarex.velsanor.service.request

/**
 * Subscribes the app-wide broadcast group: groupId of the given groupType.
 */
object GroupBroadcastRequest {

    fun subscribeGroup(groupType: Long, groupId: Long) {
        SvcUtils.subscribeGroup(groupType, groupId)
    }
}
