/*
 * Keeps a room's mic-seat state in LiveData and turns seat actions into calls on the live layer's
 * link-mic, broadcast, watch and admin apis and on LinkRepository. Construction sets the room up
 * through ServiceLocator and keeps its component manager. loadData registers for link-mic unicasts
 * and joins the room, and clearData unregisters and tears the components down, so seat calls
 * belong between them. Server answers arrive on callbacks that write the LiveData the views
 * observe. inviteStatus remembers each user's invite row across list refreshes, and my own seat's
 * mic and camera flags change together in takeMic.
 */
package com.duowan.voice.room.roomlink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.duowan.voice.videochat.link.LinkRepository
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.FlowSource
import com.dorvarex.velsanor.blinddate.ChatTypeResolver
import com.dorvarex.velsanor.LiveSourceType
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.pcureport.TerminalChannelReportImpl
import com.dorvarex.velsanor.video.living.link.ILink
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import com.yy.liveplatform.proto.nano.LpfUser
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.admin.AdminApi
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.broadcast.bean.StartLiveParams
import tv.athena.live.api.link_mic.ILinkMicApi
import tv.athena.live.api.link_mic.ILinkMicService
import tv.athena.live.api.videoarea.VideoAreaComponentApi
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.base.manager.ComponentConfig
import tv.athena.live.base.manager.LiveRoomComponentManager
import tv.athena.live.component.videoeffect.IVideoEffectService
import tv.athena.live.component.business.chatroom.core.controller.LiveRoomConstants

/**
 * Data side of the room's mic seats: the room's component manager and the link state the seat
 * views observe. Seat requests go to the live layer's link-mic and broadcast apis; a host's seat
 * invite arrives as the link-mic unicast.
 */
open class RoomLinkDataSource : VideoChatParamsAccessor(), IRoomLinkDS, ILink, ILinkMicService.LinkMicUnicastListener {

    companion object {
        /**
         * Log tag for the KLog calls written under this class's name; the interconnect close logs
         * use "LinkDataSource" instead.
         */
        private const val TAG = "RoomLinkDataSource"
    }

    /**
     * This is filled in init from ServiceLocator. While it is null, every api getter returns null
     * and the calls made through ?. do nothing.
     */
    var liveRoomManager: LiveRoomComponentManager? = null

    internal val linkStatus = MutableLiveData<LinkStatus>()
    internal val linkSid = MutableLiveData<Long>()
    /**
     * My own mic flag. getIsMicOpen reads it for my uid instead of the seat list; takeMic and
     * operateMic write it.
     */
    internal val micOn = MutableLiveData<Boolean>()
    private val seatTypeData = MutableLiveData<Int>()
    private val inviteData = MutableLiveData<LpfLiveinterconnect.InviteLiveInterconnectUnicast>()
    /**
     * Set to true after cancelApply, resetLinkState and updateLinkState(uid, true), and to false
     * once an apply is accepted by the server.
     */
    private val idleData = MutableLiveData<Boolean>(false)
    /**
     * Written only in takeMic, always with the same value as micData.
     */
    private val isAdminData = MutableLiveData<Boolean>(false)
    private val roomData = MutableLiveData<LinkRoomData>()
    private val kickedTimeData = MutableLiveData<Long>()
    private val finishData = MutableLiveData<Boolean>()
    private val errorData = MutableLiveData<String>()
    private val preparePreviewData = MutableLiveData<Boolean>()
    /**
     * Set to true when a join fails for a missing or wrong password, so an observer can ask for
     * it.
     */
    private val passwordDialogData = MutableLiveData<Boolean>()
    private val micData = MutableLiveData<Boolean>(false)
    private val applyingData = MutableLiveData<Boolean>(false)
    private val linkingData = MutableLiveData<Boolean>(false)
    private val channelInfoData = MutableLiveData<LpfLiveinfo.ChannelLiveInfo>()
    private val owUserInfoData = MutableLiveData<LpfUser.UserInfo>()
    private val userInfoData = MutableLiveData<List<UserInfoWithLinkStatus>>()
    /**
     * Remembered invite state per uid. queryApplyAndOtherUserList uses it so that a refreshed list
     * keeps rows such as INVITED.
     */
    private val inviteStatus = LinkedHashMap<Long, LinkInviteStatus>()

