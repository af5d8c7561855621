/*
 * Supplies a new paging source for the chat session list each time it is invoked, such as when a
 * pager rebuilds after invalidation. The unread-only filter is read from the view model at that
 * moment, so a changed filter takes effect only in a newly created source.
 */
package com.dorvarex.velsanor.im.ui.session

import androidx.paging.PagingSource

import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.profile.api.IUserService

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class ChatSessionListPagingSourceFactory(private val viewModel: ChatSessionListViewModel) :
    () -> PagingSource<Int, SessionWithUsers> {
    override fun invoke(): PagingSource<Int, SessionWithUsers> {
        KLog.i(
            "ChatSessionListViewModel",
            "getSessionListData query unReadOnly ${viewModel.unReadOnlyLiveData.value}"
        )
        // gender为0的用户使用按收到回复筛选的数据源
        return if (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender == 0) {
            IMDataRepository.getSessionPagerListByRecieveReply(
                true,
                unReadOnly = viewModel.unReadOnlyLiveData.value.isTrue()
            )
        } else {
            // This branch also runs when the user service or the current user info is missing,
            // because a null gender never equals 0.
            IMDataRepository.getSessionPagerList(unReadOnly = viewModel.unReadOnlyLiveData.value.isTrue())
        }
    }
}
