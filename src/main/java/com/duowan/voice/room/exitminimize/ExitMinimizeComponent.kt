/*
 * Puts an exit-or-minimize button into a room container and opens a dialog where the user either
 * leaves or minimizes the room. Leaving cancels the song in a KTV room and closes the user's own
 * link in other rooms. Minimizing needs overlay permission on Android M and later, and is refused
 * while the user is the current singer. When it goes ahead, it stops local video, tells
 * ComponentManager2 to minimize, finishes the activity and shows a floating window.
 * miniRoomFloatView is the minimized state: restore, closeLinkWhenInMinimizeByOuter and clearData
 * all remove the window and set it to null.
 */
package com.duowan.voice.room.exitminimize

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.duowan.voice.commoncomponent.music.IMusicDS
import com.duowan.voice.room.LiveRoomActivity
import com.duowan.voice.room.exitminimize.view.MiniRoomFloatView
import com.duowan.voice.room.exitminimize.view.RoomExitMinimizeView
import com.duowan.voice.room.exitminimize.view.RoomExitOptionDialog
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.base.ComponentManager2
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.widget.FloatWindowManager
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ResHelper
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

/**
 * Overrides the no-op data-source defaults of ExitMinimizeDSAdapter. containerView can be swapped
 * or set to null over the component's life.
 */
class ExitMinimizeComponent(private var containerView: ViewGroup?) : ExitMinimizeDSAdapter(), IExitMinimizeComponent {
    /**
     * The in-room button, created by initViews and released by destroyView.
     */
    private var exitMinimizeView: RoomExitMinimizeView? = null
    /**
     * Not null only while the room is minimized, and isMinimize reads exactly this.
     */
    private var miniRoomFloatView: MiniRoomFloatView? = null
    private val tag = "ExitMinimizeComponent"

