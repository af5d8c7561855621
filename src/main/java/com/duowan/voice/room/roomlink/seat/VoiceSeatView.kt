/*
 * Renders a voice-only seat: an avatar with a mic-status medal, a nickname line, a placeholder
 * image and two SVGA views for singing and speaking. The userInfo set by updateData chooses
 * between the occupied look and the empty look. updateSingingStatus, updateSeatStatus and
 * updateDefaultUI then switch the nickname between gradient singing text and plain text, and
 * choose which animation runs. They use the singing view's visibility as the shared "is singing"
 * flag. Video, size, frame, weak-network, blur, volume and gift hooks do nothing here, and
 * animations are stopped on detach.
 */
package com.duowan.voice.room.roomlink.seat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.SvgaUtil
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.opensource.svgaplayer.SVGAImageView
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

class VoiceSeatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SeatView(context, attrs, defStyleAttr) {

    private val TAG = "VoiceSeatView"

    /**
     * Set by updateFirstFrameRenderCallbacked and reset to false whenever the seat is emptied;
     * this class never reads it.
     */
    var isFirstFrameRenderCallbacked: Boolean = false
    /**
     * Empty until updateDefaultUI builds it from index; it is shown as the nickname while the seat
     * has no user.
     */
    var defaultText: String? = ""

    init {

        // Attributes are read before inflation; a missing isHost gives false and a missing index
        // gives 0.
        val array = context.obtainStyledAttributes(attrs, com.duowan.voice.videochat.R.styleable.RoomSeatView, defStyleAttr, 0)
        isHost = array.getBoolean(com.duowan.voice.videochat.R.styleable.RoomSeatView_isHost, false)
        index = array.getInteger(com.duowan.voice.videochat.R.styleable.RoomSeatView_index, 0)


        LayoutInflater.from(context).inflate(R.layout.room_voice_seat_item, this)
        array.recycle()
        // The listener gets userInfo as it is when the click happens, not when the listener was
        // set.
        findViewById<RelativeLayout>(R.id.rl_root).setOnClickListener {
            onSeatClickListener?.onSeatClick(userInfo)
        }

    }

    override fun updateSeatType(seatType: ChatType) {
        KLog.info(TAG, "updateSeatType $seatType")
        this.seatType = seatType
    }

    override fun setGiftValue(value: Long?) {}

    override fun updateData(userInfo: VelsanorUser.UserInfo?, isGamePlaying: Boolean?) {
        KLog.info(TAG, "updateData, userInfo = ${userInfo?.nickName}.")
        // While a game is playing, replacing one user with another is ignored and the old user
        // stays. Clearing the seat (null) or filling an empty seat still goes through. For
        // example, current A, new B and isGamePlaying true returns early, while isGamePlaying null
        // proceeds.
        if (this.userInfo != null && userInfo != null) {
            if (isGamePlaying == true) {
                KLog.info(TAG, "Game is play. ignore normal mic seat data set.")
                return
            }
        }

        this.userInfo = userInfo
        if (userInfo != null) {
            // The tag carries the uid while occupied and 0 when empty, so the view can be matched
            // to a user.
            this.tag = userInfo.uid
            findViewById<AvatarView>(R.id.av_avatar).visibility = View.VISIBLE

            val tvNickname = findViewById<TextView>(R.id.tv_nickname)
            if (tvNickname != null) {
                // Singing state comes from the singing view's visibility, so the nickname matches
                // an animation that is already running.
                var isSinging = findViewById<SVGAImageView>(R.id.iv_singing)?.visibility == View.VISIBLE
                if (isSinging) {
                    showSingingText(tvNickname)
                } else {
                    cancelSingingText(tvNickname)
                }
                tvNickname?.invalidate()
            }

            findViewById<AvatarView>(R.id.av_avatar).updateAvatarUrl(userInfo.avatarUrl)
            findViewById<ImageView>(R.id.iv_default).visibility = View.GONE

            findViewById<AvatarView?>(R.id.av_avatar)?.updateMedalSize(ScreenUtil2.dpToPx(18).toFloat(), ScreenUtil2.dpToPx(18).toFloat())

        } else {
            this.tag = 0
            isFirstFrameRenderCallbacked = false
            findViewById<TextView>(R.id.tv_nickname)?.let {
                it.text = defaultText
                val paint = it.paint
                // Clears any singing gradient; without this the default text would keep the
                // gradient colours.
                paint.shader = null
                it.invalidate()
            }
            findViewById<AvatarView>(R.id.av_avatar).visibility = View.INVISIBLE
            // An empty seat shows no mic medal, whatever updateSeatStatus set before.
            findViewById<AvatarView>(R.id.av_avatar).getMedalView().visibility = View.GONE
            findViewById<ImageView>(R.id.iv_default).visibility = View.VISIBLE
        }
    }

