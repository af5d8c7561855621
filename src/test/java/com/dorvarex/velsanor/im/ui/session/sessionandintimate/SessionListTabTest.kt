/*
 * Two Robolectric tests of the session dialog that the IM chat service opens over a bare
 * FragmentActivity. The first checks only that the dialog holds an added AllSessionFragment with a
 * view. The second signs in over SMS, stores a partner user and delivers a message from him
 * through RemoteMsgCallback. It then clears the visitor tips and makes a round trip to
 * ChatActivity, checking after each step that the visitors row is first and the partner's session
 * is listed. Uncaught exceptions from any thread are gathered into a list, and the finally block
 * waits for the IM queue, signs out and restores the handler.
 */
package com.dorvarex.velsanor.im.ui.session.sessionandintimate

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.RemoteMsgCallback
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.TextInfo
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import com.dorvarex.velsanor.im.ui.dialog.SessionDialog
import com.dorvarex.velsanor.im.ui.session.ChatSessionListViewModel
import com.dorvarex.velsanor.im.ui.session.data.VisitRecordData
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.impl.FollowServiceImpl
import com.dorvarex.velsanor.repository.UserRepository
import com.velsanor.proto.nano.VelsanorUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/** I4 / I3: the IM service's session dialog opens with the all-sessions list inside it. */
@RunWith(RobolectricTestRunner::class)
class SessionListTabTest {

    @Test
    fun sessionDialogShowsTheSessionList() {
        val im = Axis.getService(IIMChatService::class.java)
        assertNotNull(im)
        // setup drives the activity through create, start and resume, so the dialog can be shown
        // at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        im!!.showSessionDialog(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SessionDialog>().firstOrNull()
        // The failure message is the list of fragments actually added, which shows what came up in
        // place of the dialog.
        assertNotNull(activity.supportFragmentManager.fragments.toString(), dialog)
        val list = dialog!!.childFragmentManager.fragments.filterIsInstance<AllSessionFragment>().firstOrNull()
        assertNotNull(list)
        assertTrue(list!!.isAdded && list.view != null)
    }

    /**
     * A message from the partner, a change of the visitor tips and coming back from his
     * chat each refresh the list without an error; the visitors' row stays above the partner's
     * session row.
     */
    @Test
    fun refreshesKeepTheVisitorsRowAndTheSessions() {
        val peer = 803300L
        val errors = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions thrown on any thread, including background ones that would not fail
        // the test themselves. The list must still be empty at the end.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(errors) { errors.add(e) } }
        // A task another test left stuck holds the IM queue until its timeouts and retries pass.
        idleUntil(50000) { IMDataRepository.canPoll.get() && IMDataRepository.taskPriorityQueue.isEmpty() }
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13710033300", "1234")
        // Waits for the SMS sign-in to finish, since the database and services used below act for
        // the signed-in uid.
        idleUntil { AuthModelHolder.isLogin() }
        // runBlocking makes sure the partner's user row is stored before any message from him
        // arrives.
        runBlocking(Dispatchers.IO) { IMDatabase.getInstance().userDao().insert(User().apply { uid = peer; nickname = "peer" }) }
        Axis.getService(IUserService::class.java)!!.saveUserInfoToCache(
            VelsanorUser.UserInfo().apply { uid = AuthModelHolder.getUid(); gender = 1 })
        // The relation with the partner, as the chat screen reads it once known.
        val follow = Axis.getService(IFollowService::class.java) as FollowServiceImpl
        follow.followStatusMap[peer] = MutableLiveData(false)
        follow.blockStatusMap[peer] = MutableLiveData(false)
        val im = Axis.getService(IIMChatService::class.java)!!
        im.init()
        // Reads the partner's session row straight from the database on the IO dispatcher, for the
        // unread check after the chat.
        fun session() = runBlocking(Dispatchers.IO) { IMDatabase.getInstance().sessionDao().getSessionByUid(peer) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            im.showSessionDialog(host.get())
            // The condition never holds, so this keeps idling until its limit of 1000 runs out,
            // giving the dialog time to settle.
            idleUntil(1000) { false }
            // single() fails if there is no SessionDialog or AllSessionFragment, or more than one.
            val list = host.get().supportFragmentManager.fragments.filterIsInstance<SessionDialog>().single()
                .childFragmentManager.fragments.filterIsInstance<AllSessionFragment>().single()
            val model = ViewModelProvider(host.get())[ChatSessionListViewModel::class.java]
            val rows = list.requireView().findViewById<RecyclerView>(R.id.rv_all_session)
            val adapter = rows.adapter as SessionAdapter
            fun items() = (0 until adapter.itemCount).map { adapter.peek(it) }
            // Holds when the first item is the visitors row and some session item belongs to the
            // partner.
            fun shown() = items().firstOrNull() is VisitRecordData &&
                items().any { (it as? SessionWithUsers)?.session?.sessionUid == peer }

            // The message is addressed to the signed-in uid, with the partner as both sender and
            // session, stamped with the current time.
            RemoteMsgCallback().onNewMsg(Msg(AuthModelHolder.getUid()).apply {
                textInfo = TextInfo("hi")
                senderUid = peer
                sessionUid = peer
                insertTime = System.currentTimeMillis()
            })
            idleUntil(20000) { shown() }
            assertTrue(items().toString(), shown())
            // The visitor tips change: the IM service clears them once the visitors are seen.
            im.clearRecentVisitors()
            idleUntil(1000) { false }
            assertTrue(items().toString(), shown())
            // After the clear, the visitors row's unread sum is 0.
            assertEquals(0, (items().first() as VisitRecordData).unReadSum)

            // The partner's row opens his chat; closing it comes back to the list.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            // Without a measure and layout the RecyclerView binds no rows, and
            // findViewHolderForAdapterPosition would return null.
            rows.layout(0, 0, 1080, 1920)
            val row = items().indexOfFirst { it is SessionWithUsers }
            rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            // Robolectric only records the started intent, so the test builds ChatActivity from it
            // by hand.
            val opened = shadowOf(host.get()).nextStartedActivity
            assertEquals(ChatActivity::class.java.name, opened?.component?.className)
            // The host is paused and stopped as if the chat covered it, and later restarted as if
            // the chat had closed.
            host.pause().stop()
            // Keeps the current paging value, so a new paging value can be told apart by identity.
            val listed = model.sessionPagingLiveData.value
            val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(opened)).setup()
            // The open chat reads the partner's message, and the list's sessions are paged anew.
            idleUntil(20000) { session()?.unReadNum == 0 && model.sessionPagingLiveData.value !== listed }
            chat.pause().stop().destroy()
            host.restart().resume()
            // Waits for the list, after the return, to show the partner's session with no unread
            // messages.
            idleUntil(20000) { shown() && (items().first { it is SessionWithUsers } as SessionWithUsers).session.unReadNum == 0 }
            assertTrue(items().toString(), shown())
            assertEquals(0, (items().first { it is SessionWithUsers } as SessionWithUsers).session.unReadNum)
            assertTrue(errors.toString(), errors.isEmpty())
        } finally {
            host.destroy()
            // Uses the same wait as at the start, so no IM task is still running when the account
            // signs out.
            idleUntil(20000) { IMDataRepository.canPoll.get() && IMDataRepository.taskPriorityQueue.isEmpty() }
            AuthFacade.logout()
            // Clearing the cached user info as well as signing out keeps the next test from seeing
            // this user.
            UserRepository.currentUserInfoLiveData.value = null
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
