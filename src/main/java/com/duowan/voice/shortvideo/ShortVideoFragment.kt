/*
 * Hosts a tab that waits for the current user's info, then chooses a single child fragment
 * (ShortVideoPlayFragment or ShortVideoListFragment) and lays out two status views around it.
 * initData observes the user info, and each non-null update goes to initShortVideoStatusView. That
 * method builds the child and sets margins and padding only while currentFragment is null, but it
 * refreshes the valid status views on every update. onResume and onPause toggle isResumed, so
 * updateVideoStatus, which the status-view callbacks also use, runs the animator only while
 * resumed. A LogoutEvent clears the activity-scoped view model and nulls currentFragment, so the
 * next user info builds the child again.
 */
package com.duowan.voice.shortvideo

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aivacom.tcduiai.R
import com.duowan.voice.shortvideo.list.ShortVideoListFragment
import com.duowan.voice.shortvideo.play.ShortVideoPlayFragment
import com.duowan.voice.shortvideo.upload.StatusViewAnimator
import com.duowan.voice.shortvideo.upload.view.LongVideoStatusView
import com.duowan.voice.shortvideo.upload.view.TinyVideoStatusView
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.abtest.api.IABTestService
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.platform.IFragmentObserver
import com.dorvarex.velsanor.framework.util.isValid
import com.dorvarex.velsanor.framework.util.DensityUtils
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog

class ShortVideoFragment: AbsBaseFragment() {

    /**
     * Set in onResume and cleared in onPause, so updateVideoStatus skips the animator while the
     * fragment is not resumed.
     */
    private var isResumed: Boolean = false
    //缓存的状态栏高度
    private var cachedStatusBarHeight: Int = -1
    /**
     * The child placed in fl_short_video_content; while it is null, the next user info picks and
     * installs a new child.
     */
    private var currentFragment: IFragmentObserver? = null
    /**
     * Stays null until the first user info is handled, then is true only for gender 1; it is
     * passed to the animator as is.
     */
    private var isMale: Boolean? = null
    /**
     * Taken from the activity's ViewModelProvider, so the same instance is returned to any
     * fragment of that activity that asks for this class.
     */
    private var viewModel: ShortVideoViewModel? = null
    private var isShortVideoPlay: Boolean = false
    
    /**
     * -1 marks "not yet measured", so only the first call needs an attached activity and later
     * calls reuse the cached value.
     */
    private fun getStatusBarHeight(): Int {
        if (cachedStatusBarHeight == -1) {
            cachedStatusBarHeight = DensityUtils.getStatusBarHeight(requireActivity())
        }
        return cachedStatusBarHeight
    }

    override fun getTags(): String {
        return TAG
    }

