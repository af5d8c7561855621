/*
 * Each test signs in by SMS, stores a partner user in the IM database, then drives the fate
 * recommend screen or a greeting dialog under Robolectric and polls with idleUntil until the
 * expected session row, view model state or list content appears. Server requests are checked
 * through the YYServiceCore request log, and Room reads go through io on Dispatchers.IO. Every
 * activity a test builds is kept in screens, so signOut can destroy them all and log out after
 * each test. appStarted sets the app id and waits for the launch tasks before any test body runs.
 */
package com.dorvarex.velsanor.im.ui.faterecommend

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.kt.LongPair
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingAdapter
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.withServerAnswers
import com.velsanor.proto.nano.VelsanorUser
import com.syroren.im.HMR
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.ui.dialog.FateRecommendBatchHelloTopicDialog
import com.dorvarex.velsanor.im.ui.dialog.FateRecommendDefaultHelloSelectDialog
import com.dorvarex.velsanor.im.ui.session.sessionandintimate.IntimateSessionFragment
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.velsanor.proto.nano.VelsanorNotice
import com.yy.platform.baseservice.YYServiceCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.time.Duration

/**
 * Fate recommend for women: I11 the page asks for high-potential men and greets one, I16 with a
 * template from the batch greeting dialog, I17 a default greeting picked from its dialog.
 */
@RunWith(RobolectricTestRunner::class)
class FateRecommendTest {

    private val screens = mutableListOf<ActivityController<*>>()


    /** Room refuses queries on the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Counts how many times this call name appears in the request log. The tests compare the count
     * with a value taken before the action, so requests made earlier in the run do not matter.
     */
    private fun sent(call: String) = YYServiceCore.getInstance().requests.count { it == call }

    /**
     * Returns the text of the last message in the session stored for peer. It is null until a
     * session with a text message exists, which is why the tests poll on it.
     */
    private fun lastText(peer: Long): String? =
        io { IMDatabase.getInstance().sessionDao().batchGetSessionByUids(arrayOf(peer)) }.firstOrNull()?.lastMsg?.textInfo?.content

    /**
     * Signs in with the given phone number and inserts a user row for peer with nickname "peer".
     * Sessions and messages with that uid then have a user to join.
     */
    private fun signIn(phone: String, peer: Long) {
        // The condition never holds, so this just runs the looper for the whole timeout before the
        // login starts.
        idleUntil(1000) { false }
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms(phone, "1234")
        // If the wait gives up, the assert on the next line fails the test rather than letting it
        // continue signed out.
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
        io { IMDatabase.getInstance().userDao().insert(User().apply { uid = peer; nickname = "peer" }) }
    }

    /** Lays the list out and taps a view of one row. */
    private fun tapRow(list: RecyclerView, position: Int, id: Int? = null) {
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind view holders. Without
        // this, findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.findViewById<View>(id)).performClick()
    }

    @Before
    fun appStarted() {
        // The app id is set before the launch tasks are awaited.
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        awaitLaunchTasks()
    }

    @After
    fun signOut() {
        screens.forEach { it.destroy() }
        // Logging out leaves the next test's signIn starting from a signed-out state.
        AuthFacade.logout()
    }

    @Test
    fun aRecommendedManIsGreetedWithATemplate() {
        val peer = 700700L
        signIn("13710003001", peer)
        val call = "velsanorNotice/queryHighPotentialList"
        val before = sent(call)
        val screen = Robolectric.buildActivity(FateRecommendActivity::class.java).setup().also { screens += it }
        val activity = screen.get()
        idleUntil { sent(call) > before }
        // Opening the screen sends the query exactly once.
        assertEquals(before + 1, sent(call))
        // No one recommended: the intimate friends are shown instead.
        assertEquals(View.VISIBLE, activity.findViewById<FrameLayout>(R.id.fl_session_intimate).visibility)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("FateRecommendActivity") is IntimateSessionFragment)

