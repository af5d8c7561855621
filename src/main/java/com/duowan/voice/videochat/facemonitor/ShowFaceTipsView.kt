/*
 * A closable banner that shows the face-detection tip text and inflates its own layout at
 * construction. The text comes from the showFaceTips field of the FACE_MONITOR_TRIGGER_CONFIG app
 * config. When the config, the field or the string is missing or empty, a built-in message is used
 * instead. Tapping the close icon forwards to the registered listener, and destroy clears that
 * listener together with the child views.
 */
package com.duowan.voice.videochat.facemonitor

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.widget.noDoubleClick

class ShowFaceTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    var listener: OnTipsClickListener? = null
    private val TAG = "ShowFaceTipsView"

    init {
        LayoutInflater.from(context).inflate(R.layout.view_show_face_tips, this)
        initView()
    }

    private fun initView() {
        val tips = AppConfigV2.getObject(
            AppConfigKey.FACE_MONITOR_TRIGGER_CONFIG,
            FaceMonitorDataSource.FaceMonitorTipsTriggerConfig::class.java
        )?.showFaceTips ?: ""
        findViewById<AppCompatTextView?>(R.id.tv_show_face_tips)?.text =
            tips.takeUnless { TextUtils.isEmpty(it) }
                ?: "系统没有检测到人像，请确认摄像头是否异常，如被举报视频黑屏或无人像漏出，将被扣除收益"
        // The listener is read at click time, so one set after init takes effect, and one cleared
        // by destroy makes the tap do nothing.
        findViewById<ImageView?>(R.id.icon_close_tips)?.noDoubleClick {
            listener?.onCloseClick()
        }
    }

    fun setClickListener(listener: OnTipsClickListener) {
        this.listener = listener
    }

    /**
     * The view stays attached to its parent; only its children and the listener are dropped.
     */
    fun destroy() {
        listener = null
        removeAllViews()
    }

    interface OnTipsClickListener {
        fun onCloseClick()
    }
}
