/*
 * Runs the follow-up work once a message's remote send succeeds. invoke returns at once and runs
 * the steps on an IO coroutine in GlobalScope, in this order: sent-count bookkeeping, the
 * first-reply chat record, a local status update for video, the caller's callback on Main, then
 * gift and income collection.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.klog.api.KLog

/**
 * Every bookkeeping step uses the constructor's msg; the Msg passed to invoke only reaches
 * sucessCallback.
 */
internal class InsertMsgSuccessCallback(private val msg: Msg, private val user: Ref.ObjectRef<User>, private val session: Ref.ObjectRef<Session>, private val sucessCallback: ((Msg) -> Unit)?) : (Msg) -> Unit{
    override fun invoke(it: Msg) {
        KLog.info(IMDataRepository.TAG, "sendMsg remotelDataSouce success uuid:${msg.uuid}")
        GlobalScope.launch(Dispatchers.IO) {
            IMDataRepository.mFreeMessageRepository.addSentNum(msg)
            IMDataRepository.sendChatRecordWhenFirstReply(user.element, session.element!!)
            // Only video messages are set to SUCCESS and rewritten locally here.
            if (msg.msgType == MsgType.VIDEO) {
                msg.status = MsgStatus.SUCCESS
                IMDataRepository.localDataSouce.sendMsg(msg)
            }
            withContext(Dispatchers.Main) {
                sucessCallback?.invoke(it)
            }
            // Runs only after the Main callback has finished.
            IMDataRepository.recieveAllGift(msg.sessionUid)
            IMDataRepository.recieveImChatIncome(msg.sessionUid)
        }
    }
}
