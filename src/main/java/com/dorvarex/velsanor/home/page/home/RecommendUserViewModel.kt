/*
 * Loads pages of recommended users for the home screen and hands them to the UI through two
 * LiveData streams: one for a fresh first page and one for appended pages. Each request first runs
 * buildRequestParams, which stores the requested gender in the gender field. That field then picks
 * the item style of the results and the answer of hasDirectChat. recommendUsers keeps every item
 * shown since the last refresh, so loadMore can filter new pages against it. A null value on
 * either stream means no network or a failed request, while an empty load-more list means no more
 * users came back.
 */
package com.dorvarex.velsanor.home.page.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.abtest.api.IABTestService
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.home.R
import com.dorvarex.velsanor.home.data.source.HomeRepository
import com.dorvarex.velsanor.home.page.home.item.FirstStyleItem
import com.dorvarex.velsanor.home.page.home.item.RecommendUserItem
import com.dorvarex.velsanor.home.page.home.item.ThirdStyleItem
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.NetworkUtils
import tv.athena.util.RuntimeInfo

class RecommendUserViewModel : HomeSubViewModel() {
    companion object {
        val TAG = "RecommendUserViewModel"
    }

    /**
     * Gender sent in the last request, and 0 until the first one. A value of 1 makes results
     * FirstStyleItem and hasDirectChat true; any other value gives ThirdStyleItem.
     */
    private var gender = 0
    private val recommendUsers: MutableList<RecommendUserItem> = mutableListOf()
    private val loadMoreLiveData = MutableLiveData<List<RecommendUserItem>?>()
    private val refreshLiveData = MutableLiveData<List<RecommendUserItem>?>()
    /**
     * A user gender of 0, or a missing user service or user, requests "1"; any other value, such
     * as 2, requests "0". The same value is written into the gender field, so the callbacks of
     * that request read the gender it actually asked for.
     */
    private fun buildRequestParams(): HashMap<String, String> {
        val params = HashMap<String, String>(2)
        val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender ?: 0

        if (gender == 0) {
            this.gender = 1
            params["gender"] = "${this.gender}"
        } else {
            this.gender = 0
            params["gender"] = "${this.gender}"
        }
        return params
    }

    /**
     * The cast lets callers watch a list of MultiItemEntity while the stream holds
     * RecommendUserItem, which implements MultiItemEntity.
     */
    fun observeRefresh(owner: LifecycleOwner, observer: Observer<List<MultiItemEntity>?>) {
        refreshLiveData.observe(owner, observer as Observer<in List<RecommendUserItem>?>)
    }

    fun observeLoadMore(owner: LifecycleOwner, observer: Observer<List<MultiItemEntity>?>) {
        loadMoreLiveData.observe(owner, observer as Observer<in List<RecommendUserItem>?>)
    }

    /**
     * Before any request the gender field is 0, so the answer comes from the AB test flag, which
     * is false when that service is absent.
     */
    fun hasDirectChat(): Boolean {
        if (gender == 1) {
            return true
        }

        return  Axis.getService(IABTestService::class.java)?.isRecomDirectChat() ?: false
    }

    /**
     * Replaces the whole list with page 1 and clears noMore, so loading more can resume after a
     * refresh.
     */
    override fun refresh() {
        if (!NetworkUtils.isNetworkAvailable(RuntimeInfo.sAppContext)) {
            ToastUtil.showToast(R.string.str_network_not_capable_error)
            refreshLiveData.value = null
            return
        }
        // page and noMore come from HomeSubViewModel; page is reset only here and grows only in
        // loadMore.
        page = 1
        HomeRepository.getRecommendUsers(page, buildRequestParams(), object : IDataCallback<VelsanorUser.GetRecommendUsersResp> {
            override fun onDataLoaded(result: VelsanorUser.GetRecommendUsersResp) {
                KLog.i(TAG, "onDataLoaded: $result")
                // Clearing and refilling happen under one lock on recommendUsers. If the response
                // has no user array, the list stays empty and an empty list, not null, is posted.
                synchronized(recommendUsers) {
                    recommendUsers.clear()
                    val list = mutableListOf<RecommendUserItem>()
                    if (result.recommendUserInfo != null) {
                        val userList = result.recommendUserInfo.asList()
                        if (gender == 1) {
                            list.addAll(FirstStyleItem.fromList(userList))
                        }else {
                            list.addAll(ThirdStyleItem.fromList(userList))
                        }
                        recommendUsers.addAll(list)
                    }

                    KLog.i(TAG, "onDataLoaded.size: ${recommendUsers.size}")

                    if (noMore) {
                        noMore = false
                    }

                    refreshLiveData.value = list
                }
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(TAG, "onDataNotAvailable: $errorCode $desc")
                refreshLiveData.value = null
            }
        })
    }

    override fun loadMore() {
        if (!NetworkUtils.isNetworkAvailable(RuntimeInfo.sAppContext)) {
            ToastUtil.showToast(R.string.str_network_not_capable_error)
            loadMoreLiveData.value = null
            return
        }
        // page advances only when the requested page has items. Example: after refresh page is 1,
        // this asks for 2 and gets 10 users, so page becomes 2. The next call asks for 3, gets
        // none, leaves page at 2 and sets noMore.
        HomeRepository.getRecommendUsers(page + 1, buildRequestParams(), object : IDataCallback<VelsanorUser.GetRecommendUsersResp> {
            override fun onDataLoaded(result: VelsanorUser.GetRecommendUsersResp) {
                KLog.i(TAG, "onDataLoaded: $result")
                if (result.recommendUserInfo != null) {
                    val list = mutableListOf<RecommendUserItem>()
                    val userList = result.recommendUserInfo.asList()
                    if (gender == 1) {
                        list.addAll(FirstStyleItem.fromList(userList))
                    }else {
                        list.addAll(ThirdStyleItem.fromList(userList))
                    }
                    if (list.size > 0) {
                        page ++
                        noMore = false
                    }else {
                        noMore = true
                    }
                    // An empty list tells observers the end was reached, unlike the null that
                    // signals failure.
                    if (noMore) {
                        loadMoreLiveData.value = mutableListOf()
                        return
                    }

                    // Only what filterUsers returns is posted and appended, so recommendUsers
                    // holds what observers received.
                    val newList = recommendUsers.filterUsers(list)
                    KLog.i(TAG, "after filter result size = ${newList.size} for page $page.")

                    loadMoreLiveData.value = newList

                    recommendUsers.addAll(newList)
                }else {
                    loadMoreLiveData.value = null
                }
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(TAG, "onDataNotAvailable: $errorCode $desc")
                loadMoreLiveData.value = null
            }
        })
    }

    /**
     * Detaches this model from SlyBus when it is cleared.
     */
    override fun onCleared() {
        SlyBus.unregister(this)
    }
}
