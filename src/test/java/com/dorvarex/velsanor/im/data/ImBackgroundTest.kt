package com.dorvarex.velsanor.im.data

import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.TextInfo
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.data.remote.IMRemoteDataSource
import com.dorvarex.velsanor.im.data.work.MsgWork
import com.dorvarex.velsanor.im.impl.InvisibleManager
import com.dorvarex.velsanor.im.impl.VipInfoRepository
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import com.syroren.im.Error
import com.syroren.im.model.chat.Message
import com.velsanor.proto.nano.FindYouRelation
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import com.dorvarex.velsanor.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.util.UUID
import java.util.concurrent.Executor

/** The IM module's background work: send errors, imported messages, invisibility, VIP info, free messages. */
@RunWith(RobolectricTestRunner::class)
class ImBackgroundTest {

    /** Each test talks with a partner of its own: the IM database of an earlier test's account may still be open. */
    private var peer = 0L


    /** Room refuses queries on the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun session(): SessionWithUsers? =
        io { IMDatabase.getInstance().sessionDao().batchGetSessionByUids(arrayOf(peer)) }.firstOrNull()

    private fun requests() = YYServiceCore.getInstance().requests

    @After
    fun signOut() {
        // The IM writes still queued (a remote send's completion among them) finish before signing out.
        idleUntil(20000) { IMDataRepository.canPoll.get() && IMDataRepository.taskPriorityQueue.isEmpty() }
        AuthFacade.logout()
        // The profile cached for the signed-in user goes with him.
        UserRepository.currentUserInfoLiveData.value = null
    }

    /** Signs in with [phone] as a user of [gender] and stores the chat partner. */
    private fun signIn(phone: String, gender: Int = 1) {
        peer = 600000L + phone.takeLast(2).toLong()
        idleUntil(1000) { false }
        // A task another test left stuck holds the IM queue until its timeouts and retries (up to 45 s) pass.
        idleUntil(50000) { IMDataRepository.canPoll.get() && IMDataRepository.taskPriorityQueue.isEmpty() }
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms(phone, "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
        Axis.getService(IUserService::class.java)!!.saveUserInfoToCache(
            VelsanorUser.UserInfo().apply { uid = AuthModelHolder.getUid(); this.gender = gender })
        io { IMDatabase.getInstance().userDao().insert(User().apply { uid = peer; nickname = "peer" }) }
    }

    /** I46: a send refused with "not friends" (10001) leaves a system message in that chat. */
    @Test
    fun refusedSendLeavesASystemMessage() {
        signIn("13710004020")
        val refused = Message().apply {
            sender = com.syroren.im.model.id.User(AuthModelHolder.getUid())
            receiver = com.syroren.im.model.id.User(peer)
        }
        runBlocking { IMRemoteDataSource(RemoteMsgCallback()).processError(Error(10001, "not friends"), refused) }
        idleUntil(20000) { session()?.lastMsg != null }
        val last = session()?.lastMsg
        assertEquals(MsgType.SYSTEM_MSG, last?.msgType)
        assertTrue(last?.systemMsgInfo?.content.toString(), last?.systemMsgInfo?.content?.startsWith("[") == true)
    }

    /** I47: the import worker stores the messages handed to it as JSON. */
    @Test
    fun importWorkerStoresMessages() {
        signIn("13710004021")
        val incoming = Msg(AuthModelHolder.getUid()).apply {
            sessionUid = peer; senderUid = peer; uuid = "imported-1"
            insertTime = 5000L; textInfo = TextInfo("imported")
        }
        val input = Data.Builder().putString(MsgWork.KEY_MSG_LIST_JSON, Gson().toJson(listOf(incoming))).build()
        val direct = Executor { it.run() }
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        val result = MsgWork(RuntimeEnvironment.getApplication(), params).doWork()
        assertEquals(ListenableWorker.Result.success(Data.EMPTY), result)
        idleUntil(20000) { session()?.lastMsg != null }
        assertEquals("imported", session()?.lastMsg?.textInfo?.content)
    }

    /** I48: a partner's "invisible" unicast hides his online status and is stored as a relation. */
    @Test
    fun invisibleUnicastHidesOnlineStatus() {
        signIn("13710004022")
        assertTrue(InvisibleManager.canSeeOnline(peer, 0))
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(1L, "findYouRelation", "setInvisibleUnicast", "",
                MessageNano.toByteArray(FindYouRelation.SetInvisibleUnicast().apply { targetUid = peer; status = 1 }))
        }
        val dao = IMDatabase.getInstance().invisibleRecordDao()
        idleUntil(20000) { io { dao.getInvisibleRelations(listOf(peer)) }.firstOrNull()?.isInvisible2Me == 1 }
        assertFalse(InvisibleManager.canSeeOnline(peer, 0))
        assertEquals(1, io { dao.getInvisibleRelations(listOf(peer)) }.first().isInvisible2Me)
    }

    /** I49: the VIP info is asked of the VIP server. */
    @Test
    fun vipInfoIsQueried() {
        signIn("13710004023")
        var done = false
        GlobalScope.launch(Dispatchers.IO) { VipInfoRepository.queryVipInfoReq(); done = true }
        idleUntil { done }
        assertTrue(requests().contains("velsanorVip/queryVipInfo"))
    }

    /** I50: a man's free-message quota is fetched, and a text sent to a woman uses it up. */
    @Test
    fun freeMessageQuotaIsUsedBySending() {
        signIn("13710004024")
        val free = IMDataRepository.mFreeMessageRepository
        var tip: Boolean? = null
        GlobalScope.launch(Dispatchers.IO) { tip = free.insertFirstSystemMsg(peer) }
        idleUntil { tip != null }
        assertTrue(requests().contains("spfImdock/queryMaleUserFreeMsgNumV2"))
        // The stand-in's empty answer grants nothing; one shared free message, as the server may grant.
        assertEquals(false, tip)
        free.updateMaleFreeMsgStatus(true, emptyArray())
        free.totalFreeMsgNum = 1
        free.receiverIsFemale = true
        assertTrue(free.hasFreeMsgToUser(peer))

        var sent: Boolean? = null
        Axis.getService(IIMChatService::class.java)!!.sendTextMsg(peer, "hi", false, 0, false, false,
            object : IDataCallback<Boolean> {
                override fun onDataLoaded(result: Boolean) { sent = result }
                override fun onDataNotAvailable(errorCode: Int, desc: String) { sent = false }
            })
        idleUntil(20000) { sent != null && free.totalFreeMsgNum == 0 }
        assertEquals(true, sent)
        assertEquals(0, free.totalFreeMsgNum)
        assertFalse(free.hasFreeMsgToUser(peer))
    }
}
