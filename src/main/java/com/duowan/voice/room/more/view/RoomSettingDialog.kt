/*
 * Shows a bottom-sheet dialog for editing a room's title and notice and three two-way choices:
 * free or paid going up, automatic or manual approval, and video or audio mode. setData copies the
 * current values into fields before the view exists. initViews writes those values into the views
 * once, and each option tap sets its field and then repaints both buttons of its pair. The confirm
 * button reads the edited texts and passes them, with the current fields, to the listener, which
 * is cleared on dismiss.
 */
package com.duowan.voice.room.more.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

class RoomSettingDialog : BaseDialog() {
    private val tagName = "RoomSettingDialog"
    /**
     * Initial values shown by initViews; the three booleans are also the live state that option
     * taps change and confirm reports.
     */
    private var roomTitle = ""
    private var roomNotice = ""
    private var needPay = false
    private var autoUpMic = false
    private var videoMode = false
    private var chatType = ChatType.LIVE_ROOM_5
    private var clickListener: RoomSettingClickListener? = null

    override fun getTagName(): String {
        return tagName
    }

    /**
     * Call before the view is created; initViews reads these fields only once, so later calls do
     * not update an open dialog.
     */
    fun setData(
            roomTitle: String,
            roomNotice: String,
            needPay: Boolean,
            autoUpMic: Boolean,
            videoMode: Boolean,
            chatType: ChatType

    ) {
        this.roomTitle = roomTitle
        this.roomNotice = roomNotice
        this.needPay = needPay
        this.autoUpMic = autoUpMic
        this.videoMode = videoMode
        this.chatType = chatType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.customBottomDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        this.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        this.dialog!!.apply {
            setCanceledOnTouchOutside(true)
            if (this.window != null) {
                val window = this.window!!
                window.attributes.windowAnimations = R.style.customDialogAnim
            }
        }
        val view = inflater.inflate(R.layout.room_dialogfragment_setting, null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
            }
        }
    }

    @SuppressLint("NewApi")
    private fun initViews() {
        view?.findViewById<EditText>(R.id.tv_room_title)?.setText(roomTitle)
        view?.findViewById<EditText>(R.id.et_room_notice)?.setText(roomNotice)

        // Each refresh runs once here so the initial values show before any tap. The listeners set
        // a fixed value rather than toggling, so tapping the option that is already chosen changes
        // nothing.
        refreshUpViews()
        view?.findViewById<TextView>(R.id.tv_up_free)?.setOnClickListener {
            this.needPay = false
            refreshUpViews()
        }
        view?.findViewById<TextView>(R.id.tv_up_charge)?.setOnClickListener {
            this.needPay = true
            refreshUpViews()
        }

        refreshApproveViews()
        view?.findViewById<TextView>(R.id.tv_auto_approve)?.setOnClickListener {
            this.autoUpMic = true
            refreshApproveViews()
        }
        view?.findViewById<TextView>(R.id.tv_manuel_approve)?.setOnClickListener {
            this.autoUpMic = false
            refreshApproveViews()
        }

        refreshModeViews()
        view?.findViewById<TextView>(R.id.tv_mode_video)?.setOnClickListener {
            this.videoMode = true
            refreshModeViews()
        }
        view?.findViewById<TextView>(R.id.tv_mode_audio)?.setOnClickListener {
            this.videoMode = false
            refreshModeViews()
        }

        // The pay section is hidden for KTV rooms, and the live-mode row also needs the video
        // config flag on. Hidden choices keep their values and are still sent on confirm.
        view?.findViewById<LinearLayout>(R.id.ll_room_pay)?.visibility =
            if (chatType != ChatType.LIVE_ROOM_KTV) View.VISIBLE else View.GONE
        view?.findViewById<LinearLayout>(R.id.ll_room_live_mode)?.visibility =
            if (chatType != ChatType.LIVE_ROOM_KTV && AppConfigV2.instance.getBoolean(AppConfigKey.LIVE_MODE_VIDEO_OPEN)) View.VISIBLE else View.GONE
        // Title and notice are read from the edit fields at tap time rather than from roomTitle
        // and roomNotice, so edits made since opening are included.
        view?.findViewById<Button>(R.id.btn_confirm)?.noDoubleClickNetJudge {
            val title = view?.findViewById<EditText>(R.id.tv_room_title)?.text.toString()
            val notice = view?.findViewById<EditText>(R.id.et_room_notice)?.text.toString()
            KLog.info(
                tagName,
                "applyNeedPay: $needPay autoUpMic: $autoUpMic title: $title notice: $notice"
            )
            clickListener?.onConfirmClick(title, notice, needPay, autoUpMic, videoMode)
        }
    }

    /**
     * Exactly one button of the pair is selected: the chosen one gets khaki text and the other
     * jungle_green. requireContext means this must run only while the fragment is attached.
     */
    private fun refreshModeViews() {
        view?.findViewById<TextView>(R.id.tv_mode_video)?.isSelected = videoMode
        view?.findViewById<TextView>(R.id.tv_mode_video)?.setTextColor(
            ContextCompat.getColor(requireContext(),
                if (videoMode) R.color.khaki else R.color.jungle_green))

        view?.findViewById<TextView>(R.id.tv_mode_audio)?.isSelected = !videoMode
        view?.findViewById<TextView>(R.id.tv_mode_audio)?.setTextColor(
            ContextCompat.getColor(requireContext(),
                if (videoMode) R.color.jungle_green else R.color.khaki))
    }

    /**
     * needPay false selects the free button and needPay true selects the charge button, with the
     * same colour rule as the mode pair.
     */
    private fun refreshUpViews() {
        view?.findViewById<TextView>(R.id.tv_up_free)?.isSelected = !needPay
        view?.findViewById<TextView>(R.id.tv_up_free)?.setTextColor(
            ContextCompat.getColor(requireContext(),
                if (!needPay) R.color.khaki else R.color.jungle_green))

        view?.findViewById<TextView>(R.id.tv_up_charge)?.isSelected = needPay
        view?.findViewById<TextView>(R.id.tv_up_charge)?.setTextColor(
            ContextCompat.getColor(requireContext(),
                if (!needPay) R.color.jungle_green else R.color.khaki))
    }

    /**
     * Same pairing as the other refreshers, but colours come from the application context's
     * resources instead of the fragment context.
     */
    private fun refreshApproveViews() {
        view?.findViewById<TextView>(R.id.tv_auto_approve)?.isSelected = autoUpMic
        view?.findViewById<TextView>(R.id.tv_auto_approve)?.setTextColor(
            RuntimeInfo.sAppContext.resources.getColor(if (autoUpMic) R.color.khaki else R.color.jungle_green))

        view?.findViewById<TextView>(R.id.tv_manuel_approve)?.isSelected = !autoUpMic
        view?.findViewById<TextView>(R.id.tv_manuel_approve)?.setTextColor(
            RuntimeInfo.sAppContext.resources.getColor(if (autoUpMic) R.color.jungle_green else R.color.khaki))
    }

    /**
     * Clearing the listener here means a confirm after dismissal reaches nobody, and the dialog no
     * longer holds the caller.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clickListener?.let {
            clickListener = null
        }
    }

    fun setClickListener(listener: RoomSettingClickListener?): RoomSettingDialog {
        clickListener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface RoomSettingClickListener {
        /**
         * Receives the edited title and notice, plus the three option values as they stand when
         * confirm is tapped.
         */
        fun onConfirmClick(
                roomTitle: String,
                roomNotice: String,
                isUpFree: Boolean,
                autoUpMic: Boolean,
                isVideoMode: Boolean
        )
    }
}
