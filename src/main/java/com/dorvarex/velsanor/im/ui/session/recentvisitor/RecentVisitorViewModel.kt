/*
 * Loads pages of recent visitors and turns each into an unlocked or blurred list row, based on the
 * user's VIP access and free preview count. updateUserInfo must be called with the current user
 * first: it sets isVip and noVipPreviewSum from remote app config, and it starts a fresh
 * first-page load when access changes. loadData asks the repository for the current page, and
 * publishResult builds the rows and posts a LoadDataResult to loadResult for observers. The page
 * counter is shared state: a refresh resets it, and only a successful page advances it.
 */
package com.dorvarex.velsanor.im.ui.session.recentvisitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.appconfig.bean.RecentVisitorVipSwitchData
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.im.data.ChatRepository
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

class RecentVisitorViewModel : ViewModel() {

    /**
     * data is null only when the network is unavailable; a failed fetch carries an empty list, and
     * isNoMore is true when a page came back empty.
     */
    data class LoadDataResult(val isSuccess: Boolean, val isLoadMore: Boolean, val isNoMore: Boolean, val data: List<MultiItemEntity>?)

    var isVip: Boolean = false
        private set

    /**
     * One-based number of the next page to request.
     */
    private var page = 1

    fun updateUserInfo(userInfo: VelsanorUser.UserInfo) {
        noVipPreviewSum = calcNoVipPreviewSum(userInfo)
        val tempIsVip = hasVipAccess(userInfo)
        // Only a change in access reloads; the first call for a user without access reloads
        // nothing, since isVip starts false.
        if (tempIsVip != isVip) {
            loadData(false)
        }
        isVip = tempIsVip
        KLog.i(TAG, "recent visitor status noVipPreviewSum:$noVipPreviewSum isVip:$isVip userInfo:${userInfo.userType}")
    }

    private fun hasVipAccess(info: VelsanorUser.UserInfo): Boolean {
        // Any VIP level info grants access, whatever the config says.
        if (info.vipLevelInfo != null) return true
        try {
            val switch = AppConfigV2.instance.getObject(AppConfigKey.RECENT_VISITOR_VIP_SWITCH, RecentVisitorVipSwitchData::class.java)
            // 男性不透
            if (info.gender == 1) return false
            // With no switch config the value is 2, so userType 4 or 1 gets access (2 < 3) and
            // other types do not (2 < 2); a switch of 3 or more closes both.
            if (arrayOf(4, 1).contains(info.userType)) {
                // userType 4 and 1 are open only while the switch is below 3
                return (switch?.recent_visitor_switch ?: 2) < 3
            } else {
                return (switch?.recent_visitor_switch ?: 2) < 2
            }
        } catch (e: Exception) {
            // If reading the config throws, access is granted only when userType is 4 or 1 and
            // gender is 0.
            return !(!arrayOf(4, 1).contains(info.userType)|| info.gender != 0)
        }
    }

    /**
     * Picks the free preview count: gender 1 uses man_preview_sum (default 1), userType 4 or 1
     * uses pay_preview_sum (default 3), others use woman_preview_sum (default 1), and any
     * exception gives 1.
     */
    private fun calcNoVipPreviewSum(info: VelsanorUser.UserInfo): Int {
        return try {
            val switch = AppConfigV2.instance.getObject(AppConfigKey.RECENT_VISITOR_VIP_SWITCH, RecentVisitorVipSwitchData::class.java)
            if (info.gender == 1) {
                switch?.man_preview_sum ?: 1
            } else {
                if (arrayOf(4, 1).contains(info.userType)) {
                    // userType 4 and 1 use the pay preview sum
                    switch?.pay_preview_sum ?: 3
                } else {
                    switch?.woman_preview_sum ?: 1
                }
            }
        } catch (e: Exception) {
            return 1
        }
    }

    fun loadData(isLoadMore: Boolean) {
        // When offline, the page counter is left as it was and a failure with null data is posted.
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.getAppContext())) {
            ToastUtil.showToastRes(R.string.network_error)
            loadResult.value = (LoadDataResult(isSuccess = false, isLoadMore = isLoadMore, isNoMore = false, data = null))
            return
        }
        if (!isLoadMore) {
            page = 1
        }
        // The page advances only after a page has come, so the next load-more asks for a failed
        // page again.
        ChatRepository.getRecentVisitors(page) {
            if (it != null) {
                val totalNum = it.totalNum
                val list = it.userVisitors.toList()
                // An empty page marks the end of the list.
                publishResult(true, isLoadMore, isListEmpty(list), list, totalNum)
                page += 1
            } else {
                publishResult(false, isLoadMore, false, null)
            }
        }
    }

    /**
     * On a failure, originData is null and an empty row list is posted, so observers still get a
     * result.
     */
    private fun publishResult(isSuccess: Boolean, isLoadMore: Boolean, isNoMore: Boolean, originData: List<VelsanorUser.UserVisitor>?, totalNum: Int = 0, noviewCount: Int = 0) {
        val tempList = ArrayList<MultiItemEntity>()
        originData?.let {
            if (isVip) {
                it.forEach { visitor ->
                    tempList.add(UnlockedVisitorItem(visitor))
                }
            } else {
                for (i in it.indices) {
                    // Free previews apply only to the first page. For example, with
                    // noVipPreviewSum 3 and a page of 5, rows 0–2 are unlocked and rows 3–4 are
                    // blurred; every row on a load-more page is blurred.
                    if (i < noVipPreviewSum && !isLoadMore) {
                        tempList.add(UnlockedVisitorItem(it[i]))
                    } else {
                        tempList.add(BlurredVisitorItem(it[i]))

                    }
                }
            }
        }
        // LiveData.setValue must run on the main thread, so this call depends on the thread the
        // repository callback runs on.
        loadResult.value = (LoadDataResult(isSuccess = isSuccess, isLoadMore = isLoadMore, isNoMore = isNoMore, data = tempList))
    }

    private fun isListEmpty(list: List<VelsanorUser.UserVisitor>): Boolean {
        return list.isEmpty()
    }

    val loadResult = MutableLiveData<LoadDataResult>()

    /**
     * Stays 1 until updateUserInfo has run.
     */
    var noVipPreviewSum = 1
        private set

    companion object {
        private const val TAG = "RecentVisitorViewModel"
    }

}
