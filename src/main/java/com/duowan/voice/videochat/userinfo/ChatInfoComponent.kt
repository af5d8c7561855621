/*
 * Shows the call partner's info in a view that it adds to a host container, and switches that view
 * between the pre-call, live and end states as the link status changes. It extends
 * UserInfoDataSource, so the user info it renders comes from that class's LiveData. initViews must
 * run before initData so that the observers have a view to update. Both observers are tied to the
 * host activity's lifecycle. destroyView clears the view and container references.
 */
package com.duowan.voice.videochat.userinfo

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkStatus
import com.duowan.voice.videochat.userinfo.view.ChatUserInfoView
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.IBlinddate
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class ChatInfoComponent(private var containerView: ViewGroup?) : UserInfoDataSource(), IUserInfoComponent {

    private val logTag = "InfoComponent"
    private var userInfoView: ChatUserInfoView? = null

    private var liveStarted = false


    /**
     * Returns null while the activity is finishing or destroyed, so initViews, initData and
     * destroyView then do nothing. The container's context must be a FragmentActivity or null, or
     * the cast throws.
     */
    private fun getHostActivity(): FragmentActivity? {
        val activity = containerView?.context as FragmentActivity?
        return if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            null
        } else {
            activity
        }
    }

    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }

    override fun initViews() {
        getHostActivity()?.let {
            userInfoView = ChatUserInfoView(it, isCall = isCall(), chatType = chatType)
            containerView?.addView(userInfoView)
        }
    }

    override fun initData() {
        getHostActivity()?.let {
            val liveDS = DataSourceManager.instance.getDataSource(ILinkDS::class.java)
            // Null statuses are ignored. Statuses without a branch leave the view unchanged.
            liveDS?.linkStatusLiveData?.observe(it, Observer { status ->
                if (status == null) return@Observer
                when (status) {
                    LinkStatus.PRE -> {
                        userInfoView?.showPreInfoView()
                    }
                    LinkStatus.LIVING -> {
                        userInfoView?.hidePreInfoView()
                        liveStarted = true
                    }
                    LinkStatus.END -> {
                        userInfoView?.hidePreInfoView()
                        // The pre-call views are hidden first, so only the end views stay visible.
                        showEndView()
                    }
                    else -> {
                    }
                }
            })

            // Every delivered value, including the one that loadData sets, refreshes the avatar,
            // background and nickname.
            getTargetUserInfoData()?.observe(it, Observer { uInfo ->
                if (uInfo == null) return@Observer
                userInfoView?.setTargetUserData(uInfo)
            })

        }
    }

    private fun showEndView() {
        // If no IBlinddate service is registered, the call is skipped and the end view is still
        // shown.
        Axis.service<IBlinddate>()?.setIsInBlinddateRoom(false, 5)
        userInfoView?.showChatInfoEndView()
    }

    override fun destroyView() {
        getHostActivity()?.let {
            KLog.i(logTag, "destroyView $it")
            // Removes the user-info observers registered under this activity.
            getTargetUserInfoData().removeObservers(it)
        }
        // These references are cleared even when the activity is already gone.
        userInfoView = null
        containerView = null
    }
}
