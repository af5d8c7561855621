/*
 * Pairs a user's profile with their link invite status and an apply position that defaults to 0.
 */
package com.duowan.voice.room.roomlink

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class UserInfoWithLinkStatus(var status: LinkInviteStatus, var userInfo: VelsanorUser.UserInfo, var applyPosition: Int? = 0) {
}
