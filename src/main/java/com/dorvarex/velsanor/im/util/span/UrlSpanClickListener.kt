package com.dorvarex.velsanor.im.util.span

import android.view.View

/**
 * Click on a link found in a chat message: its url and the text shown for it.
 */
interface UrlSpanClickListener {
    fun onClick(view: View, url: String, content: String)
}