        // The server's answers as the view model keeps them: one man, one approved template.
        val vm = ViewModelProvider(activity)[FateRecommendViewModel::class.java]
        // The view model's lists are filled directly instead of through a server answer. This
        // topic's textTopic is the text the session is later expected to hold.
        vm.topicList.add(VelsanorNotice.CustomizeImTopicV1().apply { id = 3L; topicName = "t"; textTopic = "hello there"; auditType = 2 })
        vm.highPotentialList.value = LongPair(true, listOf(VelsanorNotice.HighPotentialItem().apply { uid = peer; nickname = "Bo" }))
        // Lets the posted list update reach the RecyclerView and moves the clock two seconds ahead
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Taps the preempt-accost view of the first row, which is expected to open the batch
        // greeting dialog.
        tapRow(activity.findViewById(R.id.rv_fateRecommend), 0, R.id.tv_preemptAccost)
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if no batch dialog, or more than one, was added.
        val batch = activity.supportFragmentManager.fragments.filterIsInstance<FateRecommendBatchHelloTopicDialog>().single()
        tapRow(batch.requireView().findViewById(R.id.batch_hello_user_audio_records), 0)
        // Waits up to 10000 for two things: the greeting stored as the session's last message, and
        // the peer marked as being sent to.
        idleUntil(10000) { lastText(peer) != null && vm.sendingUserIds.contains(peer) }
        assertEquals("hello there", lastText(peer))
        assertTrue(vm.sendingUserIds.contains(peer))
    }

    @Test
    fun aDefaultGreetingIsSent() {
        val peer = 700701L
        signIn("13710003002", peer)
        // A plain FragmentActivity is enough to host the dialog on its own.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
        var done = false
        val dialog = FateRecommendDefaultHelloSelectDialog().apply {
            // The callback only sets done, so the test can tell that the dialog finished sending.
            setMessageData(peer, listOf("hi, how are you?")) { done = true }
        }
        dialog.show(host)
        shadowOf(Looper.getMainLooper()).idle()
        tapRow(dialog.requireView().findViewById(R.id.batch_hello_user_audio_records), 0)
        idleUntil(10000) { done && lastText(peer) != null }
        assertTrue(done)
        assertEquals("hi, how are you?", lastText(peer))
    }

    /** I5: of two intimate friends, the online filter keeps the one the server reports online. */
    @Test
    fun onlineFilterKeepsTheOnlineFriend() {
        val online = 700702L
        val offline = 700703L
        signIn("13710003003", online)
        val now = System.currentTimeMillis()
        io {
            IMDatabase.getInstance().userDao().insert(User().apply { uid = offline })
            // Both sessions get the same intimacy, and their update times differ by 1 ms. The user
            // row for online comes from signIn, and the row for offline from the insert above.
            IMDatabase.getInstance().sessionDao().insert(Session(online, updateTime = now, intimateValue = 100),
                Session(offline, updateTime = now - 1, intimateValue = 100))
        }
        // The IM service opens the SDK, as the app's launch task does; the list loads once it is open.
        Axis.getService(IIMChatService::class.java)!!.init()
        // The intimate list loads only once the SDK state is Opened.
        idleUntil { HMR.getState() == HMR.State.Opened }
        // Only online is in the status map, with status 0; offline is absent from it.
        val status = VelsanorUser.QueryUserLoginStatusResp().apply { userStatusMap = mapOf(online to 0) }
        // The !! fails the test if the user row for online is missing.
        fun onlineStatus() = io { IMDatabase.getInstance().userDao().getUser(online) }!!.userStatus
        // The queryUserLoginStatus answer applies while the activity is built and until the stored
        // status for online becomes 0.
        val activity = withServerAnswers(mapOf("queryUserLoginStatus" to status)) {
            Robolectric.buildActivity(FateRecommendActivity::class.java).setup().also { screens += it }.get()
                .also { idleUntil(10000) { onlineStatus() == 0 } }
        }
        assertEquals(0, onlineStatus())
        val list = activity.findViewById<RecyclerView>(R.id.rv_intimate_session)
        // Reads the uids from the paging adapter's current snapshot. The cast assumes every item
        // is a SessionWithUsers.
        fun shown() = (list.adapter as PagingAdapter<*>).snapshot().map { (it as SessionWithUsers).session.sessionUid }
        idleUntil { shown().containsAll(listOf(online, offline)) }
        assertTrue(shown().containsAll(listOf(online, offline)))
        // The list's online switch (this host keeps it hidden; the list is hosted nowhere else).
        activity.findViewById<View>(R.id.ll_online_session).performClick()
        // Waits until the offline friend has dropped out of the list after the tap.
        idleUntil { offline !in shown() }
        assertTrue(online in shown() && offline !in shown())
    }
}
