/*
 * Shows an invitation into a room, with the inviter's avatar, nickname, gender badge and message,
 * and reports analytics events through IHiido. setInviteInfo fills plain fields that onCreate,
 * onViewCreated and the dismiss listener read later, so it must run before the dialog is shown.
 * Tapping enter sets clickedEnter before dismissing, and the dismiss listener installed in onStart
 * reads that flag to tell an entry from a cancel.
 */
package com.duowan.voice.room.share.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

@SuppressLint("ValidFragment")
class RoomInviteDialog: BaseDialog() {

    companion object {
        private const val TAG = "RoomInviteDialog"
    }

    private var roomId: Long = 0
    private var inviterUid: Long = 0
    private var gender: Int = 0
    private var avatarUrl: String = ""
    private var nickName: String = ""
    private var isMale: Boolean = true
    private var content: String = ""

    // Set when the user taps enter, so dismissing does not report a cancel
    private var clickedEnter = false

    /**
     * Returns the same instance so the call can be chained straight into showing the dialog; it
     * does not check any value, so a roomId of 0 is kept as it is.
     */
    fun setInviteInfo(inviterUid: Long, avatarUrl: String, nickName: String, isMale: Boolean, gender: Int, content: String,roomId:Long):RoomInviteDialog? {
        this.inviterUid = inviterUid
        this.avatarUrl = avatarUrl
        this.nickName = nickName
        this.isMale = isMale
        this.gender = gender
        this.content = content
        this.roomId = roomId
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialogStyle)
        // Sent when the fragment is created, using the values from setInviteInfo; if the service
        // is missing, the safe call skips it.
        Axis.getService(IHiido::class.java)?.sendEvent("56008", "0001", inviterUid.toString(), roomId.toString() )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.dialog_room_invite, container, false)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.run {
            setCanceledOnTouchOutside(true)
        }
        requireView().findViewById<ImageView>(R.id.img_close)?.run {
            noDoubleClick {
                dismissAllowingStateLoss()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_room_invite_content)?.run {
            text = content
        }
        // Cleared each time the view is built, so a rebuilt view starts as "not entered" again.
        clickedEnter = false
        requireView().findViewById<TextView>(R.id.tv_enter)?.run {
            noDoubleClickNetJudge {
                KLog.i(TAG, "click enter $roomId")
                // Must be set before dismissAllowingStateLoss below, because that dismissal runs
                // the listener that checks this flag.
                clickedEnter = true
                Axis.getService(IHiido::class.java)?.sendEvent("56008", "0002", inviterUid.toString(), "0", roomId.toString())
                // With roomId 0 no navigation happens, but the event is still sent and the dialog
                // still closes.
                if (roomId != 0L) {
                    Axis.getService(IVideoChatService::class.java)?.toLiveRoom(VideoChatFrom.INVITE_FROM_IM, roomId)
                }
                dismissAllowingStateLoss()
            }
        }

        // An empty URL or nickname leaves whatever the layout shows by default.
        if (avatarUrl.isNotEmpty()) {
            GlideUtils.loadImage(requireView().findViewById<RoundCornerImageView>(R.id.img_avatar), avatarUrl)
        }
        if (nickName.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_nickname)?.run {
                text = nickName
            }
        }
        // A gender of 0 keeps the layout's own text; any other value is shown as its plain number,
        // for example 23 becomes "23".
        if (gender != 0) {
            requireView().findViewById<TextView>(R.id.tv_gender)?.run {
                text = gender.toString()
            }
        }

        // The icon and background depend only on isMale, which defaults to true, so an unset
        // dialog shows the male style.
        requireView().findViewById<TextView>(R.id.tv_gender)?.run {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (isMale) R.drawable.age_male else R.drawable.age_female, 0, 0, 0
            )
        }

        requireView().findViewById<TextView>(R.id.tv_gender)?.run {
            setBackgroundResource(if (isMale) R.drawable.bg_age_male else R.drawable.bg_age_female)
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists: full width, height fitted to the
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.dialog?.setCancelable(true)
        this.dialog?.setCanceledOnTouchOutside(true)
        dialog?.setOnDismissListener {
            // Reached on every dismissal, including the close button, an outside tap and back;
            // only the enter path sets the flag that skips this event.
            if (!clickedEnter) {
                Axis.getService(IHiido::class.java)?.sendEvent("56008", "0002", "1", roomId.toString())
            }
            // This listener replaces the fragment's own, so the fragment is removed from here.
            onDismiss(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTagName(): String {
        return "RoomInviteDialog"    }
}
