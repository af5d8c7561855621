/*
 * Holds the state of a live-room preparation screen as LiveData and runs the start-live flow
 * against remote services. showPrepare fills in the cover and a default title, and loadData
 * fetches the title ban status, which is cached for later title clicks. Clicks on the cover or
 * title first check a business switch, then check ban status. checkTitle screens the text and then
 * publishes it. requestLivePermission leads to checkNeedChangeSeatType and then to startLive.
 * getRoomTypes loads room types and then channel info, and startLive and applyChatParams later
 * read that channel info.
 */
package com.duowan.voice.room.roominfo

import androidx.lifecycle.MutableLiveData
import com.duowan.voice.room.entity.ChannelInfoWithLiveBzType
import com.duowan.voice.room.prepare.PrepareRepository
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.velsanor.proto.nano.VelsanorRcs
import com.dorvarex.velsanor.blinddate.ChatTypeResolver
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.login.IBizSwitchService
import com.dorvarex.velsanor.orderreview.IOrderPunish
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.liveplatform.proto.nano.VelsanorMedia
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import com.yy.liveplatform.proto.nano.LpfUser
import kotlin.math.ceil
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.audience.AudienceApi
import tv.athena.util.RuntimeInfo
import tv.athena.util.file.FileUtil
import tv.athena.util.pref.PrefManager

open class RoomInfoDataSource : VideoChatParamsAccessor(), IRoomInfoDS {
    companion object {
        private const val TAG = "RoomInfoDataSource"
    }

    ///////////////////////////////////////////////////////////////////////////
    // livedata
    ///////////////////////////////////////////////////////////////////////////
    @get:JvmName("titleValue") @set:JvmName("titleValue")
    protected var title = MutableLiveData<String>()
    @get:JvmName("coverValue") @set:JvmName("coverValue")
    protected var cover = MutableLiveData<String>()

    @get:JvmName("titleBannedValue") @set:JvmName("titleBannedValue")
    protected var titleBanned = MutableLiveData<Boolean>()
    @get:JvmName("loadingValue") @set:JvmName("loadingValue")
    protected var loading = MutableLiveData<Boolean>()

    /**
     * Cached by queryTitleBanned and read by onTitleClick. It stays null until that query
     * succeeds, and a null value counts as not banned.
     */
    private var titleBannedStatus: VelsanorRcs.QueryBannedStatusResp? = null
    /**
     * Written on each successful cover-click query, replacing the previous result.
     */
    private var bannedStatus: VelsanorRcs.QueryBannedStatusResp? = null

    @get:JvmName("bannedLiveValue") @set:JvmName("bannedLiveValue")
    protected var bannedLive: MutableLiveData<Boolean> = MutableLiveData()
    @get:JvmName("roomTypesValue")
    protected val roomTypes = MutableLiveData<List<Int>>()
    private var channelInfo = MutableLiveData<ChannelInfoWithLiveBzType>()

    private var needSeatChange = MutableLiveData<Boolean>()

    private val livePermission = MutableLiveData<VelsanorMedia.CheckLivePermissionResp>()

    private var pendingFlag = MutableLiveData<Boolean>()
    /**
     * Built once at construction from the field values at that moment, so the two response slots
     * hold the null they had then. Later reassignment of any of these vars does not change the
     * array.
     */
    private var lives = arrayOf<Any?>(title, cover, bannedStatus, titleBannedStatus, titleBanned, loading, bannedLive, roomTypes, channelInfo, needSeatChange, livePermission)

    /**
     * The cover is set only when both the user service and the current user info exist. The title
     * is replaced with the default every time.
     */
    override fun showPrepare() {
        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.let {
            cover.value = it.avatarUrl
        }
        title.value = getDefaultTitle2()
    }

    override fun getRoomTitle() = title.value ?: ""

    override fun getRoomCover() = cover.value ?: ""

    /**
     * Only starts the title-ban query. The result arrives asynchronously and is not returned here.
     */
    override fun loadData() {
        queryTitleBanned()
    }


