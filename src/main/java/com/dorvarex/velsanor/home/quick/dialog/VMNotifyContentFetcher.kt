package com.dorvarex.velsanor.home.quick.dialog

import android.content.Context
import android.os.Bundle
import com.norvino.notify.IContentFetcher

/**
 * Builds the video-match notice content with the popup's arguments and its close / pick actions.
 */
class VMNotifyContentFetcher(
    private val arguments: Bundle?,
    private val closeBlock: () -> Unit,
    private val pickBlock: () -> Unit
) : IContentFetcher {

    override fun fetchFragment(context: Context?): Any {
        return VideoMatchNotifyFragment().also {
            it.arguments = arguments
            it.closeBlock = closeBlock
            it.pickBlock = pickBlock
        }
    }

    override fun fragmentTag(): String = "VMNotifyContent"
}
