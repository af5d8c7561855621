/*
 * Backs the room header by holding the room sid, the day-rank score as LiveData and a cached room
 * notice. A one-off fetch through RoomHeaderRepository fills the score, and findYouMission
 * broadcasts keep it current once init has registered the model with the bus. Notice reads and
 * writes go to the channel API for the same sid. onCleared drops the cache and unregisters the
 * model.
 */
package com.dorvarex.velsanor.components.roomheadercomponent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsanor.proto.nano.FindYouMission
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.components.roomheadercomponent.roomnotice.IRoomNotice
import com.yy.liveplatform.proto.nano.LpfChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.service.api.event.BroadcastMessage

class RoomHeaderViewModel : ViewModel(), IRoomNotice {
    private var sid: Long
    private var notice: LpfChannel.GetNoticeResp? = null
    private val dayRankScore = MutableLiveData<Long>()


    init {
        SlyBus.register(this)
        // The sid is read only once, so this instance does not pick up a later room change.
        sid = ServiceLocator.getService().getCurrentSid()
    }

    /**
     * Returns the LiveData at once and sets the value later; a null response leaves any earlier
     * value in place.
     */
    fun getDayRankAllScore(): MutableLiveData<Long> {
        viewModelScope.launch {
            val response = RoomHeaderRepository.getRoomDayRankAllScore(sid)
            if (response != null) {
                withContext(Dispatchers.Main) {
                    dayRankScore.value = response.dayRankAllScore
                }
            }
        }
        return dayRankScore
    }

    override fun onCleared() {
        super.onCleared()
        notice = null
        SlyBus.unregister(this)
    }


    override fun setNotice(content: String, callback: IDataCallback<LpfChannel.SetNoticeResp>) {
        ServiceLocator.getService().channelApi?.setRoomNotice(
            AuthModelHolder.getUid(),
            sid,
            content,
            callback
        )
    }

    /**
     * The callback may receive onDataLoaded twice, once from the cache and once from the refresh.
     * If channelApi is null, only the cached copy is delivered.
     */
    override fun getNotice(callback: IDataCallback<LpfChannel.GetNoticeResp>?) {
        KLog.i("RoomNoticeImpl", "getNotice, curSid = $sid")
        // Deliver the cached notice first, then refresh it from the channel
        notice?.let { callback?.onDataLoaded(it) }
        ServiceLocator.getService().channelApi?.getRoomNotice(
            AuthModelHolder.getUid(),
            sid,
            object : IDataCallback<LpfChannel.GetNoticeResp> {
                override fun onDataLoaded(result: LpfChannel.GetNoticeResp) {
                    notice = result
                    callback?.onDataLoaded(result)
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    callback?.onDataNotAvailable(errorCode, desc)
                }
            })
    }

    @MessageBinding
    fun roomDayRankAllScoreBroadcast(event: BroadcastMessage) {
        // All three checks must match, so broadcasts for another room or another function are
        // ignored.
        if (event.serverName == "findYouMission" && event.funcName == "roomDayRankAllScoreBroadcast" && sid == event.sid) {
            val item = FindYouMission.RoomDayRankAllScoreBroadcast.parseFrom(event.payload)
            item?.let {
                KLog.i("RoomNoticeImpl", "roomDayRankAllScoreBroadcast $item")
                // Writes the same LiveData as the fetch, so observers see whichever value lands
                // last.
                dayRankScore.value = item.dayRankAllScore
            }
        }
    }

    companion object {

    }

}
