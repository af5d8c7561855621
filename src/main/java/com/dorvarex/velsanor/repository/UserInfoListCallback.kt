/*
 * Filters a loaded user-info list before passing its first entry on. Only result[0] is used, and
 * the shared updatedFlag together with fetchType decides whether the cache is written and whether
 * the caller is notified.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import kotlin.jvm.internal.Ref
import tv.athena.klog.api.KLog

class UserInfoListCallback(private val userId: Long, private val updatedFlag: Ref.BooleanRef, private val fetchType: Int, private val callback: IDataCallback<VelsanorUser.UserInfo>?) : IDataCallback<List<VelsanorUser.UserInfo>> {
    override fun onDataLoaded(o: List<VelsanorUser.UserInfo>) {
        handleUserInfoList(o)
    }


    private fun handleUserInfoList(result: List<VelsanorUser.UserInfo>) {
        KLog.d(UserRepository.TAG, "getUserInfo onDataLoaded")
        // An empty result list is logged and ignored.
        if (result.isEmpty()) {
            KLog.d(UserRepository.TAG, "getUserInfo onDataLoaded, empty result")
            return
        }
        val cache = UserRepository.userInfoCache.get(userId)
        // Entries are compared by toString. When the flag is set and the text matches, neither the
        // cache nor the caller is touched.
        if (cache?.toString() == result[0].toString()
            && updatedFlag.element
        ) { // 当前缓存里存储的这份数据是最近一次的
            return
        }

        UserRepository.saveUserInfoToCache(result[0])
        // Example: with the flag true, fetchType 3 and a changed entry, the cache is refreshed but
        // the caller gets nothing. With the flag false, a non-empty list always reaches the caller
        // as result[0].
        if (updatedFlag.element && fetchType == 3) {
            return
        } else {
            callback?.onDataLoaded(result[0])
        }
    }


    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        KLog.d(UserRepository.TAG, "getUserInfo onDataNotAvailable, errorCode: $errorCode, desc: $desc")
        callback?.onDataNotAvailable(errorCode, desc)
    }

}
