package com.dorvarex.velsanor.video.living.link

import androidx.lifecycle.LiveData
import com.dorvarex.velsanor.core.IBaseApi
import com.dorvarex.velsanor.core.IRoomServiceApi

/**
 * The room api of mic-seat links: each user's role and mic state in the room and the seat type.
 */
interface ILink : IBaseApi, IRoomServiceApi {

    fun getUserRoleTypeInRoom(): String?

    fun getTargetRoleTypeInRoom(uid: Long): String?

    fun getSeatTypeData(): LiveData<Int>?

    fun getIsMicOpen(uid: Long): Boolean
}
