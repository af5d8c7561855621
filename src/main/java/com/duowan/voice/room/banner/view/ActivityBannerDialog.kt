package com.duowan.voice.room.banner.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.duowan.voice.room.banner.IBannerDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import tv.athena.klog.api.KLog

/**
 * The detail page of one room activity, opened from the activity banner: the page of the
 * activity with that id among the room's activities (IBannerDS). Closes itself when the room has
 * no such activity.
 */
class ActivityBannerDialog : BaseDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityId = arguments?.getInt(KEY_ACTIVITY_ID) ?: 0
        val url = DataSourceManager.getDataSource(IBannerDS::class.java)?.getActivityInfo()?.value
            ?.firstOrNull { it.activityId == activityId }?.url
        KLog.i(TAG, "activity $activityId url $url")
        if (url.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        (view as WebView).loadUrl(url)
    }

    override fun getTagName(): String = TAG

    companion object {
        private const val TAG = "ActivityBannerDialog"
        private const val KEY_ACTIVITY_ID = "activityId"

        fun create(activityId: Int): ActivityBannerDialog = ActivityBannerDialog().apply {
            arguments = Bundle().apply { putInt(KEY_ACTIVITY_ID, activityId) }
        }
    }
}
