/*
 * Passes each clicked link's URL to the optional function; a null function ignores clicks.
 */
package com.dorvarex.velsanor.richtext

import com.ixnezo.richtextparser.richtext.api.IRichTextCallBack

class ClickLinkAdapter(private val function: ((String) -> Unit)?) : IRichTextCallBack.IClickLink {
    override fun onClickLink(url: String) {
        function?.invoke(url)
    }
}
