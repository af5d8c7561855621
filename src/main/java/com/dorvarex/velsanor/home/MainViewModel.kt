/*
 * Holds home screen state as LiveData: location permission and GPS flags, the entrance info and
 * top-right ad list from the index config, and the old-friend login notice. It registers on SlyBus
 * at construction, unregisters in onCleared, and receives PayUpEvent, LoginSuccessEvent and
 * UnicastMessage through its @MessageBinding methods. A pay-up event walks a fallback chain: the
 * date room list first, then the party room list, then handleRoomResp enters the first room found
 * or sends CreateFirstIMEvent when neither gives a sid. A login success clears and reloads the ad
 * list and clears the follow service cache.
 */
package com.dorvarex.velsanor.home

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.home.data.source.HomeRepository
import com.dorvarex.velsanor.im.event.CreateFirstIMEvent
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.revenue.api.pay.PayUpEvent
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.event.UnicastMessage
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

class MainViewModel : ViewModel() {

    companion object {
        private const val TAG: String = "MainViewModel"
    }

    /**
     * Latest result of hasLocationPermission, written by updateLocationPermissionState.
     */
    private val locationPermission = MutableLiveData<Boolean>()
    private val gpsOpenState = MutableLiveData<Boolean>()
    /**
     * Holds null after a failed request or a non-zero response code, so observers must handle
     * null.
     */
    val oldFriendLoginNotice = MutableLiveData<VelsanorNotice.OldFriendLoginNoticeResp>()


    /**
     * Set to null when the index config request fails.
     */
    val entranceInfo = MutableLiveData<VelsanorUser.EntranceInfo>()

    //首页顶部广告
    val rightTopAdList = MutableLiveData<java.util.ArrayList<VelsanorUser.EntranceInfo>>()

    init {
        SlyBus.register(this)
    }

    /**
     * 有无定位权限
     */
    fun hasLocationPermission(): Boolean {
        val fineLocation = ActivityCompat.checkSelfPermission(BasicConfig.appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarseLocation = ActivityCompat.checkSelfPermission(BasicConfig.appContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        shouldShowLocationPermissionRationale()
        // Both fine and coarse location must be granted, so coarse alone gives false.
        return fineLocation && coarseLocation
    }

    /**
     * 定位权限多次拒绝后不在询问
     */
    fun shouldShowLocationPermissionRationale(): Boolean {
        // Stays false when there is no top activity to ask.
        var result = false
        BasicConfig.topActivity?.let {
            // shouldShowRequestPermissionRationale also returns false before the permission was
            // ever requested, so true here does not by itself prove a refusal.
            val fineLocationDoNotAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.ACCESS_FINE_LOCATION)
            val coarseLocationDoNotAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.ACCESS_COARSE_LOCATION)
            // A "do not ask" state on either permission is enough.
            result = fineLocationDoNotAskAgain || coarseLocationDoNotAskAgain
        }
        return result
    }

    @MessageBinding
    fun onUserGenderChangeUnicast(event: UnicastMessage) {
        // Only this server and function pair is handled, and every other unicast is ignored.
        if (event.serverName == "velsanorUser" && event.funcName == "userGenderChangeUnicast") {
            try {
                // The parsed message is only logged, and a parse failure is logged and swallowed.
                val resp = VelsanorUser.UserGenderChangeUnicast.parseFrom(event.payload)
                KLog.i(TAG, "userGenderChangeUnicast :$resp")
            } catch (e: Exception) {
                KLog.e(TAG, "parse userGenderChangeUnicast fail", e)
            }
        }
    }

    @DebugLog
    fun updateLocationPermissionState() {
        // Setting value directly requires the main thread, as LiveData demands.
        locationPermission.value = hasLocationPermission()
        KLog.i(TAG, "updateLocationPermissionState: ${locationPermission.value}")
    }

    @DebugLog
    fun updateGpsOpenState(enable: Boolean?) {
        KLog.i(TAG, "updateGpsOpenState: $enable")
        // A null argument is stored as is.
        gpsOpenState.value = enable
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the register call in init, so the bus stops delivering events once the model
        // is cleared.
        SlyBus.unregister(this)
    }

    fun loadIndexConfig() {
        // Both callback methods write value directly, which LiveData only allows on the main
        // thread.
        val itemCallback = object : IDataCallback<VelsanorUser.GetIndexConfigResp> {
            override fun onDataLoaded(result: VelsanorUser.GetIndexConfigResp) {
                entranceInfo.value = result.entranceInfo
                // A null list gives an empty list, so observers never get null.
                val list = ArrayList(result.indexEntranceList?.asList() ?: emptyList())
                rightTopAdList.value = list
                KLog.i(TAG, "getIndexConfigReq rightTop AD：${list.size}")
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                // On failure both fields are reset, so stale entries from an earlier load are not
                // kept.
                entranceInfo.value = null
                rightTopAdList.value = ArrayList()
            }
        }
        HomeRepository.getIndexConfig(itemCallback)
    }

