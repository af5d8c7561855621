/*
 * Keeps the invisibility relation between the logged-in user and other uids in step across the
 * findYouRelation service, in-memory sets on InvisibleManager and the local database. Each public
 * query sends one SvcRequest through sendRequest and branches on the ServiceResult. On success,
 * the returned uids are added to an InvisibleManager set and then handed to a private save method.
 * That save method runs on GlobalScope and merges the uids with any stored InvisibleRecord rows
 * before queuing them through saveInvisibleRelation. The remaining suspend getters only move the
 * IMDataRepository reads onto Dispatchers.IO.
 */
package com.dorvarex.velsanor.im.impl

import com.velsanor.proto.nano.FindYouRelation
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.InvisibleRecord
import com.dorvarex.velsanor.im.data.task.RoomInvisibleTask
import com.dorvarex.velsanor.service.request.SvcRequest
import com.dorvarex.velsanor.service.request.ServiceResult
import com.dorvarex.velsanor.service.request.sendRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import kotlin.coroutines.coroutineContext

/**
 * 隐身相关api仓库
 *
 */
object InvisibleRepository {

    private const val TAG = "InvisibleRepository"

    /**
     * 设置对目标UID的隐身状态，仅发起一次网络请求
     *
     */
    suspend fun setInvisible(targetUid: Long, status: Int): Boolean {
        KLog.i(TAG, "setInvisibleReq targetUid =$targetUid, status = $status.")
        // The target uid and status go to the server unchanged, and this method writes nothing to
        // InvisibleManager or the database.
        val svcRequest = SvcRequest().apply {
            functionName = "setInvisible"
            serverName = "findYouRelation"
            reqParam = FindYouRelation.SetInvisibleReq().apply {
                this.targetUid = targetUid
                this.status = status
            }
        }
        // sendRequest is given a factory for an empty response plus lambdas that read its code and
        // message, which it uses to build the ServiceResult.
        val result =
            svcRequest.sendRequest({ FindYouRelation.SetInvisibleResp() }, { it.code }, { it.message })

        // True comes back only for Success. A Failure shows the server's message as a toast before
        // returning false, and any other result returns false silently.
        if (result is ServiceResult.Success) {
            KLog.i(TAG, "SetInvisibleResp succeed.")
            return true
        } else if (result is ServiceResult.Failure) {
            ToastUtil.showToast(result.errorMessage)
            KLog.i(TAG, "SetInvisibleResp failed = ${result.errorMessage} code = ${result.errorCode}.")
        }
        return false
    }

    /**
     * 查询我屏蔽了哪些UID
     */
    suspend fun queryMyInvisibleList(): FindYouRelation.QueryMyInvisibleListResp? {
        // Throws CancellationException if the caller's coroutine is already cancelled, so no
        // request goes out.
        coroutineContext.ensureActive()
        KLog.i(TAG, "queryMyInvisibleListReq with uid = ${AuthModelHolder.getUid()}")
        val svcRequest = SvcRequest().apply {
            functionName = "queryMyInvisibleList"
            serverName = "findYouRelation"
            reqParam = FindYouRelation.QueryMyInvisibleListReq()
        }
        val result =
            svcRequest.sendRequest({ FindYouRelation.QueryMyInvisibleListResp() }, { it.code }, { it.message })

        if (result is ServiceResult.Success) {
            val idList = result.value.uids
            KLog.i(TAG, "queryMyInvisibleListResp uid size = ${idList.size}")
            val invisibleList = InvisibleManager.invisibleToMeUids
            // The uids only ever get added to this set, so uids the server no longer returns stay
            // in memory until something else clears the set.
            invisibleList.addAll(idList.toList())

            // The database write is launched and not awaited, so the response below can reach the
            // caller before the rows are stored.
            saveMyInvisibleRelation(idList.toList())
        } else if (result is ServiceResult.Failure) {
            KLog.i(TAG, "queryMyInvisibleListReq failed = ${result.errorMessage} code = ${result.errorCode}.")
        }
        return result.getOrNull()
    }

    /**
     * 保存 “我被对方隐身的UID” 到本地数据库
     */
    private fun saveInvisible2MeRelation(uids: List<Long>) {
        // The empty-list check and the logged-out check (a uid of 0) both return before any
        // coroutine is launched.
        if (uids.isEmpty()) {
            KLog.i(TAG, "saveInvisible2MeRelation with empty uids. ignored.")
            return
        }

        if (AuthModelHolder.getUid() == 0L) {
            KLog.i(TAG, "saveInvisible2MeRelation user not login. ignored.")
            return
        }

        // The coroutine runs on GlobalScope, so cancelling the caller does not stop the write.
        GlobalScope.launch(Dispatchers.IO) {
            val records = IMDataRepository.getInvisibleRelations(uids)
            // If the lookup gives null, nothing is written, not even records for the new uids.
            if (records != null) {
                records.forEach { record ->
                    record.isInvisible2Me = 1
                }

                // For example, with uids [1, 2, 3] and a stored row only for 2, row 2 gets
                // isInvisible2Me = 1 and keeps its other fields. Rows for 1 and 3 are then created
                // with 1 as the second constructor argument.
                val relatedUids = records.map { it.relativeUid }.toSet()

                val missingRecords = uids.filterNot {
                    relatedUids.contains(it)
                }.map {
                    InvisibleRecord(
                        it, 1
                    )
                }

                // New records come first and updated ones after, and the whole batch is queued as
                // a single task.
                val finalRecords = ArrayList<InvisibleRecord>().apply {
                    addAll(missingRecords)
                    addAll(records)
                }
                KLog.i(TAG, "saveInvisible2MeRelation finalRecords = $finalRecords.")
                // 增量更新
                saveInvisibleRelation(*finalRecords.toTypedArray())
            }
        }

    }

