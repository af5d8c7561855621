package com.dorvarex.velsanor.im.ui.chat

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

/**
 * I1 / I21 / I41 / I54: signed in, the IM service starts the chat screen for a user,
 * sends a text that is stored with its session, and deleting the session removes it; the unread
 * counters run over an empty session table without failing.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSendTest {

    private val peer = 200200L
    private val errors = mutableListOf<Throwable>()
    private val previous = Thread.getDefaultUncaughtExceptionHandler()


    /** Room refuses queries on the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @After
    fun signOut() {
        AuthFacade.logout()
        Thread.setDefaultUncaughtExceptionHandler(previous)
    }

    private fun signIn(): IIMChatService {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(errors) { errors.add(e) } }
        idleUntil(1000) { false }
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13700000021", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
        return Axis.getService(IIMChatService::class.java)!!
    }

    @Test
    fun chatOpensSendsTextAndSessionIsDeleted() {
        val im = signIn()
        // The unread counters over a table with no session.
        im.getUnreadSessionCount()
        im.getUnreadIntimateSessionCount()
        idleUntil(1500) { false }
        assertTrue(errors.toString(), errors.isEmpty())

        // I1: the IM service starts the chat screen for the user.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        im.toChat(host, peer)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component?.className)
        assertEquals(peer, intent.getLongExtra("sessionUid", 0L))

        // I21: a text to a known user is sent and stored with its session.
        val db = IMDatabase.getInstance()
        io { db.userDao().insert(User().apply { uid = peer; nickname = "peer" }) }
        var sent: Boolean? = null
        im.sendTextMsg(peer, "hello", false, 0, false, false, object : IDataCallback<Boolean> {
            override fun onDataLoaded(result: Boolean) { sent = result }
            override fun onDataNotAvailable(errorCode: Int, desc: String) { sent = false }
        })
        idleUntil(10000) { sent != null }
        assertEquals(errors.toString(), true, sent)
        val sessions = io { db.sessionDao().batchGetSessionByUids(arrayOf(peer)) }
        assertEquals(1, sessions.size)
        val last = sessions[0].lastMsg
        assertEquals("hello", last?.textInfo?.content)
        assertEquals(AuthModelHolder.getUid(), last?.senderUid)
        assertEquals(MsgStatus.SUCCESS, last?.status)

        // I41: deleting the session removes it.
        IMDataRepository.deleteSession(sessions[0].session)
        idleUntil { io { db.sessionDao().batchGetSessionByUids(arrayOf(peer)) }.isEmpty() }
        assertTrue(io { db.sessionDao().batchGetSessionByUids(arrayOf(peer)) }.isEmpty())
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
