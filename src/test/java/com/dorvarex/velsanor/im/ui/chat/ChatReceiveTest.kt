package com.dorvarex.velsanor.im.ui.chat

import android.os.Looper
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.RemoteMsgCallback
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.data.remote.MsgConvert
import com.dorvarex.velsanor.im.ui.session.ChatSessionListViewModel
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.syroren.im.model.chat.Message
import com.syroren.im.model.chat.contents.Text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

/**
 * I45 / I42 / I29: a text the IM SDK hands over is converted and stored in its sender's session;
 * marking all sessions read clears its unread count; deleting the message removes its row.
 */
@RunWith(RobolectricTestRunner::class)
class ChatReceiveTest {

    private val peer = 300300L


    /** Room refuses queries on the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun session(): Session? =
        io { IMDatabase.getInstance().sessionDao().batchGetSessionByUids(arrayOf(peer)) }.firstOrNull()?.session

    @After
    fun signOut() {
        AuthFacade.logout()
    }

    @Test
    fun receivedTextIsStoredReadAndDeleted() {
        idleUntil(1000) { false }
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13700000003", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
        val db = IMDatabase.getInstance()
        io { db.userDao().insert(User().apply { uid = peer; nickname = "peer" }) }

        // I45: the message as the SDK delivers it to the listener.
        val message = Message().apply {
            sender = com.syroren.im.model.id.User(peer)
            receiver = com.syroren.im.model.id.User(AuthModelHolder.getUid())
            content = Text("hi there")
            appExtra = ""
            timestamp = 5000L
        }
        val msg = MsgConvert.convertMessageToMsg(message, false)!!
        RemoteMsgCallback().onNewMsg(msg)
        idleUntil { session() != null }
        val stored = io { db.sessionDao().batchGetSessionByUids(arrayOf(peer)) }
        assertEquals(1, stored.size)
        assertEquals(peer, stored[0].session.sessionUid)
        assertEquals("hi there", stored[0].lastMsg?.textInfo?.content)
        assertEquals(peer, stored[0].lastMsg?.senderUid)

        // I42: unread sessions are all marked read.
        IMDataRepository.updateSessionColumn(stored[0].session, arrayOf(Session::unReadNum.name), arrayOf<Any>(2))
        idleUntil { session()?.unReadNum == 2 }
        assertEquals(2, session()?.unReadNum)
        var done = false
        ChatSessionListViewModel().markAllRead { done = true }
        idleUntil { done && session()?.unReadNum == 0 }
        assertEquals(0, session()?.unReadNum)

        // I29: the deleted message leaves no row.
        val row = stored[0].lastMsg
        assertNotNull(row)
        IMDataRepository.deleteMsg(arrayOf(row!!))
        idleUntil { io { db.msgDao().getSessionAllMsgCount(peer) } == 0 }
        assertEquals(0, io { db.msgDao().getSessionAllMsgCount(peer) })
    }
}
