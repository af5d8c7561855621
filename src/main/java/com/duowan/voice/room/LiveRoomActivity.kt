/*
 * Hosts a room screen by wiring a fixed set of UI components, each given one container view from
 * the live_room layout, into two shared registries, ComponentManager2 and DataSourceManager. A
 * fresh launch empties both registries, registers each component in both, loads the data sources,
 * initializes the components and then creates the room's apis. A launch from the minimized state
 * instead moves the components that ComponentManager2 still holds into this activity's containers
 * and calls restoreFromMinimize. After setup, back presses, invite cancellations and the overlay
 * permission result reach components only through DataSourceManager lookups by interface, which
 * decide whether to leave, minimize or finish.
 */
package com.duowan.voice.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorvarex.velsanor.BlinddateViewModel
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.chatinput.ChatInputImpl
import com.dorvarex.velsanor.chatinput.IChatInput
import com.dorvarex.velsanor.permission.PermissionImpl
import com.dorvarex.velsanor.core.businessmanager.BaseManagerProvider
import com.dorvarex.velsanor.micseat.IMicSeat
import com.dorvarex.velsanor.micseat.MicSeatImpl
import com.dorvarex.velsanor.usercard.IUserCard
import com.dorvarex.velsanor.usercard.UserCardImpl
import com.duowan.voice.room.roomuserinfo.IRoomUserInfoDS
import com.aivacom.tcduiai.R
import com.duowan.voice.commoncomponent.beauty.IStickerComponent
import com.duowan.voice.commoncomponent.beauty.StickerComponent
import com.duowan.voice.commoncomponent.game.GameComponent
import com.duowan.voice.commoncomponent.game.IGameComponent
import com.duowan.voice.commoncomponent.music.IMusicComponent
import com.duowan.voice.commoncomponent.music.MusicComponent
import com.duowan.voice.room.banner.ActivityBannerPresenter
import com.duowan.voice.room.banner.IBannerComponent
import com.duowan.voice.room.chat.ChatComponent
import com.duowan.voice.room.chat.IChatComponent
import com.duowan.voice.room.exitminimize.ExitMinimizeComponent
import com.duowan.voice.room.exitminimize.IExitMinimizeComponent
import com.duowan.voice.room.exitminimize.IExitMinimizeDS
import com.duowan.voice.room.more.IMoreOptionComponent
import com.duowan.voice.room.more.MoreOptionComponentImpl
import com.duowan.voice.room.punish.IRoomPunishComponent
import com.duowan.voice.room.punish.RoomPunishComponent
import com.duowan.voice.room.roominfo.IRoomInfoComponent
import com.duowan.voice.room.roominfo.IRoomInfoDS
import com.duowan.voice.room.roominfo.RoomInfoComponent
import com.duowan.voice.room.roomlink.IRoomLinkComponent
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.room.roomlink.RoomLinkComponentImpl
import com.duowan.voice.room.roomrevenue.IRoomRevenueComponent
import com.duowan.voice.room.roomrevenue.RoomRevenueComponent
import com.duowan.voice.room.roomuserinfo.IRoomUserInfoComponent
import com.duowan.voice.room.roomuserinfo.RoomUserInfoComponent
import com.duowan.voice.room.share.IShareComponent
import com.duowan.voice.room.share.ShareComponent
import com.duowan.voice.videochat.base.ComponentManager2
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.event.VCCancelInviteEvent
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.VibratorUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils
import tv.athena.util.RuntimeInfo

/**
 * 组装各组件的关系
 */
class LiveRoomActivity : BaseActivity() {