    @MessageBinding
    fun parsePayUpGradeEvent(event: PayUpEvent) {
        KLog.i(TAG, "parsePayUpGradeEvent()")
        // Offline, only a toast is shown and no room request is made.
        if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.sAppContext)) {
            ToastUtil.showToastRes(R.string.network_error)
            return
        }

        var sid = 0L
        HomeRepository.getDateRoomList(0, object : IDataCallback<VelsanorLiveplay.GetDateRoomListResp> {
            override fun onDataLoaded(result: VelsanorLiveplay.GetDateRoomListResp) {
                // A null or empty date room list falls through to the party room query, just as a
                // failure does.
                if (result.roomInfoList == null || result.roomInfoList.size == 0) {
                    queryPartyRoomList()
                    return
                }
                // Only the first room is used, and it is passed as the date sid with a party sid
                // of 0.
                sid = result.roomInfoList[0].sid
                handleRoomResp(sid, 0)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                queryPartyRoomList()
            }

        })
    }

    private fun queryPartyRoomList() {
        var sid: Long = 0
        HomeRepository.getPartyRoomList(0, object : IDataCallback<VelsanorLiveplay.GetPartyRoomListResp> {
            override fun onDataLoaded(result: VelsanorLiveplay.GetPartyRoomListResp) {
                // When the list is null or empty, sid stays 0, so handleRoomResp(0, 0) ends in
                // CreateFirstIMEvent.
                if (result.roomInfoList != null && result.roomInfoList.size > 0) {
                    sid = result.roomInfoList[0].sid
                }
                handleRoomResp(0, sid)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                handleRoomResp(0, 0)
            }

        })
    }

    /**
     * The date sid wins over the party sid; for example (0, 42) enters room 42, and (0, 0) sends
     * CreateFirstIMEvent instead.
     */
    private fun handleRoomResp(dateSid: Long, partySid: Long) {
        KLog.i(TAG, "handlerResp(),dateSid = $dateSid,partySid = $partySid")
        val isHome = true
        if (dateSid != 0L) {
            val iBlinddateService = Axis.getService(IBlinddate::class.java)
            // When the service lookup returns null, the safe call skips entering and no fallback
            // event is sent.
            iBlinddateService?.enterRoom(RuntimeInfo.sAppContext, "1", dateSid, isHome = isHome)
        } else if (partySid != 0L) {
            val iBlinddateService = Axis.getService(IBlinddate::class.java)
            iBlinddateService?.enterRoom(RuntimeInfo.sAppContext, "1", partySid, isHome = isHome)
        } else {
            SlyBus.send(CreateFirstIMEvent())
        }
    }

    fun observeOldFriendLoginNotice(owner: LifecycleOwner, observer: Observer<VelsanorNotice.OldFriendLoginNoticeResp>) {
        oldFriendLoginNotice.observe(owner, observer)
    }

    fun fetchOldFriendList() {
        val oldFriendLoginNoticeReq = VelsanorNotice.OldFriendLoginNoticeReq()

        // The log inside apply runs after the three fields are set, so it prints the final request
        // values.
        ProtocolService.sendRequest(SvcRequest().apply {
                    functionName = "queryOldUserLoginNotice"
                    serverName = "velsanorNotice"
                    reqParam = oldFriendLoginNoticeReq
                    KLog.i(TAG, "mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
                },
                object : ProtocolService.CallBack<VelsanorNotice.OldFriendLoginNoticeResp> {

                    // Hands the service a fresh empty response instance of the expected type.
                    override fun get(): VelsanorNotice.OldFriendLoginNoticeResp {
                        return VelsanorNotice.OldFriendLoginNoticeResp()
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        KLog.i(TAG, "fetchOldFriendList errorCode = $errorCode")
                        oldFriendLoginNotice.value = null
                    }

                    override fun onMessageSuccess(goResp: NanoMessageResult<VelsanorNotice.OldFriendLoginNoticeResp>) {
                        // The cast throws if the service delivers a message of another type.
                        val oldFriendLoginNoticeResp = goResp.message as VelsanorNotice.OldFriendLoginNoticeResp
                        KLog.i(TAG, "fetchOldFriendList success, errorCode: ${oldFriendLoginNoticeResp.code}, message: ${oldFriendLoginNoticeResp.message} size: ${oldFriendLoginNoticeResp.oldFriendList?.size}")
                        // A non-zero code is published as null, so observers see it the same as a
                        // transport failure.
                        if (oldFriendLoginNoticeResp.code == 0) {
                            oldFriendLoginNotice.value = oldFriendLoginNoticeResp
                        } else {
                            oldFriendLoginNotice.value = null
                        }

                    }
                })

    }

    @MessageBinding
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        // The list is emptied first so observers drop old ads before the reload result arrives.
        rightTopAdList.value = ArrayList()
        loadIndexConfig()
        // Skipped when no follow service is registered.
        Axis.getService(IFollowService::class.java)?.clearCache()
    }
}
