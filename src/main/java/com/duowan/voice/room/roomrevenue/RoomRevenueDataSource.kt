/*
 * Holds a voice room's gift and revenue state. It opens the gift panel and sends gifts to one
 * user, to all mic seats or to the whole package. It also reads and saves the paid mic-link switch
 * and config into LiveData. Construction registers it on SlyBus and requests the gift list for
 * giftScene, and clearData undoes both the bus registration and the revenue broadcast, so the two
 * must pair. Bus events reach the @MessageBinding handlers through the SlyBinder class; gift
 * broadcasts, combo hits and combo finishes become reposted chat gift info, LiveData or chat
 * messages, and score broadcasts are merged into userScoreLiveData.
 */
package com.duowan.voice.room.roomrevenue

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.duowan.voice.room.RoomStatReporter
import com.duowan.voice.room.chat.view.viewholder.ChatExtraKeys
import com.duowan.voice.room.chat.view.viewholder.MessageType
import com.duowan.voice.room.roomuserinfo.IRoomUserInfoDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.duowan.voice.videochat.link.LinkRepository
import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.gift.ChatEventConvertToInfo
import com.dorvarex.velsanor.revenue.api.gift.ComboHitEvent
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import com.yy.liveplatform.proto.nano.LpfUser
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftBroInfo
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParamV2
import org.json.JSONObject
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.api.audience.AudienceApi
import tv.athena.revenue.api.event.GiftBroadcastEvent
import tv.athena.revenue.api.event.GiftComboFinishEvent
import tv.athena.revenue.api.event.MultiGiftEvent
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.event.BroadcastMessage
import tv.athena.util.FP
import tv.athena.util.ToastUtils

open class RoomRevenueDataSource : VideoChatParamsAccessor(), IRoomRevenueDS {

    private val logTag = "RoomRevenueDataSource"
    /**
     * Scene id passed as the gift channel to every gift list, panel, find and send call here; only
     * this class can change it.
     */
    var giftScene = 2028
        private set


    /**
     * Per-user received scores, replaced whole by updateUserRoomReceiveScoreByUids and then
     * patched entry by entry by score broadcasts.
     */
    val userScoreLiveData = MutableLiveData<List<FindYouMission.UserReceiveScoreInfo>>()
    //combi命中
    val comboHitLiveData = MutableLiveData<ComboHitEvent>()
    val selfApplyPayConfigLiveData = MutableLiveData<VelsanorLiveplay.QueryMicroInfoResp>()
    /**
     * Set together with allowSetApplyPayLiveData by fetchInterconnectPaySwitch, and on its own by
     * saveApplyNeedPaySwitch after a confirmed save.
     */
    val applyNeedPayLiveData = MutableLiveData<Boolean>()
    val allowSetApplyPayLiveData = MutableLiveData<Boolean>()

    override fun loadData() {
    }

    init {
        // The init block runs after the property initializers above, so giftScene already holds
        // 2028 here; moving it above them would request the list with 0. The registration stays
        // active until clearData runs.
        SlyBus.register(this)
        Axis.getService(IGiftUIService::class.java)
            ?.getGiftList(sid, AuthModelHolder.getUid(), giftScene, null)
    }

    override fun clearData() {
        SlyBus.unregister(this)
        Axis.getService(IGiftUIService::class.java)
            ?.unRegisterRevenueBroadcast(this.sid)
    }

    fun fetchInterconnectPaySwitch() {
        // Both values become null when the callback gets a null result, so observers must handle
        // null as well as true and false.
        LinkRepository.getInterconnectPaySwitch(AuthModelHolder.getUid(), sid, chatType.value) { r ->
            applyNeedPayLiveData.value = r?.needPay

            allowSetApplyPayLiveData.value = r?.allowPay
        }
    }

    override fun saveApplyNeedPaySwitch(needPay: Boolean, callback: ((Boolean) -> Unit)?) {
        // Comparing with the cached value means an unknown (null) state always triggers a save,
        // while an unchanged value skips the request and reports success.
        if (applyNeedPayLiveData.value != needPay) {
            LinkRepository.saveInterconnectPaySwitch(AuthModelHolder.getUid(), sid, chatType.value, needPay) {
                // The cached value changes only on a true result, so a failed save leaves
                // observers on the old value while the callback gets false.
                if (it == true) {
                    applyNeedPayLiveData.value = needPay
                }
                callback?.invoke(it == true)
            }
        } else {
            KLog.i(logTag, "saveApplyNeedPaySwitch not changed")
            callback?.invoke(true)
        }
    }

