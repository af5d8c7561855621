/*
 * Drives the seat area of a live room: it adds a RoomLinkView to a container, wires the mic and
 * apply buttons, and turns LiveData and watch API mic data into seat display, local preview and
 * remote video subscriptions. initViews creates the view, then initData registers observers with
 * the activity as lifecycle owner; the first LIVING link status also registers the room info, mic
 * info, kick-out and stream event listeners. Mic infos are keyed by 1-based seat position, so the
 * seat list index is always the position minus 1. openVideo and closeVideo start or stop the local
 * stream and preview for the uid from AuthModelHolder.getUid(), and subscribe or unsubscribe every
 * other user's video. destroyView removes the observers, stops animations, clears the container
 * reference and resets the idle flag.
 */
package com.duowan.voice.room.roomlink

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.duowan.voice.room.RoomStatReporter
import com.duowan.voice.room.more.IMoreOptionDS
import com.duowan.voice.room.roomlink.seat.SeatListView
import com.duowan.voice.room.roomlink.seat.VideoSeatView
import com.duowan.voice.room.roomlink.seat.apply.LinkUserListDialog
import com.duowan.voice.room.roomlink.widget.JoinRoomErrorDialog
import com.duowan.voice.room.roomlink.widget.JoinRoomErrorDialog.JoinRoomErrorData
import com.duowan.voice.room.roomrevenue.IRoomRevenueDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.commonresource.util.ResourceValues
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.ScreenUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import java.text.SimpleDateFormat
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.callback.IKickOutCallback
import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener
import tv.athena.util.RuntimeInfo
import android.Manifest
import android.app.Activity
import com.duowan.voice.commoncomponent.music.IMusicComponent
import com.duowan.voice.commoncomponent.music.IMusicDS
import com.duowan.voice.room.more.view.RoomLockToggleDialog
import com.duowan.voice.room.roomlink.seat.SeatView
import com.duowan.voice.room.roomlink.seat.apply.LinkApplyListDialog
import com.duowan.voice.room.roomlink.seat.apply.LinkRecieveInviteDialog
import com.duowan.voice.room.roomuserinfo.IRoomUserInfoDS
import com.duowan.voice.videochat.base.ComponentManager2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.hiido.api.IHiido
import com.velsanor.proto.nano.VelsanorUser
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import tv.athena.live.api.videoarea.LivePublishPlayType
import tv.athena.live.api.videoarea.VideoPositionWrapper

// Log tag of the component's listeners and observers.
private const val tag = "RoomLinkComponent"

/**
 * Calls such as getWatchApi, getBroadcastApi, getIsAdminLiveData or updateLinkState are not
 * declared in this class, so they come from its supertypes; this class only adds the view, its
 * container and two flags.
 */
class RoomLinkComponentImpl(containerView: ViewGroup?) : RoomLinkDataSource(), IRoomLinkComponent {

    /**
     * Stays null until initViews finds a live activity. Every later use goes through ?., so
     * updates that arrive before initViews, or after a failed one, do nothing.
     */
    private var roomLinkView: RoomLinkView? = null
    /**
     * Makes the listener registration in the LIVING branch of initData run once. Nothing in this
     * class resets it, not even destroyView, so a later LIVING status never registers the
     * listeners again.
     */
    private var linkInitialized = false

    /**
     * Source of the activity for getActivity. It is replaced by changeContainerViewGroup and set
     * to null by destroyView, after which getActivity returns null and every activity-dependent
     * step is skipped.
     */
    private var containerView: ViewGroup? = null
    /**
     * Starts true and is set back to true by destroyView. It is only read and written through the
     * companion's getIsIdle and setIdle.
     */
    private var isIdle: Boolean

    init {
        this.containerView = containerView
        this.isIdle = true
    }

    fun getRoomLinkView(): RoomLinkView? {
        return roomLinkView
    }

    /**
     * The container's context is cast straight to FragmentActivity, so it must be one. The result
     * is null when there is no container, and also when the activity is finishing or destroyed,
     * which stops dialogs and view work from running on a dying activity.
     */
    private fun getActivity(): FragmentActivity? {
        return containerView?.context?.let { context ->
            (context as FragmentActivity).takeIf { ac -> !(ac.isFinishing ?: true || ac.isDestroyed ?: true) }
        }
    }

