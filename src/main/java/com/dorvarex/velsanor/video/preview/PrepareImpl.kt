/*
 * Keeps LiveData for the room types, channel list, selected channel and live permission result
 * that the preview screen observes. getRoomTypes loads room types once from IHomeService.
 * getChannelInfoList then uses them to request channels, pairs each channel with its live info,
 * publishes the list and picks a default selection. changeSelectChannelInfoByLiveBzType moves the
 * selection within that list. Permission and user-protocol calls go to LivePermissionRepository,
 * and permission results are pushed to livePermission observers.
 */
package com.dorvarex.velsanor.video.preview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.velsanor.proto.nano.VelsanorLiveplay.CheckConfirmUserProtocolResp
import com.dorvarex.velsanor.ILiveMidPlatform
import com.dorvarex.velsanor.core.base.BaseViewModel
import com.dorvarex.velsanor.core.base.ViewModelHolder
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.video.living.seat.SeatListView
import com.yy.liveplatform.proto.nano.VelsanorMedia.CheckLivePermissionResp
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.GetChannelListResp

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback

/**
 * 准备模块的ViewModel逻辑
 */
class PrepareImpl constructor(owner: LifecycleOwner, viewModel: BaseViewModel) :
    ViewModelHolder(owner, viewModel), IPrepare {

    /**
     * Set automatically only while it is null, so a selection survives later list reloads.
     */
    private val selectChannelInfo = MutableLiveData<ChannelInfoWithLiveBzType>()
    private var channelInfoList = MutableLiveData<MutableList<ChannelInfoWithLiveBzType>>()
    /**
     * Holds null after a failed check.
     */
    private val livePermission = MutableLiveData<CheckLivePermissionResp>()
    private val roomTypes = MutableLiveData<List<Int>>()

    override fun onCreate() {
    }

    override fun onDestroy() {
        // Drops the holder's reference to the lifecycle owner.
        owner = null
    }

    override fun getChannelInfoList(): MutableLiveData<MutableList<ChannelInfoWithLiveBzType>> {
        // With no view model or no watch API, no request is made and the current LiveData is
        // returned as it is.
        viewModel?.run {
            // Reads roomTypes at call time; before getRoomTypes has delivered, it falls back to
            // SEAT_LIVE and MULTI_ANCHOR_LIVE.
            getApi(ILiveMidPlatform::class.java)?.watchApi?.getChannelInfoList(
                intArrayOf(0, 2),
                intArrayOf(1, 2, 3),
                roomTypes.value?.toIntArray()?: intArrayOf(SeatListView.SEAT_LIVE, SeatListView.MULTI_ANCHOR_LIVE),object : IDataCallback<GetChannelListResp> {
                    override fun onDataLoaded(result: GetChannelListResp) {

                        KLog.d("PrepareImpl","getChannelInfoList: $result")

                        val list = mutableListOf<ChannelInfoWithLiveBzType>()
                        // Channels with no live info of the same sid are dropped. For example,
                        // channels with sid 5 and 7 and live info only for sid 5 give one entry.
                        result.channelInfoDtos?.forEach { channel ->
                            result.liveInfoDtos?.forEach { live ->
                                if (channel.sid == live.sid) list.add(ChannelInfoWithLiveBzType(live.businessType, channel))
                            }
                        }
                        channelInfoList.value = list

                        // Each matching assignment notifies observers, and the last channelType 0
                        // entry is the one left selected.
                        if(selectChannelInfo.value == null){
                            list.filter { it.channelInfoDto?.channelType == 0 }.forEach {
                                selectChannelInfo.value = it
                            }
                        }

                    }

                    // On failure the list and the selection keep their previous values.
                    override fun onDataNotAvailable(errorCode: Int, desc: String) {

                        KLog.d("PrepareImpl","getChannelInfoList errorCode: $errorCode desc${desc}")
                    }
                })

        }

        return channelInfoList
    }

    override fun changeSelectChannelInfoByLiveBzType(liveBzType: Int) {

        // A selected channel of channelType 2 is never replaced here.
        if(selectChannelInfo?.value?.channelInfoDto?.channelType == 2) return
        // SEAT_LIVE picks the first channelType 0 entry of that type, and any other value picks
        // the first channelType 0 entry that is not SEAT_LIVE. The found entry is changed in
        // place, so the element in channelInfoList changes too. If nothing matches, the selection
        // becomes null and the next list load selects again.
        when(liveBzType) {
            SeatListView.SEAT_LIVE -> selectChannelInfo.value =
                channelInfoList.value?.find { it.liveBzType == SeatListView.SEAT_LIVE && it.channelInfoDto.channelType == 0 }
                    ?.apply { this.liveBzType = liveBzType  }

            else -> selectChannelInfo.value =
                channelInfoList.value?.find { it.liveBzType != SeatListView.SEAT_LIVE && it.channelInfoDto.channelType == 0 }
                    ?.apply { this.liveBzType = liveBzType  }

        }
    }


    override fun getSelectChannelInfo(): MutableLiveData<ChannelInfoWithLiveBzType> {
        return selectChannelInfo
    }

    override fun checkConfirmUserProtocolReq(callback: com.dorvarex.velsanor.commonresource.callback.IDataCallback<CheckConfirmUserProtocolResp>?) {
        LivePermissionRepository.checkConfirmUserProtocol(callback)
    }

    override fun confirmUserProtocol(isConfirm: Boolean) {
        // Passes no callback, so the confirm result is not reported back.
        LivePermissionRepository.confirmUserProtocol(isConfirm, null)
    }

    override fun requestLivePermission(liveBzType: Int?) {
        // A null type falls back to CHECK_LIVE_PERMISSION_BIZ_BUSINESS_TYPE_LIVE.
        LivePermissionRepository.checkLivePermission(liveBzType ?: SeatListView.CHECK_LIVE_PERMISSION_BIZ_BUSINESS_TYPE_LIVE,
            object : com.dorvarex.velsanor.commonresource.callback.IDataCallback<CheckLivePermissionResp> {

            override fun onDataLoaded(result: CheckLivePermissionResp) {
                KLog.d("PrepareImpl", "requestLivePermission success,result:${result}")
                livePermission.value = result
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.d("PrepareImpl", "requestLivePermission fail,errorCode:${errorCode},desc:${desc}")
                // Observers receive null on failure and must handle it.
                livePermission.value = null
            }

        })
    }

    override fun observerLivePermission(owner: LifecycleOwner, observer: Observer<CheckLivePermissionResp>) {
        livePermission.observe(owner, observer)
    }

    override fun getRoomTypes(): MutableLiveData<List<Int>> {
        // The fetch starts only while no value is set. Calls made before the first reply arrives
        // each send another request.
        if (roomTypes.value== null){
            Axis.getService(IHomeService::class.java)?.getGetConfigInfos {
                roomTypes.value = it.roomTypes}
        }
        return roomTypes
    }

    companion object
}
