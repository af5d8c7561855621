/*
 * Shows a share icon that passes each tap to an optional ShareClickListener, and hides or shows
 * itself to follow the link status it is given. The owner calls setActionListener to receive taps,
 * updateLinkStatus as the link changes, and destroy to drop the listener.
 */
package com.duowan.voice.room.share.view

import android.app.Activity
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge

class RoomShareView @JvmOverloads constructor(activity: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(activity, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "RoomShareView"
    }

    /**
     * Stores the activity passed to the constructor; the view's other members never read it.
     */
    var activity: Activity
    private var listener: ShareClickListener? = null

    init {
        this.activity = activity
        LayoutInflater.from(context).inflate(R.layout.voice_view_room_share , this)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.icon_share)?.run{
            noDoubleClickNetJudge {
                // With no listener set, or after destroy, the tap does nothing.
                listener?.onShareClick()
            }
        }
    }


    /**
     * LIVING makes the view visible, while PRE and END hide it with GONE so it takes no space. Any
     * other status leaves the current visibility as it is.
     */
    fun updateLinkStatus(linkStatus: LinkStatus) {
        when(linkStatus) {
            LinkStatus.LIVING -> {
                visibility = View.VISIBLE
            }
            LinkStatus.PRE -> {
                visibility = View.GONE
            }
            LinkStatus.END -> {
                visibility = View.GONE
            }
            else -> {}
        }
    }

    fun setActionListener(listener: RoomShareView.ShareClickListener?) {
        this.listener = listener
    }

    /**
     * Clears the listener so the view no longer holds its owner; the click handler itself stays
     * attached.
     */
    fun destroy() {
        this.listener = null
    }

    interface ShareClickListener {
        fun onShareClick()
    }
}
