/*
 * A RelativeLayout that inflates the chat info layout and shows the target user in three states.
 * Before the call it shows the avatar, nickname and status text. While live, those views are
 * hidden. At the end, a separate avatar and nickname appear over a fixed background.
 * setTargetUserData stores the user so that showChatInfoEndView can fill the end views later. If
 * the end view is shown before any data arrives, those end views are made visible but left
 * unfilled.
 */
package com.duowan.voice.videochat.userinfo.view

import android.app.Activity
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.util.setTopMargin
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import tv.athena.live.utils.DimensUtils

/**
 * chatType has no default, so Kotlin callers that skip attrs and defStyleAttr must pass it by
 * name, as ChatInfoComponent does.
 */
class ChatUserInfoView @JvmOverloads constructor(
    var activity: Activity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val isCall: Boolean = false,
    val chatType: ChatType
) : RelativeLayout(activity, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "ChatInfoView"
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_info_view, this)
        // Setting base_line's top margin to the status bar height places the content anchored to
        // it below the status bar.
        findViewById<View>(R.id.base_line)?.apply {
            setTopMargin(DimensUtils.getStatusBarHeight(context))
        }
    }

    private var targetUserInfo: VelsanorUser.UserInfo? = null


    fun setTargetUserData(userInfo: VelsanorUser.UserInfo) {
        targetUserInfo = userInfo
        // The same avatar URL feeds both the blurred background and the rounded avatar. The avatar
        // is 80 by 80 scaled pixels with an 8-pixel corner.
        GlideUtils.loadBlurImage(findViewById(R.id.iv_background), userInfo.avatarUrl, 20, 8)
        GlideUtils.loadRoundedCroppedImage(
            findViewById<ImageView>(R.id.iv_avatar),
            userInfo.avatarUrl,
            ViewUtils.toPixelsScaled(80),
            ViewUtils.toPixelsScaled(80),
            ViewUtils.toPixelsScaled(8),
        )

        findViewById<TextView>(R.id.tv_nickname)?.apply {
            // The nickname shows remarkName, not another name field.
            text = userInfo.remarkName
        }
    }

    /**
     * The status text is set again on every call, so it always matches isCall and chatType.
     */
    fun showPreInfoView() {
        findViewById<ImageView>(R.id.iv_avatar).apply {
            visibility = VISIBLE
        }
        findViewById<TextView>(R.id.tv_nickname).apply {
            visibility = VISIBLE
        }

        findViewById<TextView>(R.id.tv_calling).apply {
            visibility = VISIBLE
        }
        updateCallingText()
    }


    /**
     * If isCall is true, the calling text is shown whatever the chatType. If isCall is false,
     * VIDEO shows the video chatting text, and any other type shows the voice chatting text.
     */
    private fun updateCallingText() {
        if (isCall) {
            findViewById<TextView>(R.id.tv_calling)?.text =
                context.getString(R.string.str_in_chat_status_callling)
        } else {
            if (chatType == ChatType.VIDEO) {
                findViewById<TextView>(R.id.tv_calling)?.text =
                    context.getString(R.string.str_in_chat_status_video_chatting)

            } else {
                findViewById<TextView>(R.id.tv_calling)?.text =
                    context.getString(R.string.str_in_chat_status_voice_chatting)
            }
        }
    }

    /**
     * Hides the same three views that showPreInfoView shows. The end-state views are left as they
     * are.
     */
    fun hidePreInfoView() {
        findViewById<ImageView>(R.id.iv_avatar).apply {
            visibility = GONE
        }
        findViewById<TextView>(R.id.tv_nickname).apply {
            visibility = GONE
        }

        findViewById<TextView>(R.id.tv_calling).apply {
            visibility = GONE
        }
    }

    fun showChatInfoEndView() {
        findViewById<CircleImageView>(R.id.iv_avatar_end).apply {
            visibility = VISIBLE
        }

        findViewById<TextView>(R.id.tv_nickname_end).apply {
            visibility = VISIBLE
        }

        // Filled only if setTargetUserData has already run.
        targetUserInfo?.let {
            GlideUtils.loadImageWithPlaceholder(
                findViewById<CircleImageView>(R.id.iv_avatar_end),
                it.avatarUrl,
                R.drawable.bg_home_user_avatar_2x
            )
            findViewById<TextView>(R.id.tv_nickname_end)?.apply {
                text = it.remarkName
            }
        }
        GlideUtils.loadImage(findViewById<ImageView>(R.id.iv_background), "")
        // The end state sets a fixed drawable as the background view's background.
        findViewById<ImageView>(R.id.iv_background).apply {
            setBackgroundResource(R.drawable.im_chat_bg)
        }
    }

}