    override fun clearData() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // 业务保护
    ///////////////////////////////////////////////////////////////////////////
    fun onCoverClick() {
        KLog.i(TAG, "onCoverClick")
        val bizSwitchService = Axis.getService(IBizSwitchService::class.java)
        // Comparing with false means a missing switch service (null) counts as available, and the
        // flow goes on.
        if (bizSwitchService?.isBizAvailable(100) == false) {
            bizSwitchService?.toastBizUnavailable()
            KLog.i(TAG, "toastBizUnavailable")
            return
        }
        // On success the response is cached. A banned result shows a toast, and any other result
        // sets titleBanned to true. A failed query also sets titleBanned to true, so a lookup
        // error does not block the cover action.
        Axis.getService(IOrderPunish::class.java)?.queryBannedStatus(7, object : IDataCallback<VelsanorRcs.QueryBannedStatusResp> {
            override fun onDataLoaded(result: VelsanorRcs.QueryBannedStatusResp) {
                KLog.i(TAG, "queryBannedStatus onDataLoaded $result")
                bannedStatus = result
                handleBannedOnSource(bannedStatus, { titleBanned.setValue(true) }, 7)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(TAG, "queryBannedStatus onDataNotAvailable $errorCode $desc")
                titleBanned.setValue(true)
            }
        })
    }

    fun onTitleClick() {
        KLog.i(TAG, "onTitleClick")
        val bizSwitchService = Axis.getService(IBizSwitchService::class.java)
        if (bizSwitchService?.isBizAvailable(100) == false) {
            bizSwitchService?.toastBizUnavailable()
            KLog.i(TAG, "toastBizUnavailable")
            return
        }
        // Uses only the cached result from queryTitleBanned and makes no new request. If that
        // result is missing or not banned, the empty lambda runs and nothing visible happens.
        handleBannedOnSource(titleBannedStatus, { }, 6)
    }

    /**
     * If resp is banned, it shows a toast with the remaining hours: source 7 uses the cover text
     * and source 6 the title text, and any other source shows nothing. If resp is null or not
     * banned, it runs function instead.
     */
    private fun handleBannedOnSource(resp: VelsanorRcs.QueryBannedStatusResp?, function: () -> Unit, i: Int) {
        KLog.i(TAG, "handlerBanned $resp")
        if (resp != null && resp.banned) {
            // 剩余封禁小时数,向上取整
            val hours = ceil(((resp.punishEndTime - resp.currentTime).toFloat() / (60 * 60 * 1000)).toDouble()).toInt().toString()
            when (i) {
                7 -> {
                    ToastUtil.showToast(RuntimeInfo.sAppContext.getString(R.string.banner_cover, hours))
                }
                6 -> {
                    ToastUtil.showToast(RuntimeInfo.sAppContext.getString(R.string.banner_title, hours))
                }
            }
        } else {
            function.invoke()
        }
    }

    fun uploadCover(filePath: String) {
        KLog.i(TAG, "uploadCoverUrl filePath $filePath")
        // Loading is switched off only inside the upload callbacks. If there is no link data
        // source or broadcast API, no upload starts and loading stays true.
        loading.value = true
        getRoomLinkDS()?.getLinkBroadcastApi()?.let {
            //上传直播封面,上传的是文件路径
            it.uploadCoverUrl(filePath, object : tv.athena.live.api.IDataCallback<String> {
                override fun onDataLoaded(result: String) {
                    KLog.i(TAG, "uploadUrl success,url:$result")
                    cover.value = result
                    // On success the server URL returned by the upload replaces the cover, and an
                    // analytics event is sent.
                    loading.value = false
                    Axis.getService(IHiido::class.java)?.sendEvent("20702", "0004", "1")
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.i(TAG, "uploadUrl fail")
                    // On failure the local file at filePath is deleted and the cover keeps its
                    // previous value.
                    FileUtil.delete(filePath)
                    loading.value = false
                }
            })
        }
    }

