package com.dorvarex.velsanor.im.data

import androidx.paging.PagingData
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.ui.chat.toggleSessionTop
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.dorvarex.velsanor.service.request.sendRequest
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.relation.nano.Guard
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.athena.klog.api.KLog

private const val CHAT_TAG = "ChatRepository"

/** The messages of the session with uid, newest first, paged. */
fun ChatRepository.getMsgList(uid: Long): Flow<PagingData<MsgWithUser>> =
    IMDataRepository.getMsgsPagerByUid(uid) ?: emptyFlow()

/** Fetches the user from the user service, stores it and returns it; null when it cannot be had. */
suspend fun ChatRepository.getUserInfo(uid: Long, type: IUserService.DataType): User? {
    var fetched: User? = null
    IMDataRepository.updateUser(uid, type) { fetched = it }
    return fetched ?: IMDataRepository.getUser(uid)
}

/** Flips the pin of the session with uid; isTop is its current state (the session task's column update knows no isTop). */
suspend fun ChatRepository.toggleTargetSessionTop(uid: Long, isTop: Boolean) {
    KLog.i(CHAT_TAG, "toggleTargetSessionTop $uid $isTop")
    toggleSessionTop(isTop, uid)
}

/** The guard relation with targetUid, or null when the query fails. */
suspend fun ChatRepository.getGuardRelation(targetUid: Long): Guard.GuardRelation? =
    suspendCancellableCoroutine { cont ->
        queryGuardRelation(targetUid) { success, resp, _ ->
            if (cont.isActive) cont.resume(if (success) resp?.relation else null)
        }
    }

/** Asks the server for a masked user to match with for a free video chat. */
fun ChatRepository.getMaskedInfo(callback: IDataCallback<VelsanorLiveplay.GetMaskedInfoResp>) {
    ProtocolService.sendRequest<VelsanorLiveplay.GetMaskedInfoResp>(
        SvcRequest().apply {
            serverName = "velsanorLivePlay"
            functionName = "getMaskedInfo"
            reqParam = VelsanorLiveplay.GetMaskedInfoReq()
        },
        { resp -> callback.onDataLoaded(resp) },
        { code, msg -> callback.onDataNotAvailable(code, msg) }
    )
}
