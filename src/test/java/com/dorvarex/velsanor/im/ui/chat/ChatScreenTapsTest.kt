package com.dorvarex.velsanor.im.ui.chat

import android.content.Intent
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogV2
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigPrefs
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.im.ui.chat.keyboard.EmoticonsKeyBoard
import com.dorvarex.velsanor.home.api.IDynamicService
import com.dorvarex.velsanor.home.bean.DynamicTransInfo
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.TextInfo
import com.dorvarex.velsanor.im.data.entity.SweetKissInfo
import com.dorvarex.velsanor.im.ui.chat.sweetkiss.SweetKissDialog
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.withServerAnswers
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.RemoteMsgCallback
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.entity.AudioInfo
import com.dorvarex.velsanor.im.data.entity.ImageInfo
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.ShareInfo
import com.dorvarex.velsanor.im.data.entity.User
import com.duowan.voice.room.LiveRoomActivity
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.im.ui.mediapreview.PreviewActivity
import com.dorvarex.velsanor.im.ui.dialog.IntimateChatDialog
import com.dorvarex.velsanor.im.ui.dialog.InviteGuardDialog
import com.dorvarex.velsanor.im.util.span.EventUriConstant
import com.dorvarex.velsanor.im.util.span.SpanEventRouter
import com.dorvarex.velsanor.im.ui.widget.GuardView
import com.dorvarex.velsanor.im.ui.widget.VoiceView
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.impl.FollowServiceImpl
import com.dorvarex.velsanor.repository.UserRepository
import com.sun.net.httpserver.HttpServer
import com.velsanor.proto.nano.FindYouPrivilege
import com.velsanor.proto.relation.nano.Guard
import com.yy.mobile.framework.revenuesdk.gift.GiftServiceStandIn
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.payapi.AppPayServiceStandIn
import com.yy.platform.baseservice.YYServiceCore
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.nano.VelsanorVip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthFacade
import tv.athena.config.manager.event.ConfigChangedEvent
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Taps on the open chat screen's rows and icons. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTapsTest {

    private var peer = 801300L
    private val screens = mutableListOf<ActivityController<*>>()
    private val errors = mutableListOf<Throwable>()
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    private fun idleUntil(ms: Long = 5000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < deadline) {
            // The clock moves on too, so the list's layout frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Room refuses queries on the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun lastMsg() =
        io { IMDatabase.getInstance().sessionDao().batchGetSessionByUids(arrayOf(peer)) }.firstOrNull()?.lastMsg

    /** Signs in with [gender] in his profile and knows the partner, as ChatScreenTest does. */
    private fun signIn(phone: String, gender: Int = 1) {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(errors) { errors.add(e) } }
        idleUntil(1000) { false }
        // A task another test left stuck holds the IM queue until its timeouts and retries (up to 45 s) pass.
        idleUntil(50000) { IMDataRepository.canPoll.get() && IMDataRepository.taskPriorityQueue.isEmpty() }
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms(phone, "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
        io { IMDatabase.getInstance().userDao().insert(User().apply { uid = peer; nickname = "peer" }) }
        Axis.getService(IUserService::class.java)!!.saveUserInfoToCache(
            VelsanorUser.UserInfo().apply { uid = AuthModelHolder.getUid(); this.gender = gender })
        val follow = Axis.getService(IFollowService::class.java) as FollowServiceImpl
        follow.followStatusMap[peer] = MutableLiveData(false)
        follow.blockStatusMap[peer] = MutableLiveData(false)
        Axis.getService(IIMChatService::class.java)!!.init()
    }

    private fun session() = io { IMDatabase.getInstance().sessionDao().getSessionByUid(peer) }

    /** The config server's VIP switches, kept where an earlier config fetch keeps them; the update event tells the app. */
    private fun config(switches: String) {
        AppConfigPrefs.getInstance()!!.putString(AppConfigKey.VIP_PRIVILEGE_SWITCH.key, switches)
        AppConfigV2.notifyChangedConfig(ConfigChangedEvent(emptyList()))
    }

    /** The view under this one that shows [text]. */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun openChat(from: ChatFrom = ChatFrom.SESSION): ChatFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("sessionUid", peer)
            .putExtra("from", from.value)
        val screen = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().also { screens += it }
        idleUntil(1000) { false }
        return screen.get().supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
    }

    /** A message from the partner, as the IM SDK's listener hands it over. */
    private fun receive(msg: Msg) {
        msg.senderUid = peer
        msg.recieveUid = AuthModelHolder.getUid()
        msg.sessionUid = peer
        msg.insertTime = System.currentTimeMillis()
        RemoteMsgCallback().onNewMsg(msg)
    }

    @Before
    fun appStarted() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        awaitLaunchTasks()
    }

    @After
    fun signOut() {
        screens.forEach { it.destroy() }
        AuthFacade.logout()
        UserRepository.currentUserInfoLiveData.value = null
        Thread.setDefaultUncaughtExceptionHandler(previous)
    }

    /**
     * I27: tapping a received image opens the preview; tapping a received voice plays the file its
     * row downloaded, through the media service's player, and marks the voice heard.
     */
    @Test
    fun imageOpensThePreviewAndVoicePlays() {
        val fetched = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/voice.aac") { ex ->
                fetched.incrementAndGet()
                val body = ByteArray(64)
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        // The platform player knows every file as a 3 s clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        try {
            signIn("13710013000")
            val chat = openChat()
            val rows = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)

            receive(Msg(peer).apply { imageInfo = ImageInfo("http://img.example/a.jpg", "http://img.example/a_s.jpg", 100, 80) })
            idleUntil(20000) { rows.findViewById<View>(R.id.iv_thumbnail) != null }
            rows.findViewById<View>(R.id.iv_thumbnail).performClick()
            val preview = shadowOf(chat.requireActivity()).nextStartedActivity
            assertEquals(PreviewActivity::class.java.name, preview?.component?.className)

            val url = "http://localhost:${server.address.port}/voice.aac"
            receive(Msg(peer).apply { audioInfo = AudioInfo(url, 3000, false) })
            // The row's download lands in the app's voice cache.
            val cache = File(RuntimeEnvironment.getApplication().cacheDir, "im_audio")
            idleUntil(10000) { rows.findViewById<View>(R.id.voice_view) != null && cache.list()?.any { !it.endsWith(".tmp") } == true }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val voice = rows.findViewById<VoiceView>(R.id.voice_view)
            voice.performClick()
            idleUntil { lastMsg()?.audioInfo?.hasPlay == true }
            assertEquals(1, fetched.get())
            assertEquals(2, Axis.getService(IMediaService::class.java)!!.audioPlayerState(chat.requireActivity()))
            assertTrue(voice.isPlaying)
            assertEquals(true, lastMsg()?.audioInfo?.hasPlay)
            assertTrue(errors.toString(), errors.isEmpty())
        } finally {
            server.stop(0)
        }
    }

    /**
     * I39: with the guard relation answered by the server (queryGuardRelation, asked as the chat
     * opens), a woman's guard icon shows its invite style and opens InviteGuardDialog with the
     * relation's guard days; with the guard gift in the
     * IM gift list (the revenue layer's answer), choosing 7 days sends the invite to the server and
     * the invite message with the guard gift to the partner.
     */
    @Test
    fun inviteGuardIconOpensTheInviteAndSendsIt() {
        signIn("13710013001", gender = 2)
        val relation = Guard.QueryGuardRelationResp().apply {
            relation = Guard.GuardRelation().apply {
                items = arrayOf(1, 7, 15).map { d -> Guard.GuardItem().apply { days = d; giftCount = d } }.toTypedArray()
                guardInfo = Guard.GuardInfo().apply { giftId = 20L }
            }
        }
        val chat = withServerAnswers(mapOf("queryGuardRelation" to relation)) {
            openChat().also { idleUntil { ChatFragment.viewModelOf(it)?.guardLiveData?.value != null } }
        }
        val icon = chat.requireView().findViewById<GuardView>(R.id.gv_guard)
        assertEquals(View.VISIBLE, icon.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        icon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val invite = (chat.childFragmentManager.fragments + chat.requireActivity().supportFragmentManager.fragments)
            .filterIsInstance<InviteGuardDialog>().single()
        assertEquals("邀请守护7天", invite.requireView().findViewById<TextView>(R.id.tv_guard_7).text.toString())

        val send = "findYouRelation/inviteGuard"
        val sent = YYServiceCore.getInstance().requests.count { it == send }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        GiftServiceStandIn.nextGiftList = listOf(GiftInfo().apply { propsId = 20; name = "guard"; staticIcon = "guard.png" })
        invite.requireView().findViewById<TextView>(R.id.tv_guard_7).performClick()
        idleUntil { lastMsg()?.guardInviteInfo != null }
        assertEquals(sent + 1, YYServiceCore.getInstance().requests.count { it == send })
        assertEquals(7, lastMsg()?.guardInviteInfo?.inviteDay)
        assertEquals(20, lastMsg()?.guardInviteInfo?.guardInviteGift?.propsId)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /**
     * I18: the "flipped chat" link of a system message shows the intimate-chat offer
     * (IntimateChatDialog) with the remind query's answer (handed in where the channel delivers it;
     * the stand-in's is empty); a man's open button asks the privilege server to open the chat.
     */
    @Test
    fun flippedChatLinkShowsTheOfferAndItsButtonOpens() {
        signIn("13710019001")
        val remind = FindYouPrivilege.QueryFlippedRemindInfoResp().apply {
            priceTitle = "[diamond]52/7天"
            tips = arrayOf("每天免费畅聊")
        }
        withServerAnswers(mapOf("queryFlippedRemindInfo" to remind)) {
            val chat = openChat()
            SpanEventRouter.handleRichEvent(EventUriConstant.EventFlippedChat.value)
            idleUntil(1000) { false }
            val offer = chat.childFragmentManager.fragments.filterIsInstance<IntimateChatDialog>().single()
            val open = "findYouPrivilege/openFlippedChat"
            val before = YYServiceCore.getInstance().requests.count { it == open }
            offer.requireView().findViewById<View>(R.id.tv_confirm).performClick()
            idleUntil { YYServiceCore.getInstance().requests.count { it == open } > before }
            assertEquals(before + 1, YYServiceCore.getInstance().requests.count { it == open })
            assertTrue(errors.toString(), errors.isEmpty())
        }
    }

    /**
     * I18: a man with time left on the flipped chat extends it from the offer; when the open answer
     * has code 1 (the server's "pay first"), the offer asks for the flipped-chat config and starts
     * the flipped-chat payment (IPayUIService.showFlippedChatPayDialog), whose paid answer says so.
     */
    @Test
    fun flippedChatExtendAnsweredCodeOneStartsThePayment() {
        signIn("13710029001")
        val remind = FindYouPrivilege.QueryFlippedRemindInfoResp().apply {
            priceTitle = "[diamond]52/7天"
            validTime = 3_600_000L
        }
        val refused = FindYouPrivilege.OpenFlippedChatResp().apply { code = 1 }
        withServerAnswers(mapOf("queryFlippedRemindInfo" to remind, "openFlippedChat" to refused)) {
            val chat = openChat()
            SpanEventRouter.handleRichEvent(EventUriConstant.EventFlippedChat.value)
            idleUntil(1000) { false }
            val offer = chat.childFragmentManager.fragments.filterIsInstance<IntimateChatDialog>().single()
            val config = "findYouPrivilege/getFlippedChatConfig"
            val before = YYServiceCore.getInstance().requests.count { it == config }
            AppPayServiceStandIn.nextPayPaid = true
            offer.requireView().findViewById<View>(R.id.tv_confirm).performClick()
            idleUntil { !AppPayServiceStandIn.nextPayPaid && !offer.isAdded }
            assertEquals(before + 1, YYServiceCore.getInstance().requests.count { it == config })
            assertFalse(AppPayServiceStandIn.nextPayPaid)
            assertEquals(chat.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast())
            assertFalse(offer.isAdded)
            assertTrue(errors.toString(), errors.isEmpty())
        }
    }

    /**
     * I38: the "invite to flipped chat" link asks the privilege server to open it; an answer that
     * opens it (code 0) leaves no loading dialog on the chat, nor does a "pay first" answer (code 1)
     * once the flipped-chat config it asks for has come.
     */
    @Test
    fun flippedChatInviteLinkLeavesNoLoadingDialog() {
        peer = 801320L
        signIn("13710013020")
        val chat = openChat()
        val config = "findYouPrivilege/getFlippedChatConfig"
        for (code in 0..1) {
            val asked = YYServiceCore.getInstance().requests.count { it == config }
            withServerAnswers(mapOf("openFlippedChat" to FindYouPrivilege.OpenFlippedChatResp().apply { this.code = code })) {
                SpanEventRouter.handleRichEvent(EventUriConstant.EventInviteFlippedChatTip.value)
                idleUntil(1000) { false }
            }
            assertEquals(asked + code, YYServiceCore.getInstance().requests.count { it == config })
            assertFalse("code $code", chat.requireActivity().supportFragmentManager.fragments.any { it is LoadingDialogV2 })
        }
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I42 / I43: two texts from the partner raise his session's unread count to 2; opening his chat clears it. */
    @Test
    fun openingTheChatReadsItsMessages() {
        peer = 801310L
        signIn("13710013010")
        repeat(2) { receive(Msg(peer).apply { textInfo = TextInfo("hi $it") }) }
        idleUntil(20000) { session()?.unReadNum == 2 }
        assertEquals(2, session()?.unReadNum)
        openChat()
        idleUntil(20000) { session()?.unReadNum == 0 }
        assertEquals(0, session()?.unReadNum)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /**
     * I29: a long press on a received text opens the popup; Copy puts the text on the clipboard,
     * Delete (confirmed in its options dialog) removes the message from the store.
     */
    @Test
    fun longPressCopiesAndDeletesAText() {
        peer = 801311L
        signIn("13710013011")
        val chat = openChat()
        receive(Msg(peer).apply { textInfo = TextInfo("copy me") })
        val rows = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        fun content() = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).withText("copy me") }
            .firstOrNull()?.parent as View?
        idleUntil(20000) { content() != null }
        content()!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, chat.chatLongClickPop?.isShowing())
        chat.chatLongClickPop!!.contentView.findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = chat.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("copy me", clipboard.primaryClip?.getItemAt(0)?.text?.toString())

        val stored = io { IMDatabase.getInstance().msgDao().getSessionAllMsgCount(peer) }
        content()!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        chat.chatLongClickPop!!.contentView.findViewById<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().window!!.decorView
            .withText(chat.getString(R.string.chat_fragment_msg_options_action_text))!!.performClick()
        idleUntil(20000) { io { IMDatabase.getInstance().msgDao().getSessionAllMsgCount(peer) } == stored - 1 }
        assertEquals(stored - 1, io { IMDatabase.getInstance().msgDao().getSessionAllMsgCount(peer) })
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I36 / I37: the chat's "more" button opens its menu; a woman's "download history" asks the IM dock for it, and the empty history is told. */
    @Test
    fun moreMenuDownloadsTheHistory() {
        peer = 801312L
        signIn("13710013012", gender = 0)
        val chat = openChat()
        idleUntil { ChatFragment.viewModelOf(chat)?.userLiveData?.value != null }
        val call = "spfImdock/listP2pChatHistoryForClient"
        val before = YYServiceCore.getInstance().requests.count { it == call }
        chat.requireView().findViewById<View>(R.id.iv_chat_more).performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.withText(chat.getString(R.string.girl_home))!!.performClick()
        fun told() = (chat.childFragmentManager.fragments + chat.requireActivity().supportFragmentManager.fragments)
            .any { it is CommonDialog }
        idleUntil { told() }
        assertEquals(before + 1, YYServiceCore.getInstance().requests.count { it == call })
        assertTrue(told())
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /**
     * I36: with the VIP switches on in the app config and my profile (velsanorUser's answer, asked
     * as the app comes to the front) at senior VIP, the "more" menu pins the session and makes me
     * invisible to the partner; its blacklist button asks before blocking.
     */
    @Test
    fun moreMenuPinsHidesAndBlocks() {
        peer = 801314L
        signIn("13710013014")
        receive(Msg(peer).apply { textInfo = TextInfo("hi") })
        idleUntil(20000) { session() != null }
        config("""{"msgTopSwitch":true,"invisibleSwitch":true}""")
        val me = VelsanorUser.UserInfo().apply {
            uid = AuthModelHolder.getUid(); gender = 1; vipLevelInfo = VelsanorVip.VipLevelInfo().apply { vipLevel = 2 }
        }
        val users = VelsanorUser.GetUserInfosResp().apply { userInfos = arrayOf(VelsanorUser.UserInfo().apply { uid = peer; nickName = "peer" }, me) }
        val chat = withServerAnswers(mapOf("getUserInfos" to users)) { openChat() }
        idleUntil { ChatFragment.viewModelOf(chat)?.userLiveData?.value != null }
        fun menu(item: Int) {
            chat.requireView().findViewById<View>(R.id.iv_chat_more).performClick()
            ShadowDialog.getLatestDialog().window!!.decorView.withText(chat.getString(item))!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        menu(R.string.top_msg)
        idleUntil(20000) { session()?.isTop == 1 }
        assertEquals(1, session()?.isTop)
        menu(R.string.invisible)
        idleUntil { ChatFragment.viewModelOf(chat)?.invisibleLiveData?.value == true }
        assertTrue(YYServiceCore.getInstance().requests.contains("findYouRelation/setInvisible"))
        assertEquals(true, ChatFragment.viewModelOf(chat)?.invisibleLiveData?.value)
        menu(R.string.move_to_blacklist)
        assertTrue((chat.childFragmentManager.fragments + chat.requireActivity().supportFragmentManager.fragments).any { it is CommonDialog })
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /**
     * I33: a reviewed template of the keyboard's template panel (listed as velsanorNotice answers)
     * is sent into the chat. Nothing in this build shows that panel, so the test shows it as the
     * keyboard's own panel switch does.
     */
    @Test
    fun templateTopicIsSent() {
        peer = 801315L
        signIn("13710013015")
        val topics = VelsanorNotice.QueryCustomizeImTopicListV1Resp().apply {
            topics = arrayOf(VelsanorNotice.CustomizeImTopicV1().apply { id = 3L; textTopic = "topic text"; auditType = 2 })
        }
        val chat = withServerAnswers(mapOf("queryCustomizeImTopicListV1" to topics)) {
            openChat().also {
                val keyboard = it.requireView().findViewById<EmoticonsKeyBoard>(R.id.keyboard)
                keyboard.toggleFuncView(keyboard.findViewById(R.id.fv_topic))
                idleUntil { keyboard.findViewById<View>(R.id.fv_topic).withText("topic text") != null }
            }
        }
        (chat.requireView().findViewById<View>(R.id.fv_topic).withText("topic text")!!.parent as View).performClick()
        idleUntil(20000) { lastMsg()?.status == MsgStatus.SUCCESS }
        assertEquals("topic text", lastMsg()?.textInfo?.content)
        assertEquals(MsgStatus.SUCCESS, lastMsg()?.status)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I35: tapping a room card the partner shared in the chat enters that room. */
    @Test
    fun sharedRoomCardEntersTheRoom() {
        peer = 801316L
        signIn("13710013016")
        val chat = openChat()
        receive(Msg(peer).apply { shareInfo = ShareInfo("room", "come in", "", "", 5566L, 1) })
        val rows = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        idleUntil(20000) { rows.findViewById<View>(R.id.share_content_view) != null }
        // No room or call left over from an earlier test; room entries are refused within 3 s of the last one.
        DataSourceManager.clearAll()
        Thread.sleep(3100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        rows.findViewById<View>(R.id.cl_root).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, started?.component?.className)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I34: a chat opened from a feed post shows the post above the keyboard; "send" stores it as a post message. */
    @Test
    fun feedPostIsSharedFromTheChat() {
        peer = 801313L
        signIn("13710013013")
        // As the feed post's page leaves it before it opens the chat.
        Axis.getService(IDynamicService::class.java)!!.setCachedDynamicInfo(DynamicTransInfo(77L, "my post", 1000L, "pic"))
        val chat = openChat(ChatFrom.DYNAMIC)
        val post = chat.requireView().findViewById<View>(R.id.dynamic_view)
        assertEquals(View.VISIBLE, post.visibility)
        // The send button takes no tap within 1.5 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        post.findViewById<View>(R.id.dynamic_tv_send).performClick()
        idleUntil(20000) { lastMsg()?.dynamicInfo != null }
        assertEquals(MsgType.DYNAMIC_MSG, lastMsg()?.msgType)
        assertEquals(77L, lastMsg()?.dynamicInfo?.dynamicId)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /**
     * I29: withdrawing a text I sent (long press, then withdraw) marks its stored row
     * withdrawn; the chat's local tip stays as it was and no row is added.
     */
    @Test
    fun withdrawMarksMySentText() {
        peer = 801317L
        signIn("13710013017")
        config("""{"msgWithdrawSwitch":true}""")
        val chat = openChat()
        fun stored() = io { IMDatabase.getInstance().msgDao().getSessionMsgs(peer) }.sortedBy { it.msgId }
        // A tip the app stores in the chat without sending it.
        Axis.getService(IIMChatService::class.java)!!.sendSystemMsg(peer, "tip", null)
        idleUntil(20000) { stored().size == 1 }
        // The send button takes no tap within 1.5 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        chat.requireView().findViewById<EditText>(R.id.et_chat).setText("take it back")
        chat.requireView().findViewById<View>(R.id.tv_send).performClick()
        val rows = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        fun content() = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).withText("take it back") }
            .firstOrNull()?.parent as View?
        idleUntil(20000) { content() != null && stored().size == 2 }
        content()!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        chat.chatLongClickPop!!.contentView.findViewById<View>(R.id.tv_withdraw).performClick()
        idleUntil(20000) { lastMsg()?.status == MsgStatus.WITHDRAW }
        assertEquals(listOf(MsgType.SYSTEM_MSG to MsgStatus.SUCCESS, MsgType.TEXT to MsgStatus.WITHDRAW),
            stored().map { it.msgType to it.status })
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** A system tip with two bracketed links shows both links' texts, without brackets or addresses. */
    @Test
    fun systemTipShowsBothItsLinks() {
        peer = 801319L
        signIn("13710013019")
        val chat = openChat()
        Axis.getService(IIMChatService::class.java)!!.sendSystemMsg(peer, "[看看https://a.example/1]和[再看https://b.example/2]", null)
        val rows = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        fun tip() = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.tvTips) }
            .firstOrNull { it.text.contains("看看") }
        idleUntil(20000) { tip() != null }
        assertEquals("看看和再看", tip()!!.text.toString())
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I13: tapping the sweet-kiss row of the chat opens the sweet-kiss game. */
    @Test
    fun sweetKissRowOpensTheGame() {
        peer = 801318L
        signIn("13710013018")
        val chat = openChat()
        receive(Msg(peer).apply { sweetKissInfo = SweetKissInfo("rose", "http://img.example/rose.png", 1L) })
        val rows = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        idleUntil(20000) { rows.findViewById<View>(R.id.tv_sweet_kiss) != null }
        rows.findViewById<View>(R.id.tv_sweet_kiss).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = chat.childFragmentManager.fragments + chat.requireActivity().supportFragmentManager.fragments
        assertTrue(opened.toString(), opened.any { it is SweetKissDialog })
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
