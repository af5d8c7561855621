/*
 * Builds the list of chat partners the user can share to. It takes chat uids from the chat
 * service, fetches their user infos and intimacy values at the same time, drops userType 2
 * accounts and hands the list to the base class. loadData first shows whatever notifyData last
 * cached, and observeShareData then runs the fresh load. notifyData updates the UI on Main before
 * it rewrites that cache.
 */
package com.dorvarex.velsanor.share

import android.util.Log
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.share.bean.AppShareData
import com.dorvarex.velsanor.share.cache.ShareDataCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class AppFriendsFragment : AbsShareFragment() {

    override fun getTags(): String = "AppFriendsFragment"

    override suspend fun observeShareData(scope: CoroutineScope) {
        loadCacheChatsAndUserInfos(scope)
    }

    /**
     * Nothing is shown here when the cache returns null, so the fresh load alone fills the list.
     */
    override fun loadData() {
        ShareDataCache.getPrimaryData()
            ?.let { notifyDataChanged(it) }
    }

    override fun getEmptyIcon(): Int = 2131165978

    override fun getEmptyText(): String =
        "\u6700\u8fd1\u6ca1\u6709\u5728\u540c\u57ce\u5bf9\u7231\u804a\u5929\u54e6\uff0c\u5feb\u53bb\u8ba4\u8bc6\u8ba9\u4f60\u5fc3\u52a8\u7684TA\uff5e"

    override fun getSharePosition(): Int = 1

    private suspend fun loadCacheChatsAndUserInfos(scope: CoroutineScope) {
        Log.i(
            "AppFriendsFragment",
            "loadCacheChats start 1, thread: ${Thread.currentThread()}"
        )
        // Only the first 50 chat partners are considered
        val uidList: LongArray = Axis.getService(IIMChatService::class.java)?.getAllChatsUid()
            ?.take(50)
            ?.toLongArray()
            ?: longArrayOf()
        Log.i(
            "AppFriendsFragment",
            "loadCacheChats start 2, uids: ${uidList.size}}"
        )
        // An empty list is still pushed, so the empty icon and text can appear, and the cache is
        // overwritten with nothing.
        if (uidList.isEmpty()) {
            notifyData(mutableListOf())
        } else {
            // Both lookups start before either is awaited, so they run at the same time in the
            // given scope. A missing service yields an empty result instead of failing.
            val deferred1 = scope.async {
                Axis.getService(IUserService::class.java)?.getUserInfosSuspend(uidList) ?: mutableListOf()
            }
            val deferred2 = scope.async {
                Axis.getService(IIMChatService::class.java)?.getUserIntimacyMap(uidList) ?: HashMap()
            }
            Log.i(
                "AppFriendsFragment",
                "loadCacheChats start 3, uids: ${uidList.size}}"
            )
            // If either lookup throws, await rethrows it and notifyData is never reached.
            val userIntimacyMap = deferred2.await()
            Log.i(
                "AppFriendsFragment",
                "loadCacheChats start 4, userIntimacyMap: ${userIntimacyMap.size}}"
            )
            val userInfoList = deferred1.await()
            Log.i(
                "AppFriendsFragment",
                "loadCacheChats start 5, userInfoList: ${userInfoList.size}}"
            )
            val datas = mutableListOf<AppShareData>()
            // The output keeps the order of userInfoList.
            userInfoList.forEach {
                val uid = it.uid
                // userType 2 marks a system account, which is not offered for sharing
                if (it.userType == 2) {
                    KLog.i("InteractiveFragment", "loadCacheChatsAndUserInfos() is system user")
                    return@forEach
                }
                // A uid absent from the intimacy map gets intimacy 0L rather than being dropped.
                val intimacy = userIntimacyMap[uid]?.intimacy ?: 0L
                datas.add(
                    AppShareData(
                        userInfo = it,
                        intimacy = intimacy
                    )
                )
            }
            Log.i(
                "AppFriendsFragment",
                "loadCacheChats start 6, MultiItemEntity datas: ${datas.size}}"
            )
            notifyData(datas)
        }
    }

    /**
     * Caching and logging run on IO, but the UI update switches to Main and completes before the
     * cache is written.
     */
    private suspend fun notifyData(adapterData: MutableList<AppShareData>) = withContext(Dispatchers.IO) {
        withContext(Dispatchers.Main) { notifyDataChanged(adapterData) }
        // Cache the first 10 entries
        ShareDataCache.setPrimaryData(adapterData.take(10).toMutableList())
        Log.i(
            "AppFriendsFragment",
            "notifyData() start 7, datas: ${adapterData.size}}, thread: ${Thread.currentThread()}"
        )
    }

    companion object
}
