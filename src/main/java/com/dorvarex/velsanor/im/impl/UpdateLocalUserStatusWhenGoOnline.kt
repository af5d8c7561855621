/*
 * Marks a stored user as online and saves the user again; unknown uids are skipped.
 */
package com.dorvarex.velsanor.im.impl

import com.dorvarex.velsanor.im.data.IMDataRepository

internal suspend fun updateLocalUserStatusWhenGoOnline(uid: Long) {
    val user = IMDataRepository.getUser(uid)
    user?.apply {
        userStatus = 0
        // userStatus is reset to 0 first, so canSeeOnline is given the status 0.
        onlineStatus = if (InvisibleManager.canSeeOnline(user.uid, user.userStatus)) 1 else 0
        IMDataRepository.insertUser(arrayOf(user))
    }
}
