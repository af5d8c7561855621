/*
 * Renders a shared-room card from a ShareInfo and turns a tap on it into an attempt to enter that
 * room. setDataAndView fills the text, a rounded cover image and the room-type label, and then
 * binds the click handler on the root layout. The handler stops early during a 1v1 call. Otherwise
 * it asks ImRoomUtil to enter the room, which leads either to a confirmation dialog or straight to
 * the room screen through IBlinddate, and each outcome is reported to Hiido.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.dp
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.entity.ShareInfo
import com.dorvarex.velsanor.im.util.ImRoomUtil
import tv.athena.core.axis.Axis

/**
 * 分享内容布局
 */
class ShareContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.im_view_share_content, this)
    }

    /**
     * Relies on the layout inflated in init. Each call rebinds all views to the given message.
     */
    fun setDataAndView(shareMsg: ShareInfo) {
        findViewById<TextView>(R.id.tv_content).text = shareMsg.content
        // The cover is cropped to 80dp by 80dp with 4dp rounded corners.
        GlideUtils.loadRoundedCroppedImage(
            findViewById<ImageView>(R.id.iv_room_image),
            shareMsg.roomImage,80.dp(),80.dp()
            , 4.dp())
        // Only roomType 0 gets the voice label. Every other value, including unexpected codes,
        // shows the video label.
        findViewById<TextView>(R.id.tv_room_type).text =
            if (shareMsg.roomType == 0) "语音房间" else "视频房间"

        //Hiido 气泡内容区域点击后匹配进入房间埋点
        findViewById<ConstraintLayout>(R.id.cl_root).setClickToHomeListener(shareMsg.sid)
    }

    /**
     * 该内容区域点击进入房间
     */
    private fun View.setClickToHomeListener(sid: Long) {
        noDoubleClickNetJudge {
            val videoChatService = Axis.getService(IVideoChatService::class.java)
            // If the video-chat service is not registered, the safe call yields null, and isTrue
            // decides how that null is treated.
            if (videoChatService?.isIn1v1Function().isTrue()) {
                ToastUtil.showToast("正在通话中，暂无法进入房间")
                return@noDoubleClickNetJudge
            }

            // The first lambda builds the confirmation dialog, and its argument `it` is what
            // confirming passes on to toBlinddate. The trailing callback gets a success flag and a
            // code instead.
            ImRoomUtil.enterRoom(sid, {
                CommonDialog.Builder()
                    .setContent(ContextHolder.getString(R.string.match_in_room))
                    .setCancelText(ContextHolder.getString(R.string.cancel))
                    .setConfirmText(ContextHolder.getString(R.string.confirm))
                    .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                        // Cancelling only records an event and does not navigate.
                        override fun onCancel() {
                            //Hiido 权重弹框底部取消按钮点击
                            Axis.getService(IHiido::class.java)?.sendEvent("40100", "0004","2")
                        }
                    })
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        // Confirming navigates first, using the dialog's argument and the context
                        // captured from the view, and then sends the event with "1".
                        override fun onConfirm() {
                            // 确定
                            Axis.getService(IBlinddate::class.java)
                                ?.toBlinddate(context, "6", it)

                            //Hiido 权重弹框底部确认按钮点击
                            Axis.getService(IHiido::class.java)?.sendEvent("40100", "0004","1")
                        }
                    })
                    .build()
                    .show(context)
            }) { result, code ->
                if (result) {
                    // The room screen opens only on success, and it uses the code the callback
                    // returned.
                    Axis.getService(IBlinddate::class.java)
                        ?.toBlinddate(context, "6", code)
                }
                // The event is sent in both cases, "1" on success and "2" on failure. These are
                // the same values the dialog's confirm and cancel buttons send.
                Axis.getService(IHiido::class.java)?.sendEvent("40100", "0004", if (result) "1" else "2")
            }
        }
    }
}