    /**
     * 查询自己连麦收费配置
     */
    fun querySelfApplyPayConfig() {
        KLog.i(logTag, "querySelfApplyPayConfigsid sid${sid} chatType${chatType} ")
        // With sid 0 no query is sent and selfApplyPayConfigLiveData keeps its previous value.
        if (sid == 0L) {
            return
        }
        LinkRepository.queryMicroInfo(sid, chatType.value) {
            selfApplyPayConfigLiveData.value = it
        }
    }

    override fun getSelfApplyPayConfig(): MutableLiveData<VelsanorLiveplay.QueryMicroInfoResp> {
        return selfApplyPayConfigLiveData
    }

    override fun getApplyNeedPayData(): MutableLiveData<Boolean> {
        return applyNeedPayLiveData
    }

    override fun getAllowSetApplyPayData(): MutableLiveData<Boolean> {
        return allowSetApplyPayLiveData
    }

    override fun showGift(context: Context, toUser: VelsanorUser.UserInfo?) {
        // Teenager mode blocks the panel: a toast is shown and none of the panel callbacks are
        // wired.
        if (Axis.getService(ITeenagerService::class.java)?.isTeenagerMode() == true) {
            ToastUtils.Toaster.show(R.string.teenager_tip_in_teenager_mode)
            return
        }

        watchComponentApi?.getMicInfos()?.filter {
            it.value.user != null
        }?.toSortedMap()?.map {
            UserInfoConverter.toUserInfo(it.value.user)!!
        }
        // Users are ordered by mic map key through toSortedMap, seats with no user are dropped,
        // and each user is converted; the !! relies on the converter returning non-null for a
        // non-null user.
        val onMicUsers = watchComponentApi?.getMicInfos()?.filter {
            it.value.user != null
        }?.toSortedMap()?.map {
            UserInfoConverter.toUserInfo(it.value.user)!!
        }
        // Seat key 1 is taken as the anchor's seat, as sendGift also does.
        val anchorUid = watchComponentApi?.getMicInfos()?.get(1)?.user?.uid
        KLog.i(logTag, "showGift,toUser:${toUser} anchorUid${anchorUid} onMicUsers${onMicUsers}")
        // A null toUser opens the panel with no preset target and enables the send-to-all-mic
        // option; a preset toUser turns that option off.
        Axis.getService(IGiftUIService::class.java)?.showGift(
            context, toUser, giftScene, sid, anchorUid, onMicUsers, toUser != null, showSelectUserDialog = true, showSendAllMic = toUser == null, showSendAllPackage = true,
            showUserCardCallback = { uid: Long ->
                KLog.i(logTag, "showUsercard $uid")
                DataSourceManager.getDataSource(IRoomUserInfoDS::class.java)
                    ?.showUserCard(uid, 7)
            }, clickSendCallback = { user: VelsanorUser.UserInfo?, sentGift: GiftInfo?, num: Int, bAutoBuy: Boolean, isAllGuest: Boolean ->
                val gift = sentGift ?: return@showGift
                KLog.i(logTag, "send gift id = ${gift.propsId}, type = ${gift.type}")

                if (isAllGuest) {
                    // giftComboFinishInfoEvent reads a key of this same name from a finish
                    // broadcast's expend JSON to tell all-mic sends apart.
                    val extenndMap = HashMap<String, Long>()
                    extenndMap["isSendAllGuest"] = 1L
                    // Source 3 stamps playType 32 for the all-mic send.
                    addGiftExtendParams(extenndMap, 3)

                    val v = object : IDataCallback<SendGiftResult> {
                        override fun onDataLoaded(result: SendGiftResult) {
                            RoomStatReporter.reportVideoCall("1", gift.type)
                            RoomStatReporter.reportSeatChange("1", toUser?.uid ?: 0L)
                        }

                        override fun onDataNotAvailable(errorCode: Int, desc: String) {
                            RoomStatReporter.reportVideoCall("0", gift.type)
                            RoomStatReporter.reportSeatChange("0", toUser?.uid ?: 0L)
                        }
                    }
                    // Type 15 gifts also ask for combo handling and carry the chosen count as
                    // surprisePropCount, a key giftComboFinishInfoEvent checks for values above 1.
                    if (gift.type == 15) {
                        extenndMap["need_combo"] = 1L
                        extenndMap["surprisePropCount"] = num.toLong()
                    }

                    // 给全麦上的人送礼物
                    KLog.i(logTag, "send normal gift to all mic seats")
                    // Recipients are every mic seat's user; unlike sendGift this path needs no top
                    // activity and skips the anchor check, so playType stays 32.
                    Axis.getService(IGiftUIService::class.java)?.sendGiftToMultiUser(
                        toUsers = UserInfoConverter.toUserInfoList(watchComponentApi?.getMicInfos()?.values?.map { m -> m?.user }),
                        giftChennelId = giftScene,
                        giftInfo = gift,
                        sendCount = num,
                        sid = sid,
                        autoBuy = bAutoBuy,
                        extenndMap = extenndMap,
                        showGiftDialogCallback = Runnable {
                            // After the send the panel reopens on the current top activity with no
                            // preset user, if such an activity is still alive.
                            BasicConfig.instance?.getNotDestroyedTopActivity()?.let {
                                showGift(it, null)
                            }
                        },
                        sendResultCallback = v
                    )
                    return@showGift
                }

                val c = object : IDataCallback<SendGiftResult> {
                    override fun onDataLoaded(result: SendGiftResult) {
                        RoomStatReporter.reportVideoCall("1", gift.type)
                        RoomStatReporter.reportSeatChange("1", toUser?.uid ?: 0L)
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        RoomStatReporter.reportVideoCall("0", gift.type)
                        RoomStatReporter.reportSeatChange("0", toUser?.uid ?: 0L)
                    }
                }
                sendGift(user, gift, num, bAutoBuy, c)
            }, clickPackageSendAllCallback = { userInfo: VelsanorUser.UserInfo?, packageGifts: List<GiftInfo>? ->
                val packageGiftList = packageGifts ?: return@showGift
                val extenndMap = HashMap<String, Long>()
                extenndMap["isAllPackage"] = 1L
                var allPackagePrice = 0L
                for (i in packageGiftList.indices) {
                    val gift = packageGiftList[i]
                    // Running total of first price tier times count; e.g. gifts priced 10 with
                    // count 2, then 5 with count 3, give 20 then 35, so the last send carries
                    // allPackagePrice 35.
                    allPackagePrice += (gift.pricingList.firstOrNull()?.currencyAmount ?: 0L) * gift.count
                    // 最后一个包裹礼物带上总价
                    if (i == packageGiftList.indices.last) {
                        // These keys are added only on the last iteration, and the same map
                        // instance goes to every sendGift call in the loop, each of which rewrites
                        // playType, target and roomType in it.
                        extenndMap["isLastGiftOfAllPackage"] = 1L
                        extenndMap["allPackagePrice"] = allPackagePrice
                    }
                    // Each package gift is sent with its own stored count and with autoBuy off.
                    sendGift(userInfo, gift, gift.count, false, object : IDataCallback<SendGiftResult> {
                        override fun onDataLoaded(result: SendGiftResult) {
                            RoomStatReporter.reportVideoCall("1", gift.type)
                            RoomStatReporter.reportSeatChange("1", toUser?.uid ?: 0L)
                        }

                        override fun onDataNotAvailable(errorCode: Int, desc: String) {
                            RoomStatReporter.reportVideoCall("0", gift.type)
                            RoomStatReporter.reportSeatChange("0", toUser?.uid ?: 0L)
                        }
                    }, extenndMap)
                }
            }, revenueCallback = object : IGiftUIService.IRevenueCallback {
                override fun getChannelUsers(
                    pageSize: Int,
                    offset: Int,
                    callback: AudienceApi.OnChannelQueryListener
                ) {
                    // Audience paging is handed to audienceApi; with no audienceApi the callback
                    // is never called.
                    audienceApi?.getChannelUsers(pageSize, offset, callback)
                }

                override fun observerCacheChannelUsers(
                    owner: LifecycleOwner,
                    observer: Observer<MutableList<LpfUser.UserInfo>?>
                ) {
                    // The cached user list is copied into a MutableList before it reaches the
                    // panel's observer.
                    audienceApi?.observeChannelUsers(owner, Observer { observer.onChanged(it.toMutableList()) })
                }

            })
    }

