/*
 * Click handler for the floating call card that brings the call back to full screen after
 * discarding the minimized view and the float window.
 */
package com.duowan.voice.videochat.minimize

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.duowan.voice.videochat.VideoChatActivity
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.commonresource.widget.FloatWindowManager

internal class CardClickListener(private val activity: FragmentActivity, private val component: MinimizeComponent) : View.OnClickListener {

    override fun onClick(p0: View?) {
        component.destroyView()
        FloatWindowManager.getInstance().removeFloatWindow()

        // If no chat params are stored, nothing reopens, but the card is still gone.
        DataSourceManager.getChatParams()?.let {
            VideoChatActivity.start(activity, it, true)
        }
    }
}
