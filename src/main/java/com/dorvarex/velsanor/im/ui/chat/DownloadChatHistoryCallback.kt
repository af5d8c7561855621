/*
 * Replaces a chat's stored history with a freshly downloaded batch. invoke works on an IO
 * coroutine: it deletes up to maxDownloadHistoryNum old messages, turns status-change entries into
 * read and withdrawn marks, inserts the other messages, and saves the updated session. It then
 * reports the batch size on the main thread. An empty batch reports 0 at once without touching
 * storage.
 */
package com.dorvarex.velsanor.im.ui.chat

import androidx.lifecycle.viewModelScope
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.profile.api.UserVipLevel
import com.dorvarex.velsanor.vip.VipLevelChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog

class DownloadChatHistoryCallback(
        private val viewModel: ChatBusinessViewModel,
        private val callback: ((Int) -> Unit)?,
        private val maxDownloadHistoryNum: Ref.IntRef
) : (List<Msg>) -> Unit {
    override fun invoke(history: List<Msg>) {
        KLog.info("ChatBusinessViewModel", "downloadChatHistory ${history.size}")
        if (history.isNotEmpty()) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // The IntRef is read when the coroutine runs, not when the callback is built. If
                // the repository returns null, the coroutine ends here and callback is never
                // invoked.
                val oldList  = IMDataRepository.getSessionHistoryMsgs(viewModel.targetUid, maxDownloadHistoryNum.element) ?: return@launch
                if (oldList.isNotEmpty()) {
                    KLog.info("ChatBusinessViewModel", "downloadChatHistory getSessionHistoryMsgs ${oldList.size}")
                    IMDataRepository.deleteMsgs(oldList.toTypedArray())
                }
                // Falls back to a new Session for targetUid when the live data holds none; either
                // way the session is saved at the end.
                val session = viewModel.sessionLiveData.value?.session ?: Session(viewModel.targetUid)
                // status changes of type 0 or 1 sent by the other side
                val msg = history.find { msg ->
                    (msg.msgType == MsgType.STATUS_CHANGE && arrayOf(0, 1).contains(msg.statusChange?.changeType) && msg.senderUid != AuthModelHolder.getUid())
                }
                // uuids of messages withdrawn by a status change of type 2
                val withDrawList = history.filter { msg ->
                    (msg.msgType == MsgType.STATUS_CHANGE && msg.statusChange?.changeType == 2)
                }.map { it.statusChange?.changeMsgUuid }
                history.filter {
                    it.msgType != MsgType.STATUS_CHANGE
                }.forEach {
                    // Own messages older than the other side's first type-0/1 status change become
                    // READ, but only for senior VIP users. Example: a change at 500 marks an own
                    // message at 400 but not one at 600. With no such change the threshold is 0.
                    if (it.insertTime < (msg?.insertTime ?: 0L) && it.senderUid == AuthModelHolder.getUid() && VipLevelChecker.isUserVipLevel(UserVipLevel.SENIOR)) {
                        it.status = MsgStatus.READ
                    }
                    // This runs after the read mark, so a withdrawn message ends up as WITHDRAW.
                    if (withDrawList.contains(it.uuid)) {
                        it.status = MsgStatus.WITHDRAW
                    }
                }
                val newHistory = history.filter {
                    it.msgType != MsgType.STATUS_CHANGE
                }
                newHistory.firstOrNull()?.let {
                    if (it.insertTime > session.updateTime) {
                        session.updateTime = it.insertTime
                    }
                    session.hasReply = newHistory.any { it.senderUid == AuthModelHolder.getUid() }
                    session.hasRecieveReply = newHistory.any { it.senderUid == viewModel.targetUid }.run {
                        if (this) 1 else 0
                    }
                }
                val ids = IMDataRepository.insertMsgs(newHistory.toTypedArray())
                // lastMsgId takes the first returned id.
                ids?.firstOrNull()?.let {
                    session.lastMsgId = it
                }
                IMDataRepository.insertSession(session)
                withContext(Dispatchers.Main) {
                    // history.size still counts status-change entries, which were not inserted.
                    callback?.invoke(history.size)
                }
            }
        } else {
            callback?.invoke(0)
        }
    }
}
