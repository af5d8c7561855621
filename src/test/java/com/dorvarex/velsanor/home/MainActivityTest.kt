package com.dorvarex.velsanor.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.dragUp
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.bean.FreeVipBean
import com.dorvarex.velsanor.home.page.home.HomeFragment
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import com.dorvarex.velsanor.im.ui.chat.ChatFragment
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.activity.ConfirmInfoActivity
import com.dorvarex.velsanor.login.activity.LoginActivity
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyDialog
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.personal.PersonalFragment
import com.dorvarex.velsanor.profile.ProfileActivity
import com.dorvarex.velsanor.repository.UserRepository
import com.dorvarex.velsanor.tap
import com.dorvarex.velsanor.takesTouch
import com.dorvarex.velsanor.withServerAnswers
import com.google.android.material.tabs.TabLayout
import com.velsanor.proto.nano.VelsanorUser
import com.yy.spf.proto.nano.SpfMission
import com.yy.spf.proto.nano.SpfRelationshipchain
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/**
 * S16 / H1: after sign-in the main screen opens on its Home tab, the recommended feed's page with
 * the users the server recommends (a pull-up at its end adds the next page), and each tab of the bar
 * shows its own page.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {


    private var main: ActivityController<MainActivity>? = null

    /** Closed and signed out, as the other tests of this process expect. */
    @After
    fun signOut() {
        main?.destroy()
        // My user info, stored from the answer, is not kept for the next tests' accounts.
        UserRepository.userInfoCache.remove(AuthModelHolder.getUid())
        UserRepository.currentUserInfoLiveData.value = null
        AuthFacade.logout()
    }

    /** The Me tab's mission progress and relation counts, as the server answers them. */
    private val meTab = mapOf(
        "getMissionProgressInfo" to SpfMission.GetMissionProgressInfoResp().apply {
            missionProgressMsg = SpfMission.MissionProgressMsg().apply {
                missionDetailProgressMsgList = arrayOf(SpfMission.MissionDetailProgressMsg().apply { missionTargetScore = 100 })
            }
        },
        "queryRelationshipStatisticsInfo" to SpfRelationshipchain.QueryRelationshipStatisticsInfoResp().apply {
            relationshipStatisticsInfo = SpfRelationshipchain.RelationshipStatisticsInfo()
        })

    /**
     * On a 1080x1920 screen the tab bar below the pages has its height, and a tap on a tab shows its page.
     * The home page's sub-tabs head its pages.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun signedInMainScreenOpensOnHomeTab() {
        // The app's start-up work runs to its end first (it may sign a previous account in again).
        idleUntil(1000) { false }
        // The service channel and the sign-in module, set up as the launch tasks do once the user has agreed to the terms.
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        Axis.getService(ILoginService::class.java)!!.init(1L)
        // Signed in from the login screen, whose model takes the sign-in's events.
        LoginViewModel().loginWithSms("13700000001", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())

        // My info, the recommended feed and the Me tab, as the server answers them.
        val answers = mapOf(
            "getUserInfos" to VelsanorUser.GetUserInfosResp().apply { userInfos = arrayOf(VelsanorUser.UserInfo().apply { uid = AuthModelHolder.getUid(); gender = 1 }) },
            "getRecommendUsers" to VelsanorUser.GetRecommendUsersResp().apply {
                recommendUserInfo = arrayOf(VelsanorUser.RecommendUserInfo().apply { userInfo = VelsanorUser.UserInfo().apply { uid = 770001L; nickName = "Ann" } })
            }) + meTab
        val users = { main?.get()?.findViewById<RecyclerView>(R.id.home_recommend_users) }
        withServerAnswers(answers) {
            main = Robolectric.buildActivity(MainActivity::class.java).setup()
            idleUntil { (users()?.adapter?.itemCount ?: 0) > 0 }
        }
        val main = main!!.get()
        val pager = main.findViewById<ViewPager>(R.id.vp_content)
        assertEquals(0, pager.currentItem)
        val page = main.supportFragmentManager.fragments.first { it.isVisible && it.userVisibleHint }
        assertTrue(page.toString(), page is HomeFragment)
        val card = users()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ann", card.findViewById<TextView>(R.id.tv_name).text.toString())
        // A pull-up at the feed's end asks for its next page, whose user shows after Ann.
        val next = VelsanorUser.GetRecommendUsersResp().apply {
            recommendUserInfo = arrayOf(VelsanorUser.RecommendUserInfo().apply { userInfo = VelsanorUser.UserInfo().apply { uid = 770002L; nickName = "Bob" } })
        }
        withServerAnswers(answers + ("getRecommendUsers" to next)) {
            dragUp(users()!!.parent as View)
            idleUntil { users()!!.adapter!!.itemCount == 2 }
        }
        assertEquals("Bob", users()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
        // The home page's tab strip heads its pager; a tap on each tab shows its page under the tabs.
        val strip = main.findViewById<TabLayout>(R.id.home_fragment_tab)
        val homePager = main.findViewById<ViewPager>(R.id.home_viewpager)
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        val underTabs = top(strip) + strip.height
        assertTrue(strip.height > 0 && underTabs <= top(homePager))
        (0..1).map { users()!!.findViewHolderForAdapterPosition(it)!!.itemView }.forEach { assertTrue(it.isShown && top(it) >= underTabs) }
        assertEquals(3, strip.tabCount)
        withServerAnswers(answers) { for (i in listOf(2, 1, 0)) {
            tap(strip.getTabAt(i)!!.view)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, homePager.currentItem)
            val page = (homePager.adapter as FragmentPagerAdapter).getItem(i).requireView()
            assertTrue(page.isShown && top(page) >= underTabs)
        } }

        val tabs = main.findViewById<ViewGroup>(R.id.tabContainer)
        assertTrue(tabs.height.toString(), tabs.height > 0)
        // The free-VIP strip under the tab bar starts hidden, and shows once the offer arrives.
        val freeVip = main.findViewById<View>(R.id.free_vip_layout)
        assertEquals(View.GONE, freeVip.visibility)
        Axis.getService(IHomeService::class.java)!!.getFreeVipLiveData().value = FreeVipBean("Free VIP", "")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(freeVip.isShown)
        assertTrue("${freeVip.width}x${freeVip.height}", takesTouch(freeVip))
        Axis.getService(IHomeService::class.java)!!.getFreeVipLiveData().value = null
        // The bar spans the screen and each tab's label keeps to one line.
        assertEquals(main.window.decorView.width, tabs.width)
        (0 until tabs.childCount).forEach { assertEquals(1, (tabs.getChildAt(it) as? TextView)?.lineCount ?: 1) }
        val adapter = pager.adapter as FragmentPagerAdapter
        val shown = withServerAnswers(answers) { (0 until tabs.childCount).map { i ->
            tap(tabs.getChildAt(i))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, pager.currentItem)
            (0 until adapter.count).map(adapter::getItem).single { it.isResumed }
                .also { assertTrue(it.toString(), it.requireView().isShown && it.requireView().height > 0) }
        } }
        assertEquals(shown.toString(), tabs.childCount, shown.map { it.javaClass }.toSet().size)
    }

    /** A man's tap on a feed row opens that user's profile with Next, which shows the feed's next user. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun feedRowOpensAProfileThatPagesOn() {
        idleUntil(1000) { false }
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13700000002", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        val users = listOf(AuthModelHolder.getUid() to "Me", 770011L to "Ann", 770012L to "Bob")
            .map { (id, name) -> VelsanorUser.UserInfo().apply { uid = id; nickName = name; gender = 1 } }
        withServerAnswers({ p -> when (p.mFuncName) {
            "getUserInfos" -> VelsanorUser.GetUserInfosResp().apply { userInfos = users.filter { it.uid in VelsanorUser.GetUserInfosReq.parseFrom(p.mRequestData).uids }.toTypedArray() }
            "getRecommendUsers" -> VelsanorUser.GetRecommendUsersResp().apply { recommendUserInfo = users.drop(1).map { VelsanorUser.RecommendUserInfo().apply { userInfo = it } }.toTypedArray() }
            else -> meTab[p.mFuncName]
        } }) {
            main = Robolectric.buildActivity(MainActivity::class.java).setup()
            val feed = main!!.get().findViewById<RecyclerView>(R.id.home_recommend_users)
            idleUntil { feed.adapter?.itemCount == 2 && UserRepository.currentUserInfoLiveData.value != null }
            tap(feed.findViewHolderForAdapterPosition(0)!!.itemView)
            shadowOf(Looper.getMainLooper()).idle()
            val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main!!.get()).nextStartedActivity).setup()
            val name = { profile.get().findViewById<View>(R.id.pv_user_info).findViewById<TextView>(R.id.tv_name).text.toString() }
            idleUntil { name() == "Ann" }
            // The clock moves on 2 s: the button takes no tap within 1.5 s of the clock's start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            tap(profile.get().findViewById<View>(R.id.btn_next))
            idleUntil { name() == "Bob" }
            assertEquals("Bob", name())
            profile.pause().stop().destroy()
        }
    }

    /**
     * With no answer fed (each request gets the backend stand-in's empty answer), a man
     * and a woman each sign in through the login page as new users and name themselves; the app then
     * knows them as the server does from that registration (their own profile), opens the main screen,
     * its Me tab (the mission progress; a woman's data mission) and a chat, and nothing throws.
     */
    @Test
    fun manAndWomanGoAroundWithNothingFed() {
        val errors = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(errors) { errors += e } }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val screens = mutableListOf<ActivityController<*>>()
        fun <A : Activity> open(type: Class<A>, intent: Intent?) = Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
        try {
            for ((phone, gender) in listOf("13710041061" to 1, "13710041062" to 0)) {
                val login = open(LoginActivity::class.java, null)
                login.findViewById<ImageView>(R.id.cb_eula).performClick()
                login.findViewById<View>(R.id.tv_phone).performClick()
                idleUntil { login.findViewById<EditText?>(R.id.et_phone) != null }
                login.findViewById<EditText>(R.id.et_phone).setText(phone)
                login.findViewById<TextView>(R.id.btn_request_sms).performClick()
                login.findViewById<EditText>(R.id.et_sms).setText("1234")
                login.findViewById<ImageView>(R.id.iv_privacy).performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                login.findViewById<TextView>(R.id.btn_login).performClick()
                idleUntil { shadowOf(login).peekNextStartedActivity() != null }
                // A new user: the profile page, then the main screen.
                val confirm = open(ConfirmInfoActivity::class.java, shadowOf(login).nextStartedActivity)
                confirm.findViewById<TextView>(if (gender == 1) R.id.tv_male else R.id.tv_female).performClick()
                confirm.findViewById<EditText>(R.id.et_nickname).setText("Tester")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                confirm.findViewById<TextView>(R.id.tv_jump_home).performClick()
                idleUntil { shadowOf(confirm).peekNextStartedActivity() != null }
                // The user's own profile, as the server keeps it from the registration (the stand-in keeps none).
                UserRepository.saveUserInfoToCache(VelsanorUser.UserInfo().also { it.uid = AuthModelHolder.getUid(); it.gender = gender; it.nickName = "Tester" })
                val main = open(MainActivity::class.java, shadowOf(confirm).nextStartedActivity)
                idleUntil(2000) { false }
                val pages = main.findViewById<ViewPager>(R.id.vp_content)
                val me = (0 until pages.adapter!!.count).single { (pages.adapter as FragmentPagerAdapter).getItem(it) is PersonalFragment }
                tap(main.findViewById<ViewGroup>(R.id.tabContainer).getChildAt(me))
                idleUntil(2000) { false }
                assertEquals(me, pages.currentItem)
                Axis.getService(IIMChatService::class.java)!!.toChat(main, 800800L)
                val chat = open(ChatActivity::class.java, shadowOf(main).nextStartedActivity)
                idleUntil(2000) { false }
                assertTrue(chat.supportFragmentManager.fragments.any { it is ChatFragment && it.isResumed })
                screens.forEach { it.destroy() }
                screens.clear()
                signOut()
                // As a first run left it: the terms not yet agreed to.
                PrivacyDialog.agreePrivacy = false
            }
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            screens.forEach { it.destroy() }
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
