/*
 * Offers a one-time panel in the chat keyboard for sending a dynamic post that IDynamicService has
 * cached. updateView reads that cached post, fills the image and text, and wires the send and
 * close buttons. It then clears the cache, so the post is offered only once. sendMsg forwards the
 * post through IIMChatService and hides the panel only when the send succeeds.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.home.api.IDynamicService
import com.dorvarex.velsanor.home.bean.DynamicTransInfo
import com.dorvarex.velsanor.im.IIMChatService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * 发送动态界面
 */
class DynamicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "DynamicView"
    }

    init {

        LayoutInflater.from(context).inflate(R.layout.item_dynamic_view, this)

    }

    /**
     * When isFromDynamic is false, nothing changes, not even visibility, so the panel keeps
     * whatever state it already had.
     */
    fun updateView(uid: Long, isFromDynamic: Boolean) {
        val isFirst = isFromDynamic
        if (isFirst) {
            visibility = View.VISIBLE
            val dynamicShowInfo = Axis.getService(IDynamicService::class.java)?.cachedDynamicInfo
            if (null != dynamicShowInfo) {
                KLog.i(TAG, "updateView() dynamicShowInfo : $dynamicShowInfo")
                GlideUtils.loadImage(
                    findViewById<RoundCornerImageView>(R.id.dynamic_iv_image),
                    dynamicShowInfo.pic
                )
                // A post with empty content shows the picture_share string, so the text line is
                // never blank.
                if (dynamicShowInfo.content.isEmpty())
                    findViewById<TextView>(R.id.dynamic_tv_content).text = ContextHolder.getString(R.string.picture_share)
                else
                    findViewById<TextView>(R.id.dynamic_tv_content).text = dynamicShowInfo.content
                // Both click handlers capture this uid and this post, so later changes to the
                // cache do not affect what gets sent.
                findViewById<TextView>(R.id.dynamic_tv_send).noDoubleClickNetJudge {
                    sendMsg(uid, dynamicShowInfo)
                }
                findViewById<ImageView>(R.id.dynamic_iv_close).noDoubleClickNetJudge {
                    hide()
                }
            } else {
                // With no cached post, the panel is hidden even though it was just made visible.
                KLog.i(TAG, "updateView() dynamicShowInfo is null")
                hide()
            }
            // The cache is cleared whether or not a post was found. A second call with
            // isFromDynamic true therefore finds null and hides the panel.
            Axis.getService(IDynamicService::class.java)?.clearCachedDynamicInfo()
        }
    }

    /**
     * Sends the fixed share_with_global_haohao text together with the post's content, ctime, pic
     * and dynamicId.
     */
    private fun sendMsg(uid: Long, info: DynamicTransInfo) {
        KLog.i(TAG, "sendMsg() dynamic_tv_send click : $info")
        Axis.getService(IIMChatService::class.java)?.sendDynamicMsg(
            uid,
            ContextHolder.getString(R.string.share_with_global_haohao),
            info.content, info.ctime, info.pic, info.dynamicId
        ) {
            KLog.i(TAG, "sendMsg() sendMsg res: $it")
            // Only a true result hides the panel. After a failure it stays visible, so send can be
            // tapped again.
            if (it) {
                hide()
            }
        }
    }
}
