/*
 * Button listener that calls ChatFragment.reloadActivities on its fragment; the two Boolean flags
 * are stored but never read.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem

class ChatFragmentHistoryCancelClick(private val fragment: ChatFragment, private val first: Boolean, private val second: Boolean) : ButtonItem.OnClickListener {
    override fun onClick() {
        ChatFragment.reloadActivities(fragment)
    }
}
