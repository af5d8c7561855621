/*
 * Places a mic-seat view in the supplied container and keeps its off-mic audience list and
 * popularity text current while the link is live. It also opens the more-users dialog, the user
 * card and the permission dialog on request. Audience snapshots flow through filterList into
 * userList, which feeds the seat view and, when it is added, the more-users dialog. User-card
 * actions go through userCardListener to the link, music and revenue data sources. The permission
 * dialog's ban toggle relies on the shared bannedStatus LiveData paired with bannedStatusUid.
 * initViews needs a container whose context is a live FragmentActivity, and destroyView drops
 * every listener and reference.
 */
package com.duowan.voice.room.roomuserinfo

import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.duowan.voice.room.roomrevenue.IRoomRevenueDS
import com.duowan.voice.room.roomuserinfo.ui.MicSeatView
import com.duowan.voice.room.roomuserinfo.ui.MoreUserDialog
import com.duowan.voice.room.roomuserinfo.ui.usercard.PermissionOperateDialog
import com.duowan.voice.room.roomuserinfo.ui.usercard.UserCardBuilder
import com.duowan.voice.room.roomuserinfo.ui.usercard.UserCardDialog
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.LinkStatus
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.hiidostatis.defs.obj.Property
import com.yy.liveplatform.proto.nano.LpfChannel
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import com.yy.liveplatform.proto.nano.LpfMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.callback.Callback
import tv.athena.live.api.callback.KickOutUserCallback
import tv.athena.live.api.callback.QueryChatDisableUserCallback
import tv.athena.util.RuntimeInfo

/**
 * Desc: Component of RoomUserInfo
 */
class RoomUserInfoComponent(containerViewParam: ViewGroup?) : RoomUserInfoDataSource(), IRoomUserInfoComponent {
    private val tag = "RoomUserInfoComponent"

    /**
     * Every UI path gets its activity from this container through findActivity, so once it is null
     * (after destroyView) all view and dialog work is skipped.
     */
    private var containerView: ViewGroup? = containerViewParam
    private var moreUserDialog: MoreUserDialog? = null
    var userCardDialog: UserCardDialog? = null
        private set
    private var micSeatView: MicSeatView? = null
    /**
     * Unfiltered latest audience snapshot; it is kept so filterList can run again after mic
     * changes without a new emission.
     */
    private var channelUsers: ArrayList<VelsanorUser.UserInfo>? = null
    private var permissionDialog: PermissionOperateDialog? = null
    /**
     * Holds the chat-disable result, which counts only for the uid in bannedStatusUid;
     * bannerOperate checks that pairing before it toggles anything.
     */
    private val bannedStatus = MutableLiveData<Boolean>()
    private var bannedStatusUid: Long? = null
    /**
     * Filtered list (users not live on a mic); showMoreUserDialog reads it to fill a newly shown
     * dialog.
     */
    private var userList: ArrayList<VelsanorUser.UserInfo>? = null