    /**
     * The room's media mode. startLive maps mediaType 0 to 2 and anything else to 1. Requests then
     * send media type 0 when this is 2 and 1 otherwise.
     */
    private var liveMode: Int = 1
    /**
     * Only stored and read back through its getter and setter; nothing here checks it.
     */
    private var roomPasswordState = false
    /**
     * My own camera flag, written together with micOn in takeMic.
     */
    private var cameraOpen = false

    /** The host's auto approve (room settings): while it is on, each applicant that reaches the host is accepted. */
    var autoApprove = false

    /**
     * The room has to be set up with ServiceLocator before getComponentManager is read, so the
     * manager belongs to this room's sid.
     */
    init {
        // Requests every component, so each api the getters below look up can be present.
        val components = ComponentConfig.Builder().allComponent().build().components
        // The room controller (ServiceLocator) sets the room up, so its callers reach this room.
        ServiceLocator.getInstance().initRoom(getSid(), components, LiveRoomBzMode.NORMAL, LiveSourceType.LIVING_ROOM)
        // May be null; every use goes through ?., so a missing manager turns seat calls into
        // no-ops.
        liveRoomManager = ServiceLocator.getInstance().getComponentManager()
        // The camera's beauty and effects, as the 1v1 LinkDataSource starts them.
        Axis.getService(IVideoEffectService::class.java)?.init()
    }

    // ---- live layer ----

    override fun getRoomComponentManager(): LiveRoomComponentManager? = liveRoomManager

    /**
     * Returns the same manager as getRoomComponentManager.
     */
    fun getLiveRoomComponentManager(): LiveRoomComponentManager? = liveRoomManager