    /**
     * Writes three keys into the given map in place: playType from source (1 gives 30, 2 gives 31,
     * 3 gives 32, anything else 31), target as the room owner's uid or 0, and roomType 2 for a KTV
     * live room, otherwise 1. A null map is left as is and only the log runs.
     */
    fun addGiftExtendParams(extenndMap: HashMap<String, Long>?, source: Int) {
        val uid = watchComponentApi?.getLiveRoomInfo()?.owUser?.uid ?: 0L
        val playType = when (source) {
            1 -> {
                30
            }

            2 -> {
                31
            }

            3 -> {
                32
            }

            else -> {
                31
            }
        }
        extenndMap?.apply {
            this["playType"] = playType.toLong()
        }
        extenndMap?.apply {
            this["target"] = uid
        }
        extenndMap?.apply {
            this["roomType"] = if (chatType == ChatType.LIVE_ROOM_KTV) 2L else 1L
        }
        KLog.i(logTag, "addGiftExtenndMap:${extenndMap}")
    }

    override fun sendGift(
        toUser: VelsanorUser.UserInfo?,
        giftInfo: GiftInfo,
        sendCount: Int,
        autoBuy: Boolean,
        sendResultCallback: IDataCallback<SendGiftResult>?,
        extenndMap:HashMap<String, Long>?
    ) {
        // Mic seat 1's user counts as the anchor; with nobody there anchorUid is 0.
        val anchorUid = watchComponentApi?.getMicInfo(1)?.user?.uid ?: 0L
        // A null toUser makes the left side null, which never equals a Long, so it takes source 2
        // (playType 31); e.g. anchor uid 500 with toUser uid 500 gives playType 30.
        if (toUser?.uid == anchorUid) {
            addGiftExtendParams(extenndMap, 1)
        } else {
            addGiftExtendParams(extenndMap, 2)
        }
        // Without a live top activity nothing is sent and sendResultCallback is never called, so
        // callers waiting on it get no result.
        val activity = BasicConfig.instance.getNotDestroyedTopActivity()
        if (activity != null) {
            Axis.getService(IGiftUIService::class.java)?.sendGift(
                context = activity,
                giftChennelId = giftScene,
                giftInfo = giftInfo,
                toUser = toUser,
                sendCount = sendCount,
                sid = sid,
                autoBuy = autoBuy,
                extenndMap = extenndMap,
                showGiftDialogCallback = Runnable {
                    // The panel reopens on the same activity, targeting the same user.
                    showGift(activity, toUser)
                },
                sendResultCallback = sendResultCallback
            )
        }
    }

