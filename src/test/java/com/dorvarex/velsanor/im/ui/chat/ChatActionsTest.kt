package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.data.RemoteMsgCallback
import com.dorvarex.velsanor.im.data.remote.MsgConvert
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.google.protobuf.nano.MessageNano
import com.syroren.im.model.chat.Message
import com.syroren.im.model.chat.AppContent
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.nano.VelsanorVip
import com.yy.spf.proto.nano.SpfImcustom
import com.dorvarex.velsanor.im.ImCodeTable
import com.dorvarex.velsanor.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/** Jobs of the chat: read receipts. */
@RunWith(RobolectricTestRunner::class)
class ChatActionsTest {

    /** Each test talks with a partner of its own: the IM database of an earlier test's account may still be open. */
    private var peer = 0L


    /** Room refuses queries on the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun session(): SessionWithUsers? =
        io { IMDatabase.getInstance().sessionDao().batchGetSessionByUids(arrayOf(peer)) }.firstOrNull()

    @After
    fun signOut() {
        // The IM writes still queued (a remote send's completion among them) finish before signing out.
        idleUntil(20000) { IMDataRepository.canPoll.get() && IMDataRepository.taskPriorityQueue.isEmpty() }
        AuthFacade.logout()
        // The profile cached for the signed-in user goes with him.
        UserRepository.currentUserInfoLiveData.value = null
    }

    /** Signs in with [phone] and stores the chat partner, as the chat screen has it before it opens. */
    private fun signIn(phone: String): IIMChatService {
        peer = 400000L + phone.takeLast(2).toLong()
        idleUntil(1000) { false }
        // A task another test left stuck holds the IM queue until its timeouts and retries (up to 45 s) pass.
        idleUntil(50000) { IMDataRepository.canPoll.get() && IMDataRepository.taskPriorityQueue.isEmpty() }
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms(phone, "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
        io { IMDatabase.getInstance().userDao().insert(User().apply { uid = peer; nickname = "peer" }) }
        return Axis.getService(IIMChatService::class.java)!!
    }

    private fun sendText(im: IIMChatService) {
        var sent: Boolean? = null
        im.sendTextMsg(peer, "hello", false, 0, false, false, object : IDataCallback<Boolean> {
            override fun onDataLoaded(result: Boolean) { sent = result }
            override fun onDataNotAvailable(errorCode: Int, desc: String) { sent = false }
        })
        idleUntil(20000) { sent != null }
        assertEquals(true, sent)
    }

    /** I30: a senior VIP's sent text turns READ when the partner's read receipt arrives. */
    @Test
    fun readReceiptMarksMySentTextRead() {
        val im = signIn("13710004000")
        Axis.getService(IUserService::class.java)!!.saveUserInfoToCache(VelsanorUser.UserInfo().apply {
            uid = AuthModelHolder.getUid(); gender = 1
            vipLevelInfo = VelsanorVip.VipLevelInfo().apply { vipLevel = 2 }
        })
        sendText(im)
        // The receipt as the IM SDK hands it over: a status change of type 1 from the partner.
        val receipt = Message().apply {
            sender = com.syroren.im.model.id.User(peer)
            receiver = com.syroren.im.model.id.User(AuthModelHolder.getUid())
            content = AppContent(ImCodeTable.CODE_30006, MessageNano.toByteArray(SpfImcustom.StatusChangeMsg().apply {
                changeType = 1
                changeLastMsgTimeStamp = System.currentTimeMillis() + 60_000
            }))
            appExtra = ""
            timestamp = System.currentTimeMillis()
        }
        RemoteMsgCallback().onNewMsg(MsgConvert.convertMessageToMsg(receipt, false)!!)
        idleUntil(20000) { session()?.lastMsg?.status == MsgStatus.READ }
        assertEquals(MsgStatus.READ, session()?.lastMsg?.status)
    }
}
