/*
 * Shows the upload state of the user's own short video as a clickable text view, driven by
 * callbacks from UploadVideoService. Call initConfig first: it stores the theme and gender flags,
 * hides the view and registers the listener. Each callback then sets the background, visibility,
 * text and click action for the reported progress or status code. refresh asks the service for
 * state again. Clicks either start an upload through the service or open the own-video preview,
 * and each click also runs a StatusViewAnimator.
 */
package com.duowan.voice.shortvideo.upload.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.duowan.voice.shortvideo.IShortVideo
import com.duowan.voice.shortvideo.R
import com.duowan.voice.shortvideo.ShortVideoParam
import com.duowan.voice.shortvideo.ShortVideoType
import com.duowan.voice.shortvideo.upload.MyVideoInfo
import com.dorvarex.velsanor.framework.util.ResourceHelper
import com.duowan.voice.shortvideo.upload.StatusViewAnimator
import com.duowan.voice.shortvideo.upload.UploadVideoService
import com.dorvarex.velsanor.framework.widget.setOnClick
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class TinyVideoStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "TinyVideoStatusView"
    }

    private var isBlack = false
    private var isMale = false
    /**
     * Last status code seen, -1 while progress is shown, and null until the first callback;
     * compared against new codes to detect a change.
     */
    private var mStatus: Int? = null

    /**
     * doChanged fires only when a status differs from a previous non-null value, so the very first
     * status never fires it; for example 2 then 3 fires, 2 then 2 does not, and any status after
     * progress (-1) fires.
     */
    fun initConfig(isBlack: Boolean = false, isMale: Boolean, doChanged: () -> Unit) {
        KLog.i(TAG, "initConfig $isBlack")
        this.isBlack = isBlack
        this.isMale = isMale
        this.visibility = View.GONE
        UploadVideoService.setListener {
            // Runs before the branch because it sets the view VISIBLE, so hide() for status 0 can
            // still leave it gone.
            setActionBtnBg(it)
            if (it.progress != null) {
                showProgress()
                // -1 marks an upload that is still in progress
                mStatus = -1
            } else {
                // Codes outside 0 to 4 keep the previous text and click action and change only the
                // background.
                when (it.status) {
                    0 -> hide()
                    1 -> onNoUpload()
                    2 -> onAuditing()
                    3 -> onUploaded()
                    4 -> onAuditFailed()
                }
                if(mStatus != null && (mStatus == null || mStatus!! != it.status)){
                    doChanged()
                }
                mStatus = it.status
            }
        }
    }

    fun refresh() {
        UploadVideoService.refresh()
    }

    private fun openMinePreview() {
        Axis.getService(IShortVideo::class.java)?.let {
            it.toShortVideoActivity(context, ShortVideoParam(ShortVideoType.TYPE_MINE_VIDEO_PREVIEW))
        }
    }

    private fun hide() {
        visibility = View.GONE
    }

    private fun onNoUpload() {
        text = ResourceHelper.getString(R.string.short_video_status_no_upload)
        setOnClick {
            KLog.i(TAG, "onNoUpload click")
            // The context is cast to Activity, so this view must live in an Activity context or
            // the cast throws.
            context?.let {
                UploadVideoService.uploadVideo(
                    it as Activity,
                    uploadResult = { result ->
                        StatusViewAnimator().animate(isMale, result)
                    })
            }
        }
    }

    private fun showProgress() {
        // An empty handler replaces any earlier click action, so taps during an upload do nothing.
        setOnClick {
        }
        text = ResourceHelper.getString(R.string.short_video_status_progress)
    }

    private fun onAuditing() {
        text = ResourceHelper.getString(R.string.short_video_status_auditing)
        // Auditing and uploaded states share the same click action: open the preview, then
        // animate.
        setOnClick {
            openMinePreview()
            StatusViewAnimator().animate(isMale)
        }
    }

    private fun onUploaded() {
        text = ResourceHelper.getString(R.string.short_video_status_uploaded)
        setOnClick {
            openMinePreview()
            StatusViewAnimator().animate(isMale)
        }
    }

    private fun onAuditFailed() {
        // isBlack selects the spam-specific failure wording.
        text = if (isBlack) ResourceHelper.getString(R.string.short_video_status_audit_fail_by_spam)
        else ResourceHelper.getString(R.string.short_video_status_audit_fail)
        setOnClick {
            KLog.i(TAG, "onAuditFailed click")
            context?.let {
                UploadVideoService.uploadVideo(
                    it as Activity,
                    uploadResult = { result ->
                        StatusViewAnimator().animate(isMale, result)
                    })
            }
        }
    }

    private fun setActionBtnBg(info: MyVideoInfo) {
        visibility = View.VISIBLE
        // Progress takes priority over status. Statuses 2 and 4 use the 9361ff drawables, and
        // everything else uses the 6d65f6 ones. isBlack picks the black variant in each case.
        val bgRes = when {
            info.progress != null -> {
                when {
                    isBlack -> R.drawable.ic_short_video_status_view_bg_black_by_6d65f6
                    else -> R.drawable.ic_short_video_status_view_bg_by_6d65f6
                }
            }
            info.status == 2 -> {
                when {
                    isBlack -> R.drawable.ic_short_video_status_view_bg_black_by_9361ff
                    else -> R.drawable.ic_short_video_status_bg_by_9361ff
                }
            }
            info.status == 4 -> {
                when {
                    isBlack -> R.drawable.ic_short_video_status_view_bg_black_by_9361ff
                    else -> R.drawable.ic_short_video_status_bg_by_9361ff
                }
            }
            else -> {
                when {
                    isBlack -> R.drawable.ic_short_video_status_view_bg_black_by_6d65f6
                    else -> R.drawable.ic_short_video_status_view_bg_by_6d65f6
                }
            }
        }
        setBackgroundResource(bgRes)
    }
}
