package com.dorvarex.velsanor.home

import com.dorvarex.velsanor.awaitLaunchTasks
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.home.accost.OneKeyAccostDialog
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.tap
import com.dorvarex.velsanor.withServerAnswers
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.batchhello.BatchHelloDialog
import com.dorvarex.velsanor.home.dialogs.LocalVideoInviteDialog
import com.dorvarex.velsanor.home.oldfriend.OldFriendDialogQueue
import com.dorvarex.velsanor.home.oldfriend.OldFriendFloatDialog
import com.dorvarex.velsanor.home.page.home.ConfessionGiftManager
import com.dorvarex.velsanor.home.test.TestReceiver
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IUpdateHeaderService
import com.dorvarex.velsanor.profile.widget.ReplaceHeaderDialogFragment
import com.dorvarex.velsanor.revenue.api.pay.PayUpEvent
import com.dorvarex.velsanor.schemalaunch.SchemeActivity
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import com.yy.platform.baseservice.task.RPCTask
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.service.api.ISvcService

/** Home-page dialogs, likes and notices, each opened on a plain host screen as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {

    private val start = YYServiceCore.getInstance().requests.size
    private fun sent() = YYServiceCore.getInstance().requests.drop(start)


    private var host: FragmentActivity? = null

    @Before
    fun appStarted() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        awaitLaunchTasks()
    }

    @After
    fun close() {
        host?.finish()
        AuthFacade.logout()
    }

    private fun signIn(phone: String) {
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms(phone, "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
    }

    private fun openHost(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { host = it }

    /** H2, I53: a like from a card goes to spfImdock/sendHeartBeat once; a second like to the same person is refused. */
    @Test
    fun likeIsSentOncePerPerson() {
        val chat = Axis.getService(IIMChatService::class.java)!!
        assertTrue(chat.sendHeartBeatMsg(880001L))
        idleUntil { chat.getAlreadyHeartBeatIds().value?.contains(880001L) == true }
        assertEquals(listOf("spfImdock/sendHeartBeat"), sent().filter { it.endsWith("/sendHeartBeat") })
        assertFalse(chat.sendHeartBeatMsg(880001L))
        assertEquals(1, sent().count { it.endsWith("/sendHeartBeat") })
    }

    /** H4: a confession-gift unicast to me puts its text on the home ticker. */
    @Test
    fun confessionGiftUnicastFillsTheTicker() {
        ConfessionGiftManager.clearAll()
        val unicast = VelsanorNotice.ConfessionGiftMessageUnicast().apply {
            carouselNum = 2
            giftMessages = arrayOf(VelsanorNotice.ConfessionGiftMessage().apply { msgType = 1; content = "A loves B" })
        }
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(1L, "velsanorNotice", "confessionGiftMessageUnicast", "", MessageNano.toByteArray(unicast))
        }
        idleUntil { ConfessionGiftManager.dataSize() > 0 }
        assertEquals("A loves B", ConfessionGiftManager.getNextData()?.text?.toString())
    }

    /** H6: the random video invite asks velsanorLivePlay for a match; an answer without a uid shows nothing. */
    @Test
    fun videoInviteAsksForAMatchAndShowsNothingWithoutOne() {
        signIn("13710005000")
        // Not in a room or call left over from an earlier test of this process (the invite waits for those).
        DataSourceManager.clearAll()
        val host = openHost()
        val shown = LocalVideoInviteDialog().showByManager(host)
        idleUntil { sent().contains("velsanorLivePlay/queryOne2oneVideoMatchInfo") }
        assertTrue(sent().contains("velsanorLivePlay/queryOne2oneVideoMatchInfo"))
        assertFalse(shown)
        assertTrue(host.supportFragmentManager.fragments.none { it is LocalVideoInviteDialog })
    }

    /** H9: a pay-upgrade event makes the main model look for a date room, then (none) a party room. */
    @Test
    fun payUpgradeLooksForADateRoomThenAPartyRoom() {
        signIn("13710005001")
        val model = MainViewModel()
        try {
            SlyBus.send(PayUpEvent())
            idleUntil { sent().contains("velsanorLivePlay/getPartyRoomList") }
            // (Main models of other screens still open in this process answer the event too.)
            val rooms = sent().filter { it.endsWith("RoomList") }
            assertEquals(listOf("velsanorLivePlay/getDateRoomList", "velsanorLivePlay/getPartyRoomList"), rooms.take(2))
        } finally {
            SlyBus.unregister(model)
        }
    }

    /**
     * H12: IHomeService.showBatchHelloDialog opens the batch-hello sheet, which lists the users the
     * server offers to greet and picks my recorded topic; a hello to the two of them is counted with
     * their uids once the sends have succeeded.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun batchHelloToTwoUsersIsCounted() {
        signIn("13710005004")
        val host = openHost()
        val users = VelsanorNotice.GetStrikeUpUsersResp().apply {
            userInfos = arrayOf(VelsanorUser.UserInfo().apply { uid = 880201L; nickName = "A" }, VelsanorUser.UserInfo().apply { uid = 880202L; nickName = "B" })
        }
        val topics = VelsanorNotice.QueryCustomizeImTopicListV1Resp().apply {
            topics = arrayOf(VelsanorNotice.CustomizeImTopicV1().apply { id = 6L; topicName = "hi"; textTopic = "hi there"; auditType = 2 })
        }
        val counted = mutableListOf<List<Long>>()
        withServerAnswers({ p: RPCTask.RequestParam ->
            when (p.mFuncName) {
                "getStrikeUpUsers" -> users
                "queryCustomizeImTopicListV1" -> topics
                // The IM keeps a session with each user it greets, made from his info on the server.
                "getUserInfos" -> VelsanorUser.GetUserInfosResp().apply {
                    userInfos = users.userInfos.filter { it.uid in VelsanorUser.GetUserInfosReq.parseFrom(p.mRequestData).uids }.toTypedArray()
                }
                "countStrikeUpUsers" -> null.also { counted += VelsanorNotice.CountStrikeUpUsersReq.parseFrom(p.mRequestData).uidList.toList() }
                else -> null
            }
        }) {
            Axis.getService(IHomeService::class.java)!!.showBatchHelloDialog(host)
            idleUntil { host.supportFragmentManager.fragments.any { it is BatchHelloDialog } }
            val sheet = host.supportFragmentManager.fragments.filterIsInstance<BatchHelloDialog>().single().requireView()
            val list = sheet.findViewById<RecyclerView>(R.id.recommend_user_list)
            idleUntil { list.adapter!!.itemCount == 2 && sheet.findViewById<View>(R.id.hello_arrow).isVisible }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // The send button shows its word and takes a tap.
            val send = sheet.findViewById<TextView>(R.id.one_key_send_hello)
            assertEquals(host.getString(R.string.layout_batch_hello_select_dialog_one_key_send_hello), send.text.toString())
            tap(send)
            idleUntil { counted.isNotEmpty() }
        }
        assertEquals(listOf(listOf(880201L, 880202L)), counted)
    }

    /**
     * The batch-hello sheet's arrow is the sheet's own, not a copy inside a user's row: with
     * users listed, no recorded topic hides it and a topic saved afterwards (the list refreshes) shows it.
     */
    @Test
    fun batchHelloArrowFollowsTheTopicsOnceUsersAreListed() {
        signIn("13710005003")
        val host = openHost()
        val users = VelsanorNotice.GetStrikeUpUsersResp().apply {
            userInfos = arrayOf(VelsanorUser.UserInfo().apply { uid = 880101L; nickName = "A" })
        }
        val dialog = withServerAnswers(mapOf("getStrikeUpUsers" to users)) {
            Axis.getService(IHomeService::class.java)!!.showBatchHelloDialog(host)
            idleUntil { host.supportFragmentManager.fragments.any { it is BatchHelloDialog } }
            host.supportFragmentManager.fragments.filterIsInstance<BatchHelloDialog>().single().also {
                val list = it.requireView().findViewById<RecyclerView>(R.id.recommend_user_list)
                idleUntil { list.findViewHolderForAdapterPosition(0) != null }
            }
        }
        val sheet = dialog.requireView() as ViewGroup
        val arrow = (0 until sheet.childCount).map { sheet.getChildAt(it) }.single { it.id == R.id.hello_arrow }
        assertFalse(arrow.isVisible)
        val topics = VelsanorNotice.QueryCustomizeImTopicListV1Resp().apply {
            topics = arrayOf(VelsanorNotice.CustomizeImTopicV1().apply { id = 5L; topicName = "hi"; auditType = 2 })
        }
        withServerAnswers(mapOf("queryCustomizeImTopicListV1" to topics)) {
            ChatRepository.addCustomizeImTopicV1(VelsanorNotice.AddCustomizeImTopicV1Req().apply { textTopic = "hi" }) { _, _ -> }
            idleUntil { arrow.isVisible }
        }
        assertTrue(arrow.isVisible)
    }

    /** H13: the one-key accost dialog asks for users to accost; with none, its button becomes "close". */
    @Test
    fun oneKeyAccostAsksForUsersAndOffersCloseWithNone() {
        val host = openHost()
        Axis.getService(IHomeService::class.java)!!.showStrikeUpDialog(host, "1")
        idleUntil { sent().contains("velsanorNotice/batchQueryStrikeUpUsersV1") }
        assertTrue(sent().contains("velsanorNotice/batchQueryStrikeUpUsersV1"))
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<OneKeyAccostDialog>().single()
        assertEquals(host.getString(R.string.close_str), dialog.requireView().findViewById<TextView>(R.id.tv_accost).text.toString())
    }

    /** H31: the replace-avatar prompt (as UpdateHeaderServiceImpl builds it for a profile) leads to the avatar editor. */
    @Test
    fun replaceAvatarPromptOpensTheEditor() {
        signIn("13710005002")
        val host = openHost()
        val prompt = ReplaceHeaderDialogFragment.newInstance(IUpdateHeaderService.SourceType.PROFILE)
        prompt.show(host)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(host.getString(R.string.text_pic_fail_tips), prompt.requireView().findViewById<TextView>(R.id.tv_update_tips).text.toString())
        prompt.requireView().findViewById<View>(R.id.btn_go_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The app's link to the avatar editor goes through its scheme screen.
        val link = shadowOf(host).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, link?.component?.className)
        val uri = android.net.Uri.parse(link!!.getStringExtra("extra_uri"))
        assertEquals(VelsanorUriConstant.PROFILE_EDITOR.path, uri.path)
        assertEquals("avatar", uri.getQueryParameter("edit"))
    }

    /** H19 / H11: the debug receiver's "old" event is an old-friend-online unicast; its popup shows on the top screen. */
    @Test
    fun oldFriendOnlineShowsTheFloatPopup() {
        OldFriendDialogQueue.let { } // joined as the main screen does
        val host = openHost()
        TestReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent().putExtra("tag", "old"))
        idleUntil { host.supportFragmentManager.fragments.any { it is OldFriendFloatDialog } }
        assertTrue(host.supportFragmentManager.fragments.any { it is OldFriendFloatDialog })
    }

    /** H19: a second old friend online while the first popup shows waits; closing the first within 5 s still brings it. */
    @Test
    fun oldFriendQueuedBehindAPopupClosedEarlyShowsNext() {
        OldFriendDialogQueue.let { }
        val host = openHost()
        TestReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent().putExtra("tag", "old"))
        TestReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent().putExtra("tag", "old"))
        idleUntil { host.supportFragmentManager.fragments.any { it is OldFriendFloatDialog } }
        val first = host.supportFragmentManager.fragments.filterIsInstance<OldFriendFloatDialog>().single()
        first.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(host.supportFragmentManager.fragments.any { it is OldFriendFloatDialog && it !== first })
    }
}
