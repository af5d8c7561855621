package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User
import com.syroren.im.Error
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.klog.api.KLog

/*
 * The steps of IMDataRepository.insertMsg: store a message with its session (and a user seen for
 * the first time), and answer the remote send.
 */

/** Inserts msgs, returning their row ids. */
internal fun IMDataRepository.insertMsgsBody(msgs: Array<Msg>): List<Long> =
    localDataSouce.insertMsgs(msgs.toList())

/**
 * Inside the caller's transaction: the user when new, the message (its id is kept on msg), then
 * the session pointing at it as its last message.
 */
internal fun IMDataRepository.insertMsgTransaction(msg: Msg, insertUser: Boolean, user: User, session: Session) {
    if (insertUser) {
        localDataSouce.insertUser(user)
    }
    msg.msgId = localDataSouce.sendMsg(msg)
    session.lastMsgId = msg.msgId
    session.updateTime = msg.insertTime
    localDataSouce.insertSession(session)
}

/** The server took the message: follow-up work of InsertMsgSuccessCallback. */
internal fun IMDataRepository.remoteSendSuccessCallback(
    msg: Msg, user: User, session: Session, sucessCallback: ((Msg) -> Unit)?
): (Msg) -> Unit {
    val userRef = Ref.ObjectRef<User>().apply { element = user }
    val sessionRef = Ref.ObjectRef<Session>().apply { element = session }
    return InsertMsgSuccessCallback(msg, userRef, sessionRef, sucessCallback)
}

/** The send failed: the stored message is marked failed (and the session's counts undone). */
internal fun IMDataRepository.remoteSendFailCallback(
    msg: Msg, session: Session, failCallback: ((Error) -> Unit)?
): (Error) -> Unit = { error ->
    KLog.i(TAG, "sendMsg remote fail $error uuid:${msg.uuid}")
    val sessionRef = Ref.ObjectRef<Session>().apply { element = session }
    GlobalScope.launch(Dispatchers.IO) {
        markMsgFailed(msg, sessionRef)
        NotifyMsgFailed(msg, null)
    }
    failCallback?.invoke(error)
}

internal fun insertMsgLocalCallback(sucessCallback: ((Msg) -> Unit)?, msg: Msg) {
    sucessCallback?.invoke(msg)
}

internal fun insertMsgUserNullCallback(failCallback: ((Error) -> Unit)?) {
    failCallback?.invoke(Error(-3, "user is null"))
}

internal fun insertMsgFailCallback(failCallback: ((Error) -> Unit)?, e: Exception) {
    failCallback?.invoke(Error(Error.INTERNAL, e.message ?: e.toString()))
}