    companion object{
        /**
         * Prefers the top activity that is not destroyed and falls back to ContextHolder.context;
         * if both are null nothing is launched. FLAG_ACTIVITY_NEW_TASK is set because the fallback
         * may not be an activity, and Android requires that flag when starting an activity from a
         * non-activity context.
         */
        fun start(params: ChatParams, isFromMinimize: Boolean? = false) {
            KLog.i("LiveRoomActivity","LiveRoomActivity real startActivity")
            val act = BasicConfig.notDestroyedTopActivity
            val context: Context?
            if (act != null) {
                context = act
            } else {
                KLog.i("LiveRoomActivity","act is null")
                context = ContextHolder.context
            }
            KLog.i("LiveRoomActivity", "new 1v1 start context: $context")
            if (context != null) {
                val intent = Intent(context, LiveRoomActivity::class.java)
                // These two extra keys must match the ones onCreate reads; the params extra is
                // required there.
                intent.putExtra("vc_params", params)
                intent.putExtra("key_is_from_minimize", isFromMinimize)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_room)
        KLog.i("LiveRoomActivity", "onCreate $this")
        // A recreated instance is closed before any component is built or reattached, so neither
        // initComponents nor restoreComponents runs for it.
        if (savedInstanceState != null) {
            //结束页后台被杀再回来savedInstanceState != null return
            KLog.w("LiveRoomActivity", "结束页后台被杀再回来，savedInstanceState != null return")
            finish()
            return
        }

        // Pushes base_line down by the status bar height as a top margin; nothing happens if the
        // layout has no such view.
        findViewById<View>(R.id.base_line)?.let { DimensUtils.getStatusBarHeight(RuntimeInfo.context).let { it1 -> ViewSizeUtil.setTopMargin(it, it1.toFloat()) } }

        // The extra must be present, because a missing value fails the non-null cast and onCreate
        // throws.
        val params = intent.getSerializableExtra("vc_params") as ChatParams
        val isFromMinimize = intent.getBooleanExtra("key_is_from_minimize", false)
        KLog.i("LiveRoomActivity", "initViewModel isFromMinimize:$isFromMinimize chatParams:$params  \n$this")
        // Choosing restore reuses components already in ComponentManager2; choosing init discards
        // whatever the registries hold and builds new ones.
        if (isFromMinimize) {
            restoreComponents(params)
        } else {
            initComponents(params)
        }
        KLog.i("LiveRoomActivity", "sid: ${params?.sid}")

        //如果不是从小窗开启
        if (!isFromMinimize) {
            // Only for a fresh launch: a sid of 0 asks IRoomInfoDS to show the prepare state,
            // while any other sid, for example 123, calls leaveLink() with no arguments on
            // IRoomLinkDS. Either step is skipped when its data source is not registered.
            if (params?.sid == 0L) {
                DataSourceManager.getDataSource(IRoomInfoDS::class.java)?.let {
                    it.showPrepare()
                }
            } else {
                DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.let {
                    it.leaveLink()
                }
            }
        }

    }

    /**
     * Each existing component is moved to the same container id it was built with in
     * initComponents, because its old container belonged to the previous activity instance. A
     * component missing from ComponentManager2 is skipped without error, and restoreFromMinimize
     * runs only after every move.
     */
    private fun restoreComponents(params: ChatParams) {
        KLog.i("LiveRoomActivity", "restoreComponent")

        ComponentManager2.getComponent(IRoomInfoComponent::class.java)?.let {
            it.changeContainerViewGroup(findViewById(R.id.fl_info))
        }
        ComponentManager2.getComponent(IRoomLinkComponent::class.java)?.let {
            it.changeContainerViewGroup(findViewById(R.id.rl_chat))
        }
        ComponentManager2.getComponent(IRoomPunishComponent::class.java)?.let {
            it.changeContainerViewGroup(findViewById(R.id.fl_root))
        }
        ComponentManager2.getComponent(IGameComponent::class.java)?.let {
            // Logs the activity that owns fl_game, which shows the new instance the game component
            // is being attached to.
            KLog.i("LiveRoomActivity", "GameComponent ${findViewById<View>(R.id.fl_game).context as Activity}")
            it.changeContainerViewGroup(findViewById(R.id.fl_game))
        }
        ComponentManager2.getComponent(IStickerComponent::class.java)?.let {
            it.changeContainerViewGroup(findViewById(R.id.fl_sticker))
        }
        ComponentManager2.getComponent(IRoomRevenueComponent::class.java)?.let {
            it.changeContainerViewGroup(findViewById(R.id.fl_revenue))
        }
        ComponentManager2.getComponent(IShareComponent::class.java)?.let {
            it.changeContainerViewGroup(findViewById(R.id.fl_share))
        }
        ComponentManager2.getComponent(IMoreOptionComponent::class.java)?.let {
            it.changeContainerViewGroup(findViewById(R.id.fl_more_option))
        }
        ComponentManager2.getComponent(IChatComponent::class.java)?.let {
            it.changeContainerViewGroup(findViewById(R.id.fl_chat))
        }
        ComponentManager2.getComponent(IBannerComponent::class.java)?.let {
            it.changeContainerViewGroup(findViewById(R.id.fl_banner))
        }
        ComponentManager2.getComponent(IExitMinimizeComponent::class.java)?.let {
            it.changeContainerViewGroup(findViewById(R.id.fl_exit_minimize))
        }
        ComponentManager2.getComponent(IMusicComponent::class.java)?.let {
            it.changeContainerViewGroup(findViewById(R.id.fl_music))
        }
        ComponentManager2.getComponent(IRoomUserInfoComponent::class.java)?.let {
            it.changeContainerViewGroup(findViewById(R.id.fl_room_user_info))
        }

        ComponentManager2.restoreFromMinimize()
    }

    /**
     * 1、清空ComponentManager、DataSourceManager两者的持有；
     * 2、初始化组件，匹配Activity上的组件
     * 3、注册到ComponentManager和DataSourceManager中；
     * 4、初始化所有提供的DataSource活动
     * 5、初始化所有组件。
     */
    private fun initComponents(params: ChatParams) {
        KLog.i("LiveRoomActivity", "initComponent start $params $this")
        // Both registries are emptied before setChatParams and before any new component exists, so
        // objects from an earlier room are not mixed with this one.
        DataSourceManager.clearAll()
        ComponentManager2.destroyAll()
        DataSourceManager.setChatParams(params)

        // Every component below follows the same pattern: it is built on its container, registered
        // in ComponentManager2, which restoreComponents later looks up by interface, and
        // registered in DataSourceManager, which the lookups in this class query by data-source
        // interface.
        val roomLink = RoomLinkComponentImpl(findViewById(R.id.rl_chat))
        ComponentManager2.register(roomLink)
        DataSourceManager.register(roomLink)

        val roomPunishComponent = RoomPunishComponent(findViewById(R.id.fl_root))
        ComponentManager2.register(roomPunishComponent)
        DataSourceManager.register(roomPunishComponent)

        val gameComponent = GameComponent(findViewById(R.id.fl_game))
        ComponentManager2.register(gameComponent)
        DataSourceManager.register(gameComponent)

        val stickComponent = StickerComponent(findViewById(R.id.fl_sticker))
        ComponentManager2.register(stickComponent)
        DataSourceManager.register(stickComponent)

        val revenueComponent = RoomRevenueComponent(findViewById(R.id.fl_revenue))
        ComponentManager2.register(revenueComponent)
        DataSourceManager.register(revenueComponent)

        val roomInfoComponent = RoomInfoComponent(findViewById(R.id.fl_info))
        ComponentManager2.register(roomInfoComponent)
        DataSourceManager.register(roomInfoComponent)

        val shareComponent = ShareComponent(findViewById(R.id.fl_share))
        ComponentManager2.register(shareComponent)
        DataSourceManager.register(shareComponent)

        val exitMinimizeComponent = ExitMinimizeComponent(findViewById(R.id.fl_exit_minimize))
        ComponentManager2.register(exitMinimizeComponent)
        DataSourceManager.register(exitMinimizeComponent)

        val moreOptionComponent = MoreOptionComponentImpl(findViewById(R.id.fl_more_option))
        ComponentManager2.register(moreOptionComponent)
        DataSourceManager.register(moreOptionComponent)

        val chatComponent = ChatComponent(findViewById(R.id.fl_chat))
        ComponentManager2.register(chatComponent)
        DataSourceManager.register(chatComponent)

        val bannerPresenter = ActivityBannerPresenter(findViewById(R.id.fl_banner))
        ComponentManager2.register(bannerPresenter)
        DataSourceManager.register(bannerPresenter)

        val musicComponent = MusicComponent(findViewById(R.id.fl_music))
        ComponentManager2.register(musicComponent)
        DataSourceManager.register(musicComponent)

        val roomUserInfoComponent = RoomUserInfoComponent(findViewById(R.id.fl_room_user_info))
        ComponentManager2.register(roomUserInfoComponent)
        DataSourceManager.register(roomUserInfoComponent)

        // Data sources are loaded only after every component is registered, and components are
        // initialized after loading.
        DataSourceManager.loadAll()
        ComponentManager2.initAllComponents()
        // Only the fresh-launch path creates the room apis; restoreComponents does not call this.
        initRoomApis(params)
        KLog.i("LiveRoomActivity", "initComponent end $params $this")
    }

    /**
     * The room's apis for what reaches them through the activity's BlinddateViewModel (the user
     * card, the mic seat, the chat input's draft): a card asked for there opens as the room's user
     * card. The room's permission and chat input apis (ServiceLocator) are created with them.
     */
    private fun initRoomApis(params: ChatParams) {
        val roomModel = ViewModelProviders.of(this).get(BlinddateViewModel::class.java)
        // The session id is copied from params before the view model's onCreate.
        roomModel.sessionId = params.sid
        roomModel.onCreate(this)
        val userCard = UserCardImpl(this, roomModel)
        BaseManagerProvider.provide(this).addApi(IUserCard::class.java, userCard)
        BaseManagerProvider.provide(this).addApi(IMicSeat::class.java, MicSeatImpl(this, roomModel))
        // hiidoEnterType is converted to Int for showUserCard; if no IRoomUserInfoDS is
        // registered, the request is dropped.
        userCard.observeShowCardDialog(Observer {
            DataSourceManager.getDataSource(IRoomUserInfoDS::class.java)?.showUserCard(it.targetUid, it.hiidoEnterType.toInt())
        })
        val chatInput = ChatInputImpl()
        BaseManagerProvider.provide(this).addApi(IChatInput::class.java, chatInput)
        // The same ChatInputImpl instance is registered as IChatInput above and passed to
        // ServiceLocator here, so both hold one object.
        ServiceLocator.getInstance().createRoomApis(listOf(PermissionImpl(), chatInput))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        KLog.i("LiveRoomActivity", "onConfigurationChanged $newConfig")
    }


    override fun onBackPressed() {
        // Three cases follow. With no IRoomLinkDS registered, the activity finishes. With status
        // LIVING, it minimizes through IExitMinimizeDS. In any other state, it calls leaveLink for
        // the current uid with true and does not finish here. The default back behaviour is never
        // invoked.
        val linkStatus = DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.linkStatus?.value
        KLog.i("LiveRoomActivity", "onBackPressed $linkStatus")
        if (DataSourceManager.getDataSource(IRoomLinkDS::class.java) == null) {
            finish()
        } else if (LinkStatus.LIVING == linkStatus) {
            // This seat check only feeds the log line; minimizing happens whether it is true or
            // false, and a missing data source or api gives false.
            val amIIsOnSeat = DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.linkWatchApi?.getLiveStatusByUid(AuthModelHolder.getCurrentUid())?:false
            KLog.i("LiveRoomActivity", "onBackPressed minimize amIOnSeat:$amIIsOnSeat")
            DataSourceManager.getDataSource(IExitMinimizeDS::class.java)?.minimize(this@LiveRoomActivity)
        } else {
            DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.leaveLink(AuthModelHolder.getCurrentUid(), true)
        }
    }


    override fun finish() {
        super.finish()
        KLog.i("LiveRoomActivity", "finish")
    }

    override fun onStart() {
        super.onStart()
        KLog.i("LiveRoomActivity", "onStart")
        // The screen is kept on only between onStart and onStop; onDestroy clears the flag again.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        KLog.i("LiveRoomActivity", "onStop")
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Handles VCCancelInviteEvent. Only a cancel whose inviteUid equals the ILinkDS target uid
     * stops the chat with true and finishes; for example, with target 42, an event with inviteUid
     * 7 is ignored. Nothing happens if ILinkDS is not registered.
     */
    @MessageBinding
    fun cancelInviteEvent(event: VCCancelInviteEvent) {
        KLog.i("LiveRoomActivity", "cancelInviteEvent() event: ${event.isCancelInvite}")
        if (!event.isCancelInvite) return
        val uid: Long = event.inviteUid
        DataSourceManager.getDataSource(ILinkDS::class.java)?.let {
            if (uid == it.getTargetUserUid()) {
                KLog.i("LiveRoomActivity", "cancelInviteEvent finish activity")
                DataSourceManager.getDataSource(ILinkDS::class.java)?.stopChat(true)
                finish()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.i("LiveRoomActivity", "onActivityResult() requestCode: $requestCode  $this")
        // Results for any request code other than 10001 are only logged.
        if (requestCode == 10001) {
            //高于安卓6.0才有此权限。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Settings.canDrawOverlays exists from API 23, which is what the version guard
                // protects. If the permission is granted, minimizing is retried; otherwise a toast
                // says minimizing is unavailable.
                if(Settings.canDrawOverlays(this)){
                    KLog.i("LiveRoomActivity", "onActivityResult() canDrawOverlays")
                    DataSourceManager.getDataSource(IExitMinimizeDS::class.java)?.minimize(this)
                } else {
                    ToastUtil.showToast("悬浮窗权限开启失败，无法使用最小化功能")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        KLog.i("LiveRoomActivity", "onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Screen-on is cleared here as well as in onStop. Removing fl_root's children detaches the
        // component views from this activity's tree. Vibration is then cancelled, and
        // IMediaService is asked to stop audio for this context.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        findViewById<ConstraintLayout>(R.id.fl_root)?.removeAllViews()
        KLog.i("LiveRoomActivity", "onDestroy $this")
        VibratorUtil.cancelVibration()
        Axis.getService(IMediaService::class.java)?.stopAudioPlay(this)
    }


}