    @MessageBinding
    fun receivedRevennueBroadcast(event: BroadcastMessage) {
        // Parsing errors are caught and logged, so a bad payload changes no state.
        TryCatchUtils.tryCatch({
            // Only the findYouMission score broadcast is handled; any other BroadcastMessage
            // routed here is ignored.
            if ("findYouMission" == event.serverName && "userRoomReceiveScoreBroadcast" == event.funcName) {
                val update = FindYouMission.UserRoomReceiveScoreBroadcast.parseFrom(event.message)
                if (update != null) {
                    KLog.i(logTag, "userRoomReceiveScoreBroadcast $update")
                    val scoreList = mutableListOf<FindYouMission.UserReceiveScoreInfo>()
                    // Only entries already in the list are updated, so a broadcast for a uid not
                    // in the list is dropped, and a null current value yields an empty list; e.g.
                    // [A:10, B:5] plus an update for B with 8 gives [A:10, B:8].
                    userScoreLiveData.value?.forEach {
                        if (update.userReceiveScoreInfo != null && update.userReceiveScoreInfo.uid == it.uid) {
                            scoreList.add(update.userReceiveScoreInfo)
                        } else {
                            scoreList.add(it)
                        }
                    }
                    //每次一定会有数据通知
                    userScoreLiveData.value = scoreList
                }
            }
        }, {
            KLog.e(logTag, "parse RoomUpdateBroadcast fail", it)
        })
    }

