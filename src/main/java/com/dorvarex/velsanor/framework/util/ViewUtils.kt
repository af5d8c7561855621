/*
 * Static helpers for Java and Kotlin callers that convert dp to px, check connectivity, and change
 * a view's visibility, margins and size. Each view helper returns without effect on a null view,
 * and isVisible returns false for one.
 */
package com.dorvarex.velsanor.framework.util

import android.content.Context
import android.net.ConnectivityManager
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import tv.athena.util.RuntimeInfo

object ViewUtils {
    @JvmStatic
    fun isTrue(bool: Boolean?) = bool == true

    @JvmStatic
    fun toPixels(dipValue: Int): Int {
        return ScreenUtil2.dpToPx(dipValue)
    }

    @JvmStatic
    fun dpToPx(dipValue: Int): Int = toPixels(dipValue)

    /**
     * Uses the same conversion as toPixels; no extra scaling is applied.
     */
    @JvmStatic
    fun toPixelsScaled(dipValue: Int): Int {
        return ScreenUtil2.dpToPx(dipValue)
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        // activeNetworkInfo is null when there is no active network, which yields false; a network
        // that is still connecting counts as connected.
        val cm = RuntimeInfo.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return info?.isConnectedOrConnecting ?: false
    }

    @JvmStatic
    fun show(view: View?) {
        if (view == null) {
            return
        }
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun enableLinkClicks(view: TextView?) {
        if (view == null) {
            return
        }
        view.movementMethod = LinkMovementMethod.getInstance()
        // Returning true consumes long presses, so no other long-click handling runs for this
        // view.
        view.setOnLongClickListener {
            true
        }
    }

    @JvmStatic
    fun hide(view: View?) {
        if (view == null) {
            return
        }
        // GONE removes the view from layout, unlike makeInvisible, which keeps its space.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun makeInvisible(view: View?) {
        if (view == null) {
            return
        }
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        return view.visibility == View.VISIBLE
    }

    /**
     * Top margin in px; views without margin layout params are left alone.
     */
    @JvmStatic
    fun setMarginTop(view: View?, topMargin: Int) {
        view ?: return
        ViewSizeUtil.setTopMargin(view, topMargin.toFloat())
    }

    @JvmStatic
    fun setTopMargin(view: View?, topMargin: Int) = setMarginTop(view, topMargin)

    /**
     * Width and height in px.
     */
    @JvmStatic
    fun setSize(view: View?, width: Int, height: Int) {
        view ?: return
        ViewSizeUtil.setSizePx(view, width, height)
    }

    @JvmStatic
    fun getDimensionPixelSize2(id: Int): Int {
        // Resolves against the application context, so configuration-specific values follow that
        // context rather than an activity's.
        return RuntimeInfo.getAppContext().getResources().getDimensionPixelSize(id)
    }
}