    /**
     * Each api lookup returns null when the manager is null or has no component of that type.
     */
    fun getBroadcastApi(): IBroadcastComponentApi? = liveRoomManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)

    fun getWatchApi(): WatchComponentApi? = liveRoomManager?.getOtherComponentApi(WatchComponentApi::class.java)

    fun getVideoAreaApi(): VideoAreaComponentApi? = liveRoomManager?.getOtherComponentApi(VideoAreaComponentApi::class.java)

    /**
     * Every invite, accept, refuse and close request goes through this lookup; when it is null,
     * those requests are skipped.
     */
    private fun linkMic(): ILinkMicApi? = liveRoomManager?.getOtherComponentApi(ILinkMicApi::class.java)

    override fun getLinkWatchApi(): WatchComponentApi? = getWatchApi()

    override fun getLinkAdminApi(): AdminApi? = liveRoomManager?.getOtherComponentApi(AdminApi::class.java)

    override fun getLinkBroadcastApi(): IBroadcastComponentApi? = getBroadcastApi()

    // ---- live data ----

    override fun getLinkStatus(): MutableLiveData<LinkStatus> = linkStatus

    /**
     * Returns the same holder as getLinkStatus.
     */
    fun getLinkStatusLiveData(): MutableLiveData<LinkStatus> = linkStatus

    /**
     * getChangeSeatTypeData, getSeatTypeData and getSeatTypeLiveData all return seatTypeData; the
     * second exposes it as read-only LiveData.
     */
    override fun getChangeSeatTypeData(): MutableLiveData<Int> = seatTypeData

    override fun getSeatTypeData(): LiveData<Int> = seatTypeData

    fun getSeatTypeLiveData(): MutableLiveData<Int> = seatTypeData

    /**
     * Holds the pending seat invite until acceptInvite or refuseInvite sets it back to null.
     */
    fun getInviteLiveData(): MutableLiveData<LpfLiveinterconnect.InviteLiveInterconnectUnicast> = inviteData

    fun getIdleLiveData(): MutableLiveData<Boolean> = idleData

    fun getIsAdminLiveData(): MutableLiveData<Boolean> = isAdminData

    fun getRoomDataLiveData(): MutableLiveData<LinkRoomData> = roomData

    override fun getLinkRoomData(): MutableLiveData<LinkRoomData> = roomData

    fun getKickedTimeLiveData(): MutableLiveData<Long> = kickedTimeData

    fun getFinishLiveData(): MutableLiveData<Boolean> = finishData

    fun getErrorLiveData(): MutableLiveData<String> = errorData

    fun getPreparePreviewLiveData(): MutableLiveData<Boolean> = preparePreviewData

    fun getPasswordDialogLiveData(): MutableLiveData<Boolean> = passwordDialogData

    fun getMicLiveData(): MutableLiveData<Boolean> = micData

    fun getApplyingLiveData(): MutableLiveData<Boolean> = applyingData

    override fun getIsApplyingData(): MutableLiveData<Boolean> = applyingData

    override fun getIsLinkingData(): MutableLiveData<Boolean> = linkingData

    fun getChannelInfoLiveData(): MutableLiveData<LpfLiveinfo.ChannelLiveInfo> = channelInfoData

    override fun getChannelInfo(): MutableLiveData<LpfLiveinfo.ChannelLiveInfo> = channelInfoData

    fun getOwUserInfoLiveData(): MutableLiveData<LpfUser.UserInfo> = owUserInfoData

    override fun getOwUserInfo(): MutableLiveData<LpfUser.UserInfo> = owUserInfoData

    override fun getUserInfoLiveData(): MutableLiveData<List<UserInfoWithLinkStatus>> = userInfoData

    /**
     * Returns each of the 19 LiveData fields, so a caller can act on them all at once;
     * inviteStatus is not included.
     */
    fun getAllLiveData(): List<MutableLiveData<*>> = listOf(
        linkStatus, linkSid, micOn, seatTypeData, inviteData, idleData, isAdminData, roomData,
        kickedTimeData, finishData, errorData, preparePreviewData, passwordDialogData, micData,
        applyingData, linkingData, channelInfoData, owUserInfoData, userInfoData
    )

    // ---- room and roles ----

    override fun loadData() {
        // The listener is added before the join, so invites and apply updates that arrive while
        // joining are heard. clearData removes it.
        Axis.getService(ILinkMicService::class.java)?.addLinkMicUnicastListener(this)
        // A first join with no password. A locked room answers with passwordDialogData, and the
        // entered password comes back through joinRoom(password).
        joinRoom(null)
    }

    override fun onInviteLiveInterconnect(info: LpfLiveinterconnect.InviteLiveInterconnectUnicast) {
        // postValue rather than setValue, so this works from any thread; observers get the value
        // on the main thread.
        inviteData.postValue(info)
    }

    /** A new seat request: with auto approve on, the host fetches the applicants, who are accepted. */
    override fun onApplyConnectListUpdated(info: LpfLiveinterconnect.ApplyConnectUpdateUnicast) {
        // Only the owner with auto approve on reacts. It refreshes the lists for position 0, and
        // the refresh accepts each applicant.
        if (autoApprove && isRoomOwner()) queryApplyAndOtherUserList(0)
    }

    /**
     * Joins the room; a locked room is joined with its password.
     */
    fun joinRoom(password: String?) {
        // A sid of 0 means there is no room to join; the method returns without any callback, so
        // no LiveData changes.
        val sid = getSid()
        if (sid == 0L) return
        // Only whether a password is present is logged, never its text.
        KLog.i(TAG, "joinRoom sid:$sid withPassword:${!password.isNullOrEmpty()}")
        // The join runs as the signed-in uid; the result lands in the LiveData below.
        liveRoomManager?.joinRoom(AuthModelHolder.getUid(), sid, password, object : IDataCallback<Boolean> {
            override fun onDataLoaded(result: Boolean) {
                // linkSid is set before linkStatus turns LIVING, so an observer reacting to LIVING
                // can already close links with the right sid.
                linkSid.value = sid
                linkStatus.value = LinkStatus.LIVING
                // The seat layout follows the current chat type as soon as the join succeeds.
                seatTypeData.value = getChatType().value
                FlowSource.onEnterRoom(sid)
                TerminalChannelReportImpl.getInstance().onJoinChannelSuccess(sid)
            }

            // Any error code other than the two password codes is shown as its description through
            // errorData.
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                // A locked room, or a wrong password, asks for the password; other failures show their reason.
                if (errorCode == LiveRoomConstants.OPERATOR_JOIN_NEED_PASSWD || errorCode == LiveRoomConstants.OPERATOR_JOIN_PASSWD_ERROR) passwordDialogData.value = true
                else errorData.value = desc
            }
        })
    }

    /**
     * Undoes loadData's listener and releases the room's components; once this has run, api
     * lookups may find nothing.
     */
    override fun clearData() {
        Axis.getService(ILinkMicService::class.java)?.removeLinkMicUnicastListener(this)
        liveRoomManager?.deInitComponent()
    }

    /**
     * Prefers the watch api's room info, then owUserInfoData, then 0. For example, with no watch
     * api and no owner info cached, this returns 0.
     */
    private fun ownerUid(): Long = getWatchApi()?.getLiveRoomInfo()?.owUser?.uid ?: owUserInfoData.value?.uid ?: 0L

    /**
     * An owner uid of 0 never matches, so while the owner is unknown nobody counts as owner.
     */
    override fun isRoomOwner(): Boolean = ownerUid() != 0L && ownerUid() == AuthModelHolder.getUid()

    override fun isAnchor(): Boolean = isRoomOwner()

    /**
     * The owner always counts as an admin. Anyone else needs the admin api to say so for this sid;
     * a missing api means false.
     */
    override fun isAdministor(): Boolean = isRoomOwner() || getLinkAdminApi()?.isAdministor(AuthModelHolder.getUid(), getSid()) == true

    override fun getUserRoleTypeInRoom(): String = getTargetRoleTypeInRoom(AuthModelHolder.getUid())

    /**
     * The checks run in order, so the owner gets "1" even if the admin or watch api would also
     * match. For example, a non-owner admin who is live gets "2".
     */
    override fun getTargetRoleTypeInRoom(uid: Long): String = when {
        ownerUid() != 0L && ownerUid() == uid -> "1"
        getLinkAdminApi()?.isAdministor(uid, getSid()) == true -> "2"
        getWatchApi()?.getLiveStatusByUid(uid) == true -> "3"
        else -> "4"
    }

    /**
     * 1 for the owner, 2 for everyone else.
     */
    override fun getLinkType(): Int = if (isRoomOwner()) 1 else 2

    fun getRoomPasswordState(): Boolean = roomPasswordState

    fun setRoomPasswordState(hasPassword: Boolean) {
        roomPasswordState = hasPassword
    }

    // ---- modes ----

    override fun getLiveMode(): Int = liveMode

    /**
     * Only stores the mode. switchLiveMode also tells the broadcast api.
     */
    fun setLiveMode(mode: Int) {
        liveMode = mode
    }

    fun switchLiveMode(mode: Int) {
        liveMode = mode
        // Mode 2 goes out as media type 0, and any other mode as 1; for example, switchLiveMode(3)
        // sends 1.
        getBroadcastApi()?.changeLiveMediaType(if (mode == 2) 0 else 1, null)
    }

    /**
     * Passes mediaType straight to the broadcast api and leaves liveMode unchanged.
     */
    fun changeLiveMode(mediaType: Int) {
        getBroadcastApi()?.changeLiveMediaType(mediaType, null)
    }

    fun applyLiveBzType(bizType: Int) {
        // Writes the type into the shared chat params, then pushes the raw value to the seat-type
        // LiveData.
        DataSourceManager.getChatParams()?.chatType = ChatTypeResolver.fromValue(bizType)
        seatTypeData.value = bizType
    }

    /**
     * getRoomLiveMode, getMediaMode and getMicMode all return the same stored liveMode.
     */
    override fun getRoomLiveMode(): Int = liveMode

    /**
     * For example, with liveMode 2 and a chat type of 5, getRoomLiveMode(5) returns 2 and
     * getRoomLiveMode(6) returns 1.
     */
    override fun getRoomLiveMode(liveBzType: Int): Int = if (liveBzType == getChatType().value) liveMode else 1

    override fun getMediaMode(): Int = liveMode

    fun getMicMode(): Int = liveMode

    /**
     * Always 0; no seat measurement is made here.
     */
    override fun getSeatListViewHeightAndTopMargin(): Float = 0f

    // ---- seats ----

    fun getOwnMicInfo(): LpfLiveroomtemplateV2.LiveInterconnectStreamInfo? =
        getWatchApi()?.getMicInfos()?.values?.firstOrNull { it.user?.uid == AuthModelHolder.getUid() }

    /**
     * With no watch api, or with no seat infos at all, there is taken to be a free seat. Otherwise
     * any seat with no user, or with liveStatus other than 1, counts as free.
     */
    override fun hasEmptyMicSeat(): Boolean {
        val infos = getWatchApi()?.getMicInfos() ?: return true
        return infos.isEmpty() || infos.values.any { it.user == null || it.liveStatus != 1 }
    }

    /**
     * For my uid the local micOn flag answers. For anyone else it is true when one of their seats
     * has mediaType 0 or 1, and false when there is no watch api.
     */
    override fun getIsMicOpen(uid: Long): Boolean = if (uid == AuthModelHolder.getUid()) micOn.value == true
        else getWatchApi()?.getMicInfos()?.values?.any { it.user?.uid == uid && (it.mediaType == 0 || it.mediaType == 1) } == true

    /**
     * For my uid the local cameraOpen flag answers. For others it is true when a seat of theirs
     * has mediaType 0 or 2, and null when there is no watch api.
     */
    override fun getIsCameraOpen(uid: Long): Boolean? = if (uid == AuthModelHolder.getUid()) cameraOpen
        else getWatchApi()?.getMicInfos()?.values?.any { it.user?.uid == uid && (it.mediaType == 0 || it.mediaType == 2) }

    /**
     * The seat change is reported only when open differs from micData. For example, takeMic(true,
     * 2) sets micData true, micOn false and cameraOpen true, stops the local audio stream and
     * keeps video; takeMic(false, 3) turns both off.
     */
    fun takeMic(open: Boolean, mediaType: Int) {
        if (micData.value != open) FlowSource.onSeatChange(AuthModelHolder.getUid(), if (open) 1 else 0)
        micData.value = open
        isAdminData.value = open
        micOn.value = open && (mediaType == 0 || mediaType == 1)
        cameraOpen = open && (mediaType == 0 || mediaType == 2)
        getBroadcastApi()?.stopLocalAudioStream(micOn.value != true)
        getBroadcastApi()?.stopLocalVideoStream(!cameraOpen)
    }

    /**
     * The full volume of 100 on a seat, and 0 off it.
     */
    fun synMicVolume(onSeat: Boolean) {
        getBroadcastApi()?.setMicVolume(if (onSeat) 100 else 0)
    }

    /**
     * Toggles only my mic and its audio stream. micData and the camera stay as they are, and no
     * server request is made.
     */
    fun operateMic() {
        val open = micOn.value != true
        micOn.value = open
        getBroadcastApi()?.stopLocalAudioStream(!open)
    }

    fun setLinkingState(linking: Boolean) {
        linkingData.value = linking
    }

    /**
     * postValue, so this can run off the main thread; the four values land later on the main
     * thread.
     */
    fun resetLinkState() {
        linkingData.postValue(false)
        applyingData.postValue(false)
        micData.postValue(false)
        idleData.postValue(true)
    }

    fun updateLinkState(uid: Long, setIdle: Boolean = false) {
        // Closes uid's link without leaving the room, even when uid is mine.
        closeLink(uid)
        if (setIdle) idleData.value = true
    }

    /** A switch to or from KTV changes the seats: with down, uid's link is closed and uid stays in the room. */
    fun updateLinkUser(uid: Long, down: Boolean) {
        // With down false nothing happens.
        if (down) closeLink(uid, false)
    }

    /**
     * The host's lists for a seat: the room's applicants and the other users to invite, as the
     * server answers them.
     */
    fun queryApplyAndOtherUserList(position: Int) {
        // position selects the seat the lists are fetched for. A failure is only logged, and the
        // LiveData keep their last lists.
        LinkRepository.queryApplyAndOtherUserList(getSid(), position,
            object : com.dorvarex.velsanor.commonresource.callback.IDataCallback<VelsanorLiveplay.QueryApplyAndOtherUserListResp> {
                override fun onDataLoaded(result: VelsanorLiveplay.QueryApplyAndOtherUserListResp) {
                    // The applicant list and its count are replaced with the server's answer.
                    roomData.value = LinkRoomData(result.allApplyCount, result.applyUserInfoList.toMutableList())
                    userInfoData.value = result.otherUserInfoList.map {
                        // Someone the watch api reports live shows LINKING. Otherwise their
                        // remembered status shows, and INVITE is used when none is remembered.
                        val status = if (getWatchApi()?.getLiveStatusByUid(it.uid) == true) LinkInviteStatus.LINKING else inviteStatus[it.uid] ?: LinkInviteStatus.INVITE
                        UserInfoWithLinkStatus(status, it, position)
                    }
                    // Accepted as the host's own accept in the applicant list does it.
                    if (autoApprove && isRoomOwner()) result.applyUserInfoList.forEach {
                        // The accept is free when paid requests are switched off (value false) or
                        // the applicant's gender is 0. A null pay setting with gender 1 makes it
                        // paid.
                        acceptLinkApply(it.uid, 2, position, getRoomRevenueDS()?.getApplyNeedPayData()?.value == false || it.gender == 0)
                    }
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.i(TAG, "queryApplyAndOtherUserList failed $errorCode $desc")
                }
            })
    }

    /**
     * The status is remembered even when no list is loaded yet, so the next
     * queryApplyAndOtherUserList shows it.
     */
    fun updateLinkInviteStatus(uid: Long, status: LinkInviteStatus) {
        inviteStatus[uid] = status
        // Rows are rebuilt rather than changed in place, so observers get a new list; other users'
        // rows are kept as they are.
        userInfoData.value = userInfoData.value?.map {
            if (it.userInfo.uid == uid) UserInfoWithLinkStatus(status, it.userInfo, it.applyPosition) else it
        }
    }

    /**
     * Asks the room for a seat (a free request unless the host made seat requests paid); the seat
     * button shows the request as waiting once the server has taken it.
     */
    fun applyLink(applyPosition: Int? = 0, btnSource: String = "") {
        // Only logged; the source has no other effect here.
        KLog.i(TAG, "applyLink position:$applyPosition source:$btnSource")
        // Counts as free unless the pay setting is exactly true, so a missing revenue source or
        // value makes the request free.
        val free = getRoomRevenueDS()?.getApplyNeedPayData()?.value != true
        LinkRepository.applyLiveInterConnect(getSid(), getChatType().value, applyPosition, if (getMicMode() == 2) 0 else 1, free,
            object : com.dorvarex.velsanor.commonresource.callback.IDataCallback<Int> {
                // The waiting state is set only once the server accepts the request; a failure
                // leaves the button as it was.
                override fun onDataLoaded(result: Int) {
                    applyingData.value = true
                    idleData.value = false
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.i(TAG, "applyLink failed $errorCode $desc")
                }
            })
    }

    /**
     * The state turns back at once, without waiting for the server, because the cancel is sent
     * with no callback.
     */
    override fun cancelApply() {
        LinkRepository.cancelApplyLiveInterConnect(getSid(), null)
        applyingData.value = false
        idleData.value = true
    }

    /**
     * Asks for seat position 0 with source "ktv", like applyLink.
     */
    override fun orderMicrophone() {
        applyLink(0, "ktv")
    }

    override fun downMicrophone(uid: Long, isFinishActivity: Boolean) {
        closeLink(uid, isFinishActivity)
    }

    /**
     * Invites to position 0.
     */
    override fun inviteToLink(uid: Long, type: Int, isFree: Boolean) {
        sendLinkInvite(uid, type, 0, isFree)
    }

    /**
     * This overload passes free as false.
     */
    override fun sendLinkInvite(uid: Long, type: Int, applyPosition: Int) {
        sendLinkInvite(uid, type, applyPosition, false)
    }

    /**
     * One invite for the given position, with the room's current chat type and media type. On
     * success the user's row becomes INVITED; a failure is only logged.
     */
    override fun sendLinkInvite(uid: Long, type: Int, applyPosition: Int, free: Boolean) {
        linkMic()?.sendInviteReq(uid, getSid(), intArrayOf(applyPosition), getChatType().value, if (getMicMode() == 2) 0 else 1,
            0L, "", object : IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp> {
                override fun onDataLoaded(result: LpfLiveinterconnect.InviteLiveInterconnectResp) {
                    updateLinkInviteStatus(uid, LinkInviteStatus.INVITED)
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.i(TAG, "sendLinkInvite failed $errorCode $desc")
                }
            })
    }

    override fun acceptLinkApply(uid: Long, type: Int, applyPosition: Int, isFree: Boolean) {
        // The invite goes out first. The applicant is then dropped from the local list at once,
        // without waiting for its result.
        sendLinkInvite(uid, type, applyPosition, isFree)
        roomData.value?.let { data ->
            data.applyUserInfoList.removeAll { it.uid == uid }
            // The count is reset to the number of applicants left in the list.
            data.allApplyCount = data.applyUserInfoList.size
            // The same object is set again so observers are told that its contents changed.
            roomData.value = data
        }
    }

    /**
     * Accepts a host's invite to a seat: the live layer is told, and the seat is taken with the
     * room's media type.
     */
    fun acceptInvite(unicast: LpfLiveinterconnect.InviteLiveInterconnectUnicast?, autoAccept: Boolean) {
        // The same mapping from mode 2 to media type 0 that applyLink uses; takeMic later receives
        // it too.
        val mediaType = if (getMicMode() == 2) 0 else 1
        // Accepts for position 0 on behalf of the invite's sender. A null unicast passes null user
        // info.
        linkMic()?.acceptInviteLiveInterconnectReq(unicast?.inviteUserInfo, getChatType().value, intArrayOf(0), mediaType,
            callback = object : IDataCallback<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp> {
                override fun onDataLoaded(result: LpfLiveinterconnect.ReplyInviteLiveInterconnectResp) {
                    // On success the waiting state ends, and the seat is taken with the same media
                    // type that was sent.
                    applyingData.value = false
                    takeMic(true, mediaType)
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.i(TAG, "acceptInvite failed $errorCode $desc")
                }
            })
        // Cleared right away, whatever the answer, so the invite is not offered twice.
        inviteData.value = null
    }

    fun refuseInvite(unicast: LpfLiveinterconnect.InviteLiveInterconnectUnicast?, sendMessage: Boolean) {
        // The refusal is sent with no callback, so its result is not seen here.
        linkMic()?.refuseInviteLiveInterconnectReq(unicast?.inviteUserInfo, getChatType().value, intArrayOf(0))
        // Cleared so the invite is no longer pending.
        inviteData.value = null
    }

    override fun removeLinkUser(uid: Long) {
        // Closes the link first, then sets the row back to INVITE so the host can invite again.
        closeLink(uid)
        updateLinkInviteStatus(uid, LinkInviteStatus.INVITE)
    }

    override fun closeLink(uid: Long) {
        // Never leaves the room, even when uid is mine.
        closeLink(uid, false)
    }

    override fun closeLink(uid: Long, finishActivity: Boolean) {
        // My own link closed together with the page means leaving the room altogether; no close
        // request is sent in that case.
        if (uid == AuthModelHolder.getUid() && finishActivity) return exitRoom(true, null)
        // linkSid is null if no join or startLive has succeeded yet; the answer is only logged.
        linkMic()?.closeLiveInterconnectReq(uid, linkSid.value, RoomLinkDataSourceStopChatCallback())
        // My own seat is dropped locally at once, without waiting for the server. Media type 3
        // clears both mic and camera.
        if (uid == AuthModelHolder.getUid()) {
            takeMic(false, 3)
        }
    }

    /**
     * Closes uid's link like closeLink(uid, finishActivity) and reports the room server's answer
     * (its code) or failure to callback. My own link closed with the page leaves the room (the exit
     * button, leaveCurrentRoom, entering another room): callback hears once the room is left.
     */
    override fun closeLink(uid: Long, finishActivity: Boolean, callback: com.dorvarex.velsanor.commonresource.callback.IDataCallback<Int>?) {
        // The room is left instead, and callback gets its answer from the stop action.
        if (uid == AuthModelHolder.getUid() && finishActivity) return exitRoom(true, callback)
        val api = linkMic()
        if (api == null) {
            // With no link-mic api the close is reported as a failure at once.
            callback?.onDataNotAvailable(-1, "no link")
        } else {
            api.closeLiveInterconnectReq(uid, linkSid.value, object : IDataCallback<LpfLiveinterconnect.CloseLiveInterconnectResp> {
                override fun onDataLoaded(result: LpfLiveinterconnect.CloseLiveInterconnectResp) {
                    KLog.info("LinkDataSource", "closeLiveInterconnectReq onDataLoaded $result")
                    callback?.onDataLoaded(0)
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.info("LinkDataSource", "closeLiveInterconnectReq errorCode:$errorCode desc:$desc")
                    callback?.onDataNotAvailable(errorCode, desc)
                }
            })
        }
        // As in the two-argument closeLink, my own seat is released locally without waiting for
        // the callback.
        if (uid == AuthModelHolder.getUid()) {
            takeMic(false, 3)
        }
    }

    /**
     * Gives up entering or staying on the link; finishActivity also closes the room screen.
     */
    fun requestLink(uid: Long, finishActivity: Boolean) {
        // Does the same as leaveLink(uid, finishActivity).
        leaveLink(uid, finishActivity)
    }

    override fun leaveLink() {
        // Closes my own link and keeps the page open.
        leaveLink(AuthModelHolder.getUid(), false)
    }

    override fun leaveLink(uid: Long, finishActivity: Boolean) {
        // Close requests are sent only while micData is true; an observer still hears finishData
        // when finishActivity is set.
        if (micData.value == true) closeLink(uid, false)
        if (finishActivity) finishData.value = true
    }

    /**
     * uid is not used; the room is left for the current user.
     */
    override fun exitRoom(uid: Long, finishActivity: Boolean) {
        exitRoom(finishActivity, null)
    }

    private fun exitRoom(finishActivity: Boolean, callback: com.dorvarex.velsanor.commonresource.callback.IDataCallback<Int>?) {
        // The stop action receives this source and the callback. The leave is then reported and
        // the page finished, without waiting for the action's callback.
        RoomLinkDataSourceStopChatAction(this, callback).invoke()
        FlowSource.onLeaveRoom(getSid())
        TerminalChannelReportImpl.getInstance().leaveCurrentChannel()
        // Only when asked does the page close through finishData; otherwise the room is left and
        // the page stays open.
        if (finishActivity) finishData.value = true
    }

    /**
     * Leaves the room the same way exitRoom does.
     */
    override fun closeRoom(uid: Long, finishActivity: Boolean) {
        exitRoom(uid, finishActivity)
    }

    // ---- broadcast ----

    override fun startPreviewForPrepare() {
        // Only a flag for observers; no preview is started here.
        preparePreviewData.value = true
    }

    override fun stopPreview() {
        preparePreviewData.value = false
    }

    override fun startLive(title: String, coverUrl: String, liveMode: Int, mediaType: Int, needChangeSeatType: Boolean) {
        // The sid is read once, so the success callback records the sid the broadcast started in.
        val sid = getSid()
        // For example, mediaType 0 makes liveMode 2, and mediaType 1 makes it 1.
        this.liveMode = if (mediaType == 0) 2 else 1
        if (needChangeSeatType) seatTypeData.value = getChatType().value
        getBroadcastApi()?.startLive(StartLiveParams(title, coverUrl, "", getChatType().value, sid.toString(), mediaType,
            object : IDataCallback<Boolean> {
                override fun onDataLoaded(result: Boolean) {
                    // The order on success: the sid is recorded, the seat is taken with the same
                    // media type, and only then does the status turn LIVING.
                    linkSid.value = sid
                    takeMic(true, mediaType)
                    linkStatus.value = LinkStatus.LIVING
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    // A failed start shows its description and leaves the seat and status as they
                    // were.
                    errorData.value = desc
                }
            }))
    }
}
