/*
 * Forwards taps on its view to the holder's click callback so the pay-level page opens, and does
 * nothing while no callback is set.
 */
package com.duowan.voice.room.chat.view.viewholder

import android.view.View

class JumpToPayLevelClickListener(private val holder: NoNickNameViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.clickCallback?.jumpToPayLevelPage()
    }

}