    /**
     * The context is cast to FragmentActivity, and a finishing or destroyed activity yields null
     * so callers skip UI work.
     */
    private fun findActivity(): FragmentActivity? {
        val view = containerView ?: return null
        val context = view.context ?: return null
        return (context as FragmentActivity).takeUnless { it.isFinishing || it.isDestroyed }
    }

    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }

    override fun initData() {
    }

    override fun initViews() {
        KLog.info(tag, "initViews")
        findActivity()?.let {
            // The seat view shows only in KTV rooms, and its popularity text starts from a count
            // of "0" until the first user-count emission.
            micSeatView = MicSeatView(it).apply {
                switchVisibility(chatType == ChatType.LIVE_ROOM_KTV)
                containerView?.addView(this)
                setListener(moreUserListener)
                updatePopularity(RuntimeInfo.sAppContext.getString(2131691282, "0"))
            }

            // Layout and observers are set up only after the view has been added, because
            // layoutMicSeat changes this view's top margin.
            layoutMicSeat()

            observeLinkStatus()
        }
    }

    private fun layoutMicSeat() {
        findActivity() ?: return
        // KTV margin is 0.1528·width + status bar + 0.6056·width; for example, a 1080px-wide
        // screen with a 72px status bar gives about 165 + 72 + 654 = 891px.
        if (chatType == ChatType.LIVE_ROOM_KTV) {
            // top margin: fractions of the screen width plus the status bar height
            val replace = ScreenUtil2.percentOfRealWidth(0.15277778f) +
                    ScreenUtil2.getStatusBarHeight(BasicConfig.appContext)
            ViewSizeUtil.setTopMargin(micSeatView, (replace + ScreenUtil2.percentOfRealWidth(0.60555553f)).toFloat())
        } else {
            // Other room types sit just below the seat list, 11dp further down, and the list
            // height counts as 0 when roomLinkDS is null.
            ViewSizeUtil.setTopMargin(
                    micSeatView,
                    (roomLinkDS?.seatListViewHeightAndTopMargin ?: 0f) + ScreenUtil2.dpToPx(11)
            )
        }

    }

    private fun observeLinkStatus() {
        findActivity()?.run {
            // The margin and seat layout depend on chatType, so a seat-type change lays the view
            // out again and refreshes it.
            roomLinkDS?.changeSeatTypeData?.observe(this, Observer {
                KLog.info(tag, "change seat type $it $chatType")
                layoutMicSeat()
                micSeatView?.updateSeatType(chatType)
            })
            roomLinkDS?.linkStatus?.observe(this, Observer {
                micSeatView?.updateByLinkStatus(it)
                // Audience observers are registered on each LIVING emission and are bound to the
                // activity's lifecycle.
                if (it == LinkStatus.LIVING) {
                    // observe user data
                    audienceApi?.observeChannelUsers(this, Observer {
                        channelUsers = UserInfoConverter.toUserInfoList(it)
                        KLog.info(tag, "observeChannelUsers ${channelUsers?.size}")
                        filterList()
                    })
                    // Popularity is the total user count minus occupied mic seats, floored at 0
                    // and shown as "99+" from 100. For example, "105" with 3 occupied gives 102,
                    // shown as "99+", and "2" with 3 occupied gives -1, shown as 0. The string
                    // parse runs inside TryCatchUtils.tryCatch.
                    audienceApi?.observeUserCount(this, Observer<String> {
                        KLog.info(tag, "observeUserCount $it")
                        TryCatchUtils.tryCatch({
                            val userCount = it.toInt()
                            val audioCount = watchComponentApi?.micInfos?.filter { check -> check.value.user != null }?.size ?: 0
                            var userCountTips = userCount - audioCount
                            if (userCountTips < 0) {
                                userCountTips = 0
                            }
                            val result = if (userCountTips >= 100) "99+" else "$userCountTips"
                            micSeatView?.updatePopularity(getString(2131691282, result))
                        })
                    })
                }
            })
        }
    }

    /**
     * Waits 2 seconds, then refilters on Main because filterList touches views. The job is
     * launched in the activity's lifecycleScope, so it is cancelled with the activity.
     */
    override fun onMicLiveStatusChange() {
        KLog.info(tag, "onMicLiveStatusChange ${channelUsers?.size}")
        findActivity()?.run {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(2000)
                withContext(Dispatchers.Main) {
                    filterList()
                }
            }
        }
    }

    /**
     * Keeps only users whose live status is exactly false, so a user is dropped when
     * watchComponentApi is null. With a null snapshot nothing is updated.
     */
    private fun filterList() {
        KLog.info(tag, "filterList ${channelUsers?.size}")
        channelUsers?.let {
            val referenceArray = arrayListOf<VelsanorUser.UserInfo>()
            it.forEach { info ->
                if (watchComponentApi?.getLiveStatusByUid(info.uid) == false) {
                    referenceArray.add(info)
                }

            }
            updateUserList(ArrayList(referenceArray))
        }
    }

    /**
     * The dialog is refreshed only while it is added; otherwise it picks up userList the next time
     * it is shown.
     */
    @MainThread
    private fun updateUserList(list: ArrayList<VelsanorUser.UserInfo>?) {
        KLog.info(tag, "updateUserList: ${list?.size}")
        userList = list
        if (list != null) {
            micSeatView?.updateChannelUsersData(list)
            if (moreUserDialog?.isAdded.isTrue()) {
                moreUserDialog?.updateUserList(list)
            }
        }
    }

    /**
     * Handed to the seat view; it handles the "more users" tap and taps on individual users.
     */
    private val moreUserListener = object : MicSeatView.MicSeatViewListener {
        override fun showMoreUserDialog() {
            KLog.info(tag, "showMoreUserDialog")
            findActivity()?.let {
                val property = Property()
                property.putString("key4", roomLinkDS?.getUserRoleTypeInRoom())
                property.putString("key9", chatType.value.toString())
                // A statistics event carrying the viewer's role and the chat type is sent before
                // the dialog opens.
                Axis.getService(IHiido::class.java)?.sendEvent("20704", "0001", property)
                // A single dialog instance is reused across shows, and its listener is set again
                // each time because destroyView clears it.
                if (moreUserDialog == null) {
                    moreUserDialog = MoreUserDialog()
                }
                moreUserDialog?.setListener(moreUserDialogListener)
                userList?.let { users ->
                    moreUserDialog?.updateUserList(users)
                }
                moreUserDialog?.show(it)
            }
        }

        override fun onUserClick(uid: Long) {
            // Taps on the seat view always open the card with enter type 7.
            showUserCard(uid, 7)
        }
    }

    /**
     * Card arguments come from the current link state. seatPos is the key of the last mic entry
     * whose user uid matches, or -1 when the user holds no seat.
     */
    override fun showUserCard(uid: Long, hiidoType: Int) {
        KLog.info(tag, "showUserCard:$uid hiidoType:$hiidoType ${findActivity()}")
        val builder = UserCardBuilder().apply {
            this.targetUid = uid
            this.hiidoEnterType = hiidoType.toString()
            this.isSameGender = isRoomOwner(uid)
            this.targetUserIsOnMicSeat = roomLinkDS?.linkWatchApi?.getLiveStatusByUid(uid) == true
            val listener = (roomLinkDS?.linkWatchApi?.micInfos?.filter { check -> check.value?.user?.uid == uid })
            var seatPos = -1
            listener?.forEach { seatPos = it.key }
            this.seatPos = seatPos
            this.liveBizType = chatType.value
            this.isAdmin = roomLinkDS?.isAdministor() ?: false
            this.isAnchor = roomLinkDS?.isAnchor() ?: false
        }
        findActivity()?.let {
            KLog.info(tag, "getActivity $it")
            // The old card is detached before it is replaced, so a stale dialog can no longer
            // trigger actions here.
            userCardDialog?.listener = null
            userCardDialog = UserCardDialog.newInstance(builder)
            userCardDialog?.listener = userCardListener
            userCardDialog?.showInActivity(it)
        }
        // The fetch runs even without an activity. Its result goes only to a card that still shows
        // this uid.
        fetchUserInfo(uid)
    }

    /**
     * True only when room info and its owner are present and the owner uid equals targetId.
     */
    private fun isRoomOwner(targetId: Long) =
            roomLinkDS?.linkWatchApi?.getLiveRoomInfo()?.owUser?.uid == targetId

    private val moreUserDialogListener = object : MoreUserDialog.MoreUserDialogListener {
        override fun showUserCardDialog(userId: Long, hiidoType: Int) {
            showUserCard(userId, hiidoType)
        }
    }

    /**
     * Only a result whose uid matches the request, arriving while an activity still exists,
     * reaches the current card; failures are only logged.
     */
    private fun fetchUserInfo(uid: Long) {
        KLog.info(tag, "getUserInfo $uid")
        Axis.getService(IUserService::class.java)?.getUserInfo(uid, object : IDataCallback<VelsanorUser.UserInfo> {
            override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                KLog.info(tag, "uid = ${result.uid}, olduid = $uid")
                if (result.uid == uid) {
                    findActivity()?.let {
                        userCardDialog?.onUserInfoChanged(result)
                    }
                }
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.info(tag, "dataNotAvailable errorcode = $errorCode,desc = $desc")
            }
        })
    }

    private val userCardListener = object : UserCardDialog.UserCardActionListener {

        // A zero userId is ignored. With a known profile the gift panel opens at once. Otherwise a
        // loading dialog covers a fetch on IO, which is dismissed on Main, and the panel opens
        // with the first returned user only if an activity still exists.
        override fun showGift(userId: Long, userInfo: VelsanorUser.UserInfo?) {
            KLog.info(tag, "showGift $userId $userInfo")
            if (userId != 0L) {
                if (userInfo != null) {
                    DataSourceManager.getDataSource(IRoomRevenueDS::class.java)?.showGift(findActivity()!!, userInfo)
                } else {
                    LoadingDialogUtils.show(findActivity())
                    val activity = findActivity()
                    activity?.lifecycleScope?.launch(Dispatchers.IO) {
                        val userService = Axis.getService(IUserService::class.java)
                        val data = userService?.getUserInfosSuspend(longArrayOf(userId))
                        withContext(Dispatchers.Main) {
                            LoadingDialogUtils.dismiss(activity)
                            if (data?.isNotEmpty().isTrue()) {
                                val temp = data?.get(0)
                                findActivity()?.let { current ->
                                    DataSourceManager.getDataSource(IRoomRevenueDS::class.java)?.showGift(current, temp)
                                }
                            }
                        }
                    }
                }
            }
        }

        // KTV rooms close the link through the music data source, and all other rooms use the link
        // data source.
        override fun closeLink(uid: Long) {
            if (chatType == ChatType.LIVE_ROOM_KTV) {
                musicDS?.drivingCloseLink(uid)
            } else {
                roomLinkDS?.closeLink(uid)
            }
        }

        override fun inviteToLink(uid: Long) {
            // The last argument is true only when applyNeedPayData holds exactly false, so a null
            // value counts as false.
            roomLinkDS?.inviteToLink(uid, 1, roomRevenueDS?.applyNeedPayData?.value == false)
        }

        // The previous dialog's callbacks are cleared first. The kick lambda kicks with reason "2"
        // only after musicDS reports true from its confirmation, then toasts the outcome.
        override fun showPermissionOperateDialog(uid: Long) {
            findActivity()?.let {
                permissionDialog?.setCallbacks(null)
                permissionDialog = PermissionOperateDialog().setParams(uid, chatType, sid, roomLinkDS?.getLinkType() == 2)
                        .apply {
                            setCallbacks(operateListener) { deletedUid, second ->
                                musicDS?.twiceKickUser(deletedUid) {
                                    if (it) {
                                        operateListener.kickUser(deletedUid, second, "2", object : KickOutUserCallback {
                                            override fun onFailed() {
                                                ToastUtil.showToastRes(R.string.delete_user_failure)
                                            }

                                            override fun onSuccess(response: LpfChannel.KickUserResp) {
                                                ToastUtil.showToastRes(R.string.delete_user_success)
                                            }
                                        })
                                    }
                                }
                            }
                            show(it)
                        }
                // Fills bannedStatus for this uid so the just-opened dialog can render and toggle
                // the ban state.
                roomLinkDS?.linkAdminApi?.isChatDisableUser(uid, sid, object : QueryChatDisableUserCallback {
                    override fun onQuery(result: Boolean) {
                        bannedStatusUid = uid
                        bannedStatus.value = result
                    }
                })
                Axis.getService(IFollowService::class.java)?.getBlockStatusData(uid)
            }

        }

        override fun toUserCard(uid: Long) {
            showUserCard(uid)
        }

        override fun getMicInfo(seatNumber: Int): LpfLiveroomtemplateV2.LiveInterconnectStreamInfo? {
            return roomLinkDS?.linkWatchApi?.getMicInfo(seatNumber)
        }

        // Forwards the request with this room's sid and chat type value.
        override fun updateUserAudioControlStatus(uid: Long, operator: Int, callback: tv.athena.live.api.IDataCallback<LpfMedia.UpdateUserAudioControlStatusResp>?) {
            broadcastComponentApi?.updateUserAudioControlStatus(sid, uid, operator, chatType.value, callback)
        }
    }

    private val operateListener = object : PermissionOperateDialog.OperateListener {
        override fun kickUser(deleteUid: Long, deleteSecond: Int, deleteReason: String, callback: KickOutUserCallback?) {
            roomLinkDS?.linkAdminApi?.kickOutUser(deleteUid, deleteSecond, deleteReason, callback)
        }

        override fun getMeIsAdmin(): Boolean {
            return roomLinkDS?.isAdministor() ?: false
        }

        override fun observerBannedStatus(owner: LifecycleOwner, observer: Observer<Boolean>) {
            bannedStatus.observe(owner, observer)
        }

        // Acts only when a status is known and it belongs to targetUid. It requests the inverse
        // state and flips the LiveData only on success, so a failure leaves the shown state
        // unchanged.
        override fun bannerOperate(targetUid: Long) {
            bannedStatus.value?.takeIf { bannedStatusUid == targetUid }?.let {
                roomLinkDS?.linkAdminApi?.blockUserSpeaker(targetUid, !it, object : Callback {
                    override fun onSuccess() {
                        bannedStatus.value = !it
                        // 禁言
                        ToastUtil.showToast(if (bannedStatus.value == true) RuntimeInfo.sAppContext.getString(R.string.disabled) else RuntimeInfo.sAppContext.getString(R.string.enable_txt))
                    }

                    override fun onFailed() {
                    }

                })
            }
        }

        // Compares against true, so a missing admin API reports false.
        override fun getIsAdminOrOwner(targetUid: Long): Boolean {
            return roomLinkDS?.linkAdminApi?.isAdministor(targetUid, sid) == true
        }

    }

    /**
     * Clearing listeners stops dialogs from calling back into this component. The null container
     * makes later findActivity calls return null, so every UI entry point becomes a no-op.
     */
    @MainThread
    override fun destroyView() {
        findActivity()?.let {
            KLog.info(tag, "destroyView $it")
            bannedStatus.removeObservers(it)
        }
        moreUserDialog?.setListener(null)
        moreUserDialog = null
        userCardDialog?.listener = null
        userCardDialog = null
        permissionDialog?.setCallbacks(null)
        permissionDialog = null
        micSeatView?.setListener(null)
        micSeatView = null
        containerView = null
    }
}
