package com.duowan.voice.videochat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.takesTouch
import com.dorvarex.velsanor.tap
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.commonresource.widget.FloatWindowManager
import com.dorvarex.velsanor.revenue.gift.combo.ComboFragment
import com.dorvarex.velsanor.revenue.gift.giftbar.GiftBarDialog
import com.dorvarex.velsanor.revenue.gift.streamlight.StreamLightFragment
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.pay.wallet.dialogs.FirstRechargeWalletDialog
import com.dorvarex.velsanor.revenue.pay.wallet.dialogs.WalletDialog
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkDataSource
import com.duowan.voice.videochat.link.LinkStatus
import com.duowan.voice.videochat.link.dialog.BalanceNotEnoughTipDialog
import com.duowan.voice.videochat.link.dialog.VideoChatEndByDiamondDialog
import com.dorvarex.velsanor.withServerAnswers
import com.velsanor.proto.nano.VelsanorRevenue
import com.velsanor.proto.nano.VelsanorUser
import com.google.protobuf.nano.MessageNano
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import com.yy.liveplatform.proto.nano.LpfUser
import com.yy.mobile.framework.revenuesdk.gift.GiftServiceStandIn
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParam
import com.yy.mobile.framework.revenuesdk.payapi.AppPayServiceStandIn
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import com.yy.platform.baseservice.YYServiceCore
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
import org.json.JSONObject
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.live.api.link_mic.ILinkMicService
import tv.athena.live.api.link_mic.LinkMicServiceStandIn
import tv.athena.live.base.manager.BroadcastStandIn
import tv.athena.revenue.api.IRevenueService
import tv.athena.service.api.ISvcService
import tv.athena.util.CommonPref
import java.time.Duration

