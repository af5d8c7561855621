/*
 * Stores the pushed user info in the cache under its uid, then posts it to the current-user live
 * data.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser

class UpdateUserInfoRunnable(private val unicast: VelsanorUser.UpdateUserInfoUnicast): Runnable {
    override fun run() {
        UserRepository.userInfoCache.put(unicast.userInfo.uid, unicast.userInfo)
        UserRepository.currentUserInfoLiveData.postValue(unicast.userInfo)
    }
}
