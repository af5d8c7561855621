package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.awaitLaunchTasks
import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.withServerAnswers
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.RemoteMsgCallback
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingAdapter
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.AppExtra
import com.dorvarex.velsanor.im.data.entity.IMGiftInfo
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.TextInfo
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.data.entity.VideoInfo
import com.dorvarex.velsanor.im.ui.dialog.ChatDialog
import com.dorvarex.velsanor.im.ui.mediapreview.PreviewActivity
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.ProfileActivity
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.impl.FollowServiceImpl
import com.dorvarex.velsanor.repository.UserRepository
import com.dorvarex.velsanor.revenue.gift.giftbar.GiftBarDialog
import com.duowan.voice.videochat.base.DataSourceManager
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.yy.imagepicker.image.bean.ImageItem
import com.yy.platform.baseservice.YYServiceCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import java.io.File
import java.time.Duration

/**
 * Jobs of the open chat screen: I2 the chat as a bottom sheet, I22 voice, I23 photos, I24 gift bar,
 * I25 claim gifts, I26 pay for a video, I28 resend a failed message, I31 call from the keyboard,
 * I32 mini-games of the game box, I40 the partner's avatar.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {

    private var peer = 800800L
    private val screens = mutableListOf<ActivityController<*>>()
    private val errors = mutableListOf<Throwable>()
    private val previous = Thread.getDefaultUncaughtExceptionHandler()


    /** Room refuses queries on the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun sent(call: String) = YYServiceCore.getInstance().requests.count { it == call }

    private fun lastMsg() =
        io { IMDatabase.getInstance().sessionDao().batchGetSessionByUids(arrayOf(peer)) }.firstOrNull()?.lastMsg

    /**
     * Signs in and knows the partner. The relation (follow / block) is given as the relation
     * query's answer leaves it; the backend stand-in's empty answer carries none.
     */
    private fun signIn(phone: String): IIMChatService {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(errors) { errors.add(e) } }
        idleUntil(1000) { false }
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms(phone, "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
        io { IMDatabase.getInstance().userDao().insert(User().apply { uid = peer; nickname = "peer" }) }
        // His own profile as the server would give it (the stand-in's answer is empty).
        Axis.getService(IUserService::class.java)!!.saveUserInfoToCache(
            VelsanorUser.UserInfo().apply { uid = AuthModelHolder.getUid(); gender = 1 })
        val follow = Axis.getService(IFollowService::class.java) as FollowServiceImpl
        follow.followStatusMap[peer] = MutableLiveData(false)
        follow.blockStatusMap[peer] = MutableLiveData(false)
        // The IM service is set up as the app's launch task does.
        return Axis.getService(IIMChatService::class.java)!!.also { it.init() }
    }

    private fun openChat(): ChatFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("sessionUid", peer)
        val screen = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().also { screens += it }
        idleUntil(1000) { false }
        return screen.get().supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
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

    /** I2: the IM service opens the chat with a user as a bottom sheet. */
    @Test
    fun chatOpensAsBottomSheet() {
        val im = signIn("13710003010")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
        var shown: Boolean? = null
        im.showUnlockVideoChatDialog(host, peer, 0, "") { shown = it }
        idleUntil(1000) { false }
        assertEquals(true, shown)
        val sheet = host.supportFragmentManager.fragments.filterIsInstance<ChatDialog>().single()
        val chat = sheet.childFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        assertTrue(chat.requireArguments().getBoolean("isFromDialog"))
        assertEquals(peer, ChatFragment.viewModelOf(chat)?.targetUid)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** A message from the partner, as the IM SDK's listener hands it over. */
    private fun receive(msg: Msg) {
        msg.senderUid = peer
        msg.sessionUid = peer
        msg.insertTime = System.currentTimeMillis()
        RemoteMsgCallback().onNewMsg(msg)
    }

    /**
     * I22: a recorded voice is stored in the session and its upload asks for upload rights; with
     * no upload server (the stand-in grants none) the message is marked failed.
     */
    @Test
    fun recordedVoiceIsUploadedThenSent() {
        signIn("13710003011")
        val chat = openChat()
        val sts = "lpfConfig/getOssSts"
        val before = sent(sts)
        val voice = File.createTempFile("voice", ".aac").apply { writeBytes(ByteArray(64)) }
        // As the keyboard reports a finished recording.
        ChatFragmentKeyboardListener(chat).onClickRecord(voice.path, 3)
        idleUntil(10000) { lastMsg()?.status == MsgStatus.FAIL }
        assertEquals(voice.path, lastMsg()?.audioInfo?.url)
        assertEquals(3, lastMsg()?.audioInfo?.duration)
        assertEquals(before + 1, sent(sts))
        assertEquals(MsgStatus.FAIL, lastMsg()?.status)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I23: picked photos are uploaded before they are sent. */
    @Test
    fun pickedPhotoIsUploaded() {
        signIn("13710003012")
        val chat = openChat()
        val sts = "lpfConfig/getOssSts"
        val before = sent(sts)
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(64)) }
        // As the image picker hands the choice back.
        ChatFragmentKeyboardListener(chat).onPhoto(listOf(ImageItem().apply {
            path = photo.path; mimeType = "image/jpeg"; width = 100; height = 80
        }))
        idleUntil(10000) { sent(sts) > before }
        assertEquals(before + 1, sent(sts))
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I24: the keyboard's gift button opens the gift bar for the partner. */
    @Test
    fun giftButtonOpensTheGiftBar() {
        signIn("13710003013")
        val chat = openChat()
        idleUntil { ChatFragment.viewModelOf(chat)?.userLiveData?.value != null }
        ChatFragmentKeyboardListener(chat).onClickGift()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat.requireActivity().supportFragmentManager.fragments.any { it is GiftBarDialog })
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I25: an unclaimed gift from the partner is claimed from the server. */
    @Test
    fun receivedGiftIsClaimed() {
        signIn("13710003014")
        val chat = openChat()
        receive(Msg(peer).apply { giftInfo = IMGiftInfo(propsId = 20, recordId = 77L, awardNum = 1, giftStatus = 0) })
        idleUntil { lastMsg()?.giftInfo != null }
        val claim = "spfImdock/receiveImGift"
        val before = sent(claim)
        // The row's "receive" button.
        ChatFragment.viewModelOf(chat)!!.receiveAllGift("2")
        idleUntil { sent(claim) > before }
        assertEquals(before + 1, sent(claim))
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I26: a paid video is paid for before it plays in the preview. */
    @Test
    fun paidVideoIsPaidForThenPlayed() {
        signIn("13710003015")
        val chat = openChat()
        val pay = "spfImdock/deduceVideoImIncome"
        val before = sent(pay)
        val video = Msg(peer).apply {
            senderUid = peer
            videoInfo = VideoInfo("http://v.example/a.mp4", "http://v.example/a.jpg")
            paidVideoRecordData = AppExtra.PaidVideoRecordData().apply { videoMsgRecordId = 31L; needShowVideoPaidFlag = true }
        }
        // What the thumbnail tap of a paid video runs.
        ChatFragment.viewModelOf(chat)!!.payForVideoImMsg(video, PlayVideoCallback(chat))
        idleUntil { sent(pay) > before }
        assertEquals(before + 1, sent(pay))
        val next = shadowOf(chat.requireActivity()).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, next?.component?.className)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I28: a failed message's resend button asks first, then sends the message again. */
    @Test
    fun failedMessageIsResent() {
        signIn("13710003016")
        val chat = openChat()
        val voice = File.createTempFile("voice", ".aac").apply { writeBytes(ByteArray(64)) }
        ChatFragmentKeyboardListener(chat).onClickRecord(voice.path, 3)
        idleUntil(10000) { lastMsg()?.status == MsgStatus.FAIL }
        val rows = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        idleUntil { rows.findViewById<View>(R.id.ll_resend_msg)?.visibility == View.VISIBLE }
        rows.findViewById<View>(R.id.ll_resend_msg).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = (chat.childFragmentManager.fragments + chat.requireActivity().supportFragmentManager.fragments)
            .filterIsInstance<CommonDialog>().single()
        ask.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { lastMsg()?.status == MsgStatus.SUCCESS }
        assertEquals(MsgStatus.SUCCESS, lastMsg()?.status)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I31: the keyboard's video-call button dials the partner: the call service asks for an empty room. */
    @Test
    fun callButtonStartsACall() {
        signIn("13710010000")
        // No call or room left over from an earlier test.
        DataSourceManager.clearAll()
        val chat = openChat()
        val room = "lpfExtbzPayphone/getEmptyRoom"
        val before = sent(room)
        // The button takes no tap within 1.5 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        chat.requireView().findViewById<View>(R.id.iv_video_call).performClick()
        idleUntil { sent(room) > before }
        assertEquals(before + 1, sent(room))
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I32: the game box lists the two games the server gives; tapping dice throws it and sends it into the chat. */
    @Test
    fun gameBoxDiceIsThrownAndSent() {
        signIn("13710010001")
        // velsanorLivePlay's answer: two games.
        val answer = VelsanorLiveplay.QueryGameplayAndActivityDetailResp().apply {
            details = arrayOf(VelsanorLiveplay.GameplayAndActivityDetail().apply { name = "dice"; jumpUrl = "dice" },
                VelsanorLiveplay.GameplayAndActivityDetail().apply { name = "rock"; jumpUrl = "bag_shear" })
        }
        val chat = withServerAnswers(mapOf("queryGameplayAndActivityDetails" to answer)) {
            openChat().also { idleUntil { ChatFragment.viewModelOf(it)?.gameListLiveData?.value != null } }
        }
        chat.requireView().findViewById<View>(R.id.iv_more_game).performClick()
        val games = chat.requireView().findViewById<RecyclerView>(R.id.im_game_list)
        idleUntil { games.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.VISIBLE, games.visibility)
        assertEquals(2, games.adapter?.itemCount)
        val throwDice = "findYouYrpcNotice/sendDiceAndMoraGameContent"
        val before = sent(throwDice)
        games.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil(10000) { lastMsg()?.imGameData != null }
        assertEquals(before + 1, sent(throwDice))
        assertTrue(lastMsg()?.imGameData != null)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I1 / I21: a blank input is not sent: the send button neither stores a message nor clears the input. */
    @Test
    fun blankInputIsNotSent() {
        // A partner of its own, with no message from another test.
        peer = 800802L
        signIn("13710033101")
        val chat = openChat()
        val input = chat.requireView().findViewById<EditText>(R.id.et_chat)
        input.setText("   ")
        chat.requireView().findViewById<View>(R.id.tv_send).performClick()
        idleUntil(1000) { false }
        assertEquals("   ", input.text.toString())
        assertEquals(0, io { IMDatabase.getInstance().msgDao().getSessionAllMsgCount(peer) })
        assertEquals(null, lastMsg())
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** A chat of 13 messages fills the screen; its list, showing the newest, the input and the send button each keep their room. */
    @Test
    fun longChatLeavesTheKeyboardItsRoom() {
        peer = 800803L
        signIn("13710036301")
        val chat = openChat()
        val rows = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        // Twelve messages fill the list; the thirteenth comes in below them.
        repeat(13) {
            receive(Msg(AuthModelHolder.getUid()).apply { textInfo = TextInfo("hi $it") })
            idleUntil { rows.adapter?.itemCount == it + 1 }
        }
        // The window asks for the whole screen: a floating one wraps its content.
        val window = chat.requireActivity().window.attributes
        assertEquals(MATCH_PARENT to MATCH_PARENT, window.width to window.height)
        assertTrue(rows.height > 0)
        // The newest message, at the list's bottom, shows.
        assertTrue(rows.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true)
        assertTrue(chat.requireView().findViewById<View>(R.id.et_chat).height > 0)
        assertTrue(chat.requireView().findViewById<View>(R.id.tv_send).height > 0)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /**
     * At 1080x1920 the keyboard's row holds the input, send and buttons side by side; send
     * sends the typed text; the record panel takes a panel's height and leaves the list its own.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun keyboardRowSendsAndRecordPanelLeavesTheList() {
        peer = 800804L
        signIn("13710040301")
        val chat = openChat().requireView()
        chat.findViewById<EditText>(R.id.et_chat).setText("hello")
        // The send button slides in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val row = listOf(R.id.et_chat, R.id.tv_send, R.id.iv_emoticons, R.id.iv_audio, R.id.iv_image, R.id.iv_gift,
            R.id.iv_more_game, R.id.iv_voice_call, R.id.iv_video_call).map { Rect().apply { chat.findViewById<View>(it).getGlobalVisibleRect(this) } }
        row.forEachIndexed { i, r -> assertTrue("$row", !r.isEmpty && row.drop(i + 1).none { Rect.intersects(r, it) }) }
        chat.findViewById<View>(R.id.tv_send).performClick()
        idleUntil(10000) { lastMsg()?.textInfo?.content == "hello" }
        assertEquals("hello", lastMsg()?.textInfo?.content)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.findViewById<View>(R.id.iv_audio).performClick()
        idleUntil(1000) { false }
        // The panel (its hold-to-talk button showing) takes less than half the screen; the list keeps the rest.
        assertTrue(chat.findViewById<View>(R.id.btn_record).run { isShown && width > 0 })
        assertTrue(chat.findViewById<View>(R.id.fv_record).height < chat.height / 2)
        assertTrue(chat.findViewById<View>(R.id.rv_chat).height > chat.height / 3)
        assertTrue(errors.toString(), errors.isEmpty())
    }

    /** I40: tapping the partner's avatar in a chat row opens his profile page. */
    @Test
    fun partnerAvatarOpensHisProfile() {
        signIn("13710010002")
        val chat = openChat()
        // A text from the partner to me.
        receive(Msg(AuthModelHolder.getUid()).apply { textInfo = TextInfo("hi") })
        val rows = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        // The partner's row, as the list's adapter holds it.
        fun partnerRow() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull {
            ((rows.adapter as PagingAdapter<*>).peek(rows.getChildAdapterPosition(it)) as? MsgWithUser)?.msg?.senderUid == peer
        }
        idleUntil { partnerRow() != null }
        shadowOf(chat.requireActivity()).clearNextStartedActivities()
        partnerRow()!!.findViewById<View>(R.id.portraitImageView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(chat.requireActivity()).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, next?.component?.className)
        assertEquals(peer, next?.getLongExtra("KEY_UID", 0L))
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