    /**
     * The container's context must be a FragmentActivity, because the unchecked cast throws
     * otherwise. Returns null when there is no container or the activity is finishing or
     * destroyed.
     */
    private fun getActivity(): FragmentActivity? {
        return containerView?.context?.let {
            val activity = it as FragmentActivity
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity
            } else null
        }
    }

    /**
     * Replacing the container also clears the float view's children and its reference, so
     * isMinimize reports false afterwards.
     */
    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        KLog.i(tag, "changeContainerViewGroup $viewGroup")
        this.containerView = viewGroup
        miniRoomFloatView?.removeAllViews()
        this.miniRoomFloatView = null
    }

    override fun initViews() {
        KLog.i(tag, "initViews")
        // With no live activity this returns early, so neither the button nor the link-status
        // observer is set up.
        val it = getActivity() ?: return
        KLog.i(tag, "initViews start")
        exitMinimizeView = RoomExitMinimizeView(it)
        containerView?.addView(exitMinimizeView)
        exitMinimizeView?.setActionListener(object : RoomExitMinimizeView.ExitMinimizeClickListener {
            override fun onMoreClick() {
                KLog.i(tag, "onMoreClick")
                Axis.getService(IHiido::class.java)?.sendEvent("20701", "0020")
                showBackCheckDialog()
            }
        })
        // The observer is bound to the activity's lifecycle and passes each new LinkStatus to the
        // button so it can redraw.
        roomLinkDS?.linkStatus?.observe(it, Observer { onLinkStatusChanged(it) })
        KLog.i(tag, "initViews end")
    }

    private fun onLinkStatusChanged(it: LinkStatus) {
        exitMinimizeView?.updateLinkStatus(it)
    }

    /**
     * Does nothing when the activity is gone. The dialog's choices lead to leaving the room or to
     * minimize.
     */
    fun showBackCheckDialog() {
        val it = getActivity() ?: return
        KLog.i(tag, "showBackCheckDialog")
        RoomExitOptionDialog().setActionListener(object : RoomExitOptionDialog.ActionListener {
            override fun onExitClick() {
                KLog.i(tag, "onExitClick")
                Axis.getService(IHiido::class.java)?.sendEvent("56003", "0005", "1")
                // In a KTV room, leaving goes through musicDS. In any other room it closes the
                // current uid's link through IRoomLinkDS.
                if (chatType == ChatType.LIVE_ROOM_KTV) {
                    musicDS?.closeRoomLinCancelSong()
                } else {
                    DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.closeLink(AuthModelHolder.getUid(), true)
                }

            }

            override fun onMinimizeClick() {
                KLog.i(tag, "onMinimizeClick")
                Axis.getService(IHiido::class.java)?.sendEvent("56003", "0005", "0")
                minimize(it)
            }

        }).show(it)
    }

    /**
     * 最小化要关闭摄像采集， Activity finish，开启浮动
     */
    override fun minimize(context: Context) {
        KLog.i(tag, "minimize $context")
        // Below Android M the overlay check is skipped and minimizing goes straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                KLog.i(tag, "show draw overlay permission dialog")
                CommonDialog.Builder()
                        .setTitle("浮窗权限未获取")
                        .setContent("你的手机没有授权同城对爱获得浮窗权限，房间最小化不能正常使用")
                        .setConfirmText("去开启")
                        .setCancelText("晚点再说")
                        .setCanceledOnTouchOutside(false)
                        .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                            override fun onConfirm() {
                                KLog.i(tag, "onConfirm $context")
                                val intent = Intent(
                                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:${RuntimeInfo.packageName}")
                                )
                                // Only an activity context can launch the settings screen for a
                                // result. With any other context, confirming only logs.
                                if (context is FragmentActivity) {
                                    context.startActivityForResult(intent, 10001)
                                }
                            }

                        })
                        .build().show(context)
                // Minimizing stops here, and the user has to start it again after granting the
                // permission.
                return
            }
        }
        // If no music data source is registered, the singer check is skipped.
        DataSourceManager.getDataSource(IMusicDS::class.java)?.let {
            val uid = AuthModelHolder.getUid()
            // The room cannot be minimized while the value from AuthModelHolder.getUid() matches the current
            // singer uid.
            if (uid == it.currentSingerUid().value) {
                ToastUtil.showToast("当前正在演唱，无法最小化房间。")
                return
            }
        }
        // isTrue treats a null camera state as false, so local video is stopped only when the
        // camera is known to be open.
        if (roomLinkDS?.getIsCameraOpen(AuthModelHolder.getUid()).isTrue()) {
            broadcastComponentApi?.stopLocalVideoStream(true)
        }
        // The component manager is told to minimize before the activity is finished. The float
        // view is built only after both steps.
        ComponentManager2.instance?.minimize()
        if (context is FragmentActivity) {
            context.finish()
        }
        KLog.i(tag, "minimize initView")
        // The float view uses the application context because the room activity has just been
        // finished.
        miniRoomFloatView = MiniRoomFloatView(RuntimeInfo.getAppContext(), null)
        // A missing room info or channel info falls back to an empty title and logo.
        val title = watchComponentApi?.getLiveRoomInfo()?.channelInfo?.title ?: ""
        val logo = watchComponentApi?.getLiveRoomInfo()?.channelInfo?.uploadCoverUrl ?: ""
        miniRoomFloatView?.init()
        miniRoomFloatView?.updateData(title, logo)
        FloatWindowManager.getContext().showFloatWindow(miniRoomFloatView, true)

        val minimizeView = miniRoomFloatView
        // The confirm dialog is shown on the top non-destroyed activity because the room activity
        // no longer exists. Confirming closes the link and removes the float window.
        minimizeView?.findViewById<ImageView>(R.id.mini_exit_room)?.setOnClickListener {
            KLog.i(tag, "minimizeView?.iv_close click " + BasicConfig.getNotDestroyedTopActivity())
            CommonDialog.Builder().setContent(ResHelper.getString(R.string.str_exit_room_confirm)).setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    closeLinkWhenInMinimizeByOuter()
                }
            }).build().show(BasicConfig.getNotDestroyedTopActivity())
        }
        // Tapping the float view itself brings the room back through restore.
        miniRoomFloatView?.noDoubleClickNetJudge {
            KLog.i(tag, "cv_minimize onClick")
            restore()
        }

        KLog.i(tag, "minimize showFloatWindow")
    }

    override fun isMinimize(): Boolean {
        KLog.i(tag, "isMinimize $miniRoomFloatView")
        return miniRoomFloatView != null
    }

    /**
     * The button listener and the link-status observers are detached only if the old activity is
     * still alive. The float window is removed in every case.
     */
    override fun restore() {
        KLog.i(tag, "restore")
        val it = getActivity()
        it?.let {
            exitMinimizeView?.setActionListener(null)
            roomLinkDS?.linkStatus?.removeObservers(it)
        }
        FloatWindowManager.getContext().removeFloatWindow()

        // If no chat params are stored, the window is removed but no room is reopened. The
        // minimized state is still cleared.
        val param = DataSourceManager.getChatParams()
        param?.let {
            LiveRoomActivity.start(it, true)
        }

        miniRoomFloatView?.removeAllViews()
        miniRoomFloatView = null
    }

    /**
     * Closes the current uid's link from outside the room, then drops the float window and its
     * view, so isMinimize becomes false.
     */
    override fun closeLinkWhenInMinimizeByOuter() {
        KLog.i(tag, "closeLinkWhenInMinimizeByOuter")
        DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.closeLink(AuthModelHolder.getUid(), true)
        FloatWindowManager.getContext().removeFloatWindow()
        miniRoomFloatView?.removeAllViews()
        miniRoomFloatView = null

    }

    /**
     * The parent clearData is a no-op. The work here is removing any float window and clearing the
     * minimized state.
     */
    override fun clearData() {
        super.clearData()
        KLog.i(tag, "clearData")
        FloatWindowManager.getContext().removeFloatWindow()
        miniRoomFloatView?.removeAllViews()
        miniRoomFloatView = null
    }

    /**
     * Intentionally empty: the component needs no data loading.
     */
    override fun initData() {
    }

    /**
     * Only the in-room button is released. The float view is left alone, so a minimized room
     * survives the room's views being destroyed.
     */
    override fun destroyView() {
        exitMinimizeView?.setActionListener(null)
        exitMinimizeView?.removeAllViews()
        exitMinimizeView = null
        this.containerView = null
    }

    companion object
}
