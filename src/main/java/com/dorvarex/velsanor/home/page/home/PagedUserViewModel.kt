package com.dorvarex.velsanor.home.page.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.home.page.home.item.RecommendUserItem
import com.dorvarex.velsanor.home.page.home.item.ThirdStyleItem

/**
 * A home tab's paged user list from one backend call: refresh posts page 1, loadMore the next
 * page without users already shown; null is posted on failure, an empty list when nothing more
 * came.
 */
abstract class PagedUserViewModel : HomeSubViewModel() {

    private val users: MutableList<RecommendUserItem> = mutableListOf()
    private val refreshLiveData = MutableLiveData<List<RecommendUserItem>?>()
    private val loadMoreLiveData = MutableLiveData<List<RecommendUserItem>?>()

    /**
     * Asks for page; callback gets the page's users, or null on failure.
     */
    protected abstract fun fetch(page: Int, callback: (List<VelsanorUser.RecommendUserInfo>?) -> Unit)

    fun observeRefresh(owner: LifecycleOwner, observer: Observer<List<RecommendUserItem>?>) {
        refreshLiveData.observe(owner, observer)
    }

    fun observeLoadMore(owner: LifecycleOwner, observer: Observer<List<RecommendUserItem>?>) {
        loadMoreLiveData.observe(owner, observer)
    }

    override fun refresh() {
        fetch(1) { list ->
            if (list == null) {
                refreshLiveData.value = null
                return@fetch
            }
            page = 1
            noMore = false
            val items = ThirdStyleItem.fromList(list)
            users.clear()
            users.addAll(items)
            refreshLiveData.value = items
        }
    }

    override fun loadMore() {
        fetch(page + 1) { list ->
            if (list == null) {
                loadMoreLiveData.value = null
                return@fetch
            }
            if (list.isEmpty()) {
                noMore = true
                loadMoreLiveData.value = mutableListOf()
                return@fetch
            }
            page++
            val items = users.filterUsers(ThirdStyleItem.fromList(list))
            users.addAll(items)
            loadMoreLiveData.value = items
        }
    }
}
