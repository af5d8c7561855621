/*
 * Runs IMDatabase's DAOs against an in-memory Room database that is built before each test and
 * closed after it, so no rows carry over between tests. allowMainThreadQueries lets the test call
 * the DAOs directly on its own thread. The test stores a user, a message and a session that points
 * to the message, then reads them back as a SessionWithUsers.
 */
package com.dorvarex.velsanor.im.data.db

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.TextInfo
import com.dorvarex.velsanor.im.data.entity.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * I21 / I41: a sent text is stored with its status, its session lists it as last message with the
 * unread count, and deleting the session removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IMDatabaseTest {

    private lateinit var db: IMDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), IMDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() {
        db.close()
    }

    @Test
    fun textIsStoredAndListedInItsSession() {
        val peer = User().apply { uid = 200L; nickname = "peer" }
        db.userDao().insert(peer)
        val msg = Msg(200L).apply {
            sessionUid = 200L
            senderUid = 100L
            insertTime = 1000L
            status = MsgStatus.SENDING
            textInfo = TextInfo("hello")
        }
        // insert returns the new row id, which is written back into msgId so that getMsg and the
        // session's lastMsgId both point to the same row.
        msg.msgId = db.msgDao().insert(msg)
        // The session uses uid 200, the same as the peer and the message's sessionUid, so the
        // listing can find that user and that last message.
        db.sessionDao().insert(Session(200L, unReadNum = 2, lastMsgId = msg.msgId, updateTime = 1000L))

        val stored = db.msgDao().getMsg(msg.msgId)!!
        assertEquals("hello", stored.textInfo?.content)
        assertEquals(MsgStatus.SENDING, stored.status)

        val sessions = db.sessionDao().fetchSessionWithUsers()
        assertEquals(1, sessions.size)
        assertEquals("peer", sessions[0].user.nickname)
        assertEquals(2, sessions[0].session.unReadNum)
        assertNotNull(sessions[0].lastMsg)
        assertEquals("hello", sessions[0].lastMsg?.textInfo?.content)

        // Only the session listing is checked after the delete; the message and user rows are not
        // looked at.
        db.sessionDao().delete(sessions[0].session)
        assertTrue(db.sessionDao().fetchSessionWithUsers().isEmpty())
    }
}
