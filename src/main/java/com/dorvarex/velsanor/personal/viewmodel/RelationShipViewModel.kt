/*
 * Pages through the current user's relationship list. loadRelationList restarts at page 1, and
 * loadMoreRelationList requests whatever page pageIndex holds. Both post a LoadDataResult to
 * loadResult, and the loadMore flag tells the observer which kind of request produced it.
 * pageIndex advances only after a successful response, so a failed load-more retries the same page
 * next time.
 */
package com.dorvarex.velsanor.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.personal.R
import com.dorvarex.velsanor.personal.bean.RelationShipBean
import com.dorvarex.velsanor.repository.RelationRepository
import tv.athena.auth.api.AuthModelHolder
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

class RelationShipViewModel : ViewModel() {

    companion object {
        /**
         * Page size sent with every request. A page shorter than this means the end of the list.
         */
        private const val PAGE_COUNT = 30
    }

    val loadResult = MutableLiveData<LoadDataResult>()

    /**
     * Next page to request. It starts at 0, and only a refresh resets it to 1.
     */
    private var pageIndex = 0

    fun loadRelationList(type: Int, subType: Int) {
        // With no network, the method shows a toast and returns. pageIndex and loadResult stay
        // unchanged, and no request is made.
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.topActivity)) {
            ToastUtil.showToastRes(R.string.network_network_not_good_check_and_retry)
            return
        } else {
            pageIndex = 1
        }

        RelationRepository.queryRelationshipList(
            AuthModelHolder.uid,
            type, subType,
            pageIndex, PAGE_COUNT,
            object : IDataCallback<List<RelationShipBean>> {
                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    // loadMore false marks this as a failed refresh rather than a failed
                    // load-more.
                    loadResult.value = LoadDataResult(false, false, false, null)
                }

                override fun onDataLoaded(result: List<RelationShipBean>) {
                    loadResult.value = LoadDataResult(true, false, checkNoMoreData(result), result)
                    // Example: a refresh loads page 1 and pageIndex becomes 2, so the next
                    // load-more asks for page 2.
                    pageIndex++
                }
            })
    }

    fun loadMoreRelationList(type: Int, subType: Int) {
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.topActivity)) {
            ToastUtil.showToastRes(R.string.network_network_not_good_check_and_retry)
            return
        }

        RelationRepository.queryRelationshipList(
            AuthModelHolder.uid,
            type, subType,
            pageIndex, PAGE_COUNT,
            object : IDataCallback<List<RelationShipBean>> {
                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    // loadMore true marks a failed load-more. pageIndex is not advanced, so
                    // retrying asks for the same page.
                    loadResult.value = LoadDataResult(false, true, false, null)
                }

                override fun onDataLoaded(result: List<RelationShipBean>) {
                    loadResult.value = LoadDataResult(true, true, checkNoMoreData(result), result)
                    pageIndex++
                }

            }
        )
    }

    private fun checkNoMoreData(list: List<RelationShipBean>): Boolean {
        // Example: a page of 30 items reports noMore false even if it was the last page. The next
        // load-more then returns fewer than 30 items, possibly none, and reports noMore true.
        return list.size < PAGE_COUNT
    }

    /**
     * success marks whether the request succeeded, and loadMore marks whether it came from a
     * load-more or a refresh. noMore is set only on success, and data is null on failure.
     */
    data class LoadDataResult(
        var success: Boolean,
        var loadMore: Boolean,
        var noMore: Boolean,
        val data: List<RelationShipBean>?
    )
}
