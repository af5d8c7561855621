/*
 * Takes the video positions loaded for a seat layout and applies them to the fragment's seats. For
 * non-voice layouts it first removes other users' remote videos. It then re-lays out the
 * multi-video area, picks an encoder config, re-adds the remote videos and moves the local preview
 * onto the viewer's own seat, or onto the host seat for the anchor. For every seat view it then
 * sets the default tip and avatar, installs click handlers, and pushes user data and mic/camera
 * state read from the watch API's mic info. The first completed run marks the fragment's data as
 * initialized and starts the ready sequence.
 */
package com.dorvarex.velsanor.video.living

import android.graphics.Bitmap
import android.view.ViewGroup
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.ILiveMidPlatform
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.revenui.IRevenue
import com.dorvarex.velsanor.video.living.seat.SeatListView
import com.dorvarex.velsanor.video.living.seat.SeatView
import com.dorvarex.velsanor.video.living.seat.VideoSeatView
import com.dorvarex.velsanor.usercard.IUserCard
import com.dorvarex.velsanor.video.living.dialog.MoreSettingDialog
import com.dorvarex.velsanor.revenue.api.rank.IRankUIService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.videoarea.LivePublishPlayType
import tv.athena.live.api.videoarea.VideoPositionWrapper

private const val TAG = "BlinddateLivingFragment"

/**
 * Each instance keeps the seat type and the placeholder bitmap it was built with. All access goes
 * through the fragment's static accessors, and each of these is null-checked, so a missing API
 * silently skips its step.
 */
internal class BlinddateLivingFragmentDataCallback(private val fragment: BlinddateLivingFragment, private val seatType: Int, private val bitmap: Bitmap?) : IDataCallback<ArrayList<VideoPositionWrapper>> {

    override fun onDataLoaded(result: ArrayList<VideoPositionWrapper>) {
        updateSeatType(result)
    }

    /**
     * Failures are ignored, so the seats keep whatever state they had before the load.
     */
    override fun onDataNotAvailable(errorCode: Int, desc: String) {

    }

