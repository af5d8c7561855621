/*
 * Builds the session list's PagingData from up to three header items and the paged sessions. The
 * whole combination is submitted again whenever any part changes. Headers and the latest session
 * data are cached in fields, so a banner update reuses the last sessions. Nothing reaches the list
 * until a scope arrives through submitPagingData or updateSessions. Header updates made before
 * that are kept and applied on the first submission.
 */
package com.dorvarex.velsanor.im.ui.session.sessionandintimate

import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.simple.ItemHolder
import com.dorvarex.velsanor.framework.widget.paging.simple.SimplePagingAdapter
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.ui.session.data.IMBannerData
import com.dorvarex.velsanor.im.ui.session.data.UnresponseData
import com.dorvarex.velsanor.im.ui.session.data.VisitRecordData
import kotlinx.coroutines.CoroutineScope

/**
 * 会话列表：顶部依次为 Banner、未回复入口、最近访客入口，其后是分页的会话
 */
class SessionAdapter(holders: Array<ItemHolder>) : SimplePagingAdapter(*holders) {

    /**
     * Only stored; read back through isFromDialog.
     */
    private var fromDialog = false

    /** True when the list is shown for the fate-recommend page (chats open as a dialog). */
    var isFromFateRecommend = false

    private var banner: IMBannerData? = null
    private var unresponse: UnresponseData? = null
    private var visitRecord: VisitRecordData? = null
    /**
     * Latest paging data, reused by every header update.
     */
    private var sessions: PagingData<SessionWithUsers>? = null
    /**
     * Scope from the latest session submission, which header-only updates also use.
     */
    private var scope: CoroutineScope? = null

    fun setFromDialog(isFromDialog: Boolean) {
        fromDialog = isFromDialog
    }

    fun isFromDialog() = fromDialog

    fun submitPagingData(scope: CoroutineScope, pagingData: PagingData<SessionWithUsers>) {
        this.scope = scope
        sessions = pagingData
        resubmit()
    }

    fun updateSessions(scope: CoroutineScope, list: List<SessionWithUsers>) {
        // Wraps a plain list as static paging data.
        submitPagingData(scope, PagingData.from(list))
    }

    fun updateBanner(data: IMBannerData) {
        banner = data
        resubmit()
    }

    fun updateUnresponse(data: UnresponseData) {
        unresponse = data
        resubmit()
    }

    fun updateVisitRecord(data: VisitRecordData) {
        visitRecord = data
        resubmit()
    }

    private fun resubmit() {
        val scope = scope ?: return
        // With no sessions yet, the headers still show above an empty list.
        var data: PagingData<DifferData> = (sessions ?: PagingData.empty()).map { it as DifferData }
        // Each insertHeaderItem puts its item at the very top. Inserting visit record, then
        // unresponse, then banner gives the top order banner, unresponse, visit record.
        visitRecord?.let { data = data.insertHeaderItem(item = it) }
        unresponse?.let { data = data.insertHeaderItem(item = it) }
        banner?.let { data = data.insertHeaderItem(item = it) }
        // Every change submits a new combined PagingData, replacing the previous one.
        submitData(scope, data)
    }
}
