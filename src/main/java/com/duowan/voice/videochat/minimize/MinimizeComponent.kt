/*
 * Shows an ongoing call as a floating card once the call screen closes, and tears that card down
 * when the call ends or is closed. minimize either asks for the overlay permission or finishes the
 * calling activity and builds a MinimizeView on the float window's activity. It then registers
 * four forever-observers on link status, start time, target camera and face-mask LiveData, which
 * push updates into the view. A link status of END shows the end dialog if the call had connected,
 * then removes the window and clears all components and data sources.
 */
package com.duowan.voice.videochat.minimize

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.base.ComponentManager2
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.facemask.IFaceMaskDS
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkStatus
import com.duowan.voice.videochat.minimize.view.MinimizeView
import com.duowan.voice.videochat.revenue.IRevenueDS
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.widget.FloatWindowManager
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.RadiusFrameLayout
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

/**
 * 视频通话最小化组件
 */
class MinimizeComponent : MinimizeDataSource(), IMinimizeComponent {

    companion object

    private val TAG2 = "MinimizeComponent"

    /**
     * Registered with observeForever, so only removeObservers detaches it. On END it cleans up
     * first and still forwards END to the view afterwards, after that view's children have been
     * removed.
     */
    private val linkStatusObserver = object : Observer<LinkStatus> {
        override fun onChanged(status: LinkStatus) {
            status?.let {
                if (it == LinkStatus.END) {
                    showResultAndRemoveView()
                    removeObservers()
                }
                minimizeView?.updateByLinkStatus(it, isVideoChat(), isCall())
            }
        }
    }

    private val startLiveTimeObserver = object : Observer<Long> {
        override fun onChanged(l: Long) {
            // Forwards each new start time along with whether this is a video chat.
            l?.let {
                minimizeView?.updateStartLiveTime(it, isVideoChat())
            }
        }
    }

    private val cameraStatusObserver = object : Observer<Boolean> {
        override fun onChanged(b: Boolean) {
            b?.let {
                // Camera state only matters for video chats, and for other chat kinds the value is
                // dropped.
                if (isVideoChat()) {
                    minimizeView?.updateCameraStatus(it)
                }
            }
        }
    }

    /**
     * 面具遮罩状态
     */
    private val faceMaskCoverObserver = object : Observer<Boolean> {
        override fun onChanged(b: Boolean) {
            b?.let {
                val targetUserInfo = getTargetUserInfo2()
                // The cover only changes when the target user's gender field is 0; any other
                // value, or no user info, leaves the view untouched.
                if (targetUserInfo?.gender == 0) {
                    KLog.d(TAG2, "showFaceMaskCoverObserver updateMaskCoverStatus $it")
                    minimizeView?.updateMaskCoverStatus(it)
                }
            }
        }
    }

    /**
     * Returns the float window manager's context as a FragmentActivity, or null when there is no
     * context or that activity is finishing or destroyed.
     */
    private fun getActivity(): FragmentActivity? {
        KLog.i(TAG2, "getActivity ${FloatWindowManager.getInstance().context}")
        return FloatWindowManager.getInstance().context?.let {
            var fa: FragmentActivity? = it as FragmentActivity

            if (fa!!.isFinishing || fa.isDestroyed) {
                KLog.i(TAG2, "return null")
                fa = null
            } else {
                KLog.i(TAG2, "return active activity")
            }

            fa
        }
    }

    /**
     * isMinimize is true exactly while this is non-null. It is set in minimize and cleared only in
     * destroyView.
     */
    var minimizeView: MinimizeView? = null
        private set

