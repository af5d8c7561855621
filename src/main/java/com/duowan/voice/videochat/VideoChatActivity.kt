/*
 * Runs a one-to-one chat screen by building components, binding each to a layout container, and
 * registering each with both ComponentManager2 and DataSourceManager. Those two managers are
 * singletons that outlive this activity. start() refuses to open a second screen while a link is
 * PRE or LIVING, and otherwise launches with the ChatParams in the intent. onCreate either builds
 * fresh components or moves surviving ones onto the new views after a minimize. Later callbacks
 * and the cancel-invite message reach the chat through the ILinkDS data source, and finish() tears
 * the managers down only once the link status is END.
 */
package com.duowan.voice.videochat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import com.aivacom.tcduiai.R
import com.duowan.voice.commoncomponent.beauty.IStickerComponent
import com.duowan.voice.commoncomponent.beauty.StickerComponent
import com.duowan.voice.commoncomponent.game.GameComponent
import com.duowan.voice.commoncomponent.game.IGameComponent
import com.duowan.voice.commoncomponent.punish.IPunishComponent
import com.duowan.voice.commoncomponent.punish.PunishComponent
import com.duowan.voice.videochat.base.ComponentManager2
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.event.VCCancelInviteEvent
import com.duowan.voice.videochat.facemask.FaceMaskComponent
import com.duowan.voice.videochat.facemask.IFaceMaskComponent
import com.duowan.voice.videochat.facemonitor.FaceMonitorComponent
import com.duowan.voice.videochat.facemonitor.IFaceMonitorComponent
import com.duowan.voice.videochat.link.ILinkComponent
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkComponent
import com.duowan.voice.videochat.link.LinkStatus
import com.duowan.voice.videochat.minimize.IMinimizeDS
import com.duowan.voice.videochat.minimize.MinimizeComponent
import com.duowan.voice.videochat.revenue.IRevenueComponent
import com.duowan.voice.videochat.revenue.RevenueComponent
import com.duowan.voice.videochat.userinfo.ChatInfoComponent
import com.duowan.voice.videochat.userinfo.IUserInfoComponent
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.VibratorUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.profile.api.IUserService

import kotlinx.android.synthetic.main.activity_video_chat.*
import kotlinx.coroutines.launch

