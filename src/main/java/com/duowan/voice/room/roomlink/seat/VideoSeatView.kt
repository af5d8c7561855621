/*
 * Renders one video seat tile in a room. The constructor reads styled attributes (host flag,
 * index, dividers, backgrounds) and inflates the layout, and callers then drive the tile through
 * the update methods. updateData switches the tile between an empty and an occupied state, and
 * from the stored user info it picks the video frame, nickname, avatar, subscript label and click
 * handlers. updateSeatStatus then chooses between the video container and the avatar shown over a
 * blurred background. The blurred image iv_blur_bg is shown or hidden by several methods:
 * isFirstFrameRenderCallbacked gates hiding in visibleBlurBg, and loadBlurBg keeps the last avatar
 * URL in a view tag so it is not reloaded.
 */
package com.duowan.voice.room.roomlink.seat

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.widget.AvatarSize
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.RadiusFrameLayout
import com.dorvarex.velsanor.framework.widget.RippleView
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * isHost, index, seatType, userInfo, radiusArray and onSeatClickListener are not declared here;
 * this class reads and writes them as members of SeatView.
 */
class VideoSeatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SeatView(context, attrs, defStyleAttr) {

    private val TAG = "SeatView"

    /**
     * Pixel size last passed to updateSize; both stay 0 until the first call.
     */
    var seatVideoWidth: Int = 0
    var seatVideoHeight: Int = 0
    /**
     * Set by updateFirstFrameRenderCallbacked and reset to false when updateData receives null;
     * while it is false, visibleBlurBg ignores requests to hide the blurred background.
     */
    var isFirstFrameRenderCallbacked = false

    init {
        // The typed array is read completely and recycled at the end of this block, so every
        // attribute read must come before array.recycle().
        val array = context.obtainStyledAttributes(attrs, com.duowan.voice.videochat.R.styleable.RoomSeatView, defStyleAttr, 0)
        isHost = array.getBoolean(com.duowan.voice.videochat.R.styleable.RoomSeatView_isHost, false)
        index = array.getInteger(com.duowan.voice.videochat.R.styleable.RoomSeatView_index, 0)
        // The layout is inflated into this view first because every findViewById below looks up
        // views from this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_video_seat_item, this)
        if (array.getBoolean(com.duowan.voice.videochat.R.styleable.RoomSeatView_leftDivider, false)) {
            findViewById<View>(R.id.divider_left).visibility = View.VISIBLE
        }
        if (array.getBoolean(com.duowan.voice.videochat.R.styleable.RoomSeatView_rightDivider, false)) {
            findViewById<View>(R.id.divider_right).visibility = View.VISIBLE
        }
        if (array.getBoolean(com.duowan.voice.videochat.R.styleable.RoomSeatView_topDivider, false)) {
            findViewById<View>(R.id.divider_top).visibility = View.VISIBLE
        }
        if (array.getBoolean(com.duowan.voice.videochat.R.styleable.RoomSeatView_bottomDivider, false)) {
            findViewById<View>(R.id.divider_bottom).visibility = View.VISIBLE
        }
        // getDrawable gives null when the attribute is not set, which leaves the view with no
        // background.
        findViewById<View>(R.id.shade).background = array.getDrawable(com.duowan.voice.videochat.R.styleable.RoomSeatView_shadeBg)
        findViewById<RadiusFrameLayout>(R.id.fl_video).background = array.getDrawable(com.duowan.voice.videochat.R.styleable.RoomSeatView_videoBg)
        // The video container's corners follow the seat's radiusArray.
        findViewById<RadiusFrameLayout>(R.id.fl_video).radiusArray = radiusArray
        array.recycle()

        findViewById<TextView>(R.id.tv_subscript).setBackgroundResource(R.drawable.bg_seat_number)
        // Nickname size is 10 by default; for LIVE_ROOM_5 or LIVE_ROOM_7 it is 14 at index 1 and
        // 12 at other indexes. It uses seatType as it stands during construction, and
        // updateSeatType does not recompute it.
        var textSize = 10f
        when (seatType) {
            ChatType.LIVE_ROOM_5, ChatType.LIVE_ROOM_7 -> {
                textSize = if (index == 1) 14f else 12f
                when (index) {
                }
            }
            else -> {
            }
        }
        findViewById<TextView>(R.id.tv_nickname).textSize = textSize
        findViewById<TextView>(R.id.tv_seat_index)?.text = index.toString()
    }