    override fun minimize(context: Context) {

        KLog.i(TAG2, "minimize $context")

        // Overlays need a runtime grant only from Android M on. Without the grant the user is sent
        // to settings instead of minimizing, and the call screen stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            KLog.i(TAG2, "show draw overlay permission dialog")
            CommonDialog.Builder()
                    .setTitle("浮窗权限未获取")
                    .setContent("你的手机没有授权同城对爱获得浮窗权限，视频通话最小化不能正常使用")
                    .setConfirmText("去开启")
                    .setCancelText("晚点再说")
                    .setCanceledOnTouchOutside(false)
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        override fun onConfirm() {
                            KLog.i(TAG2, "onConfirm $context")
                            // Opens the overlay permission screen for this app's package, and it
                            // is launched only when the context is a FragmentActivity.
                            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                            intent.data = Uri.parse("package:" + RuntimeInfo.packageName)
                            if (context is FragmentActivity) {
                                context.startActivityForResult(intent, 10001)
                            }
                        }
                    })
                    .build()
                    .show(context)
        } else {
            // 注意，此刻并未调用 clearAll 方法
            ComponentManager2.minimize()

            // The calling activity is finished before getActivity runs. If the float window
            // manager holds this same activity, isFinishing makes getActivity return null and no
            // card is shown.
            if (context is FragmentActivity) {
                context.finish()
            }
            val curActivity = getActivity()

            // With no live activity the call screen is gone, but no float window appears and
            // minimizeView stays null.
            if (curActivity != null) {
                KLog.i(TAG2, "minimize initView $curActivity")
                minimizeView = MinimizeView(curActivity)
                // The card size depends on whether the chat is video.
                minimizeView?.updateSize(isVideoChat())

                FloatWindowManager.getInstance().showFloatWindow(minimizeView)
                DataSourceManager.getDataSource(ILinkDS::class.java)?.let {
                    it.getLinkStatusLiveData()?.observeForever(linkStatusObserver)
                    // The current status is pushed at once as well, and it may be null if the
                    // LiveData has no value yet.
                    minimizeView?.updateByLinkStatus(it.getLinkStatusLiveData()?.value, isVideoChat(), isCall())
                    // Remote video is rendered into the card's rfl_video container.
                    it.addRemoteVideoStream(minimizeView?.findViewById<RadiusFrameLayout>(R.id.rfl_video))
                }

                DataSourceManager.getDataSource(IRevenueDS::class.java)?.getStartLiveTimeData()?.observeForever(startLiveTimeObserver)
                // Camera state is observed for every chat kind but seeded into the view only for
                // video chats. A null value counts as camera off.
                DataSourceManager.getDataSource(ILinkDS::class.java)?.targetUserCameraOpenData?.let {
                    it.observeForever(cameraStatusObserver)

                    if (isVideoChat()) {
                        minimizeView?.updateCameraStatus(it.value == true)
                    }
                }

                DataSourceManager.getDataSource(IFaceMaskDS::class.java)?.getShowFaceMaskCoverData()?.observeForever(faceMaskCoverObserver)

                // Close button: while LIVING the user must confirm through ConfirmStopListener. In
                // PRE the pending invite is cancelled when isCall() is true, or refused otherwise,
                // and the chat is then stopped. Any other status stops the chat directly.
                minimizeView?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        KLog.i(TAG2, "minimizeView?.iv_close click")
                        val dataSource = DataSourceManager.getDataSource(ILinkDS::class.java)
                        if (dataSource?.getLinkStatusLiveData()?.value == LinkStatus.LIVING) {
                            //正在通话中，关闭弹出提示
                            CommonDialog.Builder()
                                    .setContent(com.dorvarex.velsanor.framework.util.ContextHolder.getString(R.string.vc_stop_call_confirm))
                                    .setOnConfirmListener(ConfirmStopListener())
                                    .build()
                                    .show((com.dorvarex.velsanor.framework.util.BasicConfig.getNotDestroyedTopActivity() as Context))
                        } else {
                            if (LinkStatus.PRE == DataSourceManager.getDataSource(ILinkDS::class.java)?.getLinkStatusLiveData()?.value) {
                                if (isCall()) {
                                    DataSourceManager.getDataSource(ILinkDS::class.java)?.cancelInvite(true)
                                } else {
                                    DataSourceManager.getDataSource(ILinkDS::class.java)?.refuseInvite()
                                }
                            }
                            //其他情况直接结束
                            DataSourceManager.getDataSource(ILinkDS::class.java)?.stopChat(false)
                        }
                    }
                })

                // Tapping the card body restores the full call screen through CardClickListener,
                // which calls destroyView on this component.
                minimizeView?.findViewById<CardView>(R.id.cv_minimize)?.setOnClickListener(
                        CardClickListener(
                                curActivity,
                                this
                        )
                )

                KLog.i(TAG2, "minimize showFloatWindow")
            }
        }
    }

    override fun isMinimize(): Boolean {
        KLog.i(TAG2, "isMinimize $minimizeView")
        return minimizeView != null
    }

    /**
     * Runs when the link reaches END. The end dialog appears only if the link reports that it had
     * connected, and a missing data source counts as not connected. The window is then removed and
     * every component and data source is destroyed and cleared, while minimizeView keeps its
     * reference.
     */
    fun showResultAndRemoveView() {

        KLog.i(TAG2, "showResultDialogThenRemoveDataAndView hasConnected ${DataSourceManager.getDataSource(ILinkDS::class.java)?.hasConnected()}")

        if (DataSourceManager.getDataSource(ILinkDS::class.java)?.hasConnected().isTrue()) {
            val service = Axis.getService(IVideoChatService::class.java)
            service?.showVCEndDialog(getSid(), getChatType().value, getTargetUid())
            
        }

        FloatWindowManager.getInstance().removeFloatWindow()
        minimizeView?.removeAllViews()
        // Components are destroyed before the data sources are cleared, in the same order as
        // closeLinkWhenInMinimizeByOuter.
        ComponentManager2.destroyAll()
        DataSourceManager.clearAll()
    }

    /**
     * Closes a minimized call from outside the card. It stops the chat, then tears down the same
     * way as showResultAndRemoveView, but with no end dialog.
     */
    override fun closeLinkWhenInMinimizeByOuter() {
        KLog.i(TAG2, "closeLinkWhenInMinimizeByOuter")

        DataSourceManager.getDataSource(ILinkDS::class.java)?.stopChat(false)
        FloatWindowManager.getInstance().removeFloatWindow()
        minimizeView?.removeAllViews()
        ComponentManager2.destroyAll()
        DataSourceManager.clearAll()
    }

    /**
     * Each LiveData is looked up again here, and a data source that is no longer registered is
     * skipped.
     */
    private fun removeObservers() {
        KLog.i(TAG2, "removeObservers")
        DataSourceManager.getDataSource(ILinkDS::class.java)?.getLinkStatusLiveData()?.removeObserver(linkStatusObserver)
        DataSourceManager.getDataSource(IRevenueDS::class.java)?.getStartLiveTimeData()?.removeObserver(startLiveTimeObserver)
        DataSourceManager.getDataSource(ILinkDS::class.java)?.targetUserCameraOpenData?.removeObserver(cameraStatusObserver)
        DataSourceManager.getDataSource(IFaceMaskDS::class.java)?.getShowFaceMaskCoverData()?.removeObserver(faceMaskCoverObserver)
    }

    /**
     * Detaches the observers and drops minimizeView so isMinimize becomes false. It does not
     * remove the float window, which CardClickListener does right after.
     */
    override fun destroyView() {

        getActivity()?.let {
            KLog.i(TAG2, "destroyView $it")
        }

        removeObservers()

        minimizeView = null
    }

    /**
     * Left empty because this component builds its view in minimize rather than in the init hooks.
     */
    override fun initData() {
    }

    override fun initViews() {
    }

    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
    }

}
