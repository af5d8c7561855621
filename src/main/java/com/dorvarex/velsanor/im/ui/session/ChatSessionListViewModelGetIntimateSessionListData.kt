/*
 * Loads intimate sessions in pages inside the view model's scope. Each new PagingData snapshot is
 * stored in pagingData, and applyIntimateFilter runs after it. Pages hold 20 items, the next load
 * starts when the list is within 4 items of its end, and placeholders are off. The paged flow is
 * cached in viewModelScope, and collectLatest cancels unfinished handling of an older snapshot
 * when a newer one arrives.
 */
package com.dorvarex.velsanor.im.ui.session

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.dorvarex.velsanor.im.data.IMDataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import tv.athena.klog.api.KLog

fun ChatSessionListViewModel.getIntimateSessionListData() {
    viewModelScope.launch {
        KLog.i("ChatSessionListViewModel", "getIntimateSessionListData start $isOrderByIntimate")
        Pager(
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 4,
                enablePlaceholders = false
            )
        ) {
            // This lambda runs every time the pager needs a new source, so a change to
            // isOrderByIntimate takes effect only after the current source is invalidated and
            // rebuilt.
            KLog.i(
                "ChatSessionListViewModel",
                "getIntimateSessionPagerList query isOrderByIntimate ${isOrderByIntimate}")
            if (isOrderByIntimate) {
                IMDataRepository.getIntimateSessionPagerListOrderByIntimate()
            } else {
                IMDataRepository.getIntimateSessionPagerList()
            }
        }.flow
            .flowOn(Dispatchers.IO)
            .cachedIn(viewModelScope)
            .distinctUntilChanged()
            .collectLatest {
                KLog.i("ChatSessionListViewModel", "getIntimateSessionListData isOrderByIntimate ${orderByIntimateLiveData.value}")
                pagingData = it
                applyIntimateFilter()
            }
    }
}
