/*
 * Holds the search screen's state and publishes recommended rooms, paged search results and
 * keyword history through LiveData. searchUsers stores the keyword, resets paging to 0 and
 * requests the first page. loadMore reuses the stored keyword and the current page, so it needs a
 * prior searchUsers call. Both paths flatten each response into user items followed by room items
 * and post them as a LoadDataResult, where isLoadMore tells a refresh from an append. History is
 * kept in SearchHistoryStorage and is reloaded into history after each search.
 */
package com.dorvarex.velsanor.home.page.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorSearch
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.home.data.source.HomeRepository
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

class SearchViewModel : ViewModel() {


    /**
     * The next page to request. It is 0 after a new search and is incremented only on success, so
     * a failed page is requested again by the next loadMore.
     */
    private var pageIndex:Int = 0
    /**
     * Stays null until the first searchUsers call, and loadMore reports a failure while it is
     * null.
     */
    private var searchKeyword:String? =null

    val loadResult: MutableLiveData<LoadDataResult> = MutableLiveData<LoadDataResult>()
    val recommendRooms: MutableLiveData<List<VelsanorLiveplay.RecommendRoomInfoForSearch>> = MutableLiveData<List<VelsanorLiveplay.RecommendRoomInfoForSearch>>()
    val history: MutableLiveData<List<SearchHistoryBean>> = MutableLiveData<List<SearchHistoryBean>>()

    init {
        SearchHistoryStorage.getInstance()
    }

    fun loadRecommendRooms() {
        HomeRepository.getRecommendRoomListForSearch(object :
            IDataCallback<List<VelsanorLiveplay.RecommendRoomInfoForSearch>?> {
            override fun onDataLoaded(t: List<VelsanorLiveplay.RecommendRoomInfoForSearch>?) {
                // A null list is passed through as null. On failure, a toast is shown and an empty
                // list is posted instead.
                recommendRooms.value = t
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                ToastUtil.showToast(desc)
                recommendRooms.value = ArrayList()
            }

        })
    }



    fun searchUsers(content: String) {
        searchKeyword = content
        pageIndex = 0
        // If the top activity is not alive, a failure is posted without sending a request. The
        // keyword and page have already been reset by then, and history is not saved.
        if (!ActivityUtils.isActivityAlive(RuntimeInfo.getTopActivity())) {
            ToastUtil.showToastRes(R.string.operation_tips_fail)
            refreshSearchResult(false, null)
            return
        }
        pageIndex = 0
        HomeRepository.searchUsers(
            content,
            pageIndex,
            object : IDataCallback<VelsanorSearch.SearchUsersResp> {
                override fun onDataLoaded(resp: VelsanorSearch.SearchUsersResp) {
                    refreshSearchResult(true, resp)
                    // The page is incremented after the result is posted. A successful page 0
                    // therefore leaves pageIndex at 1 for loadMore.
                    pageIndex ++
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    refreshSearchResult(false, null)
                }
            })

        //保存历史记录
        saveHistory(content)
    }

    private fun saveHistory(content: String) {
        SearchHistoryStorage.getInstance().putHistory(SearchHistoryBean(content))
        loadSearchHistory()
    }

    /**
     * isNoMore is true whenever the flattened list is empty. This includes every failure, since
     * failures pass a null response.
     */
    private fun refreshSearchResult(isSuccess: Boolean, resp: VelsanorSearch.SearchUsersResp?) {
        val dataList = ArrayList<MultiItemEntity>()
        resp?.apply {
            searchUserInfo?.forEach {
                dataList.add(SearchUserItem(it))
            }
            searchRoomInfo?.forEach {
                dataList.add(SearchRoomItem(it))
            }
        }
        loadResult.value = LoadDataResult(isSuccess, false, isEmptyList(dataList), dataList)


    }

    // 加载更多
    fun loadMore() {
        if (!ActivityUtils.isActivityAlive(RuntimeInfo.getTopActivity())) {
            ToastUtil.showToastRes(R.string.operation_tips_fail)
            appendSearchResult(false, null)
            return
        }
        // When no keyword has been stored, a failure is posted and the method returns. The !!
        // below depends on this check.
        searchKeyword?:let{
            appendSearchResult(false,null)
            return
        }

        HomeRepository.searchUsers(
            searchKeyword!!,
            pageIndex,
            object : IDataCallback<VelsanorSearch.SearchUsersResp> {
                override fun onDataLoaded(resp: VelsanorSearch.SearchUsersResp) {
                    appendSearchResult(true, resp)
                    pageIndex ++
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    appendSearchResult(false, null)
                }
            })
    }

    private fun appendSearchResult(isSuccess: Boolean, resp: VelsanorSearch.SearchUsersResp?) {
        val dataList = ArrayList<MultiItemEntity>()
        resp?.apply {
            searchUserInfo?.forEach {
                dataList.add(SearchUserItem(it))
            }
            searchRoomInfo?.forEach {
                dataList.add(SearchRoomItem(it))
            }
        }

        loadResult.value = LoadDataResult(isSuccess, true, isEmptyList(dataList), dataList)
    }

    private fun isEmptyList(dataList: ArrayList<MultiItemEntity>?): Boolean {
        // dataList is never null at the call sites, so this returns true exactly when the list is
        // empty.
        return dataList?.isNullOrEmpty() ?: false
    }

    fun loadSearchHistory(){
        history.value = SearchHistoryStorage.getInstance().getHistory()
    }

    fun loadDefaultKeywords(){
        // Clears the stored history and publishes whatever clearHistory returns as the new history
        // value.
        history.value = SearchHistoryStorage.getInstance().clearHistory()
    }




    /**
     * isLoadMore is false for results from searchUsers and true for results from loadMore. The
     * data list is empty on failure.
     */
    data class LoadDataResult(val isSuccess: Boolean, val isLoadMore : Boolean, val isNoMore: Boolean, val data: ArrayList<MultiItemEntity>)

    companion object


}
