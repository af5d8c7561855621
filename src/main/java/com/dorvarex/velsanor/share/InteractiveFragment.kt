/*
 * Shows the users who have interacted with the current user through gifts, each paired with an
 * intimacy value, as a page of the in-app share dialog. loadData first fills the list from the
 * cached secondary data. observeShareData then queries the repository, drops users whose userType
 * is 2, and looks up intimacy for the remaining uids. notifyData pushes the fresh list on the main
 * thread and replaces the cache with its first ten entries.
 */
package com.dorvarex.velsanor.share

import android.util.Log
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.share.bean.AppShareData
import com.dorvarex.velsanor.share.cache.ShareDataCache
import com.dorvarex.velsanor.share.repository.ShareRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * 互动
 */
class InteractiveFragment : AbsShareFragment() {

    companion object {}

    /**
     * 查询互动用户数据
     */
    override suspend fun observeShareData(scope: CoroutineScope) {
        queryGiftInterActiveList()
    }

    /**
     * 获取缓存数据
     */
    override fun loadData() {
        ShareDataCache.getSecondaryData()?.let {
            notifyDataChanged2(it)
        }
    }

    /**
     * 获取和我互动过的好友（过滤系统用户）
     */
    private suspend fun queryGiftInterActiveList() {
        // If no user is signed in (uid zero or negative), it returns without querying or
        // notifying, so the list keeps whatever loadData showed from the cache.
        if (AuthModelHolder.getCurrentUid() <= 0L) {
            return
        }
        val userId = AuthModelHolder.getCurrentUid()
        val users = ShareRepository.queryGiftInteractiveUsers(userId)
        // The map is keyed by uid. If the IM chat service is not registered, an empty map is used,
        // and every user then gets intimacy 0.
        val intimacyMap = Axis.getService(IIMChatService::class.java)?.getUserIntimacyMap(users.map { it.uid }.toLongArray()) ?: HashMap<Long, VelsanorNotice.UserIntimacy>()

        val coexistDatas = arrayListOf<AppShareData>()
        users.forEach {
            val userInfo = it
            //过滤掉系统用户
            if (userInfo.userType == 2) {
                KLog.i("InteractiveFragment", "queryGiftInterActiveList() is system user")
                // return@forEach skips only this user and moves on to the next one. It does not
                // leave queryGiftInterActiveList.
                return@forEach
            }

            // A uid that is missing from the map, or whose intimacy is null, is stored with
            // intimacy 0L.
            val intimacy = intimacyMap.get(userInfo.uid)?.intimacy ?: 0L
            coexistDatas.add(AppShareData(userInfo, intimacy))
        }
        Log.i("InteractiveFragment", "queryGiftInterActiveList() MultiItemEntity datas: ${coexistDatas.size}}")
        notifyData(coexistDatas)
    }

    /**
     * withContext(Dispatchers.Main) runs the list update and the cache write on the main thread,
     * whatever dispatcher the query ran on.
     */
    private suspend fun notifyData(datas: List<AppShareData>) = withContext(Dispatchers.Main) {
        notifyDataChanged2(datas)
        // Only the first ten entries are cached. For example, with 25 users all 25 are shown, but
        // a later loadData restores just 10 until the query finishes again.
        ShareDataCache.setSecondaryData(datas.take(10))
        Log.i("InteractiveFragment", "notifyData() datas: ${datas.size}}, thread: ${Thread.currentThread()}")
    }



    override fun getTags(): String {
        return "InteractiveFragment"
    }

    /**
     * 获取空布局资源
     */
    override fun getEmptyIcon(): Int {
        return R.drawable.icon_invite_my_friends_heart
    }

    /**
     * 获取空布局文字
     */
    override fun getEmptyText(): String {
        return "给您送过礼物的人将会展示在这里\n暂时没有人给您送过礼物哟～"
    }

    /**
     * 获取分享位置
     */
    override fun getSharePosition() = 2

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