import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class VideoChatActivity : BaseActivity() {

    companion object {
        private const val TAG = "VideoChatActivity"

        /**
         * fromMinimize chooses, in onCreate, between restoreComponent and initComponent; a null
         * value is stored in the extra as-is and is read back there as false.
         */
        fun start(context: Context, params: ChatParams, fromMinimize:Boolean? = false) {
            KLog.i(TAG, "new 1v1 startActivity() params: $params context: $context")
            val topActivity = BasicConfig.getTopActivity()
            // Re-entry guard: it applies only when a live VideoChatActivity is already on top, and
            // it returns without launching while that chat is dialing (PRE) or in progress
            // (LIVING); any other status, or no link data source, falls through and starts a new
            // instance.
            if (topActivity != null && topActivity is VideoChatActivity &&
                    !topActivity.isDestroyed &&
                    !topActivity.isFinishing) {
                KLog.w(TAG, "top activity is VideoChatActivity active: $topActivity")
                val linkDS = DataSourceManager.getDataSource(ILinkDS::class.java)
                val currentLinkStatus = linkDS?.linkStatusLiveData?.value
                if (LinkStatus.PRE == currentLinkStatus || LinkStatus.LIVING == currentLinkStatus) {
                    KLog.w(TAG, "当前可能在拨打或者正在聊天了，不可重入 currentLinkStatus $currentLinkStatus")
                    return
                }
            }
            KLog.i(TAG, "new 1v1 real startActivity")

            // Prefers a live top activity as the launch context and otherwise falls back to the
            // application-wide context; if both are null, nothing is started.
            var realContext = BasicConfig.getNotDestroyedTopActivity() ?: run {
                KLog.i(TAG, "act is null")
                ContextHolder.getContext()
            }
            KLog.i(TAG, "new 1v1 start context: $realContext")

            realContext?.let {
                val intent = Intent(it, VideoChatActivity::class.java)
                intent.putExtra("vc_params", params)
                intent.putExtra("key_is_from_minimize", fromMinimize)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, and the fallback above can supply such a context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_chat)
        KLog.i(TAG, "onCreate $this")
        // A non-null saved state means the system is recreating the screen (for example after the
        // process was killed in the background), so it finishes instead of rebuilding a chat from
        // stale params.
        if(savedInstanceState != null) {
            KLog.w(TAG, "结束页后台被杀再回来，savedInstanceState != null return")
            finish()
            return
        }

        // The cast throws if the screen is launched without a ChatParams extra, so every launch
        // should go through start().
        val params = intent.getSerializableExtra("vc_params") as ChatParams
        val isFromMinimize = intent.getBooleanExtra("key_is_from_minimize", false)
        KLog.i(TAG, "initViewModel isFromMinimize:$isFromMinimize chatParams:$params  \n$this")
        if (isFromMinimize) {
            restoreComponent(params)
        } else {
            initComponent(params)
        }
        // Only video chats get FLAG_SECURE, which makes the system block screenshots and screen
        // recording of this window.
        if (ChatType.VIDEO == params.chatType) {
            banRecordingAction()
        }

    }

    private fun banRecordingAction() {
        KLog.i(TAG, "banRecordingAction")
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Components registered before minimizing still exist in ComponentManager2; this only moves
     * each one's views into this activity's freshly inflated containers. A component that was
     * never registered (face mask or face monitor) is skipped by the null-safe calls.
     */
    private fun restoreComponent(params: ChatParams) {
        KLog.i(TAG, "restoreComponent")
        ComponentManager2.getComponent(ILinkComponent::class.java)?.changeContainerViewGroup(rl_chat)
        ComponentManager2.getComponent(IUserInfoComponent::class.java)?.changeContainerViewGroup(fl_info)
        ComponentManager2.getComponent(IGameComponent::class.java)?.run {
            KLog.i(TAG, "GameComponent ${findViewById<ViewGroup>(R.id.fl_game).context as Activity}")
            changeContainerViewGroup(fl_game)
        }
        ComponentManager2.getComponent(IStickerComponent::class.java)?.changeContainerViewGroup(fl_sticker)
        ComponentManager2.getComponent(IFaceMaskComponent::class.java)?.changeContainerViewGroup(fl_face_mask)
        ComponentManager2.getComponent(IRevenueComponent::class.java)?.changeContainerViewGroup(fl_revenue)
        ComponentManager2.getComponent(IPunishComponent::class.java)?.changeContainerViewGroup(fl_root)
        ComponentManager2.getComponent(IFaceMonitorComponent::class.java)?.run {
            // Same visibility rule as initComponent: the face-monitor container is shown only for
            // video chats when the current user is not reported as male.
            if(params.isVideoType) {
                if (!Axis.getService(IUserService::class.java)?.currentIsMale().isTrue()) {
                    fl_face_monitor.show()
                }
            }
            changeContainerViewGroup(fl_face_monitor)
        }

        // Called after every container swap so that the restored components already render into
        // the new views.
        ComponentManager2.restoreFromMinimize()
    }

    /**
     * Builds a brand-new chat. The order matters: old state is cleared first, then params are
     * stored, components are registered, data is loaded, components are initialized, and finally
     * an outgoing call is placed.
     */
    private fun initComponent(params: ChatParams) {
        KLog.i(TAG, "initComponent start $params $this")
        // Wipes data sources and components left by an earlier chat so that stale state cannot
        // leak into this one.
        DataSourceManager.clearAll()
        ComponentManager2.destroyAll()

        DataSourceManager.chatParams = params

        // Each component is registered twice, once as a UI component and once as a data source, so
        // other code can look it up through either manager by interface.
        val linkComponent = LinkComponent(rl_chat)
        ComponentManager2.register(linkComponent)
        DataSourceManager.register(linkComponent)

        val userInfoComponent = ChatInfoComponent(fl_info)
        ComponentManager2.register(userInfoComponent)
        DataSourceManager.register(userInfoComponent)

        val punishComponent = PunishComponent(fl_root)
        ComponentManager2.register(punishComponent)
        DataSourceManager.register(punishComponent)

        val gameComponent = GameComponent(fl_game)
        ComponentManager2.register(gameComponent)
        DataSourceManager.register(gameComponent)

        val stickerComponent = StickerComponent(fl_sticker)
        ComponentManager2.register(stickerComponent)
        DataSourceManager.register(stickerComponent)

        //虚拟人
        params.playType?.let {
            // The face-mask component is created only when playType is exactly 1; a null or any
            // other value leaves it unregistered, and restoreComponent then finds nothing to move.
            if(1 == it) {
                fl_face_mask.show()
                val faceMaskComponent = FaceMaskComponent(fl_face_mask)
                ComponentManager2.register(faceMaskComponent)
                DataSourceManager.register(faceMaskComponent)
            }
        }

        val revenueComponent = RevenueComponent(fl_revenue)
        ComponentManager2.register(revenueComponent)
        DataSourceManager.register(revenueComponent)

        val minimizeComponent = MinimizeComponent()
        ComponentManager2.register(minimizeComponent)
        DataSourceManager.register(minimizeComponent)

        // The face monitor exists only for video chats; its container is made visible only when
        // the current user is not reported as male, although the component is registered either
        // way.
        if(params.isVideoType) {
            if (!Axis.getService(IUserService::class.java)?.currentIsMale().isTrue()) {
                fl_face_monitor.show()
            }
            val faceMonitorComponent = FaceMonitorComponent(fl_face_monitor)
            ComponentManager2.register(faceMonitorComponent)
            DataSourceManager.register(faceMonitorComponent)
        }

        // Data sources are loaded before components are initialized, so that components see loaded
        // data when they set up.
        DataSourceManager.loadAll()
        ComponentManager2.initAllComponents()

        // The call is launched in lifecycleScope, which cancels the coroutine if the activity is
        // destroyed first; it runs only for outgoing chats (isCall).
        lifecycleScope.launch {
            if (params.isCall) {
                linkComponent.call()
            }
        }
        KLog.i(TAG, "initComponent end $params $this")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        KLog.i(TAG, "onConfigurationChanged $newConfig")
    }

    /**
     * If no link data source exists, the screen simply closes; otherwise the link data source
     * decides what back does, and it may not finish the activity.
     */
    override fun onBackPressed() {
        KLog.i(TAG, "onBackPressed")
        if (DataSourceManager.getDataSource(ILinkDS::class.java) == null) {
            finish()
        } else {
            DataSourceManager.getDataSource(ILinkDS::class.java)?.onBackPressed()
        }
    }

    /**
     * Tear-down happens only when the link status is END. For any other status, such as a chat
     * being minimized, components and data sources stay alive so that restoreComponent can
     * reattach them.
     */
    override fun finish() {
        super.finish()
        KLog.i(TAG, "VideoChatActivity finish() called ${DataSourceManager.getDataSource(ILinkDS::class.java)?.linkStatusLiveData?.value}")

        // Vibration and audio playback are stopped on every finish, whatever the link status.
        VibratorUtil.cancelVibration()

        Axis.getService(IMediaService::class.java)?.stopAudioPlay(this)

        // destroy DataSource 和 Component
        val currentLinkStatus = DataSourceManager.getDataSource(ILinkDS::class.javaObjectType)?.linkStatusLiveData?.value
        if (LinkStatus.END == currentLinkStatus) {
            KLog.i(TAG, "destroy DataSourceAndComponent")
            ComponentManager2.destroyAll()
            DataSourceManager.clearAll()
        }
    }

    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume ${DataSourceManager.chatParams?.chatType} $this")

        // Keeps the screen on only while a video chat is in the foreground; onPause clears the
        // same flag, so the two must stay paired.
        if (ChatType.VIDEO == DataSourceManager.chatParams?.chatType) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onPause() {
        super.onPause()
        KLog.i(TAG, "onPause ${DataSourceManager}.chatParams?.chatType $this")

        if (ChatType.VIDEO == DataSourceManager.chatParams?.chatType) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration?) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        KLog.i(TAG, "onMultiWindowModeChanged $isInMultiWindowMode")
        // Entering multi-window mode ends the chat through stopChat(true); leaving that mode does
        // nothing.
        if(isInMultiWindowMode) {
            KLog.i(TAG, "onMultiWindowModeChanged() isInMultiWindowMode: true")
            DataSourceManager.getDataSource(ILinkDS::class.java)?.stopChat(true)
        }
    }

    /**
     * Called through the message binder when a VCCancelInviteEvent is posted. It acts only on a
     * cancel event whose inviteUid equals the current chat's target user: it stops the chat, then
     * closes the screen.
     */
    @MessageBinding
    fun cancelInviteEvent(event: VCCancelInviteEvent) {
        KLog.i(TAG, "cancelInviteEvent() event: ${event.isCancelInvite}")
        if (event.isCancelInvite) {
            val uid = event.inviteUid
            if(uid == DataSourceManager.getDataSource(ILinkDS::class.java)?.getTargetUserUid()) {
                KLog.i(TAG, "cancelInviteEvent finish activity")
                DataSourceManager.getDataSource(ILinkDS::class.java)?.stopChat(true)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.i(TAG, "onActivityResult() requestCode: $requestCode  $this")
        // Settings.canDrawOverlays exists only from API 23 (M) upward, which is why the version
        // check comes first. Minimizing proceeds only if overlay permission was granted on return
        // from request 10001; otherwise a toast reports the failure.
        if (requestCode == 10001 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (android.provider.Settings.canDrawOverlays(this@VideoChatActivity)) {
                KLog.i(TAG, "onActivityResult() canDrawOverlays")
                DataSourceManager.getDataSource(IMinimizeDS::class.java)?.minimize(this@VideoChatActivity)
            } else {
                ToastUtil.showToast("悬浮窗权限开启失败，无法使用最小化功能")
            }
        }
    }

    /**
     * Repeats the vibration and audio cleanup from finish(), because the system can destroy the
     * activity without finish() being called.
     */
    override fun onDestroy() {
        super.onDestroy()
        fl_root?.removeAllViews()
        KLog.i(TAG, "onDestroy $this")

        VibratorUtil.cancelVibration()
        Axis.getService(IMediaService::class.java)?.stopAudioPlay(this)
    }
}
