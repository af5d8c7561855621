package com.duowan.voice.room

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import android.widget.EditText
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.blinddate.music.data.PlayingSongInfo
import com.dorvarex.velsanor.chatinput.ui.ChatInputDialog
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigPrefs
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.game.LiveChatGameDialog
import com.dorvarex.velsanor.httpAsAtLaunch
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.overlaps
import com.dorvarex.velsanor.screenSizesOf
import com.dorvarex.velsanor.takesTouch
import com.dorvarex.velsanor.music.api.IMusicPlayApi
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.revenue.gift.giftbar.GiftBarDialog
import com.dorvarex.velsanor.share.ShareNormalDialog
import com.dorvarex.velsanor.withServerAnswers
import com.duowan.voice.room.exitminimize.IExitMinimizeDS
import com.duowan.voice.room.exitminimize.view.RoomExitOptionDialog
import com.duowan.voice.room.more.IMoreOptionDS
import com.duowan.voice.room.more.view.BannedListDialog
import com.duowan.voice.room.more.view.MoreOptionSettingDialog
import com.duowan.voice.room.more.view.RoomLockToggleDialog
import com.duowan.voice.room.more.view.RoomModeDialog
import com.duowan.voice.room.more.view.RoomSettingDialog
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.room.roomlink.RoomLinkDataSource
import com.duowan.voice.room.roomlink.seat.SeatListView
import com.duowan.voice.room.roomlink.seat.SeatView
import com.duowan.voice.room.roomlink.seat.apply.LinkApplyListDialog
import com.duowan.voice.room.roomlink.seat.apply.LinkApplyListFragment
import com.duowan.voice.room.roomlink.seat.apply.LinkRecieveInviteDialog
import com.duowan.voice.room.roomlink.seat.apply.LinkUserListAdapter
import com.duowan.voice.room.roomlink.seat.apply.LinkUserListDialog
import com.duowan.voice.room.roomlink.seat.apply.LinkUserListFragment
import com.duowan.voice.room.roomlink.widget.JoinRoomErrorDialog
import com.duowan.voice.room.roomuserinfo.ui.MoreUserDialog
import com.duowan.voice.room.roomuserinfo.ui.usercard.PermissionOperateDialog
import com.duowan.voice.room.roomuserinfo.ui.usercard.UserCardDialog
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.page.match.BaseRoomListAdapter
import com.dorvarex.velsanor.home.page.match.MatchRoomFragment
import com.dorvarex.velsanor.home.page.match.MatchRoomItem
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.yy.liveplatform.proto.nano.LpfChannel
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import com.yy.liveplatform.proto.nano.LpfUser
import com.yy.mobile.framework.revenuesdk.gift.GiftServiceStandIn
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParam
import com.yy.platform.baseservice.YYServiceCore
import com.yy.platform.baseservice.task.RPCTask
import com.yy.spf.proto.nano.SpfRelationshipchain
import java.io.File
import java.time.Duration
import org.json.JSONObject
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.live.api.audience.AudienceApi
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.link_mic.ILinkMicApi
import tv.athena.live.api.link_mic.ILinkMicService
import tv.athena.live.api.link_mic.LinkMicServiceStandIn
import tv.athena.live.api.wath.LiveStatus
import tv.athena.live.base.manager.AudienceStandIn
import tv.athena.live.base.manager.BroadcastStandIn
import tv.athena.live.base.manager.LinkMicStandIn
import tv.athena.live.component.business.chatroom.core.bean.ChatEntranceWaterInfo
import tv.athena.revenue.api.IRevenueService
import tv.athena.service.api.ISvcService
import tv.athena.service.api.event.BroadcastMessage
import tv.athena.service.api.event.ServiceBroadcastEvent
import tv.athena.util.RuntimeInfo

