package com.norvino.notify

import android.content.Context

/**
 * Supplies the fragment a NotifyViewHolder shows, and the tag it is kept under.
 */
interface IContentFetcher {

    fun fetchFragment(context: Context?): Any

    fun fragmentTag(): String
}
