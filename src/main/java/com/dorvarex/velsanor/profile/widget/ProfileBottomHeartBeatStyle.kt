/*
 * A bottom action bar for the profile screen with heart-beat, IM chat and call buttons. Clicks go
 * through noDoubleClick and only invoke the callback lambdas the host assigned, so the host can
 * set them at any time after construction. The host switches the heart icon with
 * showHeartBeatBnLight, and attachView places the bar into a container at full width.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.noDoubleClick

class ProfileBottomHeartBeatStyle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {
    //是否有心动
    var isHeartBeat = false
    // IM聊天点击回调
    var clickIMListen: (() -> Unit)? = null
    // 心动点击回调
    var clickHeartBeatListen: (() -> Unit)? = null
    // 通话点击回调
    var clickCallListen:(() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.profile_bottom_heart_beat, this, true)
        initListeners()
    }

    private fun initListeners() {
        // Each callback is read when the click happens. If it is still null, the tap does nothing.
        findViewById<LinearLayout>(R.id.ll_heart_beat).noDoubleClick {
            clickHeartBeatListen?.invoke()
        }
        findViewById<TextView>(R.id.tv_im).noDoubleClick {
            clickIMListen?.invoke()
        }
        findViewById<LinearLayout>(R.id.ll_call).noDoubleClick {
            clickCallListen?.invoke()
        }
    }

    /**
     * Chooses between the on and off heart drawables.
     */
    fun showHeartBeatBnLight(light: Boolean) {
        if (light) {
            findViewById<ImageView>(R.id.iv_heart_beat).setImageResource(R.drawable.profile_bottom_heart_beat_on)
        } else {
            findViewById<ImageView>(R.id.iv_heart_beat).setImageResource(R.drawable.profile_bottom_heart_beat_off)
        }
    }

    fun attachView(vg: ViewGroup) {
        // Removing the bar first lets repeated calls on the same container re-add it without
        // hitting an existing-parent error.
        vg.removeView(this)
        vg.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
