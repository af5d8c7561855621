/*
 * Carries two optional, mutable user-info slots, both null until set.
 */
package com.dorvarex.velsanor.commonresource.bean

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class InviteUserToChannelExtend(
    var anchorUserInfo: VelsanorUser.UserInfo? = null,
    var femaleUserInfo: VelsanorUser.UserInfo? = null
)