    /**
     * 查询对方是否屏蔽了我
     */
    suspend fun queryInvisibleStatus(list: List<Long>): FindYouRelation.QueryInvisibleStatusResp? {
        // An empty list returns null without contacting the server.
        if (list.isEmpty()) {
            KLog.i(TAG, "queryInvisibleListReq with empty list, ignored.")
            return null
        }
        coroutineContext.ensureActive()
        val reqParam = FindYouRelation.QueryInvisibleStatusReq().apply {
            targetUids = list.toLongArray()
        }
        val svcRequest = SvcRequest().apply {
            functionName = "queryInvisibleStatus"
            serverName = "findYouRelation"
            this.reqParam = reqParam
        }
        KLog.i(TAG, "queryInvisibleListReq ${reqParam.targetUids.contentToString()}")

        val result =
            svcRequest.sendRequest({ FindYouRelation.QueryInvisibleStatusResp() }, { it.code }, { it.message })
        if (result is ServiceResult.Success) {
            val map = result.value
            KLog.i(TAG, "QueryInvisibleStatusResp uid map size = ${map.map?.size}")

            // Only uids whose map value is true are kept. For example, {5: true, 6: false} gives
            // {5}, and a null map gives an empty set.
            val invisibleUids = map.map?.filterValues {
                it
            }?.map {
                it.key
            }?.toSet() ?: setOf()

            // A successful reply in which no uid is invisible also returns null, so callers get
            // the same value as for an empty input or a failure.
            if (invisibleUids.isEmpty()) {
                KLog.i(TAG, "queryInvisibleListResp targetUids have no invisible relation.")
                return null
            }
            val invisibleList = InvisibleManager.invisibleUids
            invisibleList.addAll(invisibleUids)

            // The in-memory set is updated before the background save is launched.
            saveInvisible2MeRelation(invisibleUids.toList())
        } else if (result is ServiceResult.Failure) {
            KLog.i(TAG, "QueryInvisibleStatusResp failed = ${result.errorMessage} code = ${result.errorCode}.")
        }
        return result.getOrNull()
    }


    /**
     * 保存我屏蔽了哪些UID
     */
    private fun saveMyInvisibleRelation(list: List<Long>) {
        if (list.isEmpty()) {
            KLog.i(TAG, "saveInvisible2MeRelation with empty uids. ignored.")
            return
        }

        if (AuthModelHolder.getUid() == 0L) {
            KLog.i(TAG, "saveInvisible2MeRelation user not login. ignored.")
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            // This uses this object's IO-wrapped getInvisibleRelations, whereas the sibling method
            // calls IMDataRepository directly. Both run on the IO coroutine.
            val records = getInvisibleRelations(list)
            if (records != null) {
                records.forEach { record ->
                    record.isInvisible2Him = 1
                }

                val relatedUids = records.map { it.relativeUid }.toSet()

                val missingRecords = list.filterNot {
                    relatedUids.contains(it)
                }.map {
                    // New rows set isInvisible2Him by name. Existing rows get the same flag above
                    // while keeping isInvisible2Me.
                    InvisibleRecord(
                        it, isInvisible2Him = 1
                    )
                }

                val finalRecords = ArrayList<InvisibleRecord>().apply {
                    addAll(missingRecords)
                    addAll(records)
                }
                KLog.i(TAG, "saveMyInvisibleRelation finalRecords = $finalRecords.")
                // 增量更新
                saveInvisibleRelation(*finalRecords.toTypedArray())
            }
        }

    }

    /**
     * Switches to Dispatchers.IO so the repository read does not run on the caller's thread. A
     * null result means the lookup produced nothing usable.
     */
    suspend fun getInvisibleRelations(list: List<Long>): List<InvisibleRecord>? = withContext(Dispatchers.IO) {
        return@withContext IMDataRepository.getInvisibleRelations(list)
    }

    /**
     * Every save in this object goes through here. An empty vararg is ignored, and otherwise one
     * RoomInvisibleTask wrapping all records is offered to IMDataRepository instead of being
     * written inline.
     */
    fun saveInvisibleRelation(vararg records: InvisibleRecord) {
        if (records.isEmpty()) {
            KLog.i(TAG, "saveInvisibleRelation with empty records, ignored.")
            return
        }
        IMDataRepository.offerTask(
            RoomInvisibleTask(
                records = records.asList()
            )
        )
    }

    suspend fun getInvisibleRelation(relativeUid: Long): InvisibleRecord? {
        // Returns the stored record for one uid, or null, with the read done on Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            return@withContext IMDataRepository.getInvisibleRelation(relativeUid)
        }
    }

    suspend fun getInvisible2MeUids(): List<InvisibleRecord> {
        // Logs the current uid, then returns whatever local rows IMDataRepository gives for uids
        // invisible to this user.
        return withContext(Dispatchers.IO) {
            KLog.i(TAG, "getInvisible2MeUidsFromLocal with my uid = ${AuthModelHolder.getUid()}.")
            return@withContext IMDataRepository.getInvisible2MeUids()
        }
    }

    suspend fun getMyInvisibleUids(): List<InvisibleRecord> {
        // Same as above, but for the rows this user has set invisible.
        return withContext(Dispatchers.IO) {
            KLog.i(TAG, "getMyInvisibleUidsFromLocal with my uid = ${AuthModelHolder.getUid()}.")
            return@withContext IMDataRepository.getMyInvisibleUids()
        }
    }

}
