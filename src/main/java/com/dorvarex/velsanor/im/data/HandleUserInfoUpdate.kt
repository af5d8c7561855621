/*
 * Handles a uid update event by fetching that user from the remote data source and saving it with
 * insertUser. It returns quietly if the user is not stored locally, no remote source is set, or
 * the remote lookup gives null.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.profile.api.UidMessage

/**
 * 从远端重新拉取用户信息，保留本地的头像框和聊天气泡后存库
 */
internal suspend fun onUserInfoUpdateEventBody(event: UidMessage) {
    val localUser: User = com.dorvarex.velsanor.im.data.IMDataRepository.getUser(event.uid) ?: return
    val combine = IMDataRepository.remotelDataSouce ?: return
    val remoteUser = combine.getUser(localUser.uid) ?: return
    remoteUser.avatarFrame = localUser.avatarFrame
    remoteUser.chatBubble = localUser.chatBubble
    com.dorvarex.velsanor.im.data.IMDataRepository.insertUser(arrayOf(remoteUser)) // save to db
}
