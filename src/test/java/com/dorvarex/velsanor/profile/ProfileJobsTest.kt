package com.dorvarex.velsanor.profile

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.relation.nano.Guard
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.banner.ConvenientBanner
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.commonresource.dialog.CommonSingleDialog
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.ui.dialog.UserProfileCardDialog
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.dialog.GuardInfoDialog
import com.dorvarex.velsanor.profile.giftwall.GiftWallActivity
import com.dorvarex.velsanor.profile.dialog.NicknameRemarkDialog
import com.dorvarex.velsanor.repository.UserRepository
import com.dorvarex.velsanor.profile.profilecard.ProfileCardActivity
import com.dorvarex.velsanor.voicecard.VoiceCardActivity
import com.dorvarex.velsanor.withServerAnswers
import com.duowan.voice.room.LiveRoomActivity
import com.velsanor.proto.nano.VelsanorUser
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import com.yy.spf.proto.nano.SpfRelationshipchain
import com.yy.platform.baseservice.YYServiceCore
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.time.Duration

/** What a user does from a profile page (opened as IUserService.toProfile opens it). */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private val start = YYServiceCore.getInstance().requests.size
    private fun sent() = YYServiceCore.getInstance().requests.drop(start)


    private var profile: ActivityController<ProfileActivity>? = null

    @After
    fun signOut() {
        profile?.pause()?.stop()?.destroy()
        // My user info, if a test stored it, is not kept for the next tests' accounts.
        UserRepository.userInfoCache.remove(AuthModelHolder.getUid())
        UserRepository.currentUserInfoLiveData.value = null
        AuthFacade.logout()
    }

    /**
     * Signed in with phone, then the profile of target (0: my own) opened while velsanorUser answers
     * the user's info (and the backend the other answers named).
     */
    private fun openProfile(phone: String, target: Long, answers: Map<String, MessageNano> = emptyMap(), fill: VelsanorUser.UserInfo.() -> Unit = {}): ProfileActivity {
        idleUntil(1000) { false }
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms(phone, "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
        val uid = if (target == 0L) AuthModelHolder.getUid() else target

        val user = VelsanorUser.GetUserInfosResp().apply {
            userInfos = arrayOf(VelsanorUser.UserInfo().apply { this.uid = uid; nickName = "Ann"; fill() })
        }
        withServerAnswers(answers + ("getUserInfos" to user)) {
            Axis.getService(IUserService::class.java)!!.toProfile(uid, "test")
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        return profile!!.get()
    }

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    /** A finger's tap at the middle of [view], where it shows on the screen. */
    private fun tap(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * H21: at 1080x1920 the bar under the page holds Message, audio and video side by side
     * on the screen; Message opens the chat with that user, audio and video dial an audio and a
     * video call (lpfExtbzPayphone/getEmptyRoom of that type; a dial waits 5 s after the last one).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun chatButtonOpensTheChat() {
        val page = openProfile("13710005010", 777101L) { gender = 1 }
        val bar = listOf(R.id.tv_im, R.id.ll_audio, R.id.ll_video).map { page.findViewById<View>(it) }
        val rects = bar.map { v -> IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue(rects.toString(), rects.all { !it.isEmpty && Rect(0, 0, 1080, 1920).contains(it) } && rects.zipWithNext().none { (a, b) -> Rect.intersects(a, b) })
        tap(bar[0])
        val chat = shadowOf(page).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(chat?.component?.className, chat!!.component!!.className.endsWith("ChatActivity"))
        val dialed = mutableListOf<Int>()
        withServerAnswers({ p -> null.also { if (p.mFuncName == "getEmptyRoom") dialed += LpfExtbzPayphone.GetEmptyRoomReq.parseFrom(p.mRequestData).liveBzType } }) {
            for (entry in bar.drop(1)) { Thread.sleep(5100); tap(entry) }
        }
        assertEquals(listOf(ChatType.AUDIO.value, ChatType.VIDEO.value), dialed)
    }

    /** H25: a user who is live shows "in a room"; tapping it enters that room. */
    @Test
    fun liveStatusEntersTheUsersRoom() {
        val page = openProfile("13710005011", 777102L) { gender = 1; userStatus = 2; sid = 5555L }
        val living = page.findViewById<View>(R.id.tv_living_status)
        assertEquals(View.VISIBLE, living.visibility)
        living.performClick()
        assertEquals(LiveRoomActivity::class.java.name, nextStarted())
    }

    /** H20: the profile's banner pages through the user's photos as velsanorUser answers them. */
    @Test
    fun bannerShowsTheUsersPhotos() {
        val page = openProfile("13710005008", 777108L) {
            gender = 1
            photoWall = arrayOf("a", "b").map { VelsanorUser.MultiMedia().apply { standardUrl = "http://a.example/$it.png" } }.toTypedArray()
        }
        val banner = page.findViewById<ViewGroup>(android.R.id.content).let { root ->
            generateSequence(listOf<View>(root)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<ConvenientBanner<*>>().single()
        }
        assertEquals(2, banner.datas.size)
    }

    /** H28: the card entry asks velsanorUser/getTargetBusinessCard and shows the card dialog with the answer. */
    @Test
    fun cardEntryShowsTheBusinessCard() {
        val page = openProfile("13710005012", 777103L) { gender = 1 }
        page.findViewById<View>(R.id.fl_card).performClick()
        idleUntil { page.supportFragmentManager.fragments.any { it is UserProfileCardDialog } }
        assertTrue(sent().contains("velsanorUser/getTargetBusinessCard"))
        assertTrue(page.supportFragmentManager.fragments.any { it is UserProfileCardDialog })
    }

    /** H27: the profile asks findYouRelation for the guard relation; its answer fills the guard card, whose frame opens the guard info. */
    @Test
    fun guardFrameOpensGuardInfo() {
        val guard = Guard.QueryGuardRelationResp().apply { relation = Guard.GuardRelation().apply { leftDay = 4; giftNum = 3; targetDays = 7 } }
        val page = openProfile("13710005013", 777104L, mapOf("queryGuardRelation" to guard)) { gender = 1 }
        assertTrue(sent().contains("findYouRelation/queryGuardRelation"))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.gv_guard).visibility)
        page.findViewById<View>(R.id.iv_frame).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.any { it is GuardInfoDialog })
    }

    /** With no guard yet, the guard info's right button asks to send the answered number of guard gifts. */
    @Test
    fun guardGiftOfferNamesTheGiftCount() {
        val guard = Guard.QueryGuardRelationResp().apply {
            relation = Guard.GuardRelation().apply { guardInfo = Guard.GuardInfo().apply { price = 10; num = 3 } }
        }
        val page = openProfile("13710005015", 777106L, mapOf("queryGuardRelation" to guard)) { gender = 1 }
        page.findViewById<View>(R.id.iv_frame).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val info = page.supportFragmentManager.fragments.filterIsInstance<GuardInfoDialog>().single()
        info.requireView().findViewById<View>(R.id.tv_bn_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val offer = page.supportFragmentManager.fragments.filterIsInstance<CommonSingleDialog>().single()
        assertEquals("是否消耗30钻赠送3个守护礼物？", offer.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
    }

    /**
     * H23: the remark dialog opens over the profile with the user's name as velsanorUser answers
     * it; its confirm saves the typed remark (velsanorUser/modifyUserRemarkName), tells so and closes.
     */
    @Test
    fun remarkDialogSavesTheRemark() {
        val page = openProfile("13710005014", 777105L) { gender = 1 }
        val user = VelsanorUser.GetUserInfosResp().apply {
            userInfos = arrayOf(VelsanorUser.UserInfo().apply { uid = 777105L; nickName = "Ann" })
        }
        withServerAnswers(mapOf("getUserInfos" to user)) {
            Axis.getService(IUserService::class.java)!!.showNicknameRemarkDialog(page, 777105L, "2")
            idleUntil { page.supportFragmentManager.fragments.any { it is NicknameRemarkDialog } }
            val dialog = page.supportFragmentManager.fragments.filterIsInstance<NicknameRemarkDialog>().single()
            val remark = dialog.requireView().findViewById<EditText>(R.id.et_nickname_remark)
            idleUntil { remark.text.toString() == "Ann" }
            assertEquals("Ann", remark.text.toString())
            remark.setText("Annie")
            dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
            idleUntil { !dialog.isAdded }
            assertTrue(sent().contains("velsanorUser/modifyUserRemarkName"))
            assertEquals(page.getString(R.string.profile_remark_set_success), ShadowToast.getTextOfLatestToast())
            assertTrue(!dialog.isAdded)
        }
    }

    /** H26: the gift-wall entry opens the gift wall of that user, which then shows. */
    @Test
    fun giftWallEntryOpensTheWall() {
        val page = openProfile("13710005016", 777106L) { gender = 1 }
        page.findViewById<View>(R.id.iv_giftwall_in).performClick()
        val wall = shadowOf(page).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GiftWallActivity::class.java.name, wall?.component?.className)
        assertEquals(777106L, wall!!.getLongExtra("ARGS_UID", 0L))
        val shown = Robolectric.buildActivity(GiftWallActivity::class.java, wall).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!shown.get().isFinishing)
        shown.pause().stop().destroy()
    }

    /**
     * H24: a report picked in the profile's option menu (report, then a reason) goes to
     * velsanorRcs/userReport and is confirmed. The menu reads the follow state, which
     * spfRelationShipChain answers.
     */
    @Test
    fun reportIsSentAndConfirmed() {
        val relation = SpfRelationshipchain.QueryRelationshipFlagResp().apply {
            relationshipStatusInfo = SpfRelationshipchain.RelationshipStatusInfo()
        }
        val page = openProfile("13710005017", 777107L, mapOf("queryRelationshipFlag" to relation)) { gender = 1 }
        fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }
        fun tap(item: Int) = ShadowDialog.getLatestDialog().window!!.decorView.withText(page.getString(item))!!.performClick()
        withServerAnswers(mapOf("queryRelationshipFlag" to relation)) {
            page.findViewById<View>(R.id.profile_option).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            tap(R.string.profile_report)
            tap(R.string.profile_report_sexual)
            idleUntil { sent().contains("velsanorRcs/userReport") }
        }
        assertTrue(sent().contains("velsanorRcs/userReport"))
        assertEquals(page.getString(R.string.str_order_report_success), ShadowToast.getTextOfLatestToast())
    }

    /** H32: on my own profile the empty voice card opens the recorder. */
    @Test
    fun ownProfileOpensVoiceRecorder() {
        val page = openProfile("13710005015", 0L) { gender = 1 }
        page.findViewById<View>(R.id.ll_voice_card).performClick()
        assertEquals(VoiceCardActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }

    /**
     * H29: my card entry opens my card editor, which shows my card as velsanorUser/getMyBusinessCard
     * answers it (explanation too); an edited card is saved with velsanorUser/uploadUserWeChat.
     */
    @Test
    fun cardEditorShowsMyCardAndSavesAnEdit() {
        val page = openProfile("13710005019", 0L) { gender = 1 }
        page.findViewById<View>(R.id.fl_card).performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(ProfileCardActivity::class.java.name, intent?.component?.className)
        val card = VelsanorUser.GetMyBusinessCardResp().apply {
            emotion = "Calm"; wechat = "wx_1"; explanation = "Seen by close friends"; unlockIntimacy = 100L
            intimacyList = arrayOf(VelsanorUser.GetMyBusinessCardResp.Intimacy().apply { name = "Close"; value = 100L })
        }
        withServerAnswers(mapOf("getMyBusinessCard" to card)) {
            val editor = Robolectric.buildActivity(ProfileCardActivity::class.java, intent).setup().get()
            idleUntil { editor.findViewById<TextView>(R.id.profile_card_privacy_tips).text.isNotEmpty() }
            assertEquals("Seen by close friends", editor.findViewById<TextView>(R.id.profile_card_privacy_tips).text.toString())
            assertEquals("Calm", editor.findViewById<EditText>(R.id.profile_card_emotion_words_editor).text.toString())
            editor.findViewById<EditText>(R.id.profile_card_emotion_words_editor).setText("Happy")
            // The button takes no second tap within 1.5 s of the last one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            editor.findViewById<View>(R.id.profile_card_upload_btn).performClick()
            idleUntil { sent().contains("velsanorUser/uploadUserWeChat") }
            editor.finish()
        }
        assertTrue(sent().contains("velsanorUser/uploadUserWeChat"))
    }
}
