/*
 * Builds a paged stream of sessions from intimateSessionPagingSource and feeds every emitted page
 * to sessionListCollector, suspending for as long as that collection runs.
 */
package com.dorvarex.velsanor.im.ui.session

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import tv.athena.klog.api.KLog

internal suspend fun ChatSessionListViewModel.loadSessionListData() {
    KLog.i("ChatSessionListViewModel", "getIntimateSessionListData start ${isOrderByIntimate()}")
    // Pages hold 20 sessions with no placeholders, and the next page is fetched once the list is
    // within 4 items of the loaded end; cachedIn keeps pages in viewModelScope, and conflate lets
    // a slow collector skip to the newest emission.
    return Pager(
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 4,
                enablePlaceholders = false
            )
        ) {
            // The Pager calls this factory for each new paging source it needs, so it must return
            // a fresh instance every time.
            intimateSessionPagingSource()
        }.flow.flowOn(Dispatchers.IO)
        .cachedIn(viewModelScope).conflate()
        .collect(sessionListCollector())
}