    override fun updateSize(seatVideoWidth: Int, seatVideoHeight: Int) {
    }

    private fun showSingingText(tvNickname: TextView?) {
        KLog.info(TAG, "showSingingText")
        tvNickname?.let {
            it.text = RuntimeInfo.appContext().getString(R.string.room_mic_is_socol)
            val paint = it.paint
            // The gradient runs horizontally over text length times text size in pixels and clamps
            // beyond that. For example, 4 characters at a 40px text size span 160px.
            paint.shader = LinearGradient(0f, 0f, it.text.length * paint.textSize, 0f, Color.parseColor("#FFEF3F"), Color.parseColor("#FF5BF5"), Shader.TileMode.CLAMP)
            it.invalidate()
        }
    }

    private fun cancelSingingText(tvNickname: TextView?) {
        KLog.info(TAG, "cancelSingingText")
        tvNickname?.let {
            // Restores the occupant's nickname, or null for an empty seat; callers that need a
            // placeholder set it afterwards.
            it.text = userInfo?.nickName
        }
        tvNickname?.paint?.shader = null
    }

    override fun updateFirstFrameRenderCallbacked(hasCalled: Boolean) {
        KLog.info(TAG, "updateFirstFrameRenderCallbacked $hasCalled")
        this.isFirstFrameRenderCallbacked = hasCalled
    }

    override fun updateVideoFrame(videoFrameUrl: String?) {
    }

    override fun updateAvatarFrame(avatarFrame: String?, loops: Int?) {
    }

    override fun updateWeakNetWorkStatus(isWeekNetWork: Boolean) {
    }

    override fun updateSingingStatus(isSinging: Boolean) {
        KLog.info(TAG, "updateSingingStatus $isSinging")
        // Singing is shown only for an occupied seat, even if isSinging is true.
        findViewById<SVGAImageView>(R.id.iv_singing).visibility = if (isSinging && userInfo != null) View.VISIBLE else View.GONE
        if (isSinging && userInfo != null) {
            findViewById<TextView?>(R.id.tv_nickname)?.let {
                showSingingText(it)
            }
            // Stops the speaking animation so only the singing animation plays.
            stopSpeakingAnimation()
            playSingingAnimation()
        } else {
            findViewById<TextView?>(R.id.tv_nickname)?.let {
                cancelSingingText(it)
                // Replaces the null nickname of an empty seat with the placeholder text.
                if (userInfo == null) it.text = defaultText
            }
            val mSvgaImageView = findViewById<SVGAImageView>(R.id.iv_singing)
            mSvgaImageView?.apply {
                stopAnimation(true)
            }
        }

    }

    private fun playSingingAnimation() {
        KLog.info(TAG, "playSingingAnimation")
        val mSvgaImageView = findViewById<SVGAImageView>(R.id.iv_singing)
        mSvgaImageView?.apply {
            // Stops any running playback first so each call restarts cleanly. It clears the
            // callback and sets loops to 0, which the SVGA player treats as endless repetition.
            if (isAnimating) {
                stopAnimation(true)
            }
            setCallback(null)
            visibility = View.VISIBLE
            loops = 0
            SvgaUtil.playSvgaFromAssets(this, "mic_ktv_singing.svga")
        }
    }

    override fun updateVolumeStatus(isSpeaking: Boolean) {
        KLog.info(TAG, "updateVolumeStatus $isSpeaking")
    }

    override fun updateDefaultUI(isLinkingEmpty: Boolean?, default: String, defaultSubText: String, defaultIconRes: Int) {

        // The placeholder is built from index, not from the passed default text; index 3 gives
        // "3号麦".
        defaultText = index.toString() + "号麦"
        val mSvgaImageView = findViewById<SVGAImageView>(R.id.iv_singing)

        // While singing, the gradient singing text wins over both the nickname and the
        // placeholder.
        if (mSvgaImageView != null && mSvgaImageView.visibility == View.VISIBLE) {
            findViewById<TextView?>(R.id.tv_nickname)?.let {
                showSingingText(it)
            }
        } else {
            findViewById<TextView?>(R.id.tv_nickname)?.let {
                cancelSingingText(it)
            }
            val nickName = userInfo?.nickName ?: defaultText
            findViewById<TextView>(R.id.tv_nickname).text = nickName
        }

        // The placeholder icon is updated in every case, whether singing or not.
        findViewById<ImageView>(R.id.iv_default).setImageResource(defaultIconRes)
    }

