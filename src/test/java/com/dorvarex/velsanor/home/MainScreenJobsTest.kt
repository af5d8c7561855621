package com.dorvarex.velsanor.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.feedback.activity.FeedbackActivity
import com.dorvarex.velsanor.home.oldfriend.OldFriendDialog
import com.dorvarex.velsanor.home.page.home.DiversionDialog
import com.dorvarex.velsanor.home.test.TestReceiver
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.ui.session.sessionandintimate.AllSessionFragment
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.withServerAnswers
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.nano.FindYouBroadcast
import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser
import com.yy.mobile.framework.revenuesdk.payapi.AppPayServiceStandIn
import com.yy.mobile.framework.revenuesdk.payapi.bean.PurchaseInfo
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.service.api.ISvcService
import tv.athena.service.api.event.ServiceBroadcastEvent
import java.time.Duration

/** What the signed-in main screen asks for and shows on its own: entrances, suggestions, notices. */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {

    private val start = YYServiceCore.getInstance().requests.size
    private fun sent() = YYServiceCore.getInstance().requests.drop(start)


    private var main: ActivityController<MainActivity>? = null

    @After
    fun signOut() {
        main?.pause()?.stop()?.destroy()
        AuthFacade.logout()
    }

    /** Signed in with phone, then the main screen opened while the backend gives the answers named. */
    private fun openMain(phone: String, intent: Intent = Intent(), answers: Map<String, MessageNano> = emptyMap()): MainActivity {
        idleUntil(1000) { false }
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms(phone, "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        withServerAnswers(answers) {
            main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            idleUntil(1000) { false }
        }
        return main!!.get()
    }

    /**
     * H3: the home tab asks velsanorUser/getIndexConfig; its answer's entrance shows the SVGA/icon
     * entrance, and each top-right ad fills one slot.
     */
    @Test
    fun homeEntrancesFollowTheIndexConfig() {
        fun entrance(n: Int) = VelsanorUser.EntranceInfo().apply { iconUrl = "http://a.example/icon$n.png"; skipUrl = "http://a.example/act$n" }
        val config = VelsanorUser.GetIndexConfigResp().apply {
            entranceInfo = entrance(0)
            indexEntranceList = arrayOf(entrance(1), entrance(2))
        }
        val main = openMain("13710005020", answers = mapOf("getIndexConfig" to config))
        assertTrue(sent().contains("velsanorUser/getIndexConfig"))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rl_svga_entrance).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.av_ad1).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.av_ad2).visibility)
    }

    /** H8: a new user's main screen asks findYouMission for a suggested room; the answer's room shows in the suggestion. */
    @Test
    fun newUserGetsARoomSuggestion() {
        val room = FindYouMission.GetNewUserRecommendRoomResp().apply {
            newUserRecommendRoom = FindYouMission.NewUserRecommendRoom().apply { title = "Come in"; content = "Party now"; sid = 9001L }
        }
        val main = openMain("13710005021", Intent().putExtra("KEY_FROMREGISTER", true), mapOf("getNewUserRecommendRoom" to room))
        idleUntil { main.supportFragmentManager.fragments.any { it is DiversionDialog } }
        assertTrue(sent().contains("findYouMission/getNewUserRecommendRoom"))
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DiversionDialog>().single()
        assertEquals("Come in", dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Party now", dialog.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
    }

    /** H10: the main screen asks velsanorNotice/queryOldUserLoginNotice; a notice with old friends opens the greeting dialog. */
    @Test
    fun oldFriendsNoticeOpensTheGreetingDialog() {
        val notice = VelsanorNotice.OldFriendLoginNoticeResp().apply { oldFriendList = arrayOf(VelsanorNotice.OldFriendUserInfo()) }
        val main = openMain("13710005022", answers = mapOf("queryOldUserLoginNotice" to notice))
        idleUntil { main.supportFragmentManager.fragments.any { it is OldFriendDialog } }
        assertTrue(sent().contains("velsanorNotice/queryOldUserLoginNotice"))
        assertTrue(main.supportFragmentManager.fragments.any { it is OldFriendDialog })
    }

    /** H18 / H19: a gift broadcast (the debug receiver's "broadcast" event) shows its banner over the main screen. */
    @Test
    fun giftBroadcastShowsItsBanner() {
        val main = openMain("13710005023")
        TestReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent().putExtra("tag", "broadcast"))
        val decor = main.window.decorView
        idleUntil { decor.findViewById<View>(R.id.global_gift_bg) != null || decor.findViewById<View>(R.id.global_broadcast_svga_view) != null }
        assertTrue(decor.findViewById<View>(R.id.global_gift_bg) != null || decor.findViewById<View>(R.id.global_broadcast_svga_view) != null)
    }

    /** H18: a gift broadcast for another range (showRange 1) shows no banner, also when the main screen comes back. */
    @Test
    fun giftBroadcastForAnotherRangeShowsNoBanner() {
        val main = openMain("13710005024")
        val broadcast = FindYouBroadcast.SVGABroadcast().apply { broadcastType = 1; svgaUrl = "http://cdn.example/b.png"; showRange = 1 }
        SlyRegistry.send(ServiceBroadcastEvent(AuthModelHolder.getUid(), 0, 1L, "velsanorNotice", "svagBroadcast", MessageNano.toByteArray(broadcast)))
        idleUntil(1000) { false }
        // The user leaves the main screen and comes back to it.
        this.main!!.pause().resume()
        assertTrue(main.window.decorView.findViewById<View>(R.id.global_gift_bg) == null)
    }

    /** H4: the home page's confession bar stays hidden until a confession-gift unicast to me shows its text in it. */
    @Test
    fun confessionNoticeShowsOnHome() {
        val main = openMain("13710032003")
        val bar = main.findViewById<ViewGroup>(R.id.home_notice_scrollbar)
        assertEquals(View.GONE, bar.visibility)
        val unicast = VelsanorNotice.ConfessionGiftMessageUnicast().apply {
            giftMessages = arrayOf(VelsanorNotice.ConfessionGiftMessage().apply { msgType = 1; content = "A loves B" })
        }
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(1L, "velsanorNotice", "confessionGiftMessageUnicast", "", MessageNano.toByteArray(unicast))
        }
        idleUntil { bar.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("A loves B", (bar.getChildAt(0) as TextView).text.toString())
    }

    /**
     * I3: the IM tab's empty session list offers the home page; its button (the app's tab event)
     * takes the main screen back to its Home tab.
     */
    @Test
    fun emptySessionListButtonGoesHome() {
        val main = openMain("13710032001")
        val pager = main.findViewById<ViewPager>(R.id.vp_content)
        main.findViewById<ViewGroup>(R.id.tabContainer).getChildAt(MainActivity.getImTabIndex()).performClick()
        idleUntil(1000) { false }
        assertEquals(MainActivity.getImTabIndex(), pager.currentItem)

        val sessions = fragments(main.supportFragmentManager).filterIsInstance<AllSessionFragment>().first { it.isVisible }
        sessions.requireView().findViewById<View>(R.id.empty_list_retry).findViewById<View>(R.id.btn_click).performClick()
        idleUntil(1000) { false }
        assertEquals(0, pager.currentItem)
    }

    /**
     * S16/R7: a start with no unfinished purchase stays on the main screen; with one (set on the
     * billing stand-in) that billing cannot finish, the dialog shows, its retry shows the
     * retry-failed dialog and that one's feedback choice opens the feedback page.
     */
    @Test
    fun unfinishedPurchaseDialogOffersFeedback() {
        val app = RuntimeEnvironment.getApplication()
        openMain("13710032002")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), FeedbackActivity::class.java.name in started)

        main!!.pause().stop().destroy()
        AppPayServiceStandIn.nextHangPurchase = PurchaseInfo("order", "sign")
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = main!!.get().supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        dialog.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The loading dialog has gone with the billing answer: the retry-failed dialog is the only one.
        val failed = main!!.get().supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        assertEquals(app.getString(R.string.revenue_recharge_retry_fail), failed.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        failed.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        val next = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(next.toString(), FeedbackActivity::class.java.name in next)
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
