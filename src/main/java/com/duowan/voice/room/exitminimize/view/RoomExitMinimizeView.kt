/*
 * Shows an overlay while the link status is LIVING and hides it for PRE or END. Taps on its more
 * icon go to an optional listener set through setActionListener and dropped by destroy().
 */
package com.duowan.voice.room.exitminimize.view

import android.app.Activity
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge

class RoomExitMinimizeView @JvmOverloads constructor(var activity: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(activity, attrs, defStyleAttr) {
    private var listener: ExitMinimizeClickListener? = null

    init {
        LayoutInflater.from(context).inflate(2131427887, this)
        initView()
    }

    private fun initView() {
        // The listener is read when the click happens, so one set after construction still
        // receives it.
        findViewById<ImageView>(R.id.icon_more)?.noDoubleClickNetJudge {
            listener?.onMoreClick()
        }
    }

    fun updateLinkStatus(linkStatus: LinkStatus) {
        // Any other status leaves the current visibility unchanged.
        when (linkStatus) {
            LinkStatus.LIVING -> visibility = View.VISIBLE
            LinkStatus.PRE, LinkStatus.END -> visibility = View.GONE
            else -> {
            }
        }
    }

    fun setActionListener(listener: ExitMinimizeClickListener?) {
        this.listener = listener
    }

    fun destroy() {
        this.listener = null
    }

    companion object {
        private const val TAG = "RoomExitMinimizeView"
    }

    interface ExitMinimizeClickListener {
        fun onMoreClick()
    }
}
