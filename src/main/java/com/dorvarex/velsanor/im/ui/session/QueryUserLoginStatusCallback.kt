/*
 * Handles one batch of login-status results: users whose status changed are updated and put in
 * userCache, their invisibility status is requested in the background, and the rest of the target
 * list is passed back to queryUserLoginStatus. The cache is written to the database only in the
 * round where 20 or fewer targets remain, so it gathers changes from every round; for 45 targets
 * the calls see 45, 25 and 5 users, and the write happens with 5.
 */
package com.dorvarex.velsanor.im.ui.session

import androidx.lifecycle.viewModelScope
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.impl.InvisibleManager
import com.dorvarex.velsanor.im.impl.InvisibleRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.athena.klog.api.KLog

internal class QueryUserLoginStatusCallback(
    private val viewModel: ChatSessionListViewModel,
    private val queryUsers: Ref.ObjectRef<List<User>>,
    private val targetUsers: List<User>
) : (Map<Long, Int>) -> Unit {

    override fun invoke(queryResult: Map<Long, Int>) {
        queryUsers.element.forEach {
            val status = queryResult[it.uid]

            // A uid absent from the result is treated as status 3.
            val offline = 3
            val newStatus = status ?: offline

            if (newStatus != it.userStatus) {
                it.userStatus = newStatus
                // onlineStatus is recomputed here because it depends on the new status.
                it.onlineStatus = if (InvisibleManager.canSeeOnline(it.uid, it.userStatus)) 1 else 0

                // Only changed users are cached, keyed by uid, so a repeated uid overwrites its
                // earlier entry.
                viewModel.userCache[it.uid] = it
            }
        }

        // Every user in the batch is checked for invisibility, whether changed or not, and this
        // launch is not awaited.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val list = queryUsers.element.map { it.uid }.toMutableList()
            InvisibleRepository.queryInvisibleStatus(list)
        }

        // At most 20 users are queried at a time; the rest are queried in the next round
        if (targetUsers.size > 20) {
            viewModel.queryUserLoginStatus(targetUsers.subList(20, targetUsers.size))
        } else {
            // An empty cache skips the database write.
            if (viewModel.userCache.isNotEmpty()) {
                KLog.i("ChatSessionListViewModel", "queryUserLoginStatus insertUser ${viewModel.userCache.size}")
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    IMDataRepository.insertUser(viewModel.userCache.values.toTypedArray())
                }
            }
        }
    }
}