    /**
     * Only the reference changes. A RoomLinkView already added stays in the old container; the new
     * container is used by later initViews calls and by getActivity.
     */
    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }

    /**
     * Without a live activity nothing is created and only the log line runs. Otherwise the view is
     * added to the container and the mic button and the apply button get their click handlers.
     */
    override fun initViews() {
        getActivity()?.let { activity ->
            roomLinkView = RoomLinkView(activity)
            containerView?.addView(roomLinkView)
            roomLinkView?.findViewById<ImageView>(R.id.tv_operate_mic)?.noDoubleClick {
                // Counts as banned only if some mic entry belongs to the uid from AuthModelHolder.getUid() and
                // has audioControlStatus 1. A missing data source or API gives null, which is
                // treated as not banned.
                var amIBanMicByAnchor: Boolean? = getRoomLinkDS()?.let {
                    it.getLinkWatchApi()?.getMicInfos()?.filter { kv ->
                        kv.value != null
                                && kv.value.user != null
                                && kv.value.user.uid == AuthModelHolder.getUid()
                                && kv.value.audioControlStatus == 1
                    }?.isNotEmpty()
                }
                KLog.i(TAG, "amIBanMicByAnchor result$amIBanMicByAnchor")
                // The ban result is a Boolean?, so comparing with true sends both false and null
                // to the toggle branch.
                if (amIBanMicByAnchor == true) {
                    ToastUtil.showToastRes(R.string.voice_room_link_tips_mic_controll_by_anchor)
                } else {
                    // The icon is set to the opposite of the current mic state before operateMic
                    // runs. Example: with the mic open, isMicOpen is true and updateMicIcon(false)
                    // shows the muted drawable.
                    val isMicOpen = getIsMicOpen(AuthModelHolder.getUid())
                    updateMicIcon(!isMicOpen)
                    operateMic()
                    RoomStatReporter.reportSpeakingEnd()
                }
            }

            // The listener keeps this activity for the apply list dialog it may open.
            roomLinkView?.findViewById<LinearLayout>(R.id.ll_apply_link)
                ?.setOnClickListener(LinkButtonClickListener(activity))
        }
        KLog.i(TAG, "initViews")
    }

    /**
     * Confirm hands the uid from AuthModelHolder.getUid() to updateLinkState; cancel only reports
     * a link result through RoomLinkCancelListener. The dialog is shown on getActivity(), which is
     * read when the dialog is built.
     */
    private fun showLeaveDialog() {
        val content = ResourceValues.getString(R.string.room_chat_leave_tips)
        val confirmText = ResourceValues.getString(R.string.room_chat_leave)
        val cancelText = ResourceValues.getString(R.string.room_chat_leave_continue)
        CommonDialog.Builder().setContent(content)
            .setConfirmText(confirmText)
            .setCancelText(cancelText)
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    updateLinkState(AuthModelHolder.getUid())
                }
            })
            .setOnCancelListener(RoomLinkCancelListener())
            .build().show(getActivity())
    }

    /**
     * Every observer is tied to the activity's lifecycle, so LiveData stops calling them once the
     * activity is destroyed; destroyView also removes them explicitly. With no live activity no
     * observer is registered at all.
     */
    override fun initData() {
        getActivity()?.let { activity ->
            this.getLinkStatusLiveData()?.observe(activity, Observer { status ->
                getRoomLinkView()?.updateLinkStatus(status)
                // Only LIVING changes more than the view. The listeners are set up first, and only
                // after that, when a room manager exists and reports the room joined, are the two
                // forceNotify calls made; with no manager nothing is forced.
                if (status == LinkStatus.LIVING) {
                    if (!linkInitialized) {
                        linkInitialized = true
                        setRoomInfoListener()
                        setMicInfoListener()
                    }
                    val manager = getLiveRoomComponentManager()
                    if (manager != null && manager.hasJoinRoom()) {
                        KLog.i(TAG, "linkStatusLiveData hasJoinRoom true")
                        getWatchApi()?.forceNotifyChannelInfo()
                        getWatchApi()?.forceNotifyMicInfos()
                    }
                }
            })
            // Seat type changes rebuild the whole seat layout through SeatTypeObserver.
            this.getSeatTypeLiveData()?.observe(activity, SeatTypeObserver())
            getInviteLiveData().observe(activity, InviteObserver())

            // The idle, admin, room data and pay config observers below all re-run
            // updateApplyLinkBtn, so the button text and icon follow whichever of these values
            // changes.
            this.getIdleLiveData()?.observe(activity, Observer {
                updateApplyLinkBtn()
            })

            // Admin changes also show or hide the mic button.
            this.getIsAdminLiveData()?.observe(activity, Observer {
                updateApplyLinkBtn()
                updateOperateMicVisibility()
            })

            getRoomDataLiveData()?.observe(activity, Observer {
                updateApplyLinkBtn()
            })
            // When no revenue data source is found, the pay config is not observed and the button
            // keeps the default apply text.
            getRoomRevenueDS()?.run {
                getSelfApplyPayConfig()?.observe(activity, Observer {
                    updateApplyLinkBtn()
                })
            }

            // A positive kicked time shows a dialog whose confirm and cancel both finish the
            // activity; zero or a negative value finishes it at once without a dialog.
            getKickedTimeLiveData().observe(activity, Observer { kickedTime ->
                if (kickedTime > 0) {
                    // SimpleDateFormat formats the Long as epoch milliseconds, giving month, day,
                    // hour and minute in the device's default time zone.
                    val time = SimpleDateFormat("MM月dd日 HH:mm").format(kickedTime)
                    // getActivity() is read again for each string; if the activity is gone by then
                    // the texts fall back to empty strings.
                    CommonDialog.Builder()
                        .setContent(getActivity()?.getString(R.string.voice_room_link_dialog_kicked_content, time) ?: "")
                        .setConfirmText(getActivity()?.getString(R.string.voice_room_link_dialog_kicked_confirm) ?: "")
                        .hideConfirm(false)
                        .setCanceledOnTouchOutside(false)
                        .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                            override fun onCancel() {
                                getActivity()?.finish()
                            }
                        })
                        .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                            override fun onConfirm() {
                                getActivity()?.finish()
                            }
                        })
                        .build().show(getActivity())
                } else {
                    KLog.i(TAG, "attempt show kicked tips but timestamp is invalid. ts = $kickedTime.")
                    getActivity()?.finish()
                }
            })

            // Any value posted here finishes the activity; the value itself is ignored.
            this.getFinishLiveData()?.observe(activity, Observer {
                getActivity()?.finish()
            })

            this.getErrorLiveData()?.observe(activity, Observer { s ->
                showJoinRoomError(s)
            })

            this.getLinkStatusLiveData()?.observe(activity, LinkStatusObserver)

            // true starts the camera preview inside fl_prepare_preview, puts it on top and asks
            // the beauty service for local effect rendering; false stops the preview. Without the
            // frame view neither happens.
            this.getPreparePreviewLiveData()?.observe(activity, Observer { preparePreview ->
                KLog.i(TAG, "startPreviewForPrepare $preparePreview")
                getRoomLinkView()?.findViewById<FrameLayout>(R.id.fl_prepare_preview)?.apply {
                    if (preparePreview) {
                        getBroadcastApi()?.startPreview(this)
                        getBroadcastApi()?.setPreviewZOrderOnTop(true)

                        Axis.getService(IVideoBeautyService::class.java)?.setEffectRenderLocalDataWhenStartPreview()
                    } else {
                        getBroadcastApi()?.stopPreview()
                    }
                }
            })

            // Opens the room password dialog when the LiveData turns true.
            getPasswordDialogLiveData()?.observe(activity, PasswordDialogObserver())

            getRoomRevenueDS()?.run {
                getUserScoreInfoLiveData()?.observe(activity, Observer { data ->
                    KLog.i(TAG, "getUserScoreInfoLiveData $data")
                    // Only occupied seats are matched. Each takes the first score entry with the
                    // same uid; a seat with no entry keeps its previous rank display.
                    getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.seatViewList?.filter { plug -> plug.userInfo != null }
                        ?.forEach { seatView ->
                            val userScoreInfo = data.firstOrNull { info -> seatView != null && seatView.userInfo != null && info.uid == seatView.userInfo!!.uid }
                            if (userScoreInfo != null) {
                                seatView.updateRankData(userScoreInfo)
                            }
                        }
                })
            }

            getMusicDS()?.run {
                currentSingerUid()?.observe(activity, Observer {
                    // Every seat is updated, so the seat whose user uid equals the singer uid
                    // shows singing and all others, including a previous singer, are switched off.
                    getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)
                        ?.seatViewList?.forEach { seatView ->
                        val userInfo = seatView.userInfo
                        if (userInfo?.uid == it) {
                            seatView.updateSingingStatus(true)
                        } else {
                            seatView.updateSingingStatus(false)
                        }
                    }
                })
            }

            getMusicDS()?.run {
                isSelfMusicRoundData()?.observe(activity, Observer { isSelfMusicRound ->
                    val isMicOpen = getIsMicOpen(AuthModelHolder.getUid())
                    // operateMic runs only when the mic is closed and the new round value is true;
                    // an open mic or a false value leaves the mic as it is.
                    if (!isMicOpen) {
                        if (isSelfMusicRound) {
                            operateMic()
                        }
                    }
                })

            }
        }
    }

    /**
     * The error string is parsed as JSON into JoinRoomErrorData; a parse failure yields an empty
     * object instead of an exception. Null data or empty content gives a generic toast and resets
     * the link state with setIdle = true. Otherwise the error dialog is shown, and only its retry
     * choice resets the link state; declining does nothing more.
     */
    private fun showJoinRoomError(s: String) {
        var joinRoomErrorData: JoinRoomErrorData?
        try {
            joinRoomErrorData = JsonUtils.fromJson(s, JoinRoomErrorData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            joinRoomErrorData = JoinRoomErrorData()
        }
        KLog.i(TAG, "showJoinRoomError reason:$s data:$joinRoomErrorData")
        if (joinRoomErrorData == null || TextUtils.isEmpty(joinRoomErrorData.content)) {
            ToastUtil.showToastRes(R.string.voice_room_link_joinchannel_error)
            updateLinkState(AuthModelHolder.getUid(), setIdle = true)
        } else {
            getActivity()?.takeIf {
                it != null
            }?.run {
                JoinRoomErrorDialog().apply {
                    setErrorDataAndCallback(joinRoomErrorData) { isRetry ->
                        if (isRetry) {
                            updateLinkState(AuthModelHolder.getUid(), setIdle = true)
                        }
                    }
                    show(this@run)
                }
            }
        }
    }

    /**
     * The seat list and its video layout are stretched to the real screen size, and the apply
     * button is shown and placed below the seat area. Example: seat bottom at 600 px on a 3x
     * density screen gives 600 + 33 = 633 px for KTV and 600 + 186 = 786 px otherwise, truncated
     * by toInt.
     */
    private fun updateLinkLayout(chatType: Int) {
        this.let {
            ViewUtils.setSize(
                it.roomLinkView?.findViewById<SeatListView>(R.id.seatListView),
                ScreenUtils.getRealWidth(), ScreenUtils.getRealHeight()
            )
            ViewUtils.setSize(
                it.roomLinkView?.findViewById<SeatListView>(R.id.seatListView)?.getVideoLayout(),
                ScreenUtils.getRealWidth(), ScreenUtils.getRealHeight()
            )
            it.roomLinkView?.findViewById<LinearLayout>(R.id.ll_apply_link)?.run {
                visibility = View.VISIBLE
            }
            // chatType here is the raw Int, so it is compared with the enum's value.
            if (chatType == ChatType.LIVE_ROOM_KTV.value) {
                ViewUtils.setTopMargin(
                    it.roomLinkView?.findViewById<LinearLayout>(R.id.ll_apply_link),
                    (getSeatListViewHeightAndTopMargin() + ScreenUtils.dpToPx(11)).toInt()
                )
            } else {
                ViewUtils.setTopMargin(
                    it.roomLinkView?.findViewById<LinearLayout>(R.id.ll_apply_link),
                    (getSeatListViewHeightAndTopMargin() + ScreenUtils.dpToPx(62)).toInt()
                )
            }
        }
    }

    /**
     * Returns the seat area bottom for the current chat type, which updateLinkLayout uses as the
     * base of the apply button margin.
     */
    override fun getSeatListViewHeightAndTopMargin(): Float {
        return SeatListView.getSeatAreaBottom(getChatType())
    }

    /**
     * Text is chosen in three tiers: isAdministor() gives the up-mic text; otherwise a true value
     * in getIsAdminLiveData gives the wait-accept text; otherwise the pay config title, or the
     * default text when the title is missing or empty. The icon is the KTV drawable only in KTV
     * rooms.
     */
    private fun updateApplyLinkBtn() {
        getActivity()?.let { activity ->
            val applyText: String
            if (isAdministor()) {
                applyText = activity.getString(R.string.room_supmic)
            } else {
                val applyText2 = if (getIsAdminLiveData()?.value.isTrue()) {
                    activity.getString(R.string.voice_room_link_wait_accept)
                } else {
                    val title = getRoomRevenueDS()?.getSelfApplyPayConfig()?.value?.title
                    // TextUtils.isEmpty treats a null title and "" the same, so a missing revenue
                    // source, config or title all fall back to the default text.
                    if (TextUtils.isEmpty(title)) {
                        // 默认文案
                        activity.getString(R.string.voice_room_link_apply_text_default)
                    } else
                        getRoomRevenueDS()?.getSelfApplyPayConfig()?.value?.title ?: ""
                }
                applyText = applyText2
            }

            // ktv
            val resApply: Int = if (getChatType() == ChatType.LIVE_ROOM_KTV) {
                R.drawable.voice_room_link_wolf_ktv
            } else {
                R.drawable.voice_room_link_icon_linkbutton
            }
            // The raw LiveData values are passed on and may be null; how null is shown is left to
            // RoomLinkView.
            roomLinkView?.updateApplyLinkBtn(isAdministor(), getIdleLiveData().value, getIsAdminLiveData().value,
                getRoomDataLiveData().value?.allApplyCount, applyText, getRoomRevenueDS()?.getSelfApplyPayConfig()?.value?.subTitle)
            if (isAdministor()) {
                // Administrators always get the non-waiting default UI with the up-mic text and an
                // empty subtitle.
                roomLinkView?.updateDefaultUI(false, activity.getString(R.string.room_supmic), "", resApply)
            } else {
                roomLinkView?.updateDefaultUI(
                    getIsAdminLiveData()?.value.isTrue(), applyText,
                    getRoomRevenueDS()?.getSelfApplyPayConfig()?.value?.subTitle ?: "", resApply
                )
            }
        }
    }

    /**
     * Visible only when the value is true; null counts as false and hides the button.
     */
    private fun updateOperateMicVisibility() {
        roomLinkView?.findViewById<ImageView>(R.id.tv_operate_mic)?.run {
            visibility = if ((getIsAdminLiveData().value ?: false) == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Needs a live activity for its resources; without one the icon is left unchanged.
     */
    private fun updateMicIcon(isMicOpen: Boolean) {
        KLog.i(TAG, "updateMicIcon")
        getActivity()?.let { activity ->
            activity.resources?.let { ar ->
                roomLinkView?.findViewById<ImageView>(R.id.tv_operate_mic)?.run {
                    background = ar.getDrawable(if (isMicOpen) R.drawable.voice_room_link_icon_unmuted else R.drawable.voice_room_link_icon_muted)
                }
            }
        }
    }


    /**
     * Walks the current mic infos. Live entries (liveStatus 1) of other users are subscribed at
     * their seat position, while the entry of the uid from AuthModelHolder.getUid() starts the
     * local preview in its seat. For the anchor, the host seat preview is started afterwards.
     */
    private fun addRemoteVideoAndStartPreview() {
        KLog.i(TAG, "addRemoteVideoAndStartPreview")
        getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.seatViewList?.apply {
            val micInfos = getWatchApi()?.getMicInfos()
            micInfos?.let { its ->
                for (micInfo in its) {
                    KLog.i(TAG, "addRemoteVideoAndStartPreview micInfo$micInfo")
                    // Entries with any other liveStatus are skipped, so empty or not-yet-live
                    // seats are neither subscribed nor previewed.
                    if (micInfo.value.liveStatus == 1) {
                        val remoteUid = micInfo.value.user.uid
                        if (remoteUid != AuthModelHolder.getUid()) {
                            KLog.i(TAG, "addMultiVideo uid" + micInfo.value?.user?.uid)
                            // The video position comes from positionInfo.position, not from the
                            // map key.
                            getVideoAreaApi()?.addMultiVideo(getSid().toString(), micInfo.value.user?.uid.toString(), micInfo.value.positionInfo.position)
                        } else {
                            // Mic info keys are 1-based seat positions, so key 1 maps to index 0.
                            // A key larger than the seat list is logged rather than indexed. This
                            // branch covers the uid from AuthModelHolder.getUid() when isAnchor() is false; the
                            // anchor's own preview is handled below.
                            if (!isAnchor() && micInfo.key <= size) {
                                val seatView = get(micInfo.key - 1)

                                if (seatView is VideoSeatView) {
                                    // Media types 0 and 2 are the ones treated as video in this
                                    // class; other values get no preview.
                                    if (arrayOf(0, 2).contains(micInfo.value.mediaType)) {
                                        KLog.i(TAG, "seatViewList start preview micInfo$micInfo $seatView")
                                        // Old children are cleared first so the new preview is not
                                        // added next to a previous one.
                                        seatView.getVideoLayout().removeAllViews()
                                        getBroadcastApi()?.startPreview(seatView.getVideoLayout())
                                        getBroadcastApi()?.setPreviewZOrderOnTop(true)

                                        Axis.getService(IVideoBeautyService::class.java)?.setEffectRenderLocalDataWhenStartPreview()
                                    }
                                }
                            } else {
                                KLog.i(TAG, "seatViewList startPreview error size:${size}pos:${micInfo.key}")
                            }
                        }
                    }
                }
            }

            if (isAnchor()) {
                val seatView = getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.getHostSeatView()
                if (seatView is VideoSeatView) {
                    // Only mic mode 2 starts the host preview; other modes leave the host seat
                    // without local video.
                    if (getMicMode() == 2) {
                        seatView.getVideoLayout()?.removeAllViews()
                        KLog.i(TAG, "anchor start preview")
                        getBroadcastApi()?.startPreview(seatView.getVideoLayout())
                        getBroadcastApi()?.setPreviewZOrderOnTop(true)

                        Axis.getService(IVideoBeautyService::class.java)?.setEffectRenderLocalDataWhenStartPreview()

                        // The host seat is marked as having its first frame here, whereas other
                        // seats get this from onRemoteVideoPlay.
                        seatView.updateFirstFrameRenderCallbacked(true)
                    }
                }
            }
        }
    }

    /**
     * Each seat reads the mic info at its own index, which is passed to getMicInfo as is. An empty
     * seat gets a null mic info, so its user is cleared and it shows no video, a closed mic and a
     * null control status.
     */
    private fun updateSeatData() {
        getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.seatViewList?.forEach { seatView ->
            KLog.i(TAG, "updateSeatData index${seatView.index} micInfos ${getWatchApi()?.getMicInfos()}")
            val micInfo = getWatchApi()?.getMicInfo(seatView.index)
            val liveDelegateUserInfo = UserInfoConverter.toUserInfo(micInfo?.user)
            seatView.updateData(liveDelegateUserInfo)
            // mediaType mapping used across this class: 0 is video with mic, 1 is mic only, 2 is
            // video without mic; any other value or a missing mic info counts as neither.
            val isVideo: Boolean = micInfo?.mediaType == 0 || micInfo?.mediaType == 2
            val isOpenMic: Boolean = micInfo?.mediaType == 0 || micInfo?.mediaType == 1
            seatView.updateSeatStatus(isVideo, isOpenMic, micInfo?.audioControlStatus)
            // A new listener is set on each refresh and replaces the one set before.
            seatView.onSeatClickListener = SeatClickListener(seatView)
        }
    }

    /**
     * Administrators who click an empty seat ("2") without a true admin value invite themselves
     * into that position and return. Other admin calls report the source with the pending apply
     * count, query the lists and open the user list dialog for the position. Non-admins apply only
     * when both the admin and idle values are exactly false.
     */
    fun showApplyDialog(from: String, applyPosition: Int? = 0) {
        KLog.i(TAG, "showApplyDialog $from applyPosition$applyPosition")
        if (isAdministor()) {
            // The elvis turns a null admin value into false, so null also takes the self-invite
            // path.
            if (from == "2" && (getIsAdminLiveData()?.value ?: false) == false) {
                sendLinkInvite(AuthModelHolder.getUid(), 1, applyPosition ?: 0)
                return
            }
            // A missing room data value reports 0 pending applications.
            val pendingApplyCount = getRoomDataLiveData()?.value?.allApplyCount ?: 0
            RoomStatReporter.reportFromSource(from, pendingApplyCount)
            queryApplyAndOtherUserList(applyPosition ?: 0)
            LinkUserListDialog().setup(applyPosition ?: 0, getRoomRevenueDS()?.getApplyNeedPayData()?.value.isTrue()).show(getActivity() as Context?)
        } else {
            // Comparing with false makes a null value skip the apply call.
            if (getIsAdminLiveData().value == false && getIdleLiveData()?.value == false) {
                applyLink(applyPosition, from)
            }
        }
    }

    private fun setRoomInfoListener() {
        KLog.i(TAG, "setRoomInfoListener")
        // The callbacks object gets this component so it can reach the companion's forwarders.
        getWatchApi()?.setRoomInfoListener(RoomInfoCallbacks(this))
    }

    /**
     * Registers three things: mic info callbacks, the kick-out callback and a stream event
     * listener. initData calls it only once, on the first LIVING status.
     */
    fun setMicInfoListener() {
        KLog.i(TAG, "setMicInfoListener")
        getWatchApi()?.setMicInfoListener(MicInfoCallbacks(this))
        getAdminApi()?.setUserKickOutCallback(object : IKickOutCallback {
            override fun onKickOut(kickOutExpireAt: Long) {
                KLog.i(TAG, "onKickOut $kickOutExpireAt")
                // A positive expiry time is shown in the toast as month, day, hour and minute;
                // zero or less shows a plain kick-out toast. Both cases then reset the link state
                // as idle for the uid from AuthModelHolder.getUid().
                if (kickOutExpireAt > 0) {
                    val time = SimpleDateFormat("MM月dd日 HH:mm").format(kickOutExpireAt)
                    ToastUtil.showToast(RuntimeInfo.getAppContext()?.getString(R.string.voice_room_admin_kick_out, time))
                } else {
                    ToastUtil.showToastRes(R.string.voice_room_admin_kickout_success)
                }
                updateLinkState(AuthModelHolder.getUid(), setIdle = true)
            }
        })
        getBroadcastApi()?.registerAbsThunderEventListener(object : AbscThunderEventListener() {

            // Network quality is only logged.
            override fun onNetworkQuality(uid: String?, txQuality: Int, rxQuality: Int) {
                super.onNetworkQuality(uid, txQuality, rxQuality)
                KLog.i(TAG, "onNetworkQuality [txQuality : $txQuality] [rxQuality : $rxQuality]")
            }

            // Any remote video start hides the shade layout. The seat to mark is found by
            // comparing each mic user's uid, as a string, with the reported uid; with no mic infos
            // the method returns after hiding the shade.
            override fun onRemoteVideoPlay(uid: String?, width: Int, height: Int, elapsed: Int) {
                super.onRemoteVideoPlay(uid, width, height, elapsed)
                getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.goneVideoShadeLayout()
                val micInfos: MutableMap<Int, LpfLiveroomtemplateV2.LiveInterconnectStreamInfo> = getWatchApi()?.getMicInfos()
                    ?: return
                val micInfoList = micInfos.values.toList()
                val micInfo = micInfoList.firstOrNull { it.user?.uid.toString() == uid }
                val position = micInfo?.positionInfo?.position

                position?.let {
                    // Positions are 1-based, so position 3 marks seat list index 2.
                    getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.seatViewList?.get(it - 1)?.updateFirstFrameRenderCallbacked(true)
                }
            }
        })
    }

    /**
     * Collects the uids of occupied seats and appends the given uid unless it is -1, then asks the
     * revenue data source to refresh scores for all of them. Example: seats with 100 and 200 and
     * uid 300 give [100, 200, 300]; uid -1 gives [100, 200].
     */
    private fun updateSeatRankInfo(uid: Long) {
        KLog.i(TAG, "updateSeatRankInfo $uid")
        getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.seatViewList?.run {
            val array = this.filter { plug -> plug.userInfo != null }
                .map { plug ->
                    if (plug != null && plug.userInfo != null) {
                        plug.userInfo!!.uid
                    } else {
                        0L
                    }
                }.toLongArray().run {
                    if (uid != -1L) {
                        val arr = LongArray(this.size + 1)
                        System.arraycopy(this, 0, arr, 0, this.size)
                        arr[arr.lastIndex] = uid
                        arr
                    } else {
                        this
                    }
                }
            DataSourceManager.getDataSource(IRoomRevenueDS::class.java)?.updateUserRoomReceiveScoreByUids(array)
        }
    }

    /**
     * Positions are 1-based; an index outside the seat list makes getOrNull return null and
     * nothing is updated.
     */
    private fun updateSeatStatus(position: Int, audioControlStatus: Int, mediaType: Int) {
        getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.seatViewList?.run {
            val index = position - 1
            getOrNull(index)?.run {
                val isVideo = arrayOf(0, 2).contains(mediaType)
                val isMicOpen = arrayOf(0, 1).contains(mediaType)
                val selfUid = AuthModelHolder.getUid()
                // Only the seat belonging to the uid from AuthModelHolder.getUid() drives the local audio stream
                // and the mic button icon. Other seats update just their own display.
                if (selfUid == this.userInfo?.uid) {
                    updateLocalAudioStream(audioControlStatus, isMicOpen)
                    updateMicIcon(isMicOpen)
                }
                this.updateSeatStatus(isVideo, isMicOpen, audioControlStatus)
            }
        }
    }

    /**
     * For the uid from AuthModelHolder.getUid() this starts the local preview for video types,
     * takes the mic and syncs volume; any other uid is subscribed as a remote video unless the
     * room is muted. Administrators then mark the uid as linking.
     */
    private fun openVideo(position: Int, remoteUid: Long, mediaType: Int) {
        KLog.i(TAG, "openVideo position$position remoteUid$remoteUid mediaType$mediaType")

        val selfUid = AuthModelHolder.getUid()

        if (remoteUid == selfUid) {
            getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.seatViewList
                ?.run {
                    val index = position - 1
                    getOrNull(index)?.run {
                        if (this is VideoSeatView) {
                            if (arrayOf(0, 2).contains(mediaType)) {
                                this.getVideoLayout()?.removeAllViews()
                                KLog.i(TAG, "openVideo start preview.")
                                getBroadcastApi()?.startPreview(this.getVideoLayout())
                                getBroadcastApi()?.setPreviewZOrderOnTop(true)

                                Axis.getService(IVideoBeautyService::class.java)?.setEffectRenderLocalDataWhenStartPreview()
                            }
                        }

                        // The own seat is marked as rendered and the mic is taken for every media
                        // type, not only for video.
                        updateFirstFrameRenderCallbacked(true)
                        KLog.i(TAG, "openVideo user take mic.")
                        takeMic(true, mediaType)
                        synMicVolume(true)

                        // Position 1 is the host seat. When no other mic entry has a liveStatus
                        // other than 0, the shade layout is shown over the video area; an entry
                        // with a null value also counts as occupied.
                        if (position == 1) {
                            KLog.i(TAG, "openVideo 主播开启预览")
                            getWatchApi()?.getMicInfos()?.run {
                                filter {
                                    it.key != 1 && (it.value?.liveStatus != 0)
                                }.apply {
                                    if (isEmpty()) {
                                        KLog.i(TAG, "openVideo 主播位开启预览 且观众席位没人")
                                        getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)
                                            ?.visibleVideoShadeLayout()
                                    }
                                }
                            }
                        } else {
                            // Taking any non-host seat sets idle to false, which showApplyDialog
                            // and the apply button read.
                            getIdleLiveData()?.value = false
                            KLog.i(TAG, "openVideo 观众开启预览")
                        }
                    }
                }
        } else {
            KLog.i(TAG, "openVideo 订阅观众 sid${getSid()} remoteUid$remoteUid position$position")
            // Subscription is skipped while the more-options data source reports mute.
            if (!DataSourceManager.getDataSource(IMoreOptionDS::class.java)?.isMute().isTrue()) {
                KLog.i(TAG, "openVideo 订阅观众")
                getVideoAreaApi()?.addMultiVideo(getSid().toString(), remoteUid.toString(), position)
            } else {
                KLog.i(TAG, "openVideo 静音时不订阅")
            }
        }

        // Runs for both branches, so an administrator taking a seat also marks their own uid as
        // linking.
        if (isAdministor()) {
            updateLinkInviteStatus(remoteUid, LinkInviteStatus.LINKING)
        }
    }

    /**
     * For the uid from AuthModelHolder.getUid() this releases the mic, stops the live stream,
     * syncs volume, clears the seat's video layout and empties the seat. For other users it
     * removes their video and the seat's follow observer for that uid. Administrators then move
     * the uid back to INVITE and reset the link state.
     */
    fun closeVideo(position: Int, remoteUid: Long, mediaType: Int) {
        KLog.i(TAG, "closeVideo position$position remoteUid$remoteUid mediaType$mediaType")
        if (AuthModelHolder.getUid() == remoteUid) {
            takeMic(false, mediaType)
            getBroadcastApi()?.stopLive(null, false, null)
            synMicVolume(false)
            getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.seatViewList?.run {
                val index = position - 1
                getOrNull(index)?.run {
                    if (this is VideoSeatView) {
                        this.getVideoLayout()?.removeAllViews()
                    }
                    updateData(null)
                }
            }
            KLog.i(TAG, "closeVideo 停止预览 position$position")
        } else {
            getVideoAreaApi()?.removeMultiVideo(getSid().toString(), remoteUid.toString(), position)
            getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.seatViewList?.run {
                val index = position - 1
                getOrNull(index)?.run {
                    if (this is VideoSeatView) {
                        this.removeFollowObserve(remoteUid)
                    }
                }
            }
            KLog.i(TAG, "closeVideo 取消订阅下麦的观众  position$position")
        }

        if (isAdministor()) {
            updateLinkInviteStatus(remoteUid, LinkInviteStatus.INVITE)
            resetLinkState()
        }
    }

    /**
     * A control status of 1 always stops the local audio stream, whatever the mic state. With
     * status other than 1, an open mic resumes the stream, and a closed mic stops it unless it is
     * the own music round, in which case the stream is left as it is.
     */
    private fun updateLocalAudioStream(audioControlStatus: Int, isMicOpen: Boolean) {
        KLog.i(TAG, "micOpen=$isMicOpen audioControlStatus = $audioControlStatus.")
        if (audioControlStatus == 1) {
            getBroadcastApi()?.stopLocalAudioStream(true)
        } else {
            if (isMicOpen) {
                getBroadcastApi()?.stopLocalAudioStream(false)
            } else {
                val isSelfMusicRound = getMusicDS()?.isSelfMusicRoundData()?.value
                if (!isSelfMusicRound.isTrue()) {
                    getBroadcastApi()?.stopLocalAudioStream(true)
                }

            }

        }
    }

    /**
     * The order matters: the video area is destroyed, observers are removed while getActivity
     * still works, animations stop, the permission callback is dropped, views are cleared, and
     * only then is the container cleared. Nulling the container first would make getActivity null
     * and skip observer removal.
     */
    override fun destroyView() {
        getVideoAreaApi()?.destroyView()
        getActivity()?.let { activity ->
            KLog.i(TAG, "destroyView $activity ${getAllLiveData()?.size ?: 0}")
            // Only LiveData elements are handled, since the list is not typed as LiveData.
            getAllLiveData()?.forEach { liveData ->
                if (liveData is LiveData<*>) {
                    liveData.removeObservers(activity)
                }
            }
        }
        roomLinkView?.stopAllSvga()
        KLog.i(TAG, "unRegisterPermissionCallback")
        PermissionDialogUtil.unregisterPermissionCallback()
        // Only the view's children are removed; the view itself stays in the container.
        roomLinkView?.removeAllViews()
        containerView = null
        isIdle = true
    }

    /**
     * Same host preview steps as addRemoteVideoAndStartPreview, but without the isAnchor check and
     * without marking the first frame.
     */
    override fun startPreview() {
        getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.getHostSeatView()?.run {
            if (this is VideoSeatView) {
                if (getMicMode() == 2) {
                    this.getVideoLayout()?.removeAllViews()
                    KLog.i(TAG, "anchor start preview")
                    getBroadcastApi()?.startPreview(this.getVideoLayout())
                    getBroadcastApi()?.setPreviewZOrderOnTop(true)

                    Axis.getService(IVideoBeautyService::class.java)?.setEffectRenderLocalDataWhenStartPreview()
                }
            }
        }
    }

    override fun stopPreview(){
        getBroadcastApi()?.stopPreview()
    }

    companion object {
        /**
         * Same text as the file-level tag; the inner classes use either one.
         */
        internal const val TAG = "RoomLinkComponent"

        // Reached by the mic and room info actions, which run outside the component.
        internal fun getIsIdle(component: RoomLinkComponentImpl): Boolean = component.isIdle

        internal fun setIdle(component: RoomLinkComponentImpl, idle: Boolean) {
            component.isIdle = idle
        }

        /**
         * These forwarders let the mic and room info callbacks call private methods of the given
         * component.
         */
        internal fun openVideo(component: RoomLinkComponentImpl, position: Int, remoteUid: Long, mediaType: Int) =
            component.openVideo(position, remoteUid, mediaType)

        internal fun updateSeatRankInfo(component: RoomLinkComponentImpl, uid: Long) = component.updateSeatRankInfo(uid)

        internal fun updateSeatStatus(component: RoomLinkComponentImpl, position: Int, audioControlStatus: Int, mediaType: Int) =
            component.updateSeatStatus(position, audioControlStatus, mediaType)

        internal fun refreshApplyLinkBtn(component: RoomLinkComponentImpl) = component.updateApplyLinkBtn()
    }

    /**
     * Used by the leave dialog; cancelling it reports link result "1" and changes no link state.
     */
    class RoomLinkCancelListener : CommonDialog.Builder.OnCancelListener {
        override fun onCancel() {
            RoomStatReporter.reportLinkResult("1")
        }
    }

    private object LinkStatusObserver : Observer<LinkStatus> {
        override fun onChanged(it: LinkStatus) {
            onLinkStatusChanged(it)
        }

        private fun onLinkStatusChanged(it: LinkStatus?) {
            when (it) {
                else -> {}
            }
        }
    }

    /**
     * Non-KTV rooms unregister the music data source and music component. A background bitmap is
     * then loaded asynchronously, and only once it arrives are seats, videos, layout, button and
     * rank info rebuilt.
     */
    inner class SeatTypeObserver : Observer<Int> {
        override fun onChanged(it: Int) {
            onSeatTypeChanged(it)
        }

        private fun onSeatTypeChanged(it: Int?) {
            if (getChatType() != ChatType.LIVE_ROOM_KTV) {
                DataSourceManager.getDataSource(IMusicDS::class.java)?.let {
                    DataSourceManager.unregister(it)
                }
                ComponentManager2.getComponent(IMusicComponent::class.java)?.let {
                    ComponentManager2.unregister(it)
                }
            }
            val defaultBg = if (getChatType() == ChatType.LIVE_ROOM_KTV) {
                R.drawable.lpf_interlink_ktv_bg
            } else {
                R.drawable.lpf_live_room_blur_bg
            }
            // The load finishes later, so the activity is checked again inside the callback and
            // the rebuild is skipped if it is gone.
            GlideUtils.loadBitmapAsync(getActivity(), defaultBg) { drawableBitmap ->
                KLog.i(tag, "drawableToBitmap $drawableBitmap")
                if (getActivity() == null) {
                    KLog.i(tag, "getSeatTypeData has Destroy")
                    return@loadBitmapAsync
                } else {
                    getRoomLinkView()?.run {
                        updateSeatType(getChatType()) { positions ->
                            KLog.i(TAG, "updateSeatType chatType${getChatType()} $positions")
                            // Only the 5-seat and 7-seat rooms rebuild the multi-video layout.
                            // Remote videos with liveStatus 1 are removed first, except the one
                            // for AuthModelHolder.getUid(), and then the positions are laid out again.
                            if (getChatType() == ChatType.LIVE_ROOM_5 || getChatType() == ChatType.LIVE_ROOM_7) {
                                getWatchApi()?.getMicInfos()?.let { infos ->
                                    infos.entries.forEach {
                                        if (it.value.liveStatus == 1 && it.value.user.uid != AuthModelHolder.getUid()) {
                                            getVideoAreaApi()?.removeMultiVideo(
                                                getSid().toString(),
                                                it.value.user.uid.toString(),
                                                it.value.positionInfo.position
                                            )
                                        }
                                    }
                                }
                                // The background spans the real screen size from origin 0, 0.
                                val background =
                                    VideoPositionWrapper(
                                        -1,
                                        0,
                                        0,
                                        ScreenUtil2.getRealWidth(),
                                        ScreenUtil2.getRealHeight()
                                    )
                                getVideoAreaApi()?.updateMultiVideoViewLayoutParam(
                                    positions,
                                    background,
                                    drawableBitmap,
                                    getRoomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.getVideoLayout()
                                )
                                // The encoder is set for multi-interact before remote videos and
                                // the local preview are added again.
                                getVideoAreaApi()?.updateVideoEncoderConfig(LivePublishPlayType.LIVE_PUBLISH_MULTI_INTERACT)
                                addRemoteVideoAndStartPreview()
                            }
                            // it here is the seat type value given to onSeatTypeChanged, used as
                            // the chat type number; !! requires that value to be non-null.
                            updateLinkLayout(it!!)
                            this@RoomLinkComponentImpl.updateSeatData()
                            this@RoomLinkComponentImpl.updateApplyLinkBtn()
                            // Rank refresh includes the uid from AuthModelHolder.getUid() on top
                            // of the seated users.
                            updateSeatRankInfo(AuthModelHolder.getUid())
                        }
                    }
                }
            }
        }
    }

    /**
     * The seat's own index is passed on as the apply position when an empty seat is clicked.
     */
    inner class SeatClickListener(val view: SeatView) : SeatView.OnSeatClickListener {
        override fun onSeatClick(userInfo: VelsanorUser.UserInfo?) {
            if (userInfo != null) {
                if (userInfo.uid == AuthModelHolder.getUid()) {//点击麦位，麦位上是自己
                    KLog.i(tag, "点击麦位，麦位上是自己")
                    DataSourceManager.getDataSource(IMoreOptionDS::class.java)?.showMoreDialog()
                } else if (isAnchor()) {//点击麦位，自己是房主，麦位是别人，显示资料卡
                    KLog.i(tag, "点击麦位，自己是房主，麦位是别人，显示资料卡")
                    DataSourceManager.getDataSource(IRoomUserInfoDS::class.java)?.showUserCard(userInfo.uid, 1)
                } else {//点击麦位，自己是普通观众或嘉宾，显示送礼弹窗
                    KLog.i(tag, "点击麦位，自己是普通观众或嘉宾，显示送礼弹窗")
                    getActivity()?.let { activity ->
                        DataSourceManager.getDataSource(IRoomRevenueDS::class.java)?.showGift(activity, userInfo)
                    }
                }
            } else {//点击空麦位
                KLog.i(tag, "点击空麦位")
                showApplyDialog("2", view.index)
            }
        }

        /**
         * The gift dialog is opened even when the seat has no user.
         */
        override fun onGiftClick(userInfo: VelsanorUser.UserInfo?) {
            getActivity()?.let { activity ->
                DataSourceManager.getDataSource(IRoomRevenueDS::class.java)?.showGift(activity, userInfo)
            }
        }
    }

    inner class LinkButtonClickListener(val activity: FragmentActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // An admin already on the mic gets the apply dialog. Otherwise the admin is invited
            // directly with AuthModelHolder.getUid() instead of applying.
            if (isAdministor()) {//管理员申请上麦＋邀请上麦
                if (ViewUtils.isTrue(getMicLiveData().value)) {
                    showApplyDialog("1")
                } else {
                    sendLinkInvite(AuthModelHolder.getUid(), 1, 0)
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20701", "0032",
                        "1"
                    )
                }
            } else {//普通观众操作
                // A pending application opens the apply list dialog; being on the mic leads to the
                // leave flow; otherwise the user applies. Each branch sends its own statistics
                // event after the action.
                if (ViewUtils.isTrue(getApplyingLiveData().value)) {
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20701", "0033"
                    )
                    LinkApplyListDialog().show(activity!!)
                } else if (ViewUtils.isTrue(getMicLiveData().value)) {//下麦
                    RoomStatReporter.reportCancel()
                    // In KTV rooms the leave dialog is shown only when cancelling the songs
                    // reports true; otherwise nothing more happens.
                    if (getChatType() == ChatType.LIVE_ROOM_KTV) {
                        getMusicDS()?.downMicrophoneCancelSong {
                            if (it) {
                                showLeaveDialog()
                            }
                        }
                    } else {
                        showLeaveDialog()
                    }
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20701", "0035"
                    )
                } else {//申请上麦
                    applyLink(btnSource = "1")
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20701", "0032",
                        "2"
                    )
                }
            }
        }
    }

    /**
     * Opens the room lock dialog on the top activity when the value is true; false does nothing.
     */
    private inner class PasswordDialogObserver : Observer<Boolean> {
        override fun onChanged(it: Boolean) {
            showPasswordDialog(it)
        }

        private fun showPasswordDialog(it: Boolean?) {
            KLog.i(tag, "showPasswordInputDialog $it")
            if (it == true) {
                RoomLockToggleDialog().apply {
                    type = RoomLockToggleDialog.defaultType()
                    show(BasicConfig.getTopActivity())
                    // An empty password dismisses the dialog and requests the link for the uid
                    // from AuthModelHolder.getUid(); a non-empty one joins the room with it and
                    // then dismisses.
                    passwordCallback = { it ->
                        if (TextUtils.isEmpty(it)) {
                            dismiss()
                            requestLink(AuthModelHolder.getUid(), true)
                        } else {
                            joinRoom(it!!)
                            dismiss()
                        }
                    }
                }
                // Setting false right after showing means a re-attached observer, which LiveData
                // gives the latest value, does not open the dialog again; this observer ignores
                // the false it then receives.
                getPasswordDialogLiveData().value = false
            }
        }
    }

    inner class InviteObserver : Observer<LpfLiveinterconnect.InviteLiveInterconnectUnicast?> {
        override fun onChanged(unicast: LpfLiveinterconnect.InviteLiveInterconnectUnicast?) {
            onInviteReceived(unicast)
        }

        /**
         * Cancelled invites are only logged, and nothing runs without a live activity. While an
         * application is pending, the invite is accepted automatically once permission is granted;
         * otherwise the receive-invite dialog lets the user decide.
         */
        private fun onInviteReceived(unicast: LpfLiveinterconnect.InviteLiveInterconnectUnicast?) {
            KLog.i(tag, "recieveLinkInviteUnicastLiveData $unicast")
            unicast?.let { inviteUnicast ->
                if (inviteUnicast.isCancelInvite) {
                    KLog.i(tag, "收到主播取消邀请的广播")
                } else {
                    val fragmentActivity = getActivity()
                    if (fragmentActivity != null) {
                        // Live mode 2 asks for the camera permission and shows the camera texts;
                        // any other mode asks for audio recording.
                        val isVideo = getLiveMode() == 2
                        KLog.i(
                            tag,
                            "isVideo:$isVideo liveMode：${getLiveMode()} isApplying:${getApplyingLiveData()?.value}"
                        )
                        if (getApplyingLiveData()?.value == true) {//自动接受招募
                            // The callback is registered before the permission dialog is shown so
                            // the result has a receiver; destroyView unregisters it.
                            PermissionDialogUtil.registerPermissionCallback2(
                                fragmentActivity,
                                object : PermissionDialogUtil.Callback {
                                    override fun onSuccess() {
                                        KLog.i(tag, "permission onSuccess")
                                        acceptInvite(inviteUnicast, false)
                                    }

                                    // A permanently denied permission shows a tip dialog for video
                                    // or a settings dialog for audio, and the invite is refused
                                    // either way.
                                    override fun onNeverAskAgain() {
                                        KLog.i(tag, "permission onNeverAskAgain, refuseInvite")
                                        if (isVideo) {
                                            PermissionDialogUtil.showPermissionTipDialog(fragmentActivity)
                                        } else {
                                            PermissionDialogUtil.showPermissionSettingsDialog(fragmentActivity)
                                        }
                                        refuseInvite(inviteUnicast, true)
                                    }

                                    override fun onCancel() {
                                        KLog.i(tag, "permission onCancel")
                                        refuseInvite(inviteUnicast, true)
                                    }
                                })
                            PermissionDialogUtil.showPermissionDialog(
                                fragmentActivity,
                                if (isVideo) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else {
                                    arrayOf(Manifest.permission.RECORD_AUDIO)
                                },
                                if (isVideo) R.string.video_tips_camera else R.string.video_tips_reord_audio,
                                if (isVideo) R.string.video_desc_camera else R.string.video_desc_reord_audio
                            )
                        } else {
                            // Room链接的邀请
                            val recieveInviteDialog = LinkRecieveInviteDialog()
                            // The trailing lambda is the refuse callback, which refuses the invite
                            // through refuseInvite.
                            recieveInviteDialog.setInviteData(
                                inviteUnicast,
                                getRoomRevenueDS()?.selfApplyPayConfig?.value,
                                getLiveMode()
                            ) {
                                KLog.i(tag, "LinkRecieveInviteDialog refuseInvite callback")
                                refuseInvite(inviteUnicast, true)
                            }.show(fragmentActivity)
                        }
                    }
                }
            }
        }
    }
}