    override fun visibleBlurBg(visible: Int) {
    }

    override fun updateRankData(rankData: FindYouMission.UserReceiveScoreInfo) {
        KLog.info(TAG, "updateRankData:$rankData")
        // Forwards receiveScore to setGiftValue, which has an empty body in this class.
        setGiftValue(rankData.receiveScore)
    }

    override fun updateSeatStatus(isVideoOpen: Boolean, isMicOpen: Boolean, audioControlStatus: Int?) {
        // A status of 1 takes precedence over the mic flag. Status 0 with the mic open hides the
        // medal and leaves its icon unchanged. Status 1 shows the forbid icon. Status 0 with the
        // mic closed shows the mic-off icon.
        val banMicByAnchor = audioControlStatus == 1
        val iconShow = if (!banMicByAnchor && isMicOpen) View.GONE else View.VISIBLE

        findViewById<AvatarView>(R.id.av_avatar).getMedalView().visibility = iconShow
        KLog.info(TAG, "updateSeatStatus, banMicByAnchor = $banMicByAnchor, iconShow = $iconShow, isMicOpen = $isMicOpen")
        if (banMicByAnchor) {
            findViewById<AvatarView>(R.id.av_avatar).updateMedalResId(R.drawable.seat_mic_forbid_anchor_norm)
        }else if (!isMicOpen) {
            findViewById<AvatarView>(R.id.av_avatar).updateMedalResId(R.drawable.seat_mic_off_norm)
        }

        // The speaking animation depends on the mic state, not on volume: it plays only for an
        // occupied, non-singing seat with the mic open and status not 1. updateVolumeStatus only
        // logs.
        if (userInfo != null) {

            var isSinging = findViewById<SVGAImageView>(R.id.iv_singing)?.visibility == View.VISIBLE
            if (isSinging) {
                stopSpeakingAnimation()
            } else {
                if (banMicByAnchor || !isMicOpen) {
                    stopSpeakingAnimation()
                }else{
                    playSpeakingAnimation()
                }
            }
        } else {
            stopSpeakingAnimation()
        }

    }

    private fun playSpeakingAnimation() {
        KLog.info(TAG, "playSpeakingAnimation")

        val mSvgaImageView = findViewById<SVGAImageView>(R.id.iv_speaking)
        mSvgaImageView?.apply {
            visibility = View.VISIBLE
            // Any running playback is stopped first, so each call restarts the speaking animation
            // from its start.
            if (isAnimating) {
                stopAnimation(true)
            }
            setCallback(null)
            visibility = View.VISIBLE
            loops = 0
            SvgaUtil.playSvgaFromAssets(this, "mic_ktv_speaking.svga")
        }

    }

    private fun stopSpeakingAnimation() {
        KLog.info(TAG, "stopSpeakingAnimation")
        val speaking = findViewById<SVGAImageView>(R.id.iv_speaking)
        // Hides the speaking view and stops its playback; this is called both before singing
        // starts and when the mic is closed.
        speaking?.run {
            speaking?.visibility=GONE
            speaking?.stopAnimation(true)
        }

    }

    /**
     * Hides the emotion animation view when it runs; it is queued on that view elsewhere.
     */
    private val svgaViewVisibilityChangeRunnable = Runnable {
        findViewById<SVGAImageView>(R.id.emotion_svga_view)?.apply {
            visibility = View.GONE
        }
    }

    /**
     * Removes a pending hide runnable and stops both seat animations so nothing keeps playing
     * after detach.
     */
    private fun releaseAnimations() {
        findViewById<SVGAImageView>(R.id.emotion_svga_view)?.apply {
            removeCallbacks(svgaViewVisibilityChangeRunnable)
        }
        findViewById<SVGAImageView>(R.id.iv_singing)?.apply {
            stopAnimation(true)
        }
        findViewById<SVGAImageView>(R.id.iv_speaking)?.apply {
            stopAnimation(true)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs after the superclass detach so the animations are stopped whenever the seat leaves
        // the window.
        releaseAnimations()
    }
}
