/*
 * Hosts the face-detection tip overlay inside a container view and wires it to live data inherited
 * from FaceMonitorDataSource. initViews resolves the host activity from the container's context.
 * When that activity is usable, it builds the tip view for non-male users, then observes link
 * status, the report trigger and the camera-open flag with the activity as lifecycle owner. The
 * trigger shows or hides the tip and sends an analytics event when shown. destroyView releases the
 * tip view and the trigger observers, then drops the container.
 */
package com.duowan.voice.videochat.facemonitor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkStatus
import com.duowan.voice.videochat.utils.NullSafeUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class FaceMonitorComponent constructor(containerView: ViewGroup?) : FaceMonitorDataSource(), IFaceMonitorComponent {
    /**
     * Set at construction and replaceable through changeContainerViewGroup; every activity lookup
     * goes through it.
     */
    var containerView: ViewGroup? = containerView
        private set
    private var tipsView: ShowFaceTipsView? = null

    companion object {}

    override fun initViews() {
        val activity: FragmentActivity? = getHostActivity()
        if (activity != null) {
            val userService: IUserService? = Axis.service(IUserService::class.java)
            val isMale = NullSafeUtils.isTrue(userService?.currentIsMale())
            // Only non-male users get the tip view; for others tipsView stays null, so later
            // visibility updates and destroy calls on it do nothing.
            if(isMale.not()){
                ShowFaceTipsView(activity).apply {
                    tipsView = this
                    setClickListener(object : ShowFaceTipsView.OnTipsClickListener {
                        override fun onCloseClick() {
                            KLog.i("FaceMonitorComponent", "点击关闭露脸提示 currentLiveTime:${currentLiveTime}")
                            lastNotifySecond = currentLiveTime
                            // The tip is hidden rather than removed, so a later true from
                            // reportTriggerData can show it again.
                            tipsView?.visibility = View.GONE
                        }
                    })
                    // The tip is added hidden and becomes visible only when reportTriggerData
                    // emits true.
                    containerView?.addView(this)
                    visibility = View.GONE
                }
            }
            // When the link ends the whole container is cleared, tip view included; the activity
            // check skips this once the host is finishing or destroyed.
            DataSourceManager.getDataSource<ILinkDS>()?.linkStatusLiveData?.observe(activity, Observer {
                when(it){
                    LinkStatus.END->{
                        if(getHostActivity() != null)
                            containerView?.removeAllViews()
                    }
                    else -> {}
                }
            })
            reportTriggerData?.observe(activity, Observer {
                tipsView?.visibility = if(it) View.VISIBLE else View.GONE
                // Each true emission sends one analytics event carrying getTargetUid() and
                // getSid() as strings.
                if(it) Axis.service(IHiido::class.java)?.sendEvent("55004", "0006", Property().apply {
                    putString("key1", getTargetUid().toString())
                    putString("key2", getSid().toString())
                })
            })
            DataSourceManager.getDataSource<ILinkDS>()?.isCameraOpen()?.observe(activity, Observer {
                // Mirrors the link's camera state into the inherited cameraOpen field.
                cameraOpen = it
            })
        }
        // Runs even when no activity was found, so monitoring starts without the tip view or
        // observers.
        initFaceMonitor()
        KLog.i("FaceMonitorComponent", "initViews")
    }

    override fun initData() {

    }

    override fun destroyView() {
        tipsView?.destroy()
        tipsView = null
        // Observers are removed only while the activity is still alive, because getHostActivity
        // returns null once it is finishing or destroyed.
        getHostActivity()?.let {activity->
            targetHasFaceLiveData?.removeObservers(activity)
            reportTriggerData?.removeObservers(activity)
        }
        // With the container gone, later getHostActivity calls return null.
        containerView = null
    }

    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        this.containerView = viewGroup
    }

    /**
     * Returns null when there is no container or the activity is finishing or destroyed; the
     * context is cast directly, so the container must belong to a FragmentActivity.
     */
    private fun getHostActivity(): FragmentActivity? {
        val context: Context? = containerView?.context
        val activity: FragmentActivity = (context ?: return null) as FragmentActivity
        activity?.let {
            if(activity.isFinishing || activity.isDestroyed){
                return null
            }
        }
        return activity
    }
}
