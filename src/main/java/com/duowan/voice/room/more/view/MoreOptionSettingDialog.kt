/*
 * Shows a bottom-anchored, full-width panel of option rows and passes taps to a
 * MoreOptionClickListener, or opens music and web pages through Axis services. The caller fills
 * the state with setOptions and attaches a listener with setListener before the view is built,
 * because initViews reads that state only once, from onViewCreated, to choose visibility and
 * icons. After that, setCameraOn and setSoundOn refresh the two toggle icons. Every view lookup
 * goes through findCachedView, whose cache is emptied in onDestroyView, and the listener is
 * dropped on dismiss.
 */
package com.duowan.voice.room.more.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.aivacom.tcduiai.R
import com.duowan.voice.room.RoomStatReporter
import com.duowan.voice.room.more.entity.MicSeatGameConfig
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.music.api.IMusicApi
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.setWidth
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.webview.api.IWebViewService
import org.json.JSONObject
import tv.athena.core.axis.Axis

class MoreOptionSettingDialog : BaseDialog() {

    override fun getTagName(): String = "MoreOptionSettingDialog"

    /**
     * Camera, sound and room-lock taps leave the dialog open; the other listener callbacks are
     * followed by a dismiss.
     */
    interface MoreOptionClickListener {
        fun onModeChangeClick()
        fun onBannedListClick()
        fun onCameraClick()
        fun onBeautyClick()
        fun onSoundClick()
        fun onRoomSettingClick()
        fun onRoomLockToggleClick()
    }

    private var guestMode: Boolean = false
    private var chatType: ChatType = ChatType.LIVE_ROOM_5
    private var cameraOn: Boolean = false
    private var isHost: Boolean = false
    private var isAdmin: Boolean = false
    private var showBanned: Boolean = false
    private var soundOn: Boolean = false
    private var cameraAllowed: Boolean = false
    /**
     * Role 0 or 2 is required for the camera and beauty rows, so the default of 1 hides them until
     * setOptions supplies another value.
     */
    private var role: Int = 1
    private var listener: MoreOptionClickListener? = null
    private var roomLocked: Boolean = false

