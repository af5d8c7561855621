/*
 * Hosts the room's link-mic area: it inflates one layout into itself and then looks up child views
 * by id to refresh them. Seat layout and per-seat default UI are delegated to the SeatListView.
 * The apply button's background, text and price line are derived from the caller's role and link
 * state. The preparing preview frame follows LinkStatus, and the singing and speaking SVGA
 * animations can be stopped together.
 */
package com.duowan.voice.room.roomlink

import android.app.Activity
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.duowan.voice.room.roomlink.seat.SeatListView
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.util.show
import com.opensource.svgaplayer.SVGAImageView
import tv.athena.klog.api.KLog
import tv.athena.live.api.videoarea.VideoPositionWrapper

/**
 *
 * <P>房间连麦视图</P>
 *
 **/
class RoomLinkView @JvmOverloads constructor(
    var activity: Activity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(activity, attrs, defStyleAttr) {


    init {
        // Attaches the layout to this view, which every later findViewById call here depends on.
        LayoutInflater.from(context).inflate(R.layout.layout_room_link_view, this)
    }


    /**
     * Passes the seat type and callback straight to the inflated SeatListView.
     */
    fun updateSeatType(seatType: ChatType,callback:(ArrayList<VideoPositionWrapper>)->Unit) {
        (findViewById<SeatListView>(R.id.seatListView)).updateSeatType(seatType,callback)
    }

    /**
     * 更新连麦按钮UI
     */
    fun updateApplyLinkBtn(
        isAdministor: Boolean,
        isApplying: Boolean? = false,
        isLinking: Boolean? = false,
        applyCount: Int? = 0,
        freeTitle: String? = "",
        freeSubTitle: String? = ""
    ) {
        //按钮背景
        findViewById<LinearLayout>(R.id.ll_apply_link)?.let {
            // The white free-link background is used only for a non-admin who is linking and not
            // applying; null flags count as false.
            if (!isAdministor && !isApplying.isTrue() && isLinking.isTrue()) {
                it.background = resources.getDrawable(R.drawable.bg_free_link_ffffff_20_shape)
            } else {
                it.background = resources.getDrawable(R.drawable.bg_room_apply_link_btn)
            }
        }
        //按钮文字
        findViewById<TextView>(R.id.tv_apply_link).text = if (isAdministor) {
            // Admin text adds the pending count only when it is positive, so 3 gives "(3)" while 0
            // or null adds nothing.
            context.getString(R.string.room_link_administor_hint) + if ((applyCount
                    ?: 0) > 0
            ) "($applyCount)" else ""
        } else if (isApplying.isTrue()) {
            // Applying text formats the apply count into the string resource.
            context.getString(R.string.room_link_applied, applyCount)
        } else if (isLinking.isTrue()) {
            context.getString(R.string.room_link_ing)
        } else {
            // The user is neither admin, applying nor linking, so the caller's free title is shown
            // as is.
            freeTitle
        }
        //按钮费用
        findViewById<TextView>(R.id.tv_apply_link_price).text = freeSubTitle
        //是否显示按钮费用
        findViewById<TextView>(R.id.tv_apply_link_price).visibility =
            (if (isAdministor || TextUtils.isEmpty(freeSubTitle) || isLinking == true)
                View.GONE
            else
                View.VISIBLE)
    }

    fun updateDefaultUI(
        isLinkingEmpty: Boolean? = false,
        defaultText: String,
        defaultSubText: String,
        defaultIconRes: Int
    ) {
        KLog.info(TAG,
                  "defaultText $defaultText defaultSubText$defaultSubText size${findViewById<SeatListView?>(R.id.seatListView)?.seatViewList?.size}")
        // Each seat view gets the same default text and icon; with no seat list nothing is
        // updated.
        findViewById<SeatListView?>(R.id.seatListView)?.seatViewList?.forEach {
            it.updateDefaultUI(isLinkingEmpty, defaultText, defaultSubText, defaultIconRes)
        }
    }

    fun updateLinkStatus(linkStatus: LinkStatus) {
        // Only the preparing preview frame changes: it is shown in PRE, hidden in LIVING and END,
        // and left untouched for other statuses.
        when (linkStatus) {
            LinkStatus.PRE -> findViewById<FrameLayout>(R.id.fl_prepare_preview)?.show()
            LinkStatus.LIVING -> findViewById<FrameLayout>(R.id.fl_prepare_preview)?.hide()
            LinkStatus.END -> findViewById<FrameLayout>(R.id.fl_prepare_preview)?.hide()
            else -> {
            }
        }

    }

    fun stopAllSvga() {
        KLog.info(TAG, "stopAllSvga")
        // Each animation is stopped and then cleared; a missing view is skipped.
        findViewById<SVGAImageView?>(R.id.iv_singing)?.apply {
            this.stopAnimation()
            this.clear()
        }

        findViewById<SVGAImageView?>(R.id.iv_speaking)?.apply {
            this.stopAnimation()
            this.clear()
        }
    }

    companion object {
        private const val TAG = "RoomLinkView"
    }

}