    @MessageBinding
    fun giftSendSuccess(event: ComboHitEvent) {
        KLog.i(logTag, "giftSendSuccess event${event}")
        // Chat extras carry the current user's pay level (0 when absent) and the first growth logo
        // URL when it is non-empty; the combo event is then echoed into the chat as a local
        // typeTwo message.
        val extendMap = HashMap<String, String>()
        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.let {
            extendMap[ChatExtraKeys.payGrowthLevel] = (it.payGrowth?.payLevel ?: 0).toString()
            val payGrowthLogos = it.payGrowth?.payGrowthLogos
            if (payGrowthLogos?.isNotEmpty() == true) {
                val logoUrl = it.payGrowth?.payGrowthLogos
                ?.get(0)?.logoUrl ?: ""
                if (!TextUtils.isEmpty(logoUrl)) {
                    extendMap[ChatExtraKeys.payGrowthLogoUrl] = logoUrl
                }
            }
        }
        chatDS?.sendMessageToSelf(MessageType.typeTwo, "", extendMap, event, null)
    }

    @MessageBinding
    fun giftBroadcastInfo(event: GiftBroadcastEvent) {
        if (event.getmBroInfo() == null) {
            return
        }

        val mChatGiftInfo = ChatEventConvertToInfo.convertGiftInfo(event.getmBroInfo())
        // sendGiftType comes from the broadcast's expend JSON and defaults to 0, also when expend
        // is not a JSON object string.
        val sendGiftType = (try { JSONObject(event.getmBroInfo().expend) } catch (e: Exception) { JSONObject() }).optInt("sendGiftType", 0)
        val comboHits = mChatGiftInfo.comboHits
        KLog.d(logTag, "giftBroadcastInfo, comboHits = $comboHits.")
        // Type 15 broadcasts are reposted on every hit with startSendGift false; other gifts only
        // on their first hit, so comboHits 3 of another type posts nothing.
        if (sendGiftType == 15) {
            mChatGiftInfo.startSendGift = false
            SlyBus.post(mChatGiftInfo)
        }
        // 其它礼物只在第一次combo时转发
        else if (comboHits == 1L) {
            SlyBus.post(mChatGiftInfo)
        }
    }

    @MessageBinding
    fun multiGiftBroadcastInfo(event: MultiGiftEvent) {
        if (event.multiGiftInfo == null) {
            return
        }
        KLog.d(logTag, "multiGiftBroadcastInfo")
        // Multi-gift broadcasts go to comboHitLiveData instead of the bus.
        comboHitLiveData.value = (ChatEventConvertToInfo.convertGiftInfo(event.multiGiftInfo))
    }

    /**
     * 礼物结束信息广播
     */
    @MessageBinding
    fun giftComboFinishInfoEvent(event: GiftComboFinishEvent?) {
        if (event?.getmComboFinishInfo() == null) {
            return
        }

        // combo是否正常结束
        val isFinished = event?.getmComboFinishInfo()?.giftComboInfo?.isFinishCombo ?: false
        KLog.d(logTag, "combo finish GiftComboFinishInfoEvent. isFinished = $isFinished.")
        if (isFinished) {
            // Only a combo that finished normally is converted and reposted; an unfinished one is
            // dropped.
            val mComboFinishInfo = ChatEventConvertToInfo.convertGiftFinishInfo(event.getmComboFinishInfo())
            mComboFinishInfo.isFinish = true
            val json = JSONObject(mComboFinishInfo.expend)
            // Keys missing from expend read as 0.
            val sendGiftType = json.optInt("sendGiftType", 0)
            val surprisePropCount = json.optInt("surprisePropCount", 0)
            // 是否是全麦礼物
            val isSendAllGuest = json.optInt("isSendAllGuest", 0) == 1
            // E.g. type 15 with surprisePropCount 3 sent to one guest posts nothing, while the
            // same send with isSendAllGuest 1, or with a count of 1, is posted.
            if (sendGiftType == 15 && surprisePropCount > 1 && !isSendAllGuest) {
                // 非全麦且surprisePropCount大于1时不转发
            } else {
                SlyBus.post(mComboFinishInfo)
            }
        }
    }