    private fun queryTitleBanned() {
        KLog.i(TAG, "queryTitleBanned")
        Axis.getService(IOrderPunish::class.java)?.queryBannedStatus(6, object : IDataCallback<VelsanorRcs.QueryBannedStatusResp> {
            override fun onDataLoaded(result: VelsanorRcs.QueryBannedStatusResp) {
                KLog.i(TAG, "queryTitleBanned $result ${result.banned}")
                // bannedLive is only ever set to true here and is never cleared. The response is
                // cached whether or not it is banned.
                if (result.banned) {
                    bannedLive.value = true
                }
                titleBannedStatus = result
            }

            // On failure titleBannedStatus stays as it was, which is null on a first query.
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(TAG, "queryTitleBanned onDataNotAvailable $errorCode $desc")
            }
        })
    }


    /**
     * 默认标题:昵称(或uid),超过6个字符截断
     */
    private fun getDefaultTitle2(): String {
        val remoteUserinfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        var name: String? = remoteUserinfo?.nickName
        if (remoteUserinfo != null && name == null) {
            name = remoteUserinfo.uid.toString()
        }
        if (name == null) {
            name = ""
        }
        // For example, uid 1234567890 with no nickname becomes "123456..." before it is formatted
        // into the string resource.
        if (name.length > 6) {
            name = name.substring(0, 6) + "..."
        }
        return RuntimeInfo.sAppContext.getString(R.string.default_title2, name)
    }


    ///////////////////////////////////////////////////////////////////////////
    // 数据
    ///////////////////////////////////////////////////////////////////////////

    override fun getRoomTypes(): MutableLiveData<List<Int>> {
        // The config is fetched only while no room types are set. The LiveData is returned at once
        // and filled later. Each call made before the callback arrives starts another fetch.
        if (roomTypes.value == null) {
            Axis.getService(IHomeService::class.java)?.getConfigInfoWithDefaults(completeCallBack = { info ->
                getRoomTypesLive().value = info.roomTypes
                loadChannelInfo()
            })
        }
        return roomTypes
    }

    fun loadChannelInfo() {
        // When roomTypes has no value, a fixed fallback list of types is sent instead.
        getRoomLinkDS()?.getLinkWatchApi()?.getChannelInfoList(
                intArrayOf(0, 2),
                intArrayOf(1, 2, 3),
                roomTypes.value?.toIntArray() ?: intArrayOf(21, 20, 22),
                object : tv.athena.live.api.IDataCallback<LpfLiveroomtemplateV2.GetChannelListResp> {
                    override fun onDataLoaded(result: LpfLiveroomtemplateV2.GetChannelListResp) {
                        KLog.i(TAG, "getChannelInfoList: " + result)
                        // The first channel whose sid matches any live entry is published, along
                        // with that entry's business type. The return leaves onDataLoaded
                        // entirely, because forEach is inline. If nothing matches, channelInfo
                        // keeps its old value.
                        result.channelInfoDtos?.forEach { channelInfo ->
                            result.liveInfoDtos?.forEach {
                                if (channelInfo.sid == it.sid) {
                                    getChannelInfoLive().value = ChannelInfoWithLiveBzType(it.businessType, channelInfo)
                                    return
                                }
                            }
                        }
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        KLog.i(TAG, "getChannelInfoList errorCode: $errorCode desc$desc")
                    }
                }
        )
    }

    fun checkTitle(inputTitle: String) {
        KLog.i(TAG, "checkTitle:$inputTitle")
        val title1 = inputTitle
        loading?.value = true

        // An empty input falls back to the default title, so the default text is screened as well.
        val currentTitle = if (title1.isNotEmpty()) title1 else getDefaultTitle2()
        KLog.i(TAG, "checkTitle: $currentTitle")
        Axis.getService(IOrderPunish::class.java)?.checkSensitive(currentTitle, object : IDataCallback<Boolean> {
            override fun onDataLoaded(result: Boolean) {
                val isShield = result
                KLog.i(TAG, "checkTitle onDataLoaded result:$isShield")
                getLoading()?.value = false
                if (isShield) { //命中屏蔽词
                    ToastUtil.showToast(ContextHolder.getString(R.string.prepare_sensitive))
                } else {
                    // A clean title is published together with needSeatChange = true, which
                    // signals that the next step can proceed.
                    getTitle().value = currentTitle
                    getSeatChangeLive().value = true
                }
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(TAG, "onDataNotAvailable onDataLoaded errorCode:$errorCode desc:$desc")
                getLoading()?.value = false
                // Error codes -2 and 777 clear the title and show a toast. Any other error accepts
                // the title as if it were clean.
                if (errorCode == -2 || errorCode == 777) {
                    ToastUtil.showToast(ContextHolder.getString(R.string.upload_cover_fail))
                    getTitle().value = ""
                } else {
                    getTitle().value = currentTitle
                    getSeatChangeLive().value = true
                }
            }
        })
    }

    fun requestLivePermission() {
        loading?.value = true
        // chatType comes from VideoChatParamsAccessor and is read at request time.
        PrepareRepository.checkLivePermission(chatType.value, object : IDataCallback<VelsanorMedia.CheckLivePermissionResp> {
            override fun onDataLoaded(result: VelsanorMedia.CheckLivePermissionResp) {
                KLog.i(TAG, "requestLivePermission success,result:$result")
                getLoading()?.value = false
                // Only result 1 goes on to the seat check and then to startLive. Any other result
                // is published unchanged to livePermission.
                if (result.result == 1) {
                    checkNeedChangeSeatType {
                        startLive()
                    }
                } else {
                    getLivePermissionLive().value = result
                }
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(TAG, "requestLivePermission fail,errorCode:$errorCode,desc:$desc")
                getLoading()?.value = false
                // Failure publishes null to livePermission and shows the server's desc text
                // directly.
                getLivePermissionLive().value = null
                ToastUtil.showToast(desc)
            }
        })
    }

    /**
     * The callback is invoked only with true. It is held back in one case: when the channel still
     * has users, pendingFlag is set instead. If getAudienceApi() returns null, the callback is not
     * invoked at all.
     */
    fun checkNeedChangeSeatType(callback: (isChange: Boolean) -> Unit) {
        // If the channel's stored business type already equals the requested chat type, the
        // callback runs at once with no user query.
        if (channelInfo?.value?.liveBzType == chatType.value) {
            callback.invoke(true)
        } else {
            getAudienceApi()?.getChannelUsers(sid, 0, 10, object : AudienceApi.OnChannelQueryListener {
                override fun onSuccess(userCount: Long, users: MutableList<LpfUser.UserInfo>?) {
                    KLog.i(TAG, "needChangeSeatType sid $sid userCount$userCount")
                    // A user count above zero means the type change must wait. The toast is shown
                    // and pendingFlag is set, and startLive is not reached.
                    if (userCount > 0) {
                        ToastUtil.showToastRes(R.string.change_chan_type_pending)
                        getPendingLive().value = true
                    } else {
                        callback.invoke(true)
                    }
                }

                // A failed user query does not block: it proceeds as if the channel were empty.
                override fun onFail(p0: Int, p1: String?) {
                    KLog.i(TAG, "needChangeSeatType error $p0 $p1")
                    callback.invoke(true)
                }
            })
        }
    }

    fun startLive() {
        KLog.i(TAG, "startLive chatType" + chatType + " sid" + sid)

        val coverUrl = cover?.value ?: ""
        // If the title LiveData has no value, a fresh default title is built here.
        val title = this.title?.value ?: getDefaultTitle2()
        KLog.i(TAG, "startLiveRequest,mTitle:$title ,coverUrl:$coverUrl")
        // 记录开播类型
        PrefManager.instance()?.put("key_room_type", chatType.value)
        // The preview is stopped before startLive is called on the same link data source.
        getRoomLinkDS()?.stopPreview()
        //玩法切换或频道信息为空时需要更换麦位类型
        val needChangeSeatType = channelInfo?.value?.let { it.liveBzType != chatType.value } ?: true
        getRoomLinkDS()?.startLive(title, coverUrl, 0, getMediaType(), needChangeSeatType)
    }

    private fun getMediaType(): Int {
        // Media mode 2 maps to 0, which is logged as mt_av. Any other mode, including a null data
        // source, maps to 1, which is logged as mt_aud.
        return if (getRoomLinkDS()?.getMediaMode() == 2) {
            KLog.i(TAG, "getMediaType mt_av")
            0
        } else {
            KLog.i(TAG, "getMediaType mt_aud")
            1
        }
    }

     /**
      * Writes the resolved chat type and the current channel sid into the shared chat params. The
      * sid becomes 0 when no channel info is loaded.
      */
     fun applyChatParams(it: Int) {
        DataSourceManager.getChatParams()?.chatType = ChatTypeResolver.fromValue(it)
        DataSourceManager.getChatParams()?.sid = channelInfo.value?.channelInfoDto?.sid ?: 0L
    }

    /**
     * This getter and the ones below return the field instances themselves, so a value set through
     * them reaches the same observers as the callbacks above.
     */
    fun getTitle(): MutableLiveData<String> {
        return title
    }

    fun getCover(): MutableLiveData<String> {
        return cover
    }

    fun getTitleBanned(): MutableLiveData<Boolean> {
        return titleBanned
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getBannedLive(): MutableLiveData<Boolean> {
        return bannedLive
    }

    fun getRoomTypesLive(): MutableLiveData<List<Int>> {
        return roomTypes
    }

    fun getChannelInfoLive(): MutableLiveData<ChannelInfoWithLiveBzType> {
        return channelInfo
    }

    fun getSeatChangeLive(): MutableLiveData<Boolean> {
        return needSeatChange
    }

    fun getLivePermissionLive(): MutableLiveData<VelsanorMedia.CheckLivePermissionResp> {
        return livePermission
    }

    fun getPendingLive(): MutableLiveData<Boolean> {
        return pendingFlag
    }

    /**
     * Returns the internal array itself rather than a copy.
     */
    fun getLiveDataArray(): Array<Any?> {
        return lives
    }

}