    companion object{
        private const val TAG = "ShortVideoFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_short_video
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.i(TAG, "onCreate:$this")
        // Registers this fragment's @MessageBinding handlers; onDestroy unregisters it, so logout
        // events arrive only between onCreate and onDestroy.
        SlyRegistry.register(this)
        viewModel = ViewModelProvider(requireActivity()).get(ShortVideoViewModel::class.java)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // The observer is bound to this fragment's lifecycle; if the service is missing, no child
        // fragment is ever created.
        Axis.getService(IUserService::class.java)?.observeCurrentUserInfo(this, object : Observer<VelsanorUser.UserInfo?> {
            override fun onChanged(info: VelsanorUser.UserInfo?) {
                KLog.i(TAG, "observeCurrentUserInfo$info")
                if(info != null) {
                    initShortVideoStatusView(info)
                }
            }
        })
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTabDoubleClick() {
        super.onTabDoubleClick()
        // Skips forwarding when the fragment is not attached to an activity.
        if(!isAdded)return
        currentFragment?.onTabDoubleClick()
    }

    private fun initShortVideoStatusView(info: VelsanorUser.UserInfo?) {
        KLog.i(TAG, "initShortVideoStatusView isShortVideoPlayTab")
        if(currentFragment == null) {
            // A missing AB test service counts as false, which selects the list mode.
            isShortVideoPlay = Axis.getService(IABTestService::class.java)?.isShortVideoPlayTab == true
            if(info != null) {
                // Gender 0 overrides the AB flag; for example, flag true with gender 0 still
                // installs ShortVideoListFragment.
                if (info.gender == 0) {
                    isShortVideoPlay = false
                }
            }
            currentFragment = if (isShortVideoPlay) {
                ShortVideoPlayFragment.newInstance(ShortVideoParam(ShortVideoType.TYPE_HOME)) as IFragmentObserver
            } else {
                ShortVideoListFragment() as IFragmentObserver
            }
            // commitAllowingStateLoss lets the replace run even after the state has been saved, at
            // the risk of the transaction being lost on restore.
            childFragmentManager.beginTransaction().replace(R.id.fl_short_video_content, currentFragment!!.getFragment()).commitAllowingStateLoss()
            KLog.i(TAG, "initShortVideoStatusView isShortVideoPlayTab $isShortVideoPlay")
            isMale = (info != null && info.gender == 1)
            if (isShortVideoPlay) {
                // Example: a 24px status bar gives a top margin of 48px plus dp2px(9).
                ViewUtils.setMarginTop(requireView().findViewById(R.id.msv_play), getStatusBarHeight() * 2 + DensityUtils.dp2px(9))
                ViewUtils.setMarginTop(requireView().findViewById(R.id.msv_list), 0)
                requireView().findViewById<FrameLayout>(R.id.fl_short_video_content).setPadding(0, 0, 0, 0)
                requireView().findViewById<RelativeLayout>(R.id.rl_content).setPadding(0, 0, 0, 0)
                requireView().findViewById<TinyVideoStatusView>(R.id.msv_play).initConfig(isShortVideoPlay, (info != null && info.gender == 1)) {
                    updateVideoStatus()
                }
                requireView().findViewById<LongVideoStatusView>(R.id.msv_list).apply {
                    visibility = View.GONE
                }
                requireView().findViewById<TinyVideoStatusView>(R.id.msv_play).apply {
                    visibility = View.VISIBLE
                }
            } else {
                KLog.i(TAG, "getStatusBarHeight" + DensityUtils.getStatusBarHeight(requireActivity()))
                // In list mode, gender 1 shows the tiny view with 48dp of content padding; any
                // other gender shows the long view with a 48dp margin and 96dp of content padding.
                if (info != null && info.gender == 1) {
                    requireView().findViewById<TinyVideoStatusView>(R.id.msv_play).initConfig(isShortVideoPlay, true) {
                        updateVideoStatus()
                    }
                    requireView().findViewById<LongVideoStatusView>(R.id.msv_list).apply {
                        visibility = View.GONE
                    }
                    requireView().findViewById<TinyVideoStatusView>(R.id.msv_play).apply {
                        visibility = View.VISIBLE
                    }
                    requireView().findViewById<FrameLayout>(R.id.fl_short_video_content).setPadding(0, DensityUtils.dp2px(48), 0,0)
                } else {
                    requireView().findViewById<LongVideoStatusView>(R.id.msv_list).initConfig {
                        updateVideoStatus()
                    }
                    requireView().findViewById<TinyVideoStatusView>(R.id.msv_play).apply {
                        visibility = View.GONE
                    }
                    requireView().findViewById<LongVideoStatusView>(R.id.msv_list).apply {
                        visibility = View.VISIBLE
                    }
                    KLog.i(TAG, "initShortVideoStatusView msv_list " + requireView().findViewById<LongVideoStatusView>(R.id.msv_list).height)
                    requireView().findViewById<LongVideoStatusView>(R.id.msv_list).apply {
                        ViewUtils.setMarginTop(this, DensityUtils.dp2px(48))
                    }
                    requireView().findViewById<FrameLayout>(R.id.fl_short_video_content).setPadding(0, DensityUtils.dp2px(96), 0, 0)
                }
                // Only list mode pads the root, with twice the status bar height on top and 54dp
                // at the bottom; play mode zeroes this padding.
                requireView().findViewById<RelativeLayout>(R.id.rl_content).setPadding(0, getStatusBarHeight() * 2, 0, DensityUtils.dp2px(54))
            }
        }
        //refresh tab数据
        if(requireView().findViewById<LongVideoStatusView>(R.id.msv_list).isValid()) {
            // Reached on every non-null user-info update, not only the first, so the status views
            // refresh each time the info changes.
            requireView().findViewById<LongVideoStatusView>(R.id.msv_list).refresh()
        }
        if(requireView().findViewById<TinyVideoStatusView>(R.id.msv_play).isValid()) {
            requireView().findViewById<TinyVideoStatusView>(R.id.msv_play).refresh()
        }
    }

    override fun onResume() {
        isResumed = true
        // isResumed is set first because updateVideoStatus checks it; the animation then starts
        // before super.onResume.
        updateVideoStatus()
        super.onResume()
    }

    private fun updateVideoStatus() {
        if(isResumed) {
            // A new animator is created on each call, and isMale may still be null if no user info
            // has been handled yet.
            StatusViewAnimator().animate(requireView().findViewById<TinyVideoStatusView>(R.id.msv_play), requireView().findViewById<LongVideoStatusView>(
                    R.id.msv_list),isMale)
        }
    }

    override fun onPause() {
        isResumed = false
        super.onPause()
    }

    override fun onTabSelect() {
        super.onTabSelect()
        reportTabSelect()
    }

    /**
     * Sends a fixed Hiido event on each tab selection; nothing is sent if the service is absent.
     */
    private fun reportTabSelect() {
        Axis.getService(IHiido::class.java)?.sendEvent("58010", "0001")
    }

    override fun onDestroy() {
        super.onDestroy()
        KLog.i(TAG, "onDestroy")
        SlyRegistry.unregister(this)
    }

    /**
     * Called through ShortVideoFragment$$SlyBinder; the old child stays in the container until the
     * next user info replaces it.
     */
    @MessageBinding
    fun onLogoutEvent(event: LogoutEvent) {
        KLog.i(TAG, "onLogoutEvent")
        viewModel?.clearData()
        currentFragment = null
    }

}
