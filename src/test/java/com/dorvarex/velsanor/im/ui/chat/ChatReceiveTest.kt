package com.dorvarex.velsanor.im.ui.chat

import android.os.Looper
import com.dorvarex.velsanor.idleUntil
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

/**
 * I45 / I42 / I43: texts the IM SDK hands over are converted and stored in their sender's session,
 * each raising its unread count; marking all sessions read clears the count.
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
    fun receivedTextsAreUnreadUntilAllAreMarkedRead() {
        idleUntil(1000) { false }
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13700000003", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
        val db = IMDatabase.getInstance()
        io { db.userDao().insert(User().apply { uid = peer; nickname = "peer" }) }

        // I45: the messages as the SDK delivers them to the listener.
        listOf("hi there", "are you there?").forEachIndexed { i, words ->
            val message = Message().apply {
                sender = com.syroren.im.model.id.User(peer)
                receiver = com.syroren.im.model.id.User(AuthModelHolder.getUid())
                content = Text(words)
                appExtra = ""
                timestamp = 5000L + i
            }
            RemoteMsgCallback().onNewMsg(MsgConvert.convertMessageToMsg(message, false)!!)
        }
        idleUntil { session()?.unReadNum == 2 }
        val stored = io { db.sessionDao().batchGetSessionByUids(arrayOf(peer)) }
        assertEquals(1, stored.size)
        assertEquals("are you there?", stored[0].lastMsg?.textInfo?.content)
        assertEquals(peer, stored[0].lastMsg?.senderUid)
        // I43: each message from the partner is unread.
        assertEquals(2, session()?.unReadNum)

        // I42: unread sessions are all marked read.
        var done = false
        ChatSessionListViewModel().markAllRead { done = true }
        idleUntil { done && session()?.unReadNum == 0 }
        assertEquals(0, session()?.unReadNum)
    }
}