    /**
     * For type 15 the combo event is marked startSendGift, posted on its first hit, and then one
     * single-count gift info per target user is built and posted on every hit; other types are
     * posted only on their first hit.
     */
    fun dispatchGiftToTargets(targetUsers: List<SendGiftParamV2.TargetUser>, uidMapGiftId: HashMap<String, String>, chatGiftInfo: ComboHitEvent) {
        if (chatGiftInfo.type == 15) {
            chatGiftInfo.startSendGift = true
            if (chatGiftInfo.comboHits == 1L) {
                // 第一次combo时转发
                SlyBus.post(chatGiftInfo)
            }

            if (uidMapGiftId.isNotEmpty()) {
                val iGiftCoreApi = Axis.getService(IGiftUIService::class.java)
                for (targetUser in targetUsers) {
                    // The target's gift id is looked up by uid as a string; a missing id falls
                    // back to 0, and a gift not found gives propsId 0 and a null giftInfo.
                    val giftId = uidMapGiftId[targetUser.uid.toString()]
                    val giftInfo = iGiftCoreApi?.findGift(giftId?.toInt()
                        ?: 0, giftScene)
                    val info = GiftBroInfo()
                    // Sender fields and expend come from the combo event, while both receiver and
                    // real receiver are set to the target user.
                    info.expend = chatGiftInfo.expend
                    info.propsId = giftInfo?.propsId ?: 0
                    info.count = 1
                    info.usedChannel = chatGiftInfo.usedChannel
                    info.senderuid = chatGiftInfo.senderuid
                    info.sendernickname = chatGiftInfo.sendernickname
                    info.realRecveruid = targetUser.uid
                    info.realRecvernickname = targetUser.nickName ?: ""
                    info.recveruid = targetUser.uid
                    info.recvernickname = targetUser.nickName ?: ""
                    info.giftInfo = giftInfo
                    SlyBus.post(ChatEventConvertToInfo.convertGiftInfo(info))
                }
            }
        } else {
            if (chatGiftInfo.comboHits == 1L) {
                SlyBus.post(chatGiftInfo)
            }
        }
    }

    override fun getUserScoreInfoLiveData(): MutableLiveData<List<FindYouMission.UserReceiveScoreInfo>> {
        return userScoreLiveData
    }

    override fun updateUserRoomReceiveScoreByUids(uids: LongArray) {
        // An empty uid array sends no request and leaves the scores unchanged.
        if (uids.isEmpty()) {
            KLog.i(logTag, "updateUserRoomReceiveScoreByUids uids isEmpty")
            return
        }
        val req = FindYouMission.GetUserRoomReceiveScoreReq()
        req.uids = uids
        req.sid = sid
        val u = SvcRequest()
        u.reqParam = req
        u.functionName = "getUserRoomReceiveScoreByUids"
        u.serverName = "findYouMission"
        ProtocolService.sendRequest(u, object : IMessageCallback<FindYouMission.GetUserRoomReceiveScoreResp> {
            override fun onMessageSuccess(response: NanoMessageResult<FindYouMission.GetUserRoomReceiveScoreResp>) {
                // Only code 0 with a non-empty list replaces the whole list; any other code, or a
                // transport failure, keeps the previous value.
                if ((response.message as FindYouMission.GetUserRoomReceiveScoreResp).code == 0 && !FP.isEmpty(((response.message as FindYouMission.GetUserRoomReceiveScoreResp).userReceiveScoreInfo))) {
                    KLog.i(logTag, "getUserRoomReceiveScoreByUids success,result:${(response.message as FindYouMission.GetUserRoomReceiveScoreResp)}")
                    userScoreLiveData.value = ((response.message as FindYouMission.GetUserRoomReceiveScoreResp).userReceiveScoreInfo)?.toList()
                } else {
                    KLog.i(logTag, "getUserRoomReceiveScoreByUids fail,code:${(response.message as FindYouMission.GetUserRoomReceiveScoreResp).code},message:${(response.message as FindYouMission.GetUserRoomReceiveScoreResp).message}")
                }
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.e(logTag, "getUserRoomReceiveScoreByUids fail", ex)
            }

            // Returns a new empty response of the type this callback expects.
            override fun get(): FindYouMission.GetUserRoomReceiveScoreResp {
                return FindYouMission.GetUserRoomReceiveScoreResp()
            }

        })
    }
}
