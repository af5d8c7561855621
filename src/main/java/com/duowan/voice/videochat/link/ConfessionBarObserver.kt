/*
 * Shows or hides the confession gift scroll bar as a Boolean LiveData changes. On true, it calls
 * initShow on the given bar unless the chat view's bar is already visible, so repeated true values
 * do not restart it; on false, it sets the chat view's bar to GONE.
 */
package com.duowan.voice.videochat.link

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.home.api.IHomeService

class ConfessionBarObserver(private val bar: ConfessionGiftScrollBar, private val service: IHomeService, private val component: LinkComponent, private val owner: LifecycleOwner) : Observer<Boolean> {

    override fun onChanged(shouldShow: Boolean) {
        if (shouldShow) {
            val findViewById = LinkComponent.getChatViewOf(component)?.findViewById<ConfessionGiftScrollBar>(R.id.chat_video_confession_bar)
            if (findViewById == null || findViewById.visibility != View.VISIBLE) {
                bar.initShow()
            }
        }

        if (!ViewUtils.isTrue(shouldShow)) {
            LinkComponent.getChatViewOf(component)?.findViewById<ConfessionGiftScrollBar>(R.id.chat_video_confession_bar)?.visibility = View.GONE
        }
    }
}