    /**
     * Returns early when the fragment is not attached, because every later step reads the
     * fragment's view or resources.
     */
    fun updateSeatType(result: ArrayList<VideoPositionWrapper>) {
        if (!fragment.isAdded) {
            KLog.info(TAG, "updateSeatType not added")
            return
        }
        KLog.info(TAG, "updateSeatType seatType${seatType}")
        // Video layout work runs only for non-voice seat types. A voice layout skips straight to
        // the per-seat UI refresh below.
        if (seatType != SeatListView.getVoiceSeatType()) {
            // Remote videos whose liveStatus is 1 are removed before the layout changes and
            // re-added after it. The viewer's own uid is skipped here because that seat shows the
            // local preview, not a remote stream.
            BlinddateLivingFragment.getWatchApi(fragment)?.getMicInfos()?.forEach {
                if (it.value.liveStatus == 1 && it.value.user.uid != AuthModelHolder.getUid()) {
                    BlinddateLivingFragment.getVideoAreaApi(fragment)?.removeMultiVideo(
                        BlinddateLivingFragment.getViewModel(fragment)?.getRoomId().toString(),
                        it.value.user.uid.toString(),
                        it.value.positionInfo.position
                    )
                }
            }
            // The second wrapper uses position -1 and covers the real screen size from (0, 0). It
            // is passed with the placeholder bitmap and the seat list's video container.
            BlinddateLivingFragment.getVideoAreaApi(fragment)?.updateMultiVideoViewLayoutParam(
                result,
                VideoPositionWrapper(
                    -1,
                    0, 0,
                    ScreenUtil2.getRealWidth(),
                    ScreenUtil2.getRealHeight()
                ),
                bitmap,
                fragment.requireView().findViewById<SeatListView>(R.id.seatListView).getVideoLayout() as ViewGroup
            )

            // Only the single seat type gets LIVE_PUBLISH_SINGLE. Every other non-voice type uses
            // LIVE_PUBLISH_MULTI_INTERACT.
            if (seatType == SeatListView.getSingleSeatType()) {
                BlinddateLivingFragment.getVideoAreaApi(fragment)?.updateVideoEncoderConfig(LivePublishPlayType.LIVE_PUBLISH_SINGLE)
            } else {
                BlinddateLivingFragment.getVideoAreaApi(fragment)?.updateVideoEncoderConfig(LivePublishPlayType.LIVE_PUBLISH_MULTI_INTERACT)
            }

            // This second pass runs after the layout update, so each re-added remote video lands
            // in the new layout at its position.
            BlinddateLivingFragment.getWatchApi(fragment)?.getMicInfos()?.forEach {
                if (it.value.liveStatus == 1) {
                    if (it.value.user.uid != AuthModelHolder.getUid()) {
                        BlinddateLivingFragment.getVideoAreaApi(fragment)?.addMultiVideo(
                            BlinddateLivingFragment.getViewModel(fragment)?.getRoomId().toString(),
                            it.value?.user?.uid.toString(),
                            it.value.positionInfo.position
                        )
                    } else {
                        // The map key is used as a 1-based seat number. Key 1 reads list index 0,
                        // and a key equal to the list size reads the last seat. Anchors never take
                        // this branch because they are handled below.
                        if (BlinddateLivingFragment.getViewModel(fragment)?.isAnchor() == false
                            && it.key <= fragment.requireView().findViewById<SeatListView>(R.id.seatListView)
                                .getSeatViewList().size
                        ) {
                            val seatView =
                                fragment.requireView()
                                    .findViewById<SeatListView>(R.id.seatListView).getSeatViewList()[it.key - 1]
                            if (seatView is VideoSeatView) {
                                KLog.info(TAG, "seatViewListstartPreview")
                                // Old children are cleared from the container before the preview
                                // layout is set. Putting the preview on top keeps it above the
                                // other video surfaces.
                                seatView.getVideoLayout().removeAllViews()
                                fragment.setPreviewLayout(seatView.getVideoLayout())
                                BlinddateLivingFragment.getBroadcastApi(fragment)?.setPreviewZOrderOnTop(true)
                            }
                        } else {
                            // This branch also runs for the anchor's own mic entry, since the
                            // isAnchor() == false check fails. Anchors therefore log this message
                            // even when nothing is wrong.
                            KLog.info(
                                TAG,
                                "seatViewListstartPreview error size:${
                                    fragment.requireView().findViewById<SeatListView>(R.id.seatListView)
                                        .getSeatViewList().size
                                }pos:${it.key}"
                            )
                        }
                    }

                }
            }
            // The anchor's preview always goes to the host seat, whatever the mic info says. The
            // host seat's first-frame flag is then set directly.
            if (BlinddateLivingFragment.getViewModel(fragment)?.isAnchor() == true) {
                val hostSeatView = fragment.requireView()
                    .findViewById<SeatListView>(R.id.seatListView).getHostSeatView()
                if (hostSeatView != null && hostSeatView is VideoSeatView) {
                    hostSeatView.getVideoLayout()?.removeAllViews()
                    KLog.info(TAG, "anchor start preview")
                    fragment.setPreviewLayout(hostSeatView.getVideoLayout())
                    BlinddateLivingFragment.getBroadcastApi(fragment)?.setPreviewZOrderOnTop(true)
                    hostSeatView.setFirstFrameRenderCallbacked(true)
                }
            }
        }
        // This runs for every seat type, including voice, after any video layout work above.
        fragment.requireView().findViewById<SeatListView>(R.id.seatListView).getSeatViewList()
            .forEach { seatView ->
                var seatTip = ""
                // These defaults are used unless a branch below replaces them.
                var seatAvatar = R.drawable.default_single_mic_bg
                if (seatType == SeatListView.getVoiceSeatType()) {
                    if (seatView.isHost()) {
                        seatTip = fragment.getString(R.string.voice_seat_host)
                    } else {
                        // In voice layouts, index 9 gets the boss tip and its own avatar. Other
                        // guest seats format a raw string resource id with index minus one, for
                        // example index 3 formats with 2.
                        if (seatView.getIndex() == 9) {
                            seatTip =
                                fragment.getString(R.string.voice_seat_boss)
                            seatAvatar = R.drawable.blinddate_living_ic_seat_wlf
                        } else {
                            seatTip =
                                fragment.getString(2131691831, seatView.getIndex() - 1)
                        }
                    }
                } else {
                    // In non-voice layouts the host seat shows the no-anchor tip. Guest seats show
                    // an invite text that differs for the anchor and for everyone else.
                    if (seatView.isHost()) {
                        seatTip = fragment.getString(R.string.room_no_anchor)
                        seatAvatar = R.drawable.blinddate_ic_mic_bg
                    } else {
                        val viewModel = BlinddateLivingFragment.getViewModel(fragment)
                        seatTip = if (viewModel?.isAnchor() == true) {
                            fragment.getString(R.string.live_invite_male)
                        } else {
                            fragment.getString(R.string.live_invite_wait_male)
                        }
                        seatAvatar = R.drawable.default_main_mic_bg
                    }

                }
                seatView.updateDefaultUI(seatTip, seatAvatar)

                // The listener captures this seatView, so the empty-seat and gift callbacks use
                // this seat's index.
                seatView.setOnSeatClickListener(object : SeatView.OnSeatClickListener {
                    override fun onClickGuard(userInfo: VelsanorUser.UserInfo?) {
                        BlinddateLivingFragment.getViewModel(fragment)
                            ?.getComponent(IRevenue::class.java)
                            ?.toGuardPageFromRoom(userInfo)
                    }

                    // A tap on your own seat opens settings only when you are on mic or are the
                    // anchor. A tap on another user opens a user card for the anchor, with that
                    // user's seat index or -1 if no seat holds them. For everyone else it opens
                    // the gift dialog. A tap on an empty seat opens the apply dialog for this
                    // seat.
                    override fun onSeatClick(userInfo: VelsanorUser.UserInfo?) {
                        if (userInfo != null) {
                            if (userInfo.uid == AuthModelHolder.getUid()) {
                                if (BlinddateLivingFragment.getViewModel(fragment)?.isOnMic() == true
                                    || BlinddateLivingFragment.getViewModel(fragment)?.isAnchor() == true
                                ) {
                                    MoreSettingDialog()
                                        .setMainView(fragment)
                                        .show(fragment.context)
                                }
                            } else {
                                if (BlinddateLivingFragment.getViewModel(fragment)?.isAnchor() == true) {
                                    val mSeatListView =
                                        fragment.requireView().findViewById<SeatListView>(
                                            R.id.seatListView
                                        )
                                    val findUserSeatView =
                                        mSeatListView.findSeatViewWithUid(userInfo.uid)
                                    val userSeat = findUserSeatView?.getIndex() ?: -1
                                    BlinddateLivingFragment.getViewModel(fragment)
                                        ?.getComponent(IUserCard::class.java)
                                        ?.setShowCardDialog(
                                            userInfo.uid,
                                            1,
                                            true,
                                            userSeat
                                        )
                                } else {
                                    BlinddateLivingFragment.getViewModel(fragment)
                                        ?.getComponent(IRevenue::class.java)
                                        ?.showGiftDialog(
                                            userInfo = userInfo,
                                            fromSeat = true,
                                            isNearbyV2 = true
                                        )
                                }
                            }

                        } else {
                            fragment.showApplyDialog(
                                "2",
                                seatView.getIndex()
                            )
                        }
                    }

                    override fun onMicClick(userInfo: VelsanorUser.UserInfo?) {
                    }

                    // The fragment must be attached when this is tapped, because its context is
                    // force-unwrapped. The role falls back to "1" and the uid to 0 when either is
                    // missing.
                    override fun onGiftRankClick(userInfo: VelsanorUser.UserInfo?) {
                        (Axis.getService(IRankUIService::class.java)).let {
                            it?.showAdmireRank(
                                fragment.context!!,
                                fragment.getLink()?.getUserRoleTypeInRoom() ?: "1",
                                userInfo?.uid ?: 0L
                            )
                        }
                    }

                    override fun onFollowClick(userInfo: VelsanorUser.UserInfo?) {
                        fragment.followSomeone(userInfo)
                    }

                    override fun onGiftClick(userInfo: VelsanorUser.UserInfo?) {
                        BlinddateLivingFragment.getViewModel(fragment)
                            ?.getComponent(IRevenue::class.java)
                            ?.showGiftDialog(fromSeat = true, seatIndex = seatView.getIndex())
                    }

                })

                // The user comes from the mic info at this seat's index, and the game flag comes
                // from the fragment's mic-seat game manager.
                seatView.updateData(
                    UserInfoConverter.toUserInfo(BlinddateLivingFragment.getWatchApi(fragment)?.getMicInfo(seatView.getIndex())?.user),
                    fragment,
                    fragment.getMicSeatGameManager()?.isGamePlaying()
                )
                //需要根据信息控制用户麦位打开
                val isMicOpen = if (BlinddateLivingFragment.getWatchApi(fragment)?.getMicInfo(seatView.getIndex())?.mediaType == 0) {
                    true
                } else {
                    BlinddateLivingFragment.getWatchApi(fragment)?.getMicInfo(seatView.getIndex())?.mediaType == 2
                }
                //需要根据信息控制用户摄像头开关状态
                val isCameraOpen = if (BlinddateLivingFragment.getWatchApi(fragment)?.getMicInfo(seatView.getIndex())?.mediaType == 0) {
                    true
                } else {
                    BlinddateLivingFragment.getWatchApi(fragment)?.getMicInfo(seatView.getIndex())?.mediaType == 1
                }
                // mediaType 0 opens both mic and camera. A value of 2 opens only the mic, and 1
                // opens only the camera. Any other value, or no mic info for the seat, leaves both
                // closed.
                seatView.updateSeatStatus(
                    isMicOpen,
                    isCameraOpen
                )
            }
        // The flag is set before recovery and onDataReady run, so later loads skip this block even
        // if those calls trigger another update.
        if (!fragment.isDataInitialized()) {
            fragment.setDataInitialized(true)
            BlinddateLivingFragment.getViewModel(fragment)
                ?.getComponent(ILiveMidPlatform::class.java)?.attemptRecoverFromMinimizeRoom()
            fragment.onDataReady()
        }
    }

}
