package com.dorvarex.velsanor.im.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.profile.api.IUserService
import com.velsanor.proto.nano.VelsanorNotice
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

private const val SESSION_TAG = "IMDataRepository"

private fun sessionPagingConfig() = PagingConfig(pageSize = 20, prefetchDistance = 4, enablePlaceholders = false)

/**
 * All sessions, paged. Women see the list filtered by received replies; the factory, when given,
 * builds each new source instead (it reads the list's own filters).
 */
fun IMDataRepository.getSessionList(
    pagingSourceFactory: (() -> PagingSource<Int, SessionWithUsers>)? = null
): Flow<PagingData<SessionWithUsers>> {
    val factory = pagingSourceFactory ?: {
        if (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender == 0) {
            getSessionPagerListByRecieveReply(true)
        } else {
            getSessionPagerList(unReadOnly = false)
        }
    }
    return Pager(sessionPagingConfig(), pagingSourceFactory = factory).flow.flowOn(Dispatchers.IO)
}

/** The session with targetUid and its user, or null when there is none. */
suspend fun IMDataRepository.getSessionWithUsers(uid: Long): SessionWithUsers? = withContext(Dispatchers.IO) {
    IMDatabase.getInstance().sessionDao().batchGetSessionByUids(arrayOf(uid)).firstOrNull()
}

/** Deletes the sessions that timed out (no message sent within minute minutes, no intimacy). */
suspend fun IMDataRepository.deleteTimeoutSessions(minute: Int) {
    val sessions = getTimeoutSessions(minute) ?: return
    KLog.i(SESSION_TAG, "deleteTimeoutSessions ${sessions.size}")
    if (sessions.isNotEmpty()) deleteSessions(sessions.toTypedArray())
}

/** IM gifts by props id, as cached by the IM service. */
@Suppress("UNCHECKED_CAST")
val IMDataRepository.cacheGiftList: Map<Int, GiftInfo>
    get() = (Axis.getService(IIMChatService::class.java)?.getImCacheGiftListMap() as? Map<Int, GiftInfo>) ?: emptyMap()

/** The message types a session may show as its last message. */
fun IMDataRepository.getCanShowMsgTypeArray(): Array<MsgType> = canShowMsgTypeArray
