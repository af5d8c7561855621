/*
 * Loads a paged guard rank list for one rank kind through ChatRepository and publishes it as
 * LiveData, together with refresh, load-more and empty flags. getGuardData checks connectivity
 * first, then picks the page and tags the request with an increasing task number. It hands the
 * request to queryGuardRankList, whose callback replaces the records on a refresh, or on a
 * load-more appends only items whose uid is not yet shown. The task number saved by the last
 * successful refresh decides which load-more results are kept.
 */
package com.dorvarex.velsanor.im.ui.guard.record

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.im.data.ChatRepository

class GuardRecordViewModel (private val guardRank: IIMChatService.GuardRank) : ViewModel() {
    val records = MediatorLiveData<ArrayList<Guard.GuardRankItem>>()
    val refreshing = MediatorLiveData<Boolean>()
    val loadingMore = MediatorLiveData<Boolean>()
    val empty = MediatorLiveData<Boolean>()
    
    /**
     * Next page to request: set back to 1 by a refresh and pre-incremented by each load-more.
     */
    private var page = 1
    private var pageSize = 20
    
    /**
     * Each call that passes the network check takes the next value as its task id.
     */
    private var taskCounter = 0
    
    /**
     * Task id of the latest successful refresh. For example, if refresh task 3 completes before
     * load-more task 2 returns, task 2's page is discarded.
     */
    var lastTask = 0
    
    fun getGuardData(refresh: Boolean) {
        val connectivityManager = BasicConfig.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // With no active network, no request is sent and page and taskCounter stay unchanged.
        if ((activeNetworkInfo == null) or (activeNetworkInfo?.isConnectedOrConnecting != true)) {
            if (refresh) {
                refreshing.value = true
            } else {
                loadingMore.value = true
            }
            // Gives records an empty list if it is still unset, so observers receive a value.
            if (records.value == null) {
                records.value = arrayListOf()
            }
            ToastUtil.showToastRes(R.string.net_work_error)
            return
        }
        
        val queryPage = if (refresh) {
            page = 1
            page
        } else {
            ++page
            page
        }
        
        taskCounter++
        
        queryGuardRankList(queryPage, taskCounter, refresh) { task, success, isRefresh, list ->
            if (isRefresh) {
                refreshing.value = true
            } else {
                loadingMore.value = true
            }
            if (success) {
                if (isRefresh) {
                    lastTask = task
                    records.value = list
                    empty.value = list.isEmpty()
                } else if (task > lastTask) {
                    // Only results of requests issued after the latest finished refresh are appended
                    val value = records.value
                    if (value != null) {
                        // Filters out uids already in the list, so overlapping pages add no
                        // duplicate rows.
                        val newList = excludeExisting(list, value)
                        value.addAll(newList)
                        records.value = value
                        empty.value = newList.isEmpty()
                        if (newList.isEmpty()) {
                            ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86")
                        }
                    }
                }
            } else {
                if (records.value == null) {
                    records.value = arrayListOf()
                }
                ToastUtil.showToastRes(R.string.net_work_error)
            }
        }
    }
    
    // Items of list whose uid is not yet present in existing
    private fun excludeExisting(list: ArrayList<Guard.GuardRankItem>, existing: ArrayList<Guard.GuardRankItem>): ArrayList<Guard.GuardRankItem> {
        val newList = arrayListOf<Guard.GuardRankItem>()
        list.forEach { item ->
            val old = existing.firstOrNull { it.uid == item.uid }
            if (old == null) {
                newList.add(item)
            }
        }
        return newList
    }
    
    private fun queryGuardRankList(
        page: Int,
        task: Int,
        refresh: Boolean,
        callback: (task: Int, success: Boolean, refresh: Boolean, records: ArrayList<Guard.GuardRankItem>) -> Unit
    ) {
        // Drops the repository's third argument and passes the task id and refresh flag through
        // unchanged.
        ChatRepository.queryGuardRankList(guardRank, page, pageSize) { success, list, decs ->
            callback(task, success, refresh, list)
        }
    }
}
