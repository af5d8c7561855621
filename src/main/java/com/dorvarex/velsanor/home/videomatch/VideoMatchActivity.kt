/*
 * Runs a waiting screen for video matching that scrolls through recommended avatars, rolls tip
 * texts and plays background music until a match is found. onCreate wires view-model observers and
 * views, loads users and tips, requests a match two seconds later and starts a 30-second timer
 * that opens a waiting dialog. The observers drive the screen: the first non-empty user list
 * starts the avatar animation, tips start the roller, music status swaps the icon, and a nonzero
 * matched uid cancels the timer and opens a 1v1 video call. After the first entry, returning to
 * the page finishes it if a 1v1 is active, and otherwise schedules a rematch. Both delayed
 * runnables go through the shared MainHandler, so onDestroy removes them.
 */
package com.dorvarex.velsanor.home.videomatch

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.audioengine.MainHandler
import kotlinx.android.synthetic.main.activity_video_match.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class VideoMatchActivity : BaseActivity() {

    /**
     * Built lazily the first time the timeout fires, then reused on every later timeout.
     */
    private var confirmDialog: CommonDialog? = null
    /**
     * Stays null until the first non-empty user list arrives. Its being non-null is what stops a
     * second animation from being started.
     */
    private var loopAnimator: ValueAnimator? = null
    private var viewModel: VideoMatchViewModel? = null
    /**
     * The last avatar index scrolled to, so the update listener scrolls only when the animated
     * integer changes, not on every frame.
     */
    private var currentPosition = 0
    private var tipsRoller: MatchTipsRoller? = null
    /**
     * Stays true until the delayed first match request has run. While it is true, onResume skips
     * its rematch and resume logic.
     */
    private var isFirstEntry = true
    private val mLoopingAvatarAdapter = LoopingAvatarAdapter(R.layout.item_match_avatar)

    /**
     * Posted by scheduleTimeout, so it runs only when no match has cancelled it within
     * rematchDelay.
     */
    private val dialogRunnable = Runnable {
        showMatchingDialog()
    }

    /**
     * It runs on the shared MainHandler, which can hold it past the activity's life, so the
     * activity's state is checked before matching again.
     */
    private val rematchRunnable = Runnable {
        if (!(isDestroyed || isFinishing)) {
            onRematch()
        } else {
            KLog.info(TAG, "try rematch but host is invalid.")
        }
    }

    /**
     * 30 * 1000 = 30,000 ms, which is 30 seconds.
     */
    private val rematchDelay = 30 * 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(VideoMatchViewModel::class.java)
        setContentView(R.layout.activity_video_match)
        observeViewModel()
        initView()
        fetchInitializeData()
        viewModel?.playBgm(this)
        // The dialog countdown starts when the page opens, not when the first match request is
        // made.
        scheduleTimeout()
        //上报视频匹配页曝光
        Axis.getService(IHiido::class.java)?.sendEvent("30601", "0008")
        viewModel?.playBgm(this)
    }

    private fun scheduleTimeout() {
        // Removing the callback before posting leaves at most one pending dialog callback, even
        // when onRematch restarts the timer.
        MainHandler.getInstance().removeCallbacks(dialogRunnable)
        MainHandler.getInstance().postDelayed(dialogRunnable, rematchDelay)
    }

    private fun fetchInitializeData() {
        viewModel?.loadRecommendUsers()
        viewModel?.loadMatchTips()

        // Launched in lifecycleScope, so the delayed match request is cancelled if the activity is
        // destroyed within the two seconds.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)
            viewModel?.tryMatchUser()
            viewModel?.playBgm(this@VideoMatchActivity)
            // Set only after the first match request, so any onResume before this point changes
            // nothing.
            isFirstEntry = false
        }
    }

    private fun observeViewModel() {

        viewModel?.observeRecommendUsers(this, Observer {
            // Null or empty lists are ignored, and the adapter keeps its previous data.
            if (!it.isNullOrEmpty()) {
                mLoopingAvatarAdapter.setNewData(it)
                // 只启动一次动画即可。
                if (loopAnimator == null) {
                    // Later lists only replace the adapter data. The animator keeps the range and
                    // duration it computed from the first list's size.
                    startLoopingAnimation()
                }
            }
        })

        viewModel?.observeMatchedUid(this, Observer { matchedUid ->
            KLog.info(TAG, "matched user id = $matchedUid")
            // A null or 0 value means no match. Any other uid leaves the page for a 1v1 video call.
            if (matchedUid != null && matchedUid != 0L) {
                KLog.info(TAG, "start1v1WithUid")
                // Cancelling the timeout here stops the waiting dialog from appearing after the
                // page hands off to the call.
                MainHandler.getInstance().removeCallbacks(dialogRunnable)
                pauseLoopingAnimation()
                viewModel?.stopBgm(this)
                Axis.getService(IVideoChatService::class.java)?.start1v1WithUid(
                    this,
                    matchedUid,
                    VideoChatFrom.INVITE_FROM_MASK,
                    ChatType.VIDEO
                )
            }
        })

        viewModel?.observeMatchTips(this, Observer {
            if (!it.isNullOrEmpty()) {
                // The roller is created from the first tip list only. Later lists restart that
                // same roller.
                startRollMatchTips(it)
            }
        })

        viewModel?.observeBgmStatus(this, Observer { isOpen ->
            if (isOpen == true) {
                setBgmOffIcon()
            } else {
                setBgmOnIcon()
            }
        })
    }

    private fun setBgmOnIcon() {
        val icon = ContextHolder.getDrawable(R.drawable.bgm_play)
        video_match_bgm_opr.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
    }

    private fun setBgmOffIcon() {
        val icon = ContextHolder.getDrawable(R.drawable.bgm_pause)
        video_match_bgm_opr.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
    }

    private fun startRollMatchTips(tips: List<String>) {
        KLog.info(TAG, "startRollMatchTips with ${tips.size} tips.")
        if (tipsRoller == null) {
            tipsRoller = MatchTipsRoller(tips, video_matching_tips, 3000)
        }
        tipsRoller?.start()
    }

    private fun pauseLoopingAnimation() {
        KLog.info(TAG, "pauseLoopingAnimation")
        loopAnimator?.pause()
    }

    private fun resumeLoopingAnimation() {
        KLog.info(TAG, "resumeLoopingAnimation")
        loopAnimator?.resume()
    }

    private fun startLoopingAnimation() {
        // Integers run linearly from 0 up to itemCount, and each new value scrolls the list to
        // that index.
        loopAnimator = ValueAnimator.ofInt(0, mLoopingAvatarAdapter.itemCount)
        loopAnimator?.apply {
            interpolator = LinearInterpolator()
            // 1500 ms per avatar. For example, 8 users give 12,000 ms for the whole sweep.
            duration = (mLoopingAvatarAdapter.itemCount * 1500).toLong()
            addUpdateListener { value ->
                val curPosition = (value.animatedValue as Int)
                if (currentPosition != curPosition) {
                    KLog.info(TAG, "animation position = $curPosition")
                    currentPosition = curPosition
                    // This cast depends on the MatchingAvatarLayoutManager set in initView.
                    val targetLayoutManager = animation_holder.layoutManager as MatchingAvatarLayoutManager
                    targetLayoutManager.scrollToAvatar(curPosition, null)
                }
            }
            start()
        }
    }

    private fun initView() {
        animation_holder.adapter = mLoopingAvatarAdapter
        animation_holder.layoutManager = MatchingAvatarLayoutManager(this)
        video_match_exit.noDoubleClickNetJudge {
            finish()
        }
        video_match_bgm_opr.noDoubleClickNetJudge {
            viewModel?.toggleBgm(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Teardown covers the animation, the music and the tip roller, and the pending runnables
        // are removed so neither runs after destruction.
        pauseLoopingAnimation()
        viewModel?.stopBgm(this)
        tipsRoller?.stop()
        MainHandler.getInstance().removeCallbacks(rematchRunnable)
        MainHandler.getInstance().removeCallbacks(dialogRunnable)
    }

    override fun onResume() {
        super.onResume()
        // 第一次跳入该页面的时候，会自动开播放动画及播放bgm。
        if (!isFirstEntry) {
            // The service lookup can return null, and isTrue decides how a null result is read.
            val isIn1v1 = Axis.getService(IVideoChatService::class.java)?.isIn1v1Function()
            // 只播放目标界面的动画，其他时候不需要动。
            if (!isIn1v1.isTrue()) {
                // Removing before posting keeps repeated resumes from stacking several rematch
                // callbacks.
                MainHandler.getInstance().removeCallbacks(rematchRunnable)
                // This 11-second rematch delay is separate from the 30-second dialog timeout.
                MainHandler.getInstance().postDelayed(rematchRunnable, 11000L)
                resumeLoopingAnimation()
                viewModel?.playBgm(this)
            } else {
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun onRematch() {
        KLog.info(TAG, "rematch game...")
        viewModel?.tryMatchUser()
        ToastUtil.showToastRes(R.string.match_game_start)
        // Each rematch restarts the 30-second countdown to the waiting dialog.
        scheduleTimeout()
    }

    private fun showMatchingDialog() {
        // The confirm listener rematches and restarts the timer, while the cancel listener leaves
        // the page.
        if (confirmDialog == null) {
            confirmDialog = CommonDialog.Builder()
                .setContent(getString(R.string.video_match_waiting_tips))
                .setConfirmText(getString(R.string.hold_on))
                .setCanceledOnTouchOutside(false)
                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                    override fun onConfirm() {
                        onRematch()
                        Axis.getService(IHiido::class.java)?.sendEvent("30601", "0009", "2")
                    }
                })
                .setCancelText(getString(R.string.later))
                .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                    override fun onCancel() {
                        finish()
                        Axis.getService(IHiido::class.java)?.sendEvent("30601", "0009", "1")
                    }
                })
                .build()
        }

        // The dialog may already be built at this point, but it is shown only while the activity
        // is still alive.
        if (isDestroyed || isFinishing) {
            return
        }

        // The avatar animation is paused while the dialog is up.
        pauseLoopingAnimation()
        confirmDialog?.show(this)
    }

    companion object {
        val TAG = "VideoMatchActivity"

        fun start(context: Context) {
            // Starts the activity with a plain intent and no extras.
            context.startActivity(Intent(context, VideoMatchActivity::class.java))
        }
    }
}
