/*
 * Shows the current user's video status as one line of text plus an action button, redrawn by the
 * callback that initConfig registers with UploadVideoService. Each callback carries either an
 * upload progress or a status code. A progress shows a percentage with a loading drawable. A
 * status code picks one of the show methods, and each of them first calls resetStyle so that
 * styles from the previous state do not linger. The last status is kept in mStatus, which decides
 * when the caller's doChanged runs and which preview mode the preview button opens. Button taps
 * either start a new upload through UploadVideoService or open the preview page through the
 * IShortVideo service.
 */
package com.duowan.voice.shortvideo.upload.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.aivacom.tcduiai.R
import com.duowan.voice.shortvideo.IShortVideo
import com.duowan.voice.shortvideo.ShortVideoParam
import com.duowan.voice.shortvideo.ShortVideoType
import com.duowan.voice.shortvideo.upload.MyVideoInfo
import com.dorvarex.velsanor.framework.util.ResourceHelper
import com.duowan.voice.shortvideo.upload.StatusViewAnimator
import com.duowan.voice.shortvideo.upload.UploadVideoService
import com.dorvarex.velsanor.framework.widget.ViewUtils
import com.dorvarex.velsanor.webview.api.IWebViewService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class LongVideoStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    //组件的根布局id
    private val mRootView = R.layout.layout_home_live_video_status

    //当前状态
    private var mStatus: Int? = null

    /**
     * This block runs after mRootView is set, because property initializers and init blocks run in
     * declaration order. The layout must be inflated here before any findViewById below can return
     * a view.
     */
    init {
        // Passing this as the root attaches the inflated layout as children of this
        // ConstraintLayout.
        View.inflate(context, mRootView, this)
    }

    //注册视频状态回调，状态发生变化时调用doChanged
    fun initConfig(doChanged: () -> Unit){
        KLog.i(TAG, "initConfig")

        // The view changes only through this listener, so initConfig has to run before refresh for
        // the refreshed result to show on screen.
        UploadVideoService.setListener {
            val progress = it.progress
            // A non-null progress takes priority over the status code: the status is ignored and
            // doChanged is not called while an upload runs.
            if(progress != null){
                showUploadProgress(progress)
                // -1 matches no status code, so the first status after an upload always differs
                // and calls doChanged. For example, a progress of 100 sets -1, then status 2
                // arrives, and since -1 != 2, doChanged runs.
                mStatus = -1
            }else{
                // Codes other than 0 to 4 change nothing on screen, but they are still stored in
                // mStatus and can trigger doChanged.
                when(it.status){
                    1 ->{
                        showNoUploadState(it)
                    }
                    0 -> {
                        showIdleState()
                    }
                    2 ->{
                        showAuditingState(it)
                    }
                    3 ->{
                        showUploadedState(it)
                    }
                    4->{
                        showAuditFailedState(it)
                    }
                }
                //状态变化时通知
                if(mStatus != null){
                    if(mStatus != it.status){
                        doChanged()
                    }
                }
                //更新当前状态
                mStatus = it.status
            }
        }

        // The help icon's listener is set once here, unlike the action button's, which each state
        // method sets again.
        findViewById<AppCompatImageView>(R.id.iv_video_status_help).apply {
            ViewUtils.setThrottledClickListener(this){
                openWebPage()
            }
        }
    }

    /**
     * Delegates to UploadVideoService.refresh; the view changes only if that leads to a call on
     * the listener from initConfig.
     */
    fun refresh(){
        UploadVideoService.refresh()
    }

    //打开web帮助链接
    private fun openWebPage(){
        // Does nothing when Axis returns no IWebViewService.
        Axis.getService(IWebViewService::class.java)?.apply service@{
            context?.apply {
                // The cast requires the view's context to be an Activity; any other Context throws
                // ClassCastException here.
                this@service.openWebPage(this as Activity, "https://help.example/bricks/28")
            }
        }
    }

    //打开自己的视频预览页面
    private fun openVideoPreview(){
        Axis.getService(IShortVideo::class.java)?.apply service@{
            context?.apply {
                //审核中时传false
                val videoParam = ShortVideoParam(ShortVideoType.TYPE_MINE_VIDEO_PREVIEW, previewAfterReview = null == mStatus || 2 != mStatus)
                this@service.toShortVideoActivity(this, videoParam)
            }
        }
    }

    /**
     * 视频审核失败
     */
    private fun showAuditFailedState(info: MyVideoInfo) {
        // resetStyle must run before applyHighlightStyle, because it sets both backgrounds to the
        // defaults, which the highlight then overrides.
        resetStyle()
        applyHighlightStyle()
        findViewById<TextView>(R.id.tv_video_status_desc).text = info.desc
        findViewById<AppCompatButton>(R.id.btn_video_status_action).text = ResourceHelper.getString(R.string.reselect_video)
        findViewById<AppCompatButton>(R.id.btn_video_status_action).apply {
            ViewUtils.setThrottledClickListener(this){
                KLog.i(TAG, "onAuditFailed click")
                this@LongVideoStatusView.context?.apply {
                    // As in openWebPage, this cast requires an Activity context.
                    UploadVideoService.uploadVideo(this as Activity){
                        StatusViewAnimator().playAnimation(false, it)
                    }
                }
            }
        }
    }

    //未上传视频
    private fun showNoUploadState(info: MyVideoInfo){
        resetStyle()
        // A blank desc, including one made only of spaces, falls back to the select_video_desc
        // string.
        findViewById<TextView>(R.id.tv_video_status_desc).text = if(info.desc.isNotBlank()) info.desc else ResourceHelper.getString(R.string.select_video_desc)
        findViewById<AppCompatButton>(R.id.btn_video_status_action).text = ResourceHelper.getString(R.string.select_video)
        findViewById<AppCompatButton>(R.id.btn_video_status_action).apply {
            ViewUtils.setThrottledClickListener(this){
                KLog.i(TAG, "onNoUpload click")
                this@LongVideoStatusView.context?.apply {
                    //上传视频
                    UploadVideoService.uploadVideo(this as Activity){
                        StatusViewAnimator().playAnimation(false, it)
                    }
                }
            }
        }
    }

    /**
     * 视频上传中
     */
    private fun showUploadProgress(progress: Int) {
        resetStyle()
        // Installs a no-op click listener on the action button for as long as the percentage is
        // shown; the next state method installs its own.
        findViewById<AppCompatButton>(R.id.btn_video_status_action).setOnClickListener{}
        findViewById<ConstraintLayout>(R.id.root_video_status).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_video_status_desc).text = ResourceHelper.getString(R.string.video_status_uploading)
        findViewById<AppCompatButton>(R.id.btn_video_status_action).text = "$progress%"
        // This runs after resetStyle, which clears the drawable, so the loading animation stays
        // only in this state.
        setUploadDrawable(true)
    }

    /**
     * 审核中
     */
    private fun showAuditingState(info: MyVideoInfo) {
        resetStyle()
        applyHighlightStyle()
        findViewById<TextView>(R.id.tv_video_status_desc).text = info.desc
        findViewById<AppCompatButton>(R.id.btn_video_status_action).text = ResourceHelper.getString(R.string.video_preview)
        findViewById<AppCompatButton>(R.id.btn_video_status_action).apply {
            ViewUtils.setThrottledClickListener(this){
                // By the time of a tap, mStatus holds 2, so the preview opens with
                // previewAfterReview false.
                openVideoPreview()
                StatusViewAnimator().playAnimation()
            }
        }
    }

    /**
     * 审核通过
     */
    private fun showUploadedState(info: MyVideoInfo) {
        resetStyle()
        findViewById<TextView>(R.id.tv_video_status_desc).text = info.desc
        findViewById<AppCompatButton>(R.id.btn_video_status_action).text = ResourceHelper.getString(R.string.preview)
        findViewById<AppCompatButton>(R.id.btn_video_status_action).apply {
            ViewUtils.setThrottledClickListener(this){
                // In this state mStatus holds 3, so the preview opens with previewAfterReview
                // true.
                openVideoPreview()
                StatusViewAnimator().playAnimation()
            }
        }
    }

    private fun showIdleState() {
    }
    private fun setUploadDrawable(showLoading: Boolean) {
        if(showLoading){
            // setBounds is required because setCompoundDrawables draws with the drawable's own
            // bounds, which would otherwise be empty; the minimum size is used here. If the
            // drawable fails to load, the button keeps its previous drawables.
            ContextCompat.getDrawable(context, R.drawable.loading_animation)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
                findViewById<AppCompatButton>(R.id.btn_video_status_action).setCompoundDrawables(this, null, null, null)
            }
        }else{
            // Clearing all four sides removes the loading drawable left by showUploadProgress.
            findViewById<AppCompatButton>(R.id.btn_video_status_action).setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Red backgrounds used only by the auditing and audit-failed states.
     */
    private fun applyHighlightStyle() {
        findViewById<ConstraintLayout>(R.id.root_video_status).setBackgroundResource(R.drawable.bg_rect_video_status_red)
        findViewById<AppCompatButton>(R.id.btn_video_status_action).setBackgroundResource(R.drawable.btn_background_red)
    }

    /**
     * The progress and status show methods (all except the empty idle one) start with this call.
     * It resets visibility and backgrounds and removes the loading drawable left by the previous
     * state.
     */
    private fun resetStyle() {
        findViewById<ConstraintLayout>(R.id.root_video_status).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.root_video_status).setBackgroundResource(R.drawable.bg_rect_video_status)
        findViewById<AppCompatButton>(R.id.btn_video_status_action).setBackgroundResource(R.drawable.btn_background)
        setUploadDrawable(false)
    }

    companion object {
        private const val TAG ="LongVideoStatusView"
    }
}