    /**
     * Only stores the values and touches no views, so it has to run before the dialog's view is
     * created to have any effect.
     */
    fun setOptions(
        roomLocked: Boolean,
        showBanned: Boolean,
        isHost: Boolean,
        isAdmin: Boolean,
        chatType: ChatType,
        cameraOn: Boolean,
        guestMode: Boolean,
        soundOn: Boolean,
        cameraAllowed: Boolean,
        role: Int
    ) {
        this.roomLocked = roomLocked
        this.showBanned = showBanned
        this.isHost = isHost
        this.isAdmin = isAdmin
        this.chatType = chatType
        this.cameraOn = cameraOn
        this.guestMode = guestMode
        this.soundOn = soundOn
        this.cameraAllowed = cameraAllowed
        this.role = role
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NO_TITLE, R.style.Theme_AIVerse_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog background.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCanceledOnTouchOutside(true)
        dialog?.window?.run {
            attributes.windowAnimations = R.style.BottomDialogFragmentAnim
        }
        // Inflated without a parent; the window is sized later, in onStart.
        return inflater.inflate(R.layout.dialog_more_option, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Applied on every start, so the window spans the full width, sizes to its content and
            // sits at the bottom edge.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    private fun initViews() {
        findCachedView(R.id.ll_banned)!!.noDoubleClick {
            RoomStatReporter.reportSpeakingStart()
            listener?.onBannedListClick()
            dismissAllowingStateLoss()
        }
        // The dialog stays open here, and the camera icon changes only when setCameraOn is called.
        findCachedView(R.id.ll_camera)!!.noDoubleClick {
            listener?.onCameraClick()
        }
        findCachedView(R.id.ll_room_lock_toggle)?.noDoubleClick {
            listener?.onRoomLockToggleClick()
        }
        findCachedView(R.id.ll_mode)?.noDoubleClick {
            listener?.onModeChangeClick()
            dismissAllowingStateLoss()
        }
        findCachedView(R.id.ll_room_setting)?.noDoubleClick {
            listener?.onRoomSettingClick()
            dismissAllowingStateLoss()
        }
        // Music and turnover do not use the listener: each looks up its service through Axis,
        // skips the call if the service is absent, sends a tracking event and then dismisses.
        findCachedView(R.id.ll_music)?.noDoubleClick {
            Axis.service<IMusicApi>()?.apply {
                toMusic(requireActivity())
            }
            Axis.service<IHiido>()?.apply {
                sendEvent("20701", "0026", "")
            }
            dismissAllowingStateLoss()
        }

        findCachedView(R.id.ll_turnover)?.noDoubleClick {
            // The turnover address is read again from the live-room URL config at tap time, and a
            // missing key yields an empty string through optString.
            val turnoverUrl = JSONObject(AppConfigV2.getString3(AppConfigKey.LIVEROOM_URLS_CONFIG)).optString("turnoverUrl", "")
            Axis.service<IWebViewService>()?.apply {
                toJSSupportedWebView(requireActivity(), turnoverUrl)
            }
            Axis.service<IHiido>()?.apply {
                sendEvent("20701", "0019")
            }
            dismissAllowingStateLoss()
        }
        findCachedView(R.id.ll_sound)?.noDoubleClick {
            listener?.onSoundClick()
        }
        findCachedView(R.id.ll_beauty)?.noDoubleClick {
            listener?.onBeautyClick()
            dismissAllowingStateLoss()
        }
        updateViews()
    }

    private fun updateViews() {
        findCachedView(R.id.ll_banned)!!.isVisible = showBanned

        val seatLay = AppConfigV2.getObject(AppConfigKey.MIC_SEAT_GAME_CONFIG, MicSeatGameConfig::class.java)
        val isOpenPsw = seatLay?.roomPsw?.isOpen
        // The lock row is switched on only when the user is host or admin and the mic-seat game
        // config has roomPsw.isOpen equal to 1. Otherwise its visibility stays as the layout sets
        // it. A null config makes isOpenPsw null, which fails the test.
        if ((isHost || isAdmin) && isOpenPsw == 1) {
            findCachedView(R.id.ll_room_lock_toggle)!!.isVisible = true
            updateRoomLockToggle()
        }

        // Camera and beauty share one rule: role 0 or 2, and either admin or allowed to use the
        // camera.
        findCachedView(R.id.ll_camera)!!.isVisible = role in arrayOf(0, 2) && (isAdmin || cameraAllowed)
        if (chatType == ChatType.LIVE_ROOM_KTV) {
            findCachedView(R.id.ll_mode)?.isVisible = false
        } else {
            findCachedView(R.id.ll_mode)?.isVisible = isHost || isAdmin || showBanned
        }
        findCachedView(R.id.ll_room_setting)?.isVisible = isHost || isAdmin || showBanned
        findCachedView(R.id.ll_beauty)?.isVisible = role in arrayOf(0, 2) && (isAdmin || cameraAllowed)
        findCachedView(R.id.ll_sound)?.isVisible = true
        // Sets the initial icons from the stored flags.
        setCameraOn(cameraOn)
        setSoundOn(soundOn)

        val turnoverUrl = JSONObject(AppConfigV2.getString3(AppConfigKey.LIVEROOM_URLS_CONFIG)).optString("turnoverUrl", "")
        // Turnover shows only for the host, and only when the configured URL is non-empty.
        findCachedView(R.id.ll_turnover)!!.isVisible = (isHost && !TextUtils.isEmpty(turnoverUrl))

        findCachedView(R.id.ll_music)!!.isVisible = false
        // Every row is fetched with !!, so the layout must contain all nine ids. The list gathers
        // the rows so the visible ones can be counted.
        val layArr = arrayListOf(
            findCachedView(R.id.ll_camera)!!,
            findCachedView(R.id.ll_banned)!!, findCachedView(R.id.ll_room_lock_toggle)!!,
            findCachedView(R.id.ll_turnover)!!, findCachedView(R.id.ll_music)!!, findCachedView(R.id.ll_mode)!!,
            findCachedView(R.id.ll_room_setting)!!, findCachedView(R.id.ll_sound)!!, findCachedView(R.id.ll_beauty)!!
        )
        val showLay = layArr.filter { it.isVisible }
        // Spread the visible options over the screen width; with more than five each takes a fifth
        if (showLay.size > 1) {
            // The integer division runs before the minus one. For example, an admin with role 2 in
            // a KTV room (lock off) sees camera, room setting, sound and beauty. Four rows give
            // (100/4 - 1)/100 = 0.24, so each row takes 24% of the real screen width. Three rows
            // give 0.32, and a single row keeps its layout width.
            val weight = (100 / showLay.size - 1) / 100f
            showLay.forEach {
                it.setWidth((ScreenUtil2.instance.percentOfRealWidth(if (showLay.size > 5) 0.2f else weight)))
            }
        }
    }

    /**
     * A locked room shows the open-lock icon and text, so the row offers the opposite of the
     * current state.
     */
    private fun updateRoomLockToggle() {
        if (roomLocked) {
            (findCachedView(R.id.icon_room_lock_toggle) as ImageView).setImageResource(R.drawable.ic_room_lock_open)
            (findCachedView(R.id.tv_room_lock_toggle) as TextView).text = getString(R.string.open_room_lock)
        } else {
            (findCachedView(R.id.icon_room_lock_toggle) as ImageView).setImageResource(R.drawable.ic_room_lock_close)
            (findCachedView(R.id.tv_room_lock_toggle) as TextView).text = getString(R.string.close_room_lock)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without a listener, taps that arrive after dismissal reach no caller.
        listener = null
    }

    /**
     * The non-null cast needs the dialog's view to exist, so this must be called only after the
     * view is created. setSoundOn's safe cast instead skips the icon when the view is absent.
     */
    fun setCameraOn(open: Boolean) {
        cameraOn = open
        (findCachedView(R.id.iv_camera) as ImageView).setImageResource(if (open) R.drawable.room_camera_on else R.drawable.room_camera_off)
    }

    fun setSoundOn(open: Boolean) {
        soundOn = open
        (findCachedView(R.id.img_sound) as? ImageView)?.setImageResource(if (open) R.drawable.ic_sound_open else R.drawable.ic_sound_close)
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setListener(listener: MoreOptionClickListener?): MoreOptionSettingDialog {
        this.listener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache prevents views from a destroyed hierarchy from being returned once
        // the view is recreated.
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Creates the map on first use, then returns a cached view or looks it up in the root view and
     * stores it. It returns null while no view exists, before onCreateView or after destruction. A
     * lookup that finds nothing is stored as null and retried on the next call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

}
