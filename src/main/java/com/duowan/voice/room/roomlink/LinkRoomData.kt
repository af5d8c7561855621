package com.duowan.voice.room.roomlink

import com.velsanor.proto.nano.VelsanorUser

/**
 * The room's pending seat applications.
 */
class LinkRoomData(
    var allApplyCount: Int = 0,
    var applyUserInfoList: MutableList<VelsanorUser.UserInfo> = mutableListOf()
)