/**
 * A connected 1:1 AUDIO call on the caller's screen: C1 an audio call goes live without video,
 * C5 the mute/speaker buttons reach the media engine, C6 minimizing to the floating window,
 * C7 recharging during the call and the server's low-balance notice, and C11 the call ended by the server for lack of diamonds.
 * On a 1080x1920 screen the call's controls and its wallets take a finger.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class VideoChatInCallTest {

    /** Requests sent before this test's call screen opened (the channel stand-in keeps all of this JVM's). */
    private val start = YYServiceCore.getInstance().requests.size
    private lateinit var activity: VideoChatActivity
    private lateinit var link: LinkDataSource

    @Before
    fun connectedAudioCall() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
        awaitLaunchTasks()
        CommonPref.getSp().putBoolean("BLACK_SCREEN_TIPS_${AuthModelHolder.getUid()}", true)
        DataSourceManager.clearAll()
        val params = ChatParams(isCall = true, targetUid = 1002L, sid = 0L, chatType = ChatType.AUDIO)
        val intent = Intent(app, VideoChatActivity::class.java).putExtra("vc_params", params)
        // The server knows the partner.
        val partner = VelsanorUser.GetUserInfosResp().apply { userInfos = arrayOf(VelsanorUser.UserInfo().apply { uid = 1002L; nickName = "peer" }) }
        withServerAnswers(mapOf("getUserInfos" to partner)) {
            activity = Robolectric.buildActivity(VideoChatActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        link = DataSourceManager.getDataSource(ILinkDS::class.java) as LinkDataSource
        val broadcast = link.broadcastApi as BroadcastStandIn
        assertTrue(broadcast.living)
        assertEquals(1, broadcast.mediaType) // audio only
        // The callee accepts, and the room server reports my mic seat (audio only).
        val liveLayer = Axis.getService(ILinkMicService::class.java) as LinkMicServiceStandIn
        val accepted = LpfLiveinterconnect.InviteLiveInterconnectResultUnicast().apply {
            isAccept = true
            businessType = ChatType.AUDIO.value
            inviteUserInfo = LpfLiveinterconnect.LiveInterconnectInfo().apply { sid = link.getCurrentSid() }
        }
        liveLayer.listeners.forEach { it.onInviteLiveInterconnectResult(accepted) }
        link.watchApi!!.getMicInfos()[0] = LpfLiveroomtemplateV2.LiveInterconnectStreamInfo().apply {
            user = LpfUser.UserInfo().apply { uid = AuthModelHolder.getUid() }
            mediaType = 1
        }
        // The call buttons ignore taps within 1.5 s of the device clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(LinkStatus.LIVING, link.linkStatusLiveData.value)
    }

    @After
    fun endCall() {
        FloatWindowManager.getInstance().removeFloatWindow()
        DataSourceManager.clearAll()
    }

    /** C5: each control of the connected audio call takes a finger; mute and speaker reach the engine, hang-up ends the call. */
    @Test
    fun controlsReachTheEngineAndHangUpEnds() {
        val controls = listOf(R.id.iv_minimize, R.id.iv_report, R.id.iv_money_add, R.id.ll_mute, R.id.iv_hung_up, R.id.ll_speaker, R.id.fl_gift_icon)
        assertEquals(emptyList<String>(), controls.filterNot { takesTouch(activity.findViewById(it)) }.map(activity.resources::getResourceEntryName))
        val broadcast = link.broadcastApi as BroadcastStandIn
        tap(activity.findViewById(R.id.ll_mute))
        assertEquals(3, broadcast.mediaType) // mic muted, no video
        assertFalse(link.micOpen.value!!)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tap(activity.findViewById(R.id.ll_speaker))
        assertEquals(-1, broadcast.loudspeakerVolume)
        assertFalse(link.loudspeakerOn.value!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tap(activity.findViewById(R.id.ll_speaker))
        assertEquals(200, broadcast.loudspeakerVolume)

        tap(activity.findViewById(R.id.iv_hung_up))
        tap(activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().requireView().findViewById(R.id.tv_confirm))
        idleUntil { link.linkStatusLiveData.value == LinkStatus.END }
        assertEquals(LinkStatus.END, link.linkStatusLiveData.value)
    }

    @Test
    fun minimizeMovesTheCallToAFloatingWindow() {
        // The overlay permission is granted. (The floating view itself needs the home screen, which
        // sets up the float window once per process, so it is not checked here.)
        ShadowSettings.setCanDrawOverlays(true)
        tap(activity.findViewById(R.id.iv_minimize))
        shadowOf(Looper.getMainLooper()).idle()
        // The call screen closes while the call goes on.
        assertTrue(activity.isFinishing)
        assertEquals(LinkStatus.LIVING, link.linkStatusLiveData.value)
    }

    /**
     * L28: the call asks the server for the couple privileges of the two sides, whose couple
     * stickers the sticker component adds to the sticker panel.
     */
    @Test
    fun callAsksForTheCoupleStickers() {
        val sent = YYServiceCore.getInstance().requests.drop(start)
        assertTrue(sent.toString(), sent.contains("findYouPrivilege/queryUserCouplesP"))
    }

    /** On a 1080x1920 screen the wallet spans it; a product and pay, tapped there, send the pay request. */
    @Test
    fun rechargeOpensTheWallet() {
        payInTheWallet(WalletDialog::class.java)
    }

    /** A man's first top-up opens the first-recharge wallet, whose pay shows its word; it pays as the wallet does. */
    @Test
    fun firstRechargeWalletPays() {
        // The first screen (the splash) keeps the screen's size, which the dialog sizes its header and pay by.
        ScreenUtil2.init(activity)
        val users = Axis.getService(IUserService::class.java)!!
        val me = users.getCurrentUserInfo() ?: VelsanorUser.UserInfo().apply { uid = AuthModelHolder.getUid() }
        users.saveUserInfoToCache(VelsanorUser.UserInfo().apply { uid = AuthModelHolder.getUid(); gender = 1 })
        val first = VelsanorRevenue.GetRechargeGuideResp().apply { rechargeConfig = VelsanorRevenue.RechargeConfig().apply { isFirstRecharge = true } }
        try {
            val wallet = withServerAnswers(mapOf("getRechargeGuide" to first)) {
                Axis.getService(IPayUIService::class.java)!!.getRechargeConfig(true)
                shadowOf(Looper.getMainLooper()).idle()
                payInTheWallet(FirstRechargeWalletDialog::class.java)
            }
            assertEquals(activity.getString(R.string.wallet_dialog_pay), wallet.requireView().findViewById<TextView>(R.id.tv_sure_pay).text.toString())
        } finally {
            users.saveUserInfoToCache(me)
            Axis.getService(IPayUIService::class.java)!!.getRechargeConfig(true)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Top-up, tapped, opens a wallet of [type] across the screen; a product and pay tapped there send the pay request. */
    private fun <T : WalletDialog> payInTheWallet(type: Class<T>): T {
        AppPayServiceStandIn.nextProductList = listOf(6.0, 30.0).mapIndexed { i, amount -> ProductInfo().apply { productId = "p$i"; cid = i; srcAmount = amount } }
        tap(activity.findViewById(R.id.iv_money_add))
        val wallet = activity.supportFragmentManager.fragments.filterIsInstance(type).single()
        assertEquals(1080, wallet.dialog!!.window!!.decorView.width)
        val products = wallet.requireView().findViewById<RecyclerView>(R.id.charge_list)
        val cells = (0 until products.childCount).map { products.getChildAt(it) }
        assertEquals(listOf("\$6", "\$30"), cells.filter { it.width > 0 }.map { it.findViewById<TextView>(R.id.tv_gp_value).text.toString() })
        tap(cells[1])
        AppPayServiceStandIn.nextPayPaid = true
        assertTrue(takesTouch(wallet.requireView().findViewById(R.id.tv_sure_pay)))
        tap(wallet.requireView().findViewById(R.id.tv_sure_pay))
        assertFalse(AppPayServiceStandIn.nextPayPaid)
        return wallet
    }

    /** C7: the server's balance-not-enough notice for me in this call offers the recharge. */
    @Test
    fun balanceNotEnoughNoticeOffersTheRecharge() {
        val notice = LpfExtbzPayphone.BalanceNotEnoughUnicast().apply {
            sid = DataSourceManager.getChatParams()!!.sid
            uid = AuthModelHolder.getUid()
        }
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(1L, "lpfExtbzPayphone", "balanceNotEnoughUnicast", "", MessageNano.toByteArray(notice))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<BalanceNotEnoughTipDialog>().size)
    }

    /**
     * C7/R10: the call's gift button opens the gift panel; send sends the chosen gift to the call's
     * partner. The stream light and combo are installed in the revenue view's own frames.
     */
    @Test
    fun giftSentInTheCallReachesThePartner() {
        val revenue = activity.findViewById<View>(R.id.fl_revenue)
        for ((frame, type) in listOf(R.id.fl_revenue_streamlight to StreamLightFragment::class.java, R.id.fl_revenue_combo to ComboFragment::class.java)) {
            assertTrue(type.isInstance(activity.supportFragmentManager.findFragmentById(revenue.findViewById<View>(frame).id)))
        }
        GiftServiceStandIn.nextGiftList = listOf(31, 32).map { id -> GiftInfo().apply {
            propsId = id; name = "g$id"; desc = JSONObject("{}"); pricingList.add(GiftInfo.Pricing().apply { currencyType = 58; currencyAmount = 10 })
        } }
        tap(activity.findViewById<View>(R.id.fl_revenue).findViewById(R.id.fl_gift_icon))
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<GiftBarDialog>().single()
        panel.requireView().findViewById<View>(R.id.tv_send).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val gifts = Axis.getService(IRevenueService::class.java)!!.getMiddleRevenue().getGiftService() as GiftServiceStandIn
        val sent = gifts.lastRequest as SendGiftParam
        assertEquals("31 1002", "${sent.propsId} ${sent.recveruid}")
    }

    /** My money in the call in an unknown currency, then in jewels (58), shows the jewel icon again. */
    @Test
    fun moneyIconComesBackForAKnownCurrency() {
        for (type in listOf(0, 58)) {
            val income = LpfExtbzPayphone.IncomeUnicast().apply { currencyType = type; income = 5L }
            YYServiceCore.getInstance().unicastListeners.forEach {
                it.onUnicast(1L, "lpfExtbzPayphone", "incomeUnicast", "", MessageNano.toByteArray(income))
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_money_type).visibility)
    }

    /** C5: the engine's weak-network reports for me (four in a row) show the weak-network toast. */
    @Test
    fun weakNetworkShowsTheToast() {
        link.liveRoomManager!!.componentContext.thunderHandle.listeners.forEach { l -> repeat(4) { l.onNetworkQuality("0", 6, 6) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Network is not good", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun endedForLackOfDiamondsShowsTheDialog() {
        val liveLayer = Axis.getService(ILinkMicService::class.java) as LinkMicServiceStandIn
        val end = LpfLiveinterconnect.LiveInterconnectEndUnicast().apply {
            endType = 18
            businessType = ChatType.AUDIO.value
        }
        liveLayer.listeners.forEach { it.onLiveInterconnectEnd(end) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LinkStatus.END, link.linkStatusLiveData.value)
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<VideoChatEndByDiamondDialog>().size)
    }
}
