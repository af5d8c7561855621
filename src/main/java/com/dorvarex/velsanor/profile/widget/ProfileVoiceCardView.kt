/*
 * Shows the first voice clip of a profile as a card. The card plays or pauses that clip through
 * the media service, shows a spinner until the first clip is ready, and counts the remaining
 * seconds down while it plays. update() resets the card and then picks a layout from two things:
 * whether the profile belongs to the signed-in user and whether any clip exists. While attached,
 * the view observes the host activity's lifecycle so that pausing the activity also pauses
 * playback. Every path casts the context to ProfileActivity, so the view must be hosted there.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.mediaservice.api.AudioPlayStateListener
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.profile.ProfileActivity
import com.dorvarex.velsanor.voicecard.VoiceCardActivity

import kotlin.jvm.JvmOverloads

import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.ActivityUtils

/**
 * 音频名片
 */
class ProfileVoiceCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    companion object {
        private const val TAG = "ProfileVoiceCardView"
        private const val SVGA_VOICE_CARD_PLAY = "voice_card_play.svga"
    }

    /**
     * Set by update() when the profile uid equals the signed-in uid; prepared() reads it to decide
     * between showing the edit button and hiding the operate area.
     */
    private var isSelf = false
    /**
     * Becomes true on the first prepared() callback and nothing here resets it, so later plays
     * skip the spinner and start the voice animation at once.
     */
    private var isAudioPrepared = false // 音频是否已准备好
    /**
     * Kept in a field so that stopLoadingAnimation() and onDetachedFromWindow() can cancel the
     * spinner; each new loading run replaces it.
     */
    private var animation: RotateAnimation? = null

    private var gender = 0 //事件统计用，用户的性别
    private var uid = 0L //事件统计用，当前页用户的uid

    init {
        // The layout is inflated with this view as its root, and every findViewById call below
        // relies on the ids it defines.
        LayoutInflater.from(context).inflate(R.layout.layout_profile_voice_card, this)
        setupTimeView()
    }

    private fun setupTimeView() {
        val tvTime = findViewById<TextView>(R.id.tv_time)
        // Only the countdown text gets the custom typeface from FontCache.
        tvTime?.typeface = FontCache.getTypeface("DINCond-Black.otf")
    }

    override fun onAttachedToWindow() {
        // The observer is added here and removed in onDetachedFromWindow, so lifecycle events
        // reach the view only while it is in a window.
        super.onAttachedToWindow()
        (context as ProfileActivity).lifecycle.addObserver(this)
    }


    /**
     * When the activity pauses, a playing clip is paused and the icon goes back to its play image;
     * nothing happens if the service is missing or nothing is playing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Axis.getService(IMediaService::class.java)?.let {
            val lifeCycleOwner = context as ProfileActivity
            // 2: 正在播放
            val isAudioPlaying = it.audioPlayerState(lifeCycleOwner) == 2
            if (isAudioPlaying) {
                it.pauseAudioPlay(lifeCycleOwner)
                (findViewById<ImageView>(R.id.iv_voice).drawable as AnimationDrawable).stop()
                // Other methods later cast this same resource to AnimationDrawable, so
                // profile_ic_voice_play must stay a frame animation.
                findViewById<ImageView>(R.id.iv_voice).setImageResource(R.drawable.profile_ic_voice_play)
            }
        }
    }


    /**
     * The card is rebuilt from scratch on each call: any earlier clip is stopped first, then all
     * children are made visible again, because the previous call may have hidden some. Only
     * voiceCards[0] is used. Example: own profile with no clips hides the icon, time, edit button
     * and operate area and turns the whole card into a link to the editor; another user with no
     * clips hides the whole card.
     */
    fun update(voiceCards: Array<VelsanorUser.MultiMedia>, userId: Long, gender: Int) {
        stopVoice()
        showAllViews()
        isSelf = userId == AuthModelHolder.getCurrentUid()
        uid = userId
        this.gender = gender
        if (isSelf) {
            if (voiceCards.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.iv_voice).visibility = View.GONE
                findViewById<TextView>(R.id.tv_time).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_edit).visibility = View.GONE
                ViewUtils.hide(findViewById<RelativeLayout>(R.id.rl_operate))
                // On the user's own empty card, tapping anywhere opens the voice card editor and
                // sends an analytics event.
                findViewById<ConstraintLayout>(R.id.ll_voice_card).setOnClickListener {
                    openVoiceCardPage()
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20203",
                        "0004", "5", if (userId == AuthModelHolder.getCurrentUid()) "" else userId.toString()
                    )
                }
            } else {
                findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
                findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
                // The duration is shown in whole seconds, so a duration of 15 becomes "15s".
                findViewById<TextView>(R.id.tv_time).text = "%ds".format(voiceCards[0].duration)
                // Tapping the card toggles between play and pause through playVoice3.
                findViewById<ConstraintLayout>(R.id.ll_voice_card).setOnClickListener {
                    playVoice3(voiceCards[0])
                }
                // A card that already has a clip keeps a separate edit button that opens the
                // editor.
                findViewById<ImageView>(R.id.iv_edit).setOnClickListener {
                    openVoiceCardPage()
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20203",
                        "0004", "6", if (userId == AuthModelHolder.getCurrentUid()) "" else userId.toString()
                    )
                }
            }
        } else {
            if (voiceCards.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
                findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_edit).visibility = View.GONE
                findViewById<TextView>(R.id.tv_time).text = "%ds".format(voiceCards[0].duration)
                findViewById<ConstraintLayout>(R.id.ll_voice_card).setOnClickListener {
                    playVoice3(voiceCards[0])
                }


                // post queues the click until the view has been laid out. performClick then runs
                // the same listener as a real tap, so another user's clip starts playing on its
                // own, while the user's own clip never does.
                findViewById<ConstraintLayout>(R.id.ll_voice_card)?.post {
                    //正在1v1通话或已加入房间的时候，不自动播放
                    if (!ViewUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isIn1v1Function()) &&
                        !ViewUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.hasJoinRoom())
                    ) {
                        findViewById<ConstraintLayout>(R.id.ll_voice_card)?.performClick()
                    }

                }


            }
        }
    }

    /**
     * The checks run in order: a valid top activity, then no 1v1 call, then no joined room; each
     * failure shows a toast and stops. Once all pass, a tap pauses a playing clip and starts
     * playback otherwise.
     */
    private fun playVoice3(voiceCard: VelsanorUser.MultiMedia)  {
        if (!ActivityUtils.isActivityValid(RuntimeInfo.getTopActivity())) {
            ToastUtil.showToastRes(R.string.toast_network_unvailable)
            return
        }
        //如果正在1v1，进行通话表示不能进行播放
        if (ViewUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isIn1v1Function())) {
            ToastUtil.showToast("正在通话中，此功能暂无法使用")
            return
        }

        //如果已加入房间，不能进行播放
        if (ViewUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.hasJoinRoom())) {
            ToastUtil.showToastRes(R.string.str_cannot_watch_digtialman_living)
            return
        }

        // Before the first prepared() callback, the spinner takes the place of the edit button.
        if (!isAudioPrepared) {
            findViewById<ImageView>(R.id.iv_edit).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_loading).visibility = View.VISIBLE
            startLoadingAnimation()
        }


        // The activity is passed to the media service as the owner of the playback.
        context.run {
            val owner = this as ProfileActivity
            Axis.getService(IMediaService::class.java)?.let { mediaSvc ->
                // 2: 正在播放
                val isAudioPlaying = mediaSvc.audioPlayerState(owner) == 2
                if (isAudioPlaying) {
                    mediaSvc.pauseAudioPlay(owner)
                    (findViewById<ImageView>(R.id.iv_voice).drawable as AnimationDrawable).stop()
                    findViewById<ImageView>(R.id.iv_voice).setImageResource(R.drawable.profile_ic_voice_play)
                } else {
                    // prepared() starts the voice animation only the first time, so replays must
                    // start it here.
                    if (isAudioPrepared) {
                        startVoiceAnimation()
                    }
                    mediaSvc.playAudio(
                        voiceCard.standardUrl,
                        owner,
                        object : AudioPlayStateListener {
                            override fun prepared() {
                                KLog.info(TAG, "playVoice() prepared()")
                                // The guard makes the spinner-to-animation swap run once, on the
                                // first preparation only.
                                if (!isAudioPrepared) {
                                    isAudioPrepared = true
                                    stopLoadingAnimation()
                                    startVoiceAnimation()
                                    // For the user's own card, the edit button hidden at the start
                                    // of loading is shown again; for others, the operate area is
                                    // hidden.
                                    if (isSelf) {
                                        findViewById<ImageView>(R.id.iv_edit).visibility = View.VISIBLE
                                    } else {
                                        ViewUtils.hide(findViewById<RelativeLayout>(R.id.rl_operate))
                                    }
                                }
                            }

                            // Completion and cancellation do the same thing: stop the animation,
                            // restore the play icon and show the full duration again.
                            override fun onComplete() {
                                (findViewById<ImageView>(R.id.iv_voice).drawable as AnimationDrawable).stop()
                                findViewById<ImageView>(R.id.iv_voice).setImageResource(R.drawable.profile_ic_voice_play)
                                findViewById<TextView>(R.id.tv_time)?.run {
                                    text = "%ds".format(voiceCard.duration)
                                }
                            }

                            override fun onCancel() {
                                (findViewById<ImageView>(R.id.iv_voice).drawable as AnimationDrawable).stop()
                                findViewById<ImageView>(R.id.iv_voice).setImageResource(R.drawable.profile_ic_voice_play)
                                findViewById<TextView>(R.id.tv_time)?.run {
                                    text = "%ds".format(voiceCard.duration)
                                }
                            }

                            override fun onPlayTick(tickSecond: Int, totalSecond: Int) {
                                // The countdown comes from the clip's stored duration, not
                                // totalSecond. Example: duration 15 and tick 4 show "11s". A
                                // negative result is skipped, leaving the last value on screen.
                                val leftSec = voiceCard.duration - tickSecond
                                if (leftSec >= 0) {
                                    findViewById<TextView>(R.id.tv_time)?.run {
                                        text = "%ds".format(leftSec)
                                    }
                                }
                            }
                        })
                    // This event is sent only when playback starts, not when pausing; it carries
                    // "1" for the user's own card and "2" otherwise, plus gender and uid.
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20203",
                        "0014", if (isSelf) "1" else "2", gender.toString(), uid.toString())
                }
            }
        }
    }

    /**
     * Playback stops whatever state it is in, and the icon is reset; update() calls this before
     * rebuilding the card.
     */
    private fun stopVoice() {
        context.run {
            Axis.getService(IMediaService::class.java)?.let { mediaSvc ->
                mediaSvc.stopAudioPlay(this as ProfileActivity)
                (findViewById<ImageView>(R.id.iv_voice).drawable as AnimationDrawable).stop()
                findViewById<ImageView>(R.id.iv_voice).setImageResource(R.drawable.profile_ic_voice_play)
            }
        }
    }

    private fun startVoiceAnimation() {
        (findViewById<ImageView>(R.id.iv_voice).drawable as AnimationDrawable).start()
    }

    /**
     * The spinner turns a full circle about its own centre every 1000 ms at constant speed and
     * restarts without end; fillAfter keeps its last transform.
     */
    private fun startLoadingAnimation() {
        animation =
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation?.duration = 1000
        animation?.fillAfter = true

        animation?.interpolator = LinearInterpolator()

        animation?.repeatMode = Animation.RESTART
        animation?.repeatCount = Animation.INFINITE

        findViewById<ImageView>(R.id.iv_loading)?.startAnimation(animation)
    }

    /**
     * The animation is both cancelled and cleared before the spinner is hidden, so no rotation is
     * left attached to the view.
     */
    private fun stopLoadingAnimation() {
        animation?.cancel()
        findViewById<ImageView>(R.id.iv_loading)?.clearAnimation()
        findViewById<ImageView>(R.id.iv_loading)?.visibility = View.GONE
    }

    /**
     * The editor is started with the host context.
     */
    private fun openVoiceCardPage() {
        context.apply {
            VoiceCardActivity.start(this)
        }
    }

    /**
     * Makes the card and every child that update() may hide visible again, so each update starts
     * from a fully visible card.
     */
    private fun showAllViews() {
        visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_voice).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_add).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_edit).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_operate).visibility = View.VISIBLE
    }

    /**
     * Cancelling the spinner and removing the observer ensures that a later activity pause no
     * longer reaches a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animation?.cancel()
        (context as ProfileActivity).lifecycle.removeObserver(this)
    }
}
