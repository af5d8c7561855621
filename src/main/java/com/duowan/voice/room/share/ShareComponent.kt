/*
 * Puts a share button into a container view and opens a share dialog for the current room when it
 * is tapped. Set a live container before calling initViews, which builds the RoomShareView in the
 * host activity, links its click to showShareDialog and passes room link status updates to it. The
 * dialog takes its data from the share config, the room owner's info and the channel info.
 * destroyView removes the click listener and releases the container.
 */
package com.duowan.voice.room.share

import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup

import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.room.share.view.RoomShareView
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.share.api.ShareDataBean
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.duowan.voice.room.utils.EntranceUrlBuilder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

class ShareComponent(private var containerView: ViewGroup?): ShareDS(), IShareComponent {
    private val logTag = "ShareComponent"

    private var shareView: RoomShareView? = null

    /**
     * Returns the container's context as a FragmentActivity. Returns null when there is no
     * container or when the activity is finishing or destroyed, so callers skip UI work.
     */
    private fun getHostActivity():FragmentActivity? {
        var activity:FragmentActivity? = null
        if (containerView != null && containerView?.context != null) {
            // The container's context must be a FragmentActivity, because any other context makes
            // this cast throw.
            activity = containerView?.context as FragmentActivity
            if (activity.isFinishing || activity.isDestroyed) {
                activity = null
            }
        } else {
            activity = null
        }
        return activity
    }

    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        // Later calls to getHostActivity, initViews and showShareDialog use this view. Passing
        // null makes each of them do nothing.
        containerView = viewGroup
    }

    override fun initData() {
    }

    override fun initViews() {
        // Nothing is built if there is no live host activity, and only the log line below runs.
        getHostActivity()?.let { activity->
            shareView = RoomShareView(activity)
            containerView?.addView(shareView)

            shareView?.setActionListener(object : RoomShareView.ShareClickListener {
                override fun onShareClick() {
                    KLog.i(logTag, "onShareClick")
                    showShareDialog()
                }
            })

            // The activity is the lifecycle owner here, so status updates reach the view only
            // while that activity's lifecycle allows.
            getRoomLinkDS()?.linkStatus?.observe(activity) { it ->
                shareView?.updateLinkStatus(it)
            }
        }
        KLog.i(logTag, "initViews")
    }

    private fun showShareDialog() {
        val activity = getHostActivity() ?: return
        val hiido = Axis.getService(IHiido::class.java)
        // This analytics event is sent before the config and owner checks, so it fires even when
        // no dialog appears.
        hiido?.sendEvent("20701", "0021","1")
        val shareObj = AppConfigV2.getObject(AppConfigKey.SHARE_DATA, ShareDataBean::class.java) ?: return
        // Sharing needs the room owner's info; without it nothing is shown.
        val owUserInfo = DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.owUserInfo?.value ?: return
        val nickName = owUserInfo.nickName ?: ""
        // If channel info is missing, an empty ChannelLiveInfo is used, so the cover URL and title
        // take its defaults and the dialog still opens.
        val channelLiveInfo = DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.linkWatchApi?.liveRoomInfo?.channelInfo ?: LpfLiveinfo.ChannelLiveInfo()
        val chatType = chatType.value
        val blinddate = Axis.getService(IBlinddate::class.java)
        // If no IBlinddate service is registered, nothing is shown. If the config's default
        // country has no text, an empty string is used.
        blinddate?.showShareDialog(
            activity,
            EntranceUrlBuilder.buildEntranceUrl(shareObj.sharelinkurl, chatType, sid,channelLiveInfo.uploadCoverUrl,channelLiveInfo.title),
            shareObj.multilaunage[shareObj.defaultcountry] ?: "",
            channelLiveInfo.uploadCoverUrl,
            "",
            0,
            // share description text resource, formatted with the owner's nickname
            String.format(RuntimeInfo.sAppContext.getString(2131691533), nickName),
            EntranceUrlBuilder.formatEntranceRoute(chatType, sid,false),
            isFromLiveRoom = true)
    }

    override fun destroyView() {
        // The listener is cleared only while the host activity is still alive, but the container
        // reference is dropped in every case.
        getHostActivity()?.let { activity ->
            KLog.i(logTag, "destroyView $activity")
            shareView?.setActionListener(null)
        }
        containerView = null
    }
}
