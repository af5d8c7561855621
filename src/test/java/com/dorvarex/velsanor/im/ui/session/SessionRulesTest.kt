package com.dorvarex.velsanor.im.ui.session

import android.os.Looper
import androidx.paging.PagingSource
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.relation.nano.Guard
import com.yy.platform.baseservice.YYServiceCore
import com.dorvarex.velsanor.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/** Rules of the session list: unread filter, timed-out sessions, unicast updates, masked-user check. */
@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {

    /** Each test has partners of its own: the IM database of an earlier test's account may still be open. */
    private var peer = 0L
    private var other = 0L


    /** Room refuses queries on the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun session(uid: Long): Session? = io { IMDatabase.getInstance().sessionDao().getSessionByUid(uid) }

    @After
    fun signOut() {
        // The IM writes still queued (a remote send's completion among them) finish before signing out.
        idleUntil(20000) { IMDataRepository.canPoll.get() && IMDataRepository.taskPriorityQueue.isEmpty() }
        AuthFacade.logout()
        // The profile cached for the signed-in user goes with him.
        UserRepository.currentUserInfoLiveData.value = null
    }

    /** Signs in with [phone] as a user of [gender] and stores sessions with the two users. */
    private fun signIn(phone: String, gender: Int, vararg sessions: Session) {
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
        val db = IMDatabase.getInstance()
        io {
            db.userDao().insert(User().apply { uid = peer }, User().apply { uid = other })
            db.sessionDao().insert(*sessions)
        }
    }

    private fun unicast(server: String, function: String, payload: MessageNano) {
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(1L, server, function, "", MessageNano.toByteArray(payload))
        }
    }

    private fun partners(base: Long) { peer = base; other = base + 1 }

    /** I43: with "unread only" switched on, the list holds only sessions with unread messages. */
    @Test
    fun unreadOnlyListsUnreadSessions() {
        partners(500100L)
        // Recent sessions: a man's timed-out sessions are deleted (I44), which would race this list.
        val now = System.currentTimeMillis()
        signIn("13710004010", 1, Session(peer, unReadNum = 3, updateTime = now - 20), Session(other, updateTime = now - 10))
        val model = ChatSessionListViewModel()
        model.switchUnReadOnly()
        val factory = ChatSessionListPagingSourceFactory(model)
        // Room tells of the rows just stored on its own executor, and a source that notice reaches
        // while it loads is invalidated and loads an empty page; as the list's Pager does, a fresh
        // source then loads again.
        var page: PagingSource.LoadResult.Page<Int, SessionWithUsers>
        var tries = 0
        do {
            val source = factory.invoke()
            page = io { runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) } } as PagingSource.LoadResult.Page
        } while (source.invalid && ++tries < 5)
        // Sessions of an earlier test's account may share the open database: only this test's two count.
        assertEquals(listOf(peer), page.data.map { it.session.sessionUid }.filter { it == peer || it == other })
    }

    /** I44: for a man, sessions without a sent message past the time limit are deleted. */
    @Test
    fun timedOutSessionsAreDeletedForMen() {
        partners(500200L)
        signIn("13710004011", 1, Session(peer, updateTime = 1000L), Session(other, updateTime = System.currentTimeMillis()))
        var done = false
        ChatSessionListViewModel().deleteTimeoutSessions(30) { done = true }
        idleUntil(20000) { done && session(peer) == null }
        assertNull(session(peer))
        assertNotNull(session(other))
    }

    /** I51: intimacy and guard-status unicasts update the partner's stored session. */
    @Test
    fun unicastsUpdateTheSession() {
        partners(500300L)
        signIn("13710004012", 1, Session(peer, updateTime = 10L))
        ChatSessionListViewModel()
        unicast("velsanorNotice", "updateUserIntimacyUnicast", VelsanorNotice.UpdateUserIntimacyUnicast().apply {
            userIntimacy = VelsanorNotice.UserIntimacy().apply { targetUid = peer; intimacy = 50L }
        })
        idleUntil(20000) { session(peer)?.intimateValue == 50 }
        assertEquals(50, session(peer)?.intimateValue)

        unicast("findYouRelation", "guardStatusUpdateUnicast", Guard.GuardStatusUpdateUnicast().apply {
            guardUid = AuthModelHolder.getUid(); targetUid = peer
        })
        idleUntil(20000) { session(peer)?.guardStatus == 1 }
        assertEquals(1, session(peer)?.guardStatus)
    }

    /** I52: for a woman the list asks whether a masked user is waiting and passes the answer on. */
    @Test
    fun womanChecksForAMaskedUser() {
        partners(500400L)
        signIn("13710004013", 0)
        val model = ChatSessionListViewModel()
        model.checkMaskedUserInfo()
        idleUntil { model.maskedUserInfoLiveData.value != null }
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorLivePlay/checkMaskedUserInfo"))
        assertNotNull(model.maskedUserInfoLiveData.value)
    }
}