/**
 * In party room 1234 as audience: the room's own buttons and what they open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomAudienceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var room: ActivityController<LiveRoomActivity>
    private var beforeEntry = 0
    private val activity get() = room.get()
    private val link get() = DataSourceManager.getDataSource(IRoomLinkDS::class.java) as RoomLinkDataSource

    @Before
    fun signedInInARoom() {
        // Screens an earlier test left open belong to its own ended run: the app starts no room from them.
        BasicConfig.activityStack.clear()
        RuntimeInfo.init(app)
        httpAsAtLaunch()
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        ContextHolder.init(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        beforeEntry = YYServiceCore.getInstance().requests.size
        enter(ChatType.LIVE_ROOM_5)
    }

    /** Room 1234 of [type], on a screen whose sizes the app knows (from its first screen). */
    private fun enter(type: ChatType) {
        val params = ChatParams(true, 0L, 1234L, false, VideoChatFrom.INVITE_FROM_IM, type)
        room = Robolectric.buildActivity(LiveRoomActivity::class.java, Intent(app, LiveRoomActivity::class.java).putExtra("vc_params", params))
        screenSizesOf(room.get())
        room.setup()
        idle()
    }

    private fun closeRoom() {
        room.pause().stop().destroy()
        BasicConfig.removeActivity(activity)
    }

    /** The account is process-wide: later tests start signed out. */
    @After
    fun leave() {
        closeRoom()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap as a user makes it: the app's click guard drops taps within 1.5 s of the clock's start. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        idle()
    }

    private fun click(id: Int) = tap(activity.findViewById(id))

    /** A finger's tap at the middle of [view] where its window shows it (past the click guard): it must have a size, be on the screen and not be covered. */
    private fun fingerTap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("$view", takesTouch(view))
        com.dorvarex.velsanor.tap(view)
    }

    private inline fun <reified T> shown(): T = activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun sent(from: Int) = YYServiceCore.getInstance().requests.drop(from)

    /** The live layer names the room's owner through the room-info listener the room registered. */
    private fun ownerIs(uid: Long) {
        link.getWatchApi()!!.setRoomInfoListener { it.owUserInfoChange!!.invoke(LpfUser.UserInfo().apply { this.uid = uid; nickName = "owner" }) }
        idle()
    }

    /**
     * L29, L18: entering asks the punishment service whether I am barred from rooms (the answer:
     * not barred, so I stay), the room's paid seat-request switch and my seat-request price.
     */
    @Test
    fun entryChecksPunishmentAndSeatPrice() {
        val sent = sent(beforeEntry)
        assertTrue(sent.toString(), sent.contains("velsanorRcs/queryUserBannedStatusJoinAllRoomType"))
        assertTrue(sent.toString(), sent.contains("lpfExtbzPayphone/getInterconnectPaySwitch"))
        assertTrue(sent.toString(), sent.contains("velsanorLivePlay/queryMicroInfo"))
        assertFalse(activity.isFinishing)
    }

    /** L26: once the owner is known, the room asks whether an activity banner is on. */
    @Test
    fun ownerKnownQueriesTheActivityBanner() {
        val start = YYServiceCore.getInstance().requests.size
        ownerIs(42L)
        assertTrue(sent(start).toString(), sent(start).contains("lpfActivity/ifActivityWindowPresent"))
    }

    /** L39: other modules see through IBlinddate that I am in a room, and can make me leave it. */
    @Test
    fun blinddateContractSeesAndLeavesTheRoom() {
        val blinddate = Axis.getService(IBlinddate::class.java)!!
        assertTrue(blinddate.hasJoinRoom())
        blinddate.leaveCurrentRoom(null)
        idle()
        assertTrue(activity.isFinishing)
    }

    /**
     * L7, L8: the seat button asks the room for a seat; while the request waits, the same button
     * opens the list of my seat requests.
     */
    @Test
    fun seatButtonAppliesThenShowsMyRequest() {
        click(R.id.ll_apply_link)
        assertTrue("velsanorLivePlay/applyLiveInterConnect" in sent(beforeEntry))
        assertEquals(true, link.getApplyingLiveData().value)

        click(R.id.ll_apply_link)
        shown<LinkApplyListDialog>()
    }

    private val seats get() = activity.findViewById<ViewGroup>(R.id.rl_chat).findViewById<SeatListView>(R.id.seatListView)

    /** The live layer puts guest 77 on seat 2 and tells the room it is a 7-seat room: the seats are laid out again. */
    private fun guestOnSeatTwo(): SeatView {
        seatsLaidOut()
        val seat = seats.findViewById<SeatView>(R.id.sv_seven_seat_2)
        link.getWatchApi()!!.micInfos[seat.index] = LpfLiveroomtemplateV2.LiveInterconnectStreamInfo().apply {
            user = LpfUser.UserInfo().apply { uid = 77L; nickName = "guest" }
            liveStatus = 1
            mediaType = 1
            positionInfo = LpfLiveinterconnect.LivePositionInfo().apply { position = seat.index }
        }
        typePushed(ChatType.LIVE_ROOM_7)
        return seat
    }

    /** Once the room is joined, its seats are laid out for its play type. */
    private fun seatsLaidOut() = waitFor { seats.seatViewList.firstOrNull()?.onSeatClickListener != null }

    /** The live layer tells the audience the room's play type; the room lays its seats out for it. */
    private fun typePushed(type: ChatType) {
        link.getWatchApi()!!.setRoomInfoListener { it.liveBzTypeChange!!.invoke(type.value) }
        waitFor { seats.seatType == type }
    }

    /**
     * L13, L17: as audience, tapping a guest the live layer has on a seat opens the gift panel for
     * that guest; with the room's gift list (the revenue layer's answer), send sends the chosen
     * gift to that guest in this room.
     */
    @Test
    fun tappingAGuestOnASeatOpensTheGiftPanelAndSends() {
        val seat = guestOnSeatTwo()

        GiftServiceStandIn.nextGiftList = listOf(GiftInfo().apply {
            propsId = 31; name = "rose"; desc = JSONObject("{}"); pricingList.add(GiftInfo.Pricing().apply { currencyType = 58; currencyAmount = 10 })
        })
        tap(seat.findViewById(R.id.rl_root))
        assertEquals(77L, seat.userInfo?.uid)
        // The app's activity callbacks (not this test's plain Application) keep the started room on BasicConfig's stack.
        BasicConfig.addActivity(activity)
        tap(shown<GiftBarDialog>().requireView().findViewById(R.id.tv_send))
        val gifts = Axis.getService(IRevenueService::class.java)!!.getMiddleRevenue().getGiftService() as GiftServiceStandIn
        val sent = gifts.lastRequest as SendGiftParam
        assertEquals("31 77 1234 2028", "${sent.propsId} ${sent.recveruid} ${sent.sid} ${sent.channelId}")
    }

    /**
     * L7, L9: when the host lets me onto seat 2 (the live layer reports me live there) I am on
     * the mic; the seat button then offers to leave, and leaving takes me off the seat.
     */
    @Test
    fun onASeatILeave() {
        seatsLaidOut()
        link.getWatchApi()!!.setMicInfoListener { it.micLiveStatusChange!!.invoke(2, 42L, LiveStatus.LIVING, 1) }
        idle()
        assertEquals(true, link.getMicLiveData().value)
        assertTrue(link.getIsMicOpen(42L))

        click(R.id.ll_apply_link)
        val leave = shown<CommonDialog>()
        tap(leave.requireView().findViewById(R.id.tv_confirm))
        assertEquals(false, link.getMicLiveData().value)
    }

    /**
     * L10: on seat 2 (the live layer reports me live there) the mic button shows; a finger's tap on
     * it (1080x1920) mutes my mic in the engine, and a second tap unmutes it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun onASeatTheMicButtonMutesAndUnmutes() {
        seatsLaidOut()
        link.getWatchApi()!!.setMicInfoListener { it.micLiveStatusChange!!.invoke(2, 42L, LiveStatus.LIVING, 1) }
        idle()
        val mic = activity.findViewById<ViewGroup>(R.id.rl_chat).findViewById<View>(R.id.tv_operate_mic)
        assertEquals(View.VISIBLE, mic.visibility)
        val engine = link.getBroadcastApi() as BroadcastStandIn
        fingerTap(mic)
        assertTrue(engine.localAudioStopped)
        fingerTap(mic)
        assertFalse(engine.localAudioStopped)
    }

    /**
     * L11: the host's seat invite (the live layer's link-mic unicast) shows the invite dialog;
     * accepting it answers the invite and puts me on the mic.
     */
    @Test
    fun hostInviteAcceptedPutsMeOnTheMic() {
        val invite = LpfLiveinterconnect.InviteLiveInterconnectUnicast().apply {
            liveBzType = ChatType.LIVE_ROOM_5.value
            businessType = ChatType.LIVE_ROOM_5.value
            inviteUserInfo = LpfLiveinterconnect.LiveInterconnectInfo().apply {
                sid = 1234L
                user = LpfUser.UserInfo().apply { uid = 7L }
            }
        }
        val liveLayer = Axis.getService(ILinkMicService::class.java) as LinkMicServiceStandIn
        liveLayer.listeners.forEach { it.onInviteLiveInterconnect(invite) }
        idle()

        val dialog = shown<LinkRecieveInviteDialog>().dialog as AlertDialog
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(true, link.getMicLiveData().value)
    }

    /** The relation server's answer: no follow and no block between me and [uid]. */
    private fun noRelationWith(uid: Long) = mapOf("queryRelationshipFlag" to SpfRelationshipchain.QueryRelationshipFlagResp().apply {
        relationshipStatusInfo = SpfRelationshipchain.RelationshipStatusInfo().apply { oppositeUid = uid }
    })

    /**
     * L15: as the host, the moderation sheet of a seated guest's card mutes him in the room's chat:
     * the mute goes to the channel server, and the host is told.
     */
    @Test
    fun hostMutesAGuestInTheChat() {
        val seat = guestOnSeatTwo()
        ownerIs(42L)
        withServerAnswers(noRelationWith(77L)) {
            tap(seat.findViewById(R.id.rl_root))
            tap(shown<UserCardDialog>().requireView().findViewById(R.id.usercard_more))
            val start = YYServiceCore.getInstance().requests.size
            tap(shown<PermissionOperateDialog>().requireView().findViewById(R.id.operate_banned))
            assertTrue(sent(start).toString(), "lpfChannel/disableUser" in sent(start))
            assertEquals(app.getString(R.string.disabled), ShadowToast.getTextOfLatestToast())
        }
    }

    /**
     * L15: as the host, tapping a guest on a seat opens his card; its "more" opens the moderation
     * sheet, whose first kick option (the ban times the config server sent, stored as a config
     * update stores them) asks to confirm, then sends the kick to the channel server.
     */
    @Test
    fun hostKicksAGuestWithABanTime() {
        AppConfigPrefs.getInstance()!!.putString(AppConfigKey.CHAT_ROOM_COMMON_CONFIG.key, """{"kickUserTimeIntervals":[1,24]}""")
        val seat = guestOnSeatTwo()
        ownerIs(42L)
        withServerAnswers(noRelationWith(77L)) {
            tap(seat.findViewById(R.id.rl_root))
            tap(shown<UserCardDialog>().requireView().findViewById(R.id.usercard_more))
            val sheet = shown<PermissionOperateDialog>()
            tap(sheet.requireView().findViewById(R.id.kick_user_option_1))
            val confirm = sheet.childFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
            val start = YYServiceCore.getInstance().requests.size
            tap(confirm.requireView().findViewById(R.id.tv_confirm))
            assertTrue(sent(start).toString(), "lpfChannel/kickUser" in sent(start))
        }
    }

    /**
     * L6: in someone else's room (the live layer names it and its owner), at
     * 1080x1920 the header shows the owner's avatar, the title and id beside it, then follow, each
     * apart and taking a finger; follow (shown since the relation server says I don't follow the
     * owner) sends the follow; the owner's avatar opens his card.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun headerFollowsTheOwnerAndOpensHisCard() {
        withServerAnswers(noRelationWith(55L)) {
            ownerIs(55L)
            link.getWatchApi()!!.setRoomInfoListener { it.channelInfoChange!!.invoke(LpfLiveinfo.ChannelLiveInfo().apply { sid = 1234L; title = "Friday songs" }) }
            idle()
            val header = activity.findViewById<ViewGroup>(R.id.fl_info)
            val controls = listOf(R.id.room_owner_avatar, R.id.tv_room_title, R.id.tv_room_id, R.id.tv_follow).map { header.findViewById<View>(it) }
            assertEquals(listOf<String>(), overlaps(controls))
            assertEquals(listOf<View>(), controls.filterNot(::takesTouch))
            val follow = header.findViewById<View>(R.id.tv_follow)
            assertEquals(View.VISIBLE, follow.visibility)
            val start = YYServiceCore.getInstance().requests.size
            fingerTap(follow)
            assertTrue(sent(start).toString(), "spfRelationshipChain/opeFollowRelationship" in sent(start))

            fingerTap(header.findViewById(R.id.room_owner_avatar))
            assertEquals(55L, shown<UserCardDialog>().builder?.targetUid)
        }
    }

    /**
     * L38: on a seat with my mic open, a song I play goes into the room's broadcast with my mic
     * kept in the mix (audio source 2).
     */
    @Test
    fun songOnAnOpenMicKeepsTheMicInTheMix() {
        seatsLaidOut()
        link.getWatchApi()!!.setMicInfoListener { it.micLiveStatusChange!!.invoke(2, 42L, LiveStatus.LIVING, 1) }
        idle()
        val song = File.createTempFile("song", ".mp3")
        Axis.getService(IMusicPlayApi::class.java)!!.startMusic(PlayingSongInfo("1", "song", song.length(), song.path))
        assertEquals(2, (link.getBroadcastApi() as BroadcastStandIn).audioSource)
        Axis.getService(IMusicPlayApi::class.java)!!.stopPlayingMusic(false)
    }

    /**
     * L12: as the host on my seat, the seat button opens the applicant and invite lists with the
     * server's answer for this seat: two applicants show as two rows, and accepting the second
     * invites him to the seat.
     */
    @Test
    fun hostAcceptsOneOfTwoApplicants() {
        seatsLaidOut()
        ownerIs(42L)
        link.getWatchApi()!!.setMicInfoListener { it.micLiveStatusChange!!.invoke(1, 42L, LiveStatus.LIVING, 1) }
        idle()
        val lists = VelsanorLiveplay.QueryApplyAndOtherUserListResp().apply {
            allApplyCount = 2
            applyUserInfoList = arrayOf(VelsanorUser.UserInfo().apply { uid = 61L }, VelsanorUser.UserInfo().apply { uid = 62L })
        }
        withServerAnswers(mapOf("queryApplyAndOtherUserList" to lists)) { click(R.id.ll_apply_link) }
        val applicants = shown<LinkUserListDialog>().childFragmentManager.fragments.filterIsInstance<LinkApplyListFragment>().single()
        val rows = applicants.requireView().findViewById<RecyclerView>(R.id.rv_link_user)
        laidOut(rows)
        assertEquals(2, rows.childCount)
        tap(rows.getChildAt(1).findViewById(R.id.tv_option))
        assertEquals(listOf(62L), (link.getLiveRoomComponentManager()!!.getOtherComponentApi(ILinkMicApi::class.java) as LinkMicStandIn).invited)
    }

    /**
     * L12: as the host on my seat, a finger's tap on an empty seat
     * (1080x1920) opens the applicant and invite lists across the screen's bottom, one row a user;
     * a finger accepts both applicants and invites both of the room's other users to the seat.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun hostsTapOnAnEmptySeatOpensTheLists() {
        seatsLaidOut()
        ownerIs(42L)
        link.getWatchApi()!!.setMicInfoListener { it.micLiveStatusChange!!.invoke(1, 42L, LiveStatus.LIVING, 1) }
        idle()
        val answer = VelsanorLiveplay.QueryApplyAndOtherUserListResp().apply {
            allApplyCount = 2
            applyUserInfoList = arrayOf(VelsanorUser.UserInfo().apply { uid = 61L }, VelsanorUser.UserInfo().apply { uid = 62L })
            otherUserInfoList = arrayOf(VelsanorUser.UserInfo().apply { uid = 63L }, VelsanorUser.UserInfo().apply { uid = 64L })
        }
        withServerAnswers(mapOf("queryApplyAndOtherUserList" to answer)) {
            fingerTap(seats.findViewById<SeatView>(R.id.sv_five_seat_2).findViewById(R.id.rl_root))
        }
        val lists = shown<LinkUserListDialog>().childFragmentManager.fragments
        assertEquals(1080, shown<LinkUserListDialog>().requireView().rootView.width)
        fun buttons(list: Class<*>) = lists.single(list::isInstance).requireView().findViewById<RecyclerView>(R.id.rv_link_user).let { rv -> List(rv.childCount) { rv.getChildAt(it).findViewById<View>(R.id.tv_option) } }
        assertEquals(listOf<String>(), overlaps(buttons(LinkApplyListFragment::class.java) + buttons(LinkUserListFragment::class.java)))
        // An accepted applicant leaves the list (the sheet shrinks); every invite button stays in it.
        repeat(2) { fingerTap(buttons(LinkApplyListFragment::class.java).last()) }
        repeat(2) { fingerTap(buttons(LinkUserListFragment::class.java)[it]) }
        assertEquals(listOf(62L, 61L, 63L, 64L), (link.getLiveRoomComponentManager()!!.getOtherComponentApi(ILinkMicApi::class.java) as LinkMicStandIn).invited)
    }

    /**
     * At 1080x1920 each seat of a 5-seat and of a 7-seat room has its own place, where
     * a finger reaches it; on seat 2, the seat button, the mic button and the audience strip show
     * apart from the seats and from each other and take a finger.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun eachSeatHasItsOwnPlace() {
        for (type in listOf(ChatType.LIVE_ROOM_5, ChatType.LIVE_ROOM_7)) {
            if (type == ChatType.LIVE_ROOM_7) { closeRoom(); enter(type) }
            seatsLaidOut()
            link.getWatchApi()!!.setMicInfoListener { it.micLiveStatusChange!!.invoke(2, 42L, LiveStatus.LIVING, 1) }
            idle()
            val buttons = listOf(R.id.ll_apply_link, R.id.tv_operate_mic).map { activity.findViewById<ViewGroup>(R.id.rl_chat).findViewById<View>(it) } +
                activity.findViewById<View>(R.id.mic_seat_container)
            assertEquals(if (type == ChatType.LIVE_ROOM_5) 5 else 7, seats.seatViewList.size)
            assertEquals(listOf<String>(), overlaps(seats.seatViewList + buttons))
            val tapped = seats.seatViewList.map { it.findViewById<View>(R.id.rl_root) } + buttons
            assertEquals(listOf<View>(), tapped.filterNot(::takesTouch))
        }
    }

    /** Room entries are throttled to one per 3 s of real time; an earlier test may just have entered one. */
    private fun entryThrottlePassed() = Thread.sleep(3000)

    /** Room 5678 tapped in the Live tab's list, entered and its seats laid out; the tab's screen is given back, to be closed. */
    private fun enterFromTheLiveTab(): ActivityController<FragmentActivity> {
        closeRoom()
        val tab = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val live = MatchRoomFragment()
        val list = VelsanorLiveplay.GetRoomListV2Resp().apply { roomInfoList = arrayOf(VelsanorLiveplay.RoomInfoV2().apply { sid = 5678L; title = "room 5678" }) }
        val rooms = withServerAnswers(mapOf("getRoomListV2" to list)) {
            tab.get().supportFragmentManager.beginTransaction().add(android.R.id.content, live).commitNow()
            live.requireView().findViewById<RecyclerView>(R.id.match_room_recycler_view).also { rv -> idleUntil { (rv.adapter as BaseRoomListAdapter).data.any { it is MatchRoomItem } } }
        }
        entryThrottlePassed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        com.dorvarex.velsanor.tap(rooms.findViewHolderForAdapterPosition((rooms.adapter as BaseRoomListAdapter).data.indexOfFirst { it is MatchRoomItem })!!.itemView)
        var next: Intent? = null
        waitFor { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        room = Robolectric.buildActivity(LiveRoomActivity::class.java, next)
        screenSizesOf(room.get())
        room.setup()
        seatsLaidOut()
        return tab
    }

    /**
     * A room tapped in the Live tab's list (opened as a 5-seat room until the room
     * server says its type) lays its seats out once joined: at 1080x1920 each has its own place and
     * takes a finger, a finger on an empty seat asks for that seat, and the audience strip shows.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun roomFromTheLiveTabLaysItsSeatsOut() {
        val tab = enterFromTheLiveTab()
        assertEquals(5678L, link.getSid())
        assertEquals(5, seats.seatViewList.size)
        val strip = activity.findViewById<View>(R.id.mic_seat_container)
        assertEquals(listOf<String>(), overlaps(seats.seatViewList + strip))
        assertEquals(listOf<View>(), (seats.seatViewList.map { it.findViewById<View>(R.id.rl_root) } + strip).filterNot(::takesTouch))
        val start = YYServiceCore.getInstance().requests.size
        fingerTap(seats.findViewById<SeatView>(R.id.sv_five_seat_3).findViewById(R.id.rl_root))
        assertTrue(sent(start).toString(), "velsanorLivePlay/applyLiveInterConnect" in sent(start))
        tab.pause().stop().destroy()
    }

    /**
     * Once a room from the Live tab's list is joined, the room server's info gives its
     * type, owner and title: a type-20 room lays out the 7 seats, a type-22 room the KTV seats; the
     * header shows the owner's avatar and the title, follow sends the follow, and a finger on an
     * empty seat asks for a seat of the room's type.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun roomServersInfoGivesTheRoomsTypeOwnerAndTitle() {
        for ((type, count) in listOf(ChatType.LIVE_ROOM_7 to 7, ChatType.LIVE_ROOM_KTV to 9)) {
            val info = LpfLiveroomtemplateV2.GetLiveRoomInfoRespV2().apply { liveRoomInfo = LpfLiveroomtemplateV2.LiveRoomInfoV2().apply {
                liveBzType = type.value
                owUser = LpfUser.UserInfo().apply { uid = 55L; nickName = "owner" }
                channelInfo = LpfLiveinfo.ChannelLiveInfo().apply { sid = 5678L; title = "Friday songs" }
            } }
            val answers = noRelationWith(55L) + ("getLiveRoomInfoV2" to info)
            val applied = mutableListOf<Int>()
            withServerAnswers({ p -> answers[p.mFuncName].also { if (p.mFuncName == "applyLiveInterConnect") applied += VelsanorLiveplay.ApplyLiveInterConnectReq.parseFrom(p.mRequestData).liveBzType } }) {
                val tab = enterFromTheLiveTab()
                waitFor { seats.seatType == type && seats.seatViewList.size == count && seats.seatViewList.last().onSeatClickListener != null }
                val header = activity.findViewById<ViewGroup>(R.id.fl_info)
                assertEquals("Friday songs", header.findViewById<TextView>(R.id.tv_room_title).text.toString())
                assertTrue(takesTouch(header.findViewById(R.id.room_owner_avatar)))
                val start = YYServiceCore.getInstance().requests.size
                if (type == ChatType.LIVE_ROOM_7) fingerTap(header.findViewById(R.id.tv_follow))
                fingerTap(seats.seatViewList.last().findViewById(R.id.rl_root))
                if (type == ChatType.LIVE_ROOM_7) assertTrue(sent(start).toString(), "spfRelationshipChain/opeFollowRelationship" in sent(start))
                assertEquals(listOf(type.value), applied)
                tab.pause().stop().destroy()
            }
        }
    }

    /**
     * In a room from the Live tab (1080x1920) the audience strip's avatars, button
     * and one count lie apart in a row, each taking a finger (the button's dialog: L16); once the
     * room is a KTV room only KTV's part and its count show, and its button opens the room's user list.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun audienceStripShowsItsPartsApart() {
        val tab = enterFromTheLiveTab()
        val strip = activity.findViewById<ViewGroup>(R.id.mic_seat_container)
        val (avatars, button, count) = (0 until strip.childCount).map(strip::getChildAt)
        assertEquals(listOf<String>(), overlaps(listOf(avatars, button, count)))
        assertEquals(listOf<View>(), listOf(button, count).filterNot(::takesTouch))
        assertEquals(listOf(true, false), listOf(R.id.tv_popularity, R.id.fl_ktv_num).map { activity.findViewById<View>(it).isShown })
        typePushed(ChatType.LIVE_ROOM_KTV)
        assertEquals(listOf(false, true), listOf(R.id.mic_seat_container, R.id.tv_ktv_popularity).map { activity.findViewById<View>(it).isShown })
        fingerTap(activity.findViewById(R.id.fl_ktv_num))
        shown<MoreUserDialog>()
        tab.pause().stop().destroy()
    }

    /**
     * In a room from the Live tab, the live layer's audience list of two shows one
     * avatar each in the strip; a finger on one (1080x1920) opens that user's card, and emptying
     * the list afterwards throws nothing.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun audienceStripShowsOneAvatarEach() {
        val tab = enterFromTheLiveTab()
        val audience = link.getLiveRoomComponentManager()!!.getOtherComponentApi(AudienceApi::class.java) as AudienceStandIn
        audience.users.value = listOf(71L, 72L).map { LpfUser.UserInfo().apply { uid = it } }
        idle()
        val avatars = activity.findViewById<RecyclerView>(R.id.rv_auditorium)
        assertEquals(2, avatars.childCount)
        withServerAnswers(noRelationWith(72L)) {
            fingerTap(avatars.getChildAt(1))
            assertEquals(72L, shown<UserCardDialog>().builder?.targetUid)
        }
        audience.users.value = emptyList()
        idle()
        assertEquals(0, avatars.childCount)
        tab.pause().stop().destroy()
    }

    /**
     * The room server's type push (through the live layer) makes the room a 7-seat,
     * then a KTV room, whose seats are laid out and take a finger (1080x1920); on a KTV seat, a
     * second push of that type changes nothing: I stay on my seat and the seats are not laid out again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun typePushesGiveTheirSeats() {
        seatsLaidOut()
        for ((type, count) in listOf(ChatType.LIVE_ROOM_7 to 7, ChatType.LIVE_ROOM_KTV to 9)) {
            typePushed(type)
            assertEquals(count, seats.seatViewList.size)
            assertEquals(listOf<View>(), seats.seatViewList.map { it.findViewById<View>(R.id.rl_root) }.filterNot(::takesTouch))
        }
        link.getWatchApi()!!.setMicInfoListener { it.micLiveStatusChange!!.invoke(2, 42L, LiveStatus.LIVING, 1) }
        idle()
        val listeners = seats.seatViewList.map { it.onSeatClickListener }
        link.getWatchApi()!!.setRoomInfoListener { it.liveBzTypeChange!!.invoke(ChatType.LIVE_ROOM_KTV.value) }
        idleUntil(1000) { false }
        assertEquals(true, link.getMicLiveData().value)
        assertEquals(listeners, seats.seatViewList.map { it.onSeatClickListener })
        assertFalse(activity.isFinishing)
    }

    private fun laidOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** L27: the room's game entry opens the mini-game picker. */
    @Test
    fun gameEntryOpensTheGamePicker() {
        tap(activity.findViewById<ViewGroup>(R.id.fl_game).getChildAt(0))
        shown<LiveChatGameDialog>()
    }

    /** L16: the audience strip opens the list of the room's users. */
    @Test
    fun audienceStripOpensTheUserList() {
        click(R.id.mic_seat_container)
        shown<MoreUserDialog>()
    }

    /** L17: the gift icon (on a 1080x1920 screen) opens the gift panel for the room. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun giftIconOpensTheGiftPanel() {
        fingerTap(activity.findViewById(R.id.rpv_gift))
        shown<GiftBarDialog>()
    }

    /** L22: the room tools menu opens (no lock entry for the audience); its sound switch mutes the room. */
    @Test
    fun toolsMenuMutesTheRoom() {
        AppConfigPrefs.getInstance()!!.putString(AppConfigKey.MIC_SEAT_GAME_CONFIG.key, """{"roomPsw":{"isOpen":1}}""")
        val more = DataSourceManager.getDataSource(IMoreOptionDS::class.java)!!
        more.showMoreDialog()
        idle()
        val menu = shown<MoreOptionSettingDialog>()
        assertEquals(View.GONE, menu.requireView().findViewById<View>(R.id.ll_room_lock_toggle).visibility)
        tap(menu.requireView().findViewById(R.id.ll_sound))
        assertTrue(more.isMute())
    }

    private fun hostsToolsMenu(): View {
        ownerIs(42L)
        DataSourceManager.getDataSource(IMoreOptionDS::class.java)!!.showMoreDialog()
        idle()
        return shown<MoreOptionSettingDialog>().requireView()
    }

    /** L22: the host of a video room (the live layer's mode 2) finds the camera and the beauty in the tools menu. */
    @Test
    fun hostOfAVideoRoomHasCameraAndBeauty() {
        link.getWatchApi()!!.setRoomInfoListener { it.liveModeChange!!.invoke(2) }
        val menu = hostsToolsMenu()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.ll_camera, R.id.ll_beauty).map { menu.findViewById<View>(it).visibility })
    }

    /** L22: the host's lock (the config server's password switch on) locks the room with the password typed. */
    @Test
    fun hostLocksTheRoom() {
        AppConfigPrefs.getInstance()!!.putString(AppConfigKey.MIC_SEAT_GAME_CONFIG.key, """{"roomPsw":{"isOpen":1}}""")
        tap(hostsToolsMenu().findViewById(R.id.ll_room_lock_toggle))
        val lock = shown<RoomLockToggleDialog>().dialog as AlertDialog
        val start = YYServiceCore.getInstance().requests.size
        editTextIn(lock.window!!.decorView)!!.setText("2468")
        tap(lock.getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(sent(start).toString(), "lpfChannel/editChannelPassword" in sent(start))
        assertTrue(link.getRoomPasswordState())
    }

    private fun editTextIn(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editTextIn(group.getChildAt(it)) } }

    /**
     * L22: the host's mode entry offers the room types of the config server; the type chosen is
     * the room's new play type, and its seats follow it.
     */
    @Test
    fun hostChangesTheRoomMode() {
        withServerAnswers(mapOf("getConfigInfos" to VelsanorLiveplay.GetConfigInfosResp().apply { roomTypes = intArrayOf(21, 20) })) {
            Axis.getService(IHomeService::class.java)!!.getConfigInfoWithDefaults(null, true)
            idle()
        }
        tap(hostsToolsMenu().findViewById(R.id.ll_mode))
        val mode = shown<RoomModeDialog>().requireView()
        tap(mode.findViewById<ViewGroup>(R.id.tabContainer).getChildAt(1))
        tap(mode.findViewById(R.id.btn_confirm))
        assertEquals(20, link.getSeatTypeLiveData().value)
    }

    /**
     * L33, L22: as the host, the tools menu's banned list shows the room's chat-muted users the
     * channel names; unmuting one sends his unmute through the room's admin, says so and takes only
     * his row away, and a tap on the other row opens that user's card.
     */
    @Test
    fun hostsBannedListUnmutesOneAndOpensTheOthersCard() {
        ownerIs(42L)
        val muted = LpfChannel.GetDisableTextUsersResp().apply { users = arrayOf(LpfUser.UserInfo().apply { uid = 71L }, LpfUser.UserInfo().apply { uid = 72L }) }
        val unmutes = mutableListOf<String>()
        withServerAnswers({ p: RPCTask.RequestParam ->
            if (p.mFuncName == "disableUser") LpfChannel.DisableUserReq.parseFrom(p.mRequestData).let { unmutes += "${it.uids.toList()} ${it.op}" }
            if (p.mFuncName == "getDisableTextUsers") muted else noRelationWith(72L)[p.mFuncName]
        }) {
            DataSourceManager.getDataSource(IMoreOptionDS::class.java)!!.showMoreDialog()
            idle()
            tap(shown<MoreOptionSettingDialog>().requireView().findViewById(R.id.ll_banned))
            val rows = shown<BannedListDialog>().requireView().findViewById<RecyclerView>(R.id.rv_banned_list)
            laidOut(rows)
            tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_option))
            assertEquals(listOf("[71] false"), unmutes)
            assertEquals(app.getString(R.string.blocked_cancel_toast), ShadowToast.getTextOfLatestToast())
            assertEquals(listOf(72L), (rows.adapter as LinkUserListAdapter).data.map { it.userInfo.uid })
            laidOut(rows)
            tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
            assertEquals(72L, shown<UserCardDialog>().builder?.targetUid)
        }
    }

    /**
     * L20: with the share links the config server sent (stored as a config update
     * stores them), the room's share button (on a 1080x1920 screen) opens the share sheet.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun shareButtonOpensTheShareSheet() {
        AppConfigPrefs.getInstance()!!.putString(AppConfigKey.SHARE_DATA.key,
            """{"defaultcountry":"en","multilaunage":{"en":"Join my room"},"sharelinkurl":"https://share.example/room"}""")
        ownerIs(42L)
        fingerTap(activity.findViewById<ViewGroup>(R.id.fl_share).findViewById(R.id.icon_share))
        shown<ShareNormalDialog>()
    }

    private fun roomSettings(): View {
        tap(hostsToolsMenu().findViewById(R.id.ll_room_setting))
        return shown<RoomSettingDialog>().requireView()
    }

    /**
     * L37: as the host, the room settings (video/audio not offered: its section is
     * hidden) send the notice to the channel, start the live again with the new title, which the
     * room shows, and turn on auto approve: the next applicant is accepted without a tap, and the
     * settings show it on when opened again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun hostSavesTheRoomSettings() {
        val settings = roomSettings()
        assertFalse(settings.findViewById<View>(R.id.tv_mode_video).isShown)
        settings.findViewById<EditText>(R.id.et_room_notice).setText("Singing night at nine")
        settings.findViewById<EditText>(R.id.tv_room_title).setText("Karaoke")
        fingerTap(settings.findViewById(R.id.tv_auto_approve))
        val start = YYServiceCore.getInstance().requests.size
        fingerTap(settings.findViewById(R.id.btn_confirm))
        assertTrue(sent(start).toString(), "lpfChannel/setNotice" in sent(start))
        assertEquals("Karaoke", (link.getBroadcastApi() as BroadcastStandIn).startedWith?.title)
        assertEquals("Karaoke", activity.findViewById<ViewGroup>(R.id.fl_info).findViewById<TextView>(R.id.tv_room_title).text.toString())

        val applicant = VelsanorLiveplay.QueryApplyAndOtherUserListResp().apply { applyUserInfoList = arrayOf(VelsanorUser.UserInfo().apply { uid = 61L }) }
        withServerAnswers(mapOf("queryApplyAndOtherUserList" to applicant)) {
            (Axis.getService(ILinkMicService::class.java) as LinkMicServiceStandIn).listeners.forEach { it.onApplyConnectListUpdated(LpfLiveinterconnect.ApplyConnectUpdateUnicast()) }
            idle()
        }
        assertEquals(listOf(61L), (link.getLiveRoomComponentManager()!!.getOtherComponentApi(ILinkMicApi::class.java) as LinkMicStandIn).invited)
        assertTrue(roomSettings().findViewById<View>(R.id.tv_auto_approve).isSelected)
    }

    /** The host's tools menu names its entries, and the exit button's options name theirs. */
    @Test
    fun toolsMenuAndExitOptionsShowTheirNames() {
        val menu = hostsToolsMenu()
        val entries = listOf(R.id.ll_banned, R.id.ll_mode, R.id.ll_room_setting, R.id.ll_sound)
        assertEquals(listOf(R.string.more_option_banned, R.string.more_option_mode, R.string.more_option_room_setting, R.string.more_option_sound).map { app.getString(it) },
            entries.map { texts(menu.findViewById(it)).single() })
        click(R.id.icon_more)
        val options = shown<RoomExitOptionDialog>().requireView()
        assertEquals(listOf(R.string.room_exit_option_leave, R.string.room_exit_option_report, R.string.room_exit_option_minimize).map { app.getString(it) },
            listOf(R.id.ll_leave, R.id.ll_block_report, R.id.ll_minimize).map { texts(options.findViewById(it)).single() })
    }

    /** L24: the exit button (on a 1080x1920 screen) offers leave / minimize; leaving closes the room page and leaves the room. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun exitButtonLeavesTheRoom() {
        fingerTap(activity.findViewById(R.id.icon_more))
        val options = shown<RoomExitOptionDialog>()
        tap(options.requireView().findViewById(R.id.ll_leave))
        assertTrue(activity.isFinishing)
        val blinddate = Axis.getService(IBlinddate::class.java)!!
        waitFor { !blinddate.hasJoinRoom() && !blinddate.hasJoinMediaRoom() }
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(done())
    }

    /**
     * L39, L24: with the room minimized, entering another room leaves this one and opens the
     * other afresh (not the old one restored), which joins it.
     */
    @Test
    fun enteringAnotherRoomLeavesTheMinimizedOne() {
        entryThrottlePassed()
        ShadowSettings.setCanDrawOverlays(true)
        activity.onBackPressed()
        idle()
        val blinddate = Axis.getService(IBlinddate::class.java)!!
        // Room entries are throttled to one per 3 s of real time; an earlier test may just have entered one.
        Thread.sleep(3000)
        Axis.getService(IVideoChatService::class.java)!!.toLiveRoom(VideoChatFrom.INVITE_FROM_IM, 5678L)
        var next: Intent? = null
        waitFor { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        assertFalse(blinddate.hasJoinRoom() || blinddate.hasJoinMediaRoom())
        assertFalse(next!!.getBooleanExtra("key_is_from_minimize", true))
        val other = Robolectric.buildActivity(LiveRoomActivity::class.java, next).setup()
        idle()
        assertTrue(blinddate.hasJoinRoom())
        assertEquals(5678L, link.getSid())
        other.pause().stop().destroy()
    }

    /**
     * L24: back in a joined room minimizes it (overlay allowed): the page closes and the room
     * stays joined in the mini window.
     */
    @Test
    fun backMinimizesTheRoom() {
        ShadowSettings.setCanDrawOverlays(true)
        activity.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
        assertTrue(DataSourceManager.getDataSource(IExitMinimizeDS::class.java)!!.isMinimize())
        assertTrue(Axis.getService(IBlinddate::class.java)!!.hasJoinRoom())
    }

    /** L25: a join failure the live layer explains is shown in the join-error dialog. */
    @Test
    fun joinFailureShowsItsReason() {
        link.getErrorLiveData().value = """{"title":"Closed","content":"This room is closed"}"""
        idle()
        val dialog = shown<JoinRoomErrorDialog>()
        assertTrue(texts(dialog.requireView()).contains("This room is closed"))
    }

    /** L25: confirming the join-error dialog closes it. */
    @Test
    fun joinFailureDialogClosesOnConfirm() {
        link.getErrorLiveData().value = """{"title":"Closed","content":"This room is closed"}"""
        idle()
        tap(shown<JoinRoomErrorDialog>().requireView().findViewById(R.id.tv_confirm))
        assertEquals(listOf<JoinRoomErrorDialog>(), activity.supportFragmentManager.fragments.filterIsInstance<JoinRoomErrorDialog>())
    }

    /** L19, L32: a system message broadcast to this room appears on the room's public screen. */
    @Test
    fun roomBroadcastShowsOnThePublicScreen() {
        val msg = VelsanorLiveplay.SystemMessage().apply { message = "Welcome to room 1234" }
        val broadcast = VelsanorLiveplay.CommonBroadcast().apply {
            msgType = 4
            any = VelsanorLiveplay.Any().apply { value = MessageNano.toByteArray(msg) }
        }
        SlyRegistry.send(ServiceBroadcastEvent(1L, 2L, 1234L, "velsanorLivePlay", "commonBroadcast", MessageNano.toByteArray(broadcast)))
        // The public screen takes new messages in every 500 ms.
        assertTrue(publicScreen().toString(), publicScreen().any { it.contains("Welcome to room 1234") })
    }

    /** L19: a user who enters this room without a name is announced to the public screen by his own uid. */
    @Test
    fun namelessEntrantIsAnnouncedByHisUid() {
        var names = listOf<String>()
        link.roomComponentManager!!.getComponentApi(ChatRoomApi::class.java)!!.observerChatMessageForever { q -> names = q.filterIsInstance<ChatEntranceWaterInfo>().map { it.nikeName } }
        val notice = LpfChannel.EntranceChannelNoticeBroadcast().apply { sid = 1234L; uid = 770077L }
        SlyRegistry.send(BroadcastMessage(1L, 770077L, 1234L, "", "entranceChannelNoticeBroadcast", MessageNano.toByteArray(notice)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("770077"), names)
    }

    /**
     * I55, L19: the room's chat bar opens the chat input; a blank line is not sent and the input
     * stays open, and a typed line goes out to the room and is listed on the public screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun chatBarSendsALineThatThePublicScreenLists() {
        val phoneBound = VelsanorUser.GetUserBindInfosResp().apply {
            userBindInfos = arrayOf(VelsanorUser.UserBindInfo().apply { platform = 0; status = 1 })
        }
        withServerAnswers(mapOf("getUserBindInfos" to phoneBound)) {
            Axis.getService(IUserService::class.java)!!.isPhoneBinded()
            idle()
        }
        fingerTap(activity.findViewById(R.id.chat_input))
        val input = ShadowDialog.getLatestDialog() as ChatInputDialog
        val line = input.findViewById<EditText>(R.id.chat_input)
        line.setText("   ")
        tap(input.findViewById(R.id.send_iv))
        assertTrue(input.isShowing)
        line.setText("hello room")
        tap(input.findViewById(R.id.send_iv))
        assertFalse(input.isShowing)
        assertTrue(publicScreen().toString(), publicScreen().any { it.contains("hello room") })
    }

    /** The texts of the public screen once it has taken new messages in (every 500 ms). */
    private fun publicScreen(): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = activity.findViewById<ViewGroup>(R.id.fl_chat)
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 1920)
        return texts(screen)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
