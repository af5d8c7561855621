/*
 * Publishes a page snapshot to sessionPagingLiveData; assigning value instead of posting it means
 * this must be called on the main thread.
 */
package com.dorvarex.velsanor.im.ui.session

import androidx.paging.PagingData

import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers

import tv.athena.klog.api.KLog

fun ChatSessionListViewModel.updateSessionPagingData(item: PagingData<SessionWithUsers>) {
    KLog.i(
        "ChatSessionListViewModel",
        "getSessionListData unReadOnly ${unReadOnlyLiveData.value}"
    )
    sessionPagingLiveData.value = item
}
