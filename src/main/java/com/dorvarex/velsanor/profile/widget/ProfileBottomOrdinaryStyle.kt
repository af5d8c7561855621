/*
 * A plain bottom action bar offering text chat, audio chat and video chat. It inflates its own
 * layout and connects each button through noDoubleClick to a nullable lambda that the host
 * assigns. Like the heart-beat variant, attachView removes the bar from the given container and
 * then adds it back at full width and wrap-content height.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.noDoubleClick

class ProfileBottomOrdinaryStyle @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {

    var clickChatListener: (() -> Unit)? = null
    var clickAudioChatListener: (() -> Unit)? = null
    var clickVideoChatListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.profile_bottom_ordinary, this, true)
        initListeners()
    }

    private fun initListeners() {

        // Each lambda is read when the click happens, so a listener assigned after init still
        // fires, and a null one makes the tap do nothing.
        findViewById<TextView>(R.id.tv_im).noDoubleClick {
            clickChatListener?.invoke()
        }
        findViewById<LinearLayout>(R.id.ll_audio).noDoubleClick {
            clickAudioChatListener?.invoke()
        }
        findViewById<LinearLayout>(R.id.ll_video).noDoubleClick {
            clickVideoChatListener?.invoke()
        }
    }

    fun attachView(vg: ViewGroup) {
        vg.removeView(this)
        vg.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