    /**
     * Forwards follow-status changes to updateFollowStatus; removeFollowObserve detaches this same
     * instance, so the field must keep the same object for removal to match.
     */
    var followObserver: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(isFollow: Boolean) {
            if (isFollow != null) {
                updateFollowStatus(isFollow)
            }
        }

    }







    /**
     * True only for LIVE_ROOM_5 and LIVE_ROOM_7.
     */
    private fun isLiveRoomSeatType() : Boolean{
        return seatType in arrayOf(ChatType.LIVE_ROOM_5, ChatType.LIVE_ROOM_7)
    }

    fun updateFollowStatus(isFollow: Boolean?) {
        if(isFollow != true) {
            val myUid = AuthModelHolder.getUid()
            val show = if(myUid == userInfo?.uid) {
                false
            } else {
                userInfo?.gender != Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender
            }
        }
    }

    /**
     * Sets the empty-seat prompt. The linking-empty style and the action-button style differ in
     * background and text colour. An icon resource of 0 keeps the current image. The sub-tip shows
     * only when it is non-blank, the seat has no user and isLinkingEmpty is not true; for example,
     * false, null user and "tip" gives VISIBLE.
     */
    override fun updateDefaultUI(
        isLinkingEmpty: Boolean?,
        defaultText: String,
        defaultSubText: String,
        defaultIconRes: Int
    ) {
        findViewById<TextView>(R.id.tv_default)?.text = defaultText
        if (isLinkingEmpty == true) {
            // The background comes from a numeric resource id, and the text is white with alpha
            // 0xB3.
            findViewById<TextView>(R.id.tv_default)?.background = context?.getDrawable(2131034833)
            findViewById<TextView>(R.id.tv_default)?.setTextColor(Color.parseColor("#B3FFFFFF"))
        } else {
            findViewById<TextView>(R.id.tv_default)?.background = context?.getDrawable(R.drawable.bg_user_action_btn)
            findViewById<TextView>(R.id.tv_default)?.setTextColor(Color.WHITE)
        }
        if (defaultIconRes != 0) {
            findViewById<ImageView>(R.id.iv_room_default)?.setImageResource(defaultIconRes)

        }
        findViewById<TextView>(R.id.tv_default_tips)?.text = defaultSubText
        findViewById<TextView>(R.id.tv_default_tips)?.visibility =
            if (defaultSubText.isBlank() || userInfo != null || isLinkingEmpty == true) View.GONE else View.VISIBLE
    }


    /**
     * A null or empty URL hides the frame image and sets ll_userInfo's margins to 0. Otherwise the
     * margins become 2 dp and Glide loads the image; the !! cannot fail because isEmpty is false
     * only for a non-null URL.
     */
    override fun updateVideoFrame(videoFrameUrl: String?) {
        val isEmpty = TextUtils.isEmpty(videoFrameUrl)
        findViewById<ImageView>(R.id.iv_video_frame).visibility = if (!isEmpty) View.VISIBLE else View.GONE

         ViewSizeUtil.setMarginsAll(findViewById<LinearLayout>(R.id.ll_userInfo) , ScreenUtil2.instance.dpToPx(if (!isEmpty)  2 else 0  ))
        if (!isEmpty) {
            GlideUtils.loadImage(findViewById<ImageView>(R.id.iv_video_frame), videoFrameUrl!!)
        }
    }

    override fun updateAvatarFrame(avatarFrame: String?, loops: Int?) {
        findViewById<AvatarView>(R.id.av_avatar).updateAvatarFrameUrl(avatarFrame, loops)
    }



    fun removeFollowObserve(uid: Long) {
        Axis.getService(IFollowService::class.java)?.getFollowStatusData(uid)?.removeObserver(followObserver)
    }

    /**
     * The cast holds because RadiusFrameLayout is used as a FrameLayout here.
     */
    fun getVideoLayout() = findViewById<RadiusFrameLayout>(R.id.fl_video) as FrameLayout

    /**
     * Gives the blur shade, video container, blur image and frame image the same pixel size so the
     * layers overlap exactly, and resets the empty background from a numeric resource id.
     */
    override fun updateSize(seatVideoWidth: Int, seatVideoHeight: Int) {
        this.seatVideoWidth = seatVideoWidth
        this.seatVideoHeight = seatVideoHeight
        ViewSizeUtil.setSizePx(findViewById<View>(R.id.blur_bg_shade), seatVideoWidth, seatVideoHeight)
        ViewSizeUtil.setSizePx(findViewById<RadiusFrameLayout>(R.id.fl_video) , seatVideoWidth, seatVideoHeight)
        ViewSizeUtil.setSizePx(findViewById<ImageView>(R.id.iv_blur_bg), seatVideoWidth, seatVideoHeight)
        ViewSizeUtil.setSizePx(findViewById<ImageView>(R.id.iv_video_frame), seatVideoWidth, seatVideoHeight)
        findViewById<View>(R.id.video_empty_bg)?.setBackgroundResource(2131034237)
    }

    /**
     * Only stores the type; the subscript and frame-shape choices pick it up on the next
     * updateData call.
     */
    override fun updateSeatType(seatType: ChatType) {
        this.seatType = seatType
    }



    /**
     * 麦位数据变化
     * @param userInfo
     */
    override fun updateData(userInfo: VelsanorUser.UserInfo?, isGamePlaying: Boolean?) {
        // While a game is playing, a new non-null user does not replace a seat that already has
        // one, but null still clears the seat.
        if (this.userInfo != null && userInfo != null && isGamePlaying == true) {
            // 游戏进行中时忽略普通麦位数据
            KLog.i(TAG, "Game is play. ignore normal mic seat data set.")
            return
        }
        // Clearing the seat resets the first-frame flag and sets tag to 0. The blurred background
        // is made visible here and then hidden again near the end of this method.
        if (userInfo == null) {
            isFirstFrameRenderCallbacked = false
            findViewById<ImageView>(R.id.iv_blur_bg).visibility = View.VISIBLE
            KLog.i(TAG, "visibleBlurBg index" + index + " userInfo is null " + this)
            // tag holds the occupant's uid (set below) or 0 when the seat is empty.
            tag = 0
        }
        this.userInfo = userInfo
        KLog.i(TAG, "updateData index $index userInfo$userInfo")

        findViewById<ImageView>(R.id.iv_room_default)?.visibility = if (userInfo != null) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_default)?.visibility = if (userInfo != null) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_default_tips)?.visibility =
            if (userInfo != null ) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_userInfo).visibility = if (userInfo != null) View.VISIBLE else View.GONE
        findViewById<View>(R.id.shade).visibility = if (userInfo == null) View.GONE else View.VISIBLE
        // Gender 0 gets icon_ng_award_girl; any other gender, and an empty seat, get
        // icon_ng_award_boy.
        findViewById<TextView>(R.id.tv_seat_index).setBackgroundResource(if (userInfo != null && userInfo.gender == 0)
            R.drawable.icon_ng_award_girl
        else R.drawable.icon_ng_award_boy)

        KLog.i(TAG, "tv_subscript seatType${seatType} index${index}")
        // The subscript's default background and colour are reset on every call because only the
        // numbered branches override them; without this a previous numbered style would persist.
        findViewById<TextView>(R.id.tv_subscript).setBackgroundResource(R.drawable.bg_seat_number)
        findViewById<TextView>(R.id.tv_subscript).setTextColor(resources.getColor(R.color.white))
        // For an occupied LIVE_ROOM_5 seat, indexes 1 and 2 get fixed labels in the default style
        // and other indexes show their number in the second style. For an occupied LIVE_ROOM_7
        // seat, only index 1 gets a fixed label. Everything else shows the number, e.g.
        // LIVE_ROOM_7 at index 3 shows "3" on bg_seat_number_2. Every branch makes the subscript
        // visible.
        findViewById<TextView>(R.id.tv_subscript).text = if(seatType == ChatType.LIVE_ROOM_5 && userInfo != null){
            when (index) {
                1 -> {
                    findViewById<TextView>(R.id.tv_subscript).visibility =  View.VISIBLE
                    "房主"
                }
                2 -> {
                    findViewById<TextView>(R.id.tv_subscript).visibility =  View.VISIBLE
                    "男嘉宾"
                }
                else -> {
                    findViewById<TextView>(R.id.tv_subscript).visibility =  View.VISIBLE
                    findViewById<TextView>(R.id.tv_subscript).setBackgroundResource(R.drawable.bg_seat_number_2)
                    findViewById<TextView>(R.id.tv_subscript).setTextColor(resources.getColor(R.color.color_CCFFFFFF))
                    index.toString()
                }
            }
        } else if(seatType == ChatType.LIVE_ROOM_7 && index == 1 && userInfo != null){
            findViewById<TextView>(R.id.tv_subscript).visibility =  View.VISIBLE
            "房主"
        }else{
            findViewById<TextView>(R.id.tv_subscript).visibility =  View.VISIBLE
            findViewById<TextView>(R.id.tv_subscript).setBackgroundResource(R.drawable.bg_seat_number_2)
            findViewById<TextView>(R.id.tv_subscript).setTextColor(resources.getColor(R.color.color_CCFFFFFF))
            index.toString()
        }




        findViewById<TextView>(R.id.tv_gift_rank_num).visibility = if(userInfo != null) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_gift_rank).visibility = if(userInfo != null) View.VISIBLE else View.GONE
        if (userInfo != null) {
            tag = userInfo.uid
            // With no frames the URL is "", which hides the frame image. Live-room seat types take
            // the first frame's rectangleUrl whether host or not, and other types take squareUrl;
            // a null result is treated as empty by updateVideoFrame.
            val videoFrameUrl = if (userInfo.videoFrames.isNullOrEmpty()) {
                ""
            } else if(isLiveRoomSeatType() && isHost || isLiveRoomSeatType() && !isHost) {
                userInfo.videoFrames?.get(0)?.rectangleUrl
            } else {
                userInfo.videoFrames?.get(0)?.squareUrl
            }
            updateVideoFrame(videoFrameUrl)
            findViewById<TextView>(R.id.tv_nickname).text = userInfo.nickName
            // The avatar frame is the first entry's frameUrl, or "" when the list is null, empty
            // or the URL is null.
            findViewById<AvatarView>(R.id.av_avatar).updateAvatarAndFrameUrl(userInfo.avatarUrl, if (userInfo.avatarFrames.isNullOrEmpty()) "" else userInfo.avatarFrames?.get(0)?.frameUrl ?: "", AvatarSize.BIG)
            findViewById<AvatarView>(R.id.av_avatar).updateMedalResId(R.drawable.icon_heplock_fail)
        }

        // Runs for empty seats too, with a null avatar URL.
        loadBlurBg()
        // Listeners are rebound on each call and capture this call's userInfo, so clicks report
        // the latest data, or null for an empty seat.
        findViewById<ImageView>(R.id.iv_gift)?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                onSeatClickListener?.onGiftClick(userInfo)
            }
        })
        findViewById<RelativeLayout>(R.id.rl_root).setOnClickListener ( object : OnClickListener {
            override fun onClick(v: View?) {
                onSeatClickListener?.onSeatClick(userInfo)
            }
        })
        val isSelf = userInfo?.uid?.compareTo(AuthModelHolder.getUid())
        // An empty seat shows a gift value of 0 and hides the avatar, frame image, ripple, blurred
        // background, its shade and the medal.
        if (userInfo == null) {
            setGiftValue(0)
            findViewById<AvatarView>(R.id.av_avatar).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_video_frame).visibility = View.GONE
            findViewById<RippleView>(R.id.rippleView).visibility = View.GONE

            KLog.i(TAG, "gone blur bg no user info index$index")
            findViewById<ImageView>(R.id.iv_blur_bg).visibility = View.GONE

            findViewById<View>(R.id.blur_bg_shade).visibility = View.GONE
            findViewById<AvatarView>(R.id.av_avatar).getMedalView().visibility = View.GONE
        }
    }

    override fun updateRankData(rankData: FindYouMission.UserReceiveScoreInfo) {
        KLog.i(TAG, "updateRankData:$rankData")
        // Only receiveScore is displayed.
        setGiftValue(rankData.receiveScore)
    }

    /**
     * Stores the flag and hides the blurred background on every call.
     */
    override fun updateFirstFrameRenderCallbacked(hasCalled: Boolean) {
        isFirstFrameRenderCallbacked = hasCalled
        KLog.i(TAG, "gone blur bg no first frame index$index")
        this.findViewById<ImageView>(R.id.iv_blur_bg).visibility = View.GONE
    }

    /**
     * The last requested URL is kept in a tag keyed by the blur view's own id. The same non-null
     * URL returns early; for example, after loading A, another call with A does nothing, and B
     * triggers a new blur load. A null tag always reloads.
     */
    fun loadBlurBg() {
        if (findViewById<ImageView>(R.id.iv_blur_bg).getTag(findViewById<ImageView>(R.id.iv_blur_bg).id) != null && findViewById<ImageView>(R.id.iv_blur_bg).getTag(findViewById<ImageView>(R.id.iv_blur_bg).id) == userInfo?.avatarUrl) {
            return
        }
        KLog.i(TAG, "loadBlurBg" + findViewById<ImageView>(R.id.iv_blur_bg).id + "url" + userInfo?.avatarUrl)
        findViewById<ImageView>(R.id.iv_blur_bg).setTag(findViewById<ImageView>(R.id.iv_blur_bg).id, userInfo?.avatarUrl)
        GlideUtils.loadBlurImage(findViewById<ImageView>(R.id.iv_blur_bg), userInfo?.avatarUrl ?: "", 25, 3)
    }

    /**
     * 视频状态变化刷新UI。
     * @param isVideoOpen 是否在开播视频
     * @param isMicOpen 是否开始麦克风
     */
    override fun updateSeatStatus(isVideoOpen: Boolean, isMicOpen: Boolean, audioControlStatus: Int?) {
        KLog.i(TAG, "updateSeatStatus index" + index + " isVideoOpen = " + isVideoOpen + ", isMicOpen = " + isMicOpen + " audioControlStatus" + audioControlStatus)

        // With video open, the container is shown and the avatar, ripple, blur layers, empty
        // background and medal are hidden. With video closed, the container becomes INVISIBLE
        // (keeping its layout space), the avatar and blur layers are shown, and the medal appears
        // only while the mic is closed.
        if (userInfo != null) {
            if (isVideoOpen) {
                findViewById<RadiusFrameLayout>(R.id.fl_video).visibility =  View.VISIBLE
                findViewById<AvatarView>(R.id.av_avatar).visibility = View.GONE
                findViewById<RippleView>(R.id.rippleView).visibility = View.GONE
                KLog.i(TAG, "gone blur bg video open index" + index + " " + this)

                findViewById<ImageView>(R.id.iv_blur_bg).visibility = View.GONE
                findViewById<View>(R.id.blur_bg_shade).visibility = View.GONE
                if (findViewById<View>(R.id.video_empty_bg) != null) {
                    findViewById<View>(R.id.video_empty_bg)?.visibility = View.GONE
                }
                findViewById<AvatarView>(R.id.av_avatar).getMedalView().visibility = View.GONE
            } else {
                findViewById<RadiusFrameLayout>(R.id.fl_video).visibility =  View.INVISIBLE
                findViewById<AvatarView>(R.id.av_avatar).visibility = View.VISIBLE
                findViewById<AvatarView>(R.id.av_avatar).getMedalView().visibility = if (isMicOpen) View.GONE else View.VISIBLE
                if (!isMicOpen) {
                    findViewById<RippleView>(R.id.rippleView).visibility = View.GONE
                }
                KLog.i(TAG, "gone blur bg video close index" + index + " " + this)
                findViewById<ImageView>(R.id.iv_blur_bg).visibility = View.VISIBLE
                findViewById<View>(R.id.blur_bg_shade).visibility = View.VISIBLE
            }
            // An audioControlStatus of 1 shows icon_mic_state regardless of isMicOpen; any other
            // value shows icon_heplock_fail only while the mic is closed.
            if (audioControlStatus == 1) {
                findViewById<ImageView>(R.id.iv_mic_close_w).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_mic_close_w).setImageResource(R.drawable.icon_mic_state)
            } else {
                if (isMicOpen) {
                    findViewById<ImageView>(R.id.iv_mic_close_w).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.iv_mic_close_w).visibility =  View.VISIBLE
                    findViewById<ImageView>(R.id.iv_mic_close_w).setImageResource(R.drawable.icon_heplock_fail)
                }
            }
        } else {
            // An empty seat shows the empty background and hides the avatar, blur layers, medal,
            // mic icon and network icon.
            if (findViewById<View>(R.id.video_empty_bg) != null) {
                findViewById<View>(R.id.video_empty_bg)?.visibility = View.VISIBLE
            }
            findViewById<AvatarView>(R.id.av_avatar).visibility = View.GONE
            findViewById<View>(R.id.blur_bg_shade).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_blur_bg).visibility = View.GONE
            findViewById<AvatarView>(R.id.av_avatar).getMedalView().visibility = View.GONE
            findViewById<ImageView>(R.id.iv_mic_close_w).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_net_close).visibility = View.GONE
        }
    }

    /**
     * VISIBLE always shows the blurred background; any other value hides it only once the first
     * frame has been flagged, and before that the request is ignored.
     */
    override fun visibleBlurBg(visible: Int) {
        if (visible == View.VISIBLE) {
            KLog.i(TAG, "visibleBlurBg VISIBLE $this")
            findViewById<ImageView>(R.id.iv_blur_bg).visibility = View.VISIBLE
        } else if (isFirstFrameRenderCallbacked) {
            findViewById<ImageView>(R.id.iv_blur_bg).visibility = View.GONE
        }
    }

    override fun updateWeakNetWorkStatus(isWeekNetWork: Boolean) {
        KLog.i(TAG, "updateWeakNetWorkStatus$isWeekNetWork")
        findViewById<ImageView>(R.id.iv_net_close).visibility = if (isWeekNetWork) View.VISIBLE else View.GONE
    }

    override fun updateVolumeStatus(isSpeaking: Boolean) {
        // The ripple is requested only when the user is speaking and the avatar is visible, so no
        // ripple shows while video is open.
        findViewById<RippleView>(R.id.rippleView).setVisibilityWithDelayMiss(if (isSpeaking && (findViewById<AvatarView>(R.id.av_avatar).visibility == View.VISIBLE)) View.VISIBLE else View.GONE)

    }

    override fun setGiftValue(value: Long?) {
        // A null value is displayed as "0".
        findViewById<TextView>(R.id.tv_gift_rank_num).text = (value ?: 0).toString()

    }
    /**
     * Singing status has no effect on this seat.
     */
    override fun updateSingingStatus(isSinging: Boolean) {
    }
}
