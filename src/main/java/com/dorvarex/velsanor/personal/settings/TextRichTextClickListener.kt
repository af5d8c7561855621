/*
 * Calls textRichText on the IM chat service on click, and does nothing if Axis returns no such
 * service.
 */
package com.dorvarex.velsanor.personal.settings

import android.view.View
import com.dorvarex.velsanor.im.IIMChatService
import tv.athena.core.axis.Axis

object TextRichTextClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        Axis.getService(IIMChatService::class.java)?.textRichText()
    }
}
