package com.dorvarex.velsanor.im.data

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Services that keep copies of users; each is told when the IM database stored a user again.
 */
object ServiceFactory {

    interface LocalUserInfoService {
        fun refreshLocalUserInfo(uid: Long)
    }

    val serviceList: MutableList<LocalUserInfoService> = CopyOnWriteArrayList()
}
