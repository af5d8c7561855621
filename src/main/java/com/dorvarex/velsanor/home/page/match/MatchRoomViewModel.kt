/*
 * Loads the match page's rooms in pages from HomeRepository.getRoomListV2 and keeps the loaded
 * rooms in dataList. refresh requests offset 0 through roomListCallback. That callback replaces
 * dataList, drops the user's own room and then calls pullRoomList. loadMore requests from the
 * current dataList size through loadMoreCallback. That callback filters out the own room and rooms
 * already held, posts the new page and then appends it. Failures publish null: to roomsLiveData
 * for the first page, and to itemsLiveData for later pages.
 */
package com.dorvarex.velsanor.home.page.match

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.home.data.source.HomeRepository
import com.dorvarex.velsanor.home.page.match.bean.MatchRoomInfo
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog

class MatchRoomViewModel : BaseRoomListViewModel<MatchRoomInfo>(){
    companion object {
        private const val TAG = "MatchRoomViewModel"
    }

    private val roomListCallback: IDataCallback<VelsanorLiveplay.GetRoomListV2Resp> = object : IDataCallback<VelsanorLiveplay.GetRoomListV2Resp>{
        override fun onDataLoaded(result: VelsanorLiveplay.GetRoomListV2Resp) {
            onRoomListLoaded(result)
        }

        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            active = true
            KLog.info(TAG,"onDataNotAvailable: $errorCode $desc")
            // Null goes out only when nothing is loaded yet, so a failed refresh leaves a list
            // that is already shown in place.
            if(dataList.isEmpty()){
                roomsLiveData.value = null
            }
        }

        fun onRoomListLoaded(result: VelsanorLiveplay.GetRoomListV2Resp){
            // When roomInfoList is null nothing runs, so active stays as it was and pullRoomList
            // is not called.
            result.roomInfoList?.run {
                this?.let {
                    // A first page replaces whatever dataList held; it does not extend it.
                    dataList.clear()
                    dataList.addAll(toRoomItems(this))
                    removeSelfRoom(dataList)
                }
                KLog.info(TAG, "onDataLoaded, size=${dataList.size}")
                active = true
                pullRoomList()
            }
        }
    }

    private val loadMoreCallback = object : IDataCallback<VelsanorLiveplay.GetRoomListV2Resp>{
        override fun onDataLoaded(result: VelsanorLiveplay.GetRoomListV2Resp) {
            onRoomListLoaded(result)
        }

        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            KLog.info(TAG, "onDataNotAvailable: $errorCode $desc")
            itemsLiveData.value = null
        }

        fun onRoomListLoaded(result: VelsanorLiveplay.GetRoomListV2Resp){
            KLog.info(TAG,"onDataLoaded: $result")
            if (result.roomInfoList == null) {
                itemsLiveData.value = null
            } else {
                val list = arrayListOf<MatchRoomInfo>().apply {
                    addAll(toRoomItems(result.roomInfoList))
                    // This filter must run before the page joins dataList. Run afterwards, every
                    // new room would match itself by sid and be dropped.
                    removeDuplicateRooms(this)
                }
                postItems(list)
                dataList.addAll(list)

            }
        }
    }

    private fun toRoomItems(vs:Array<VelsanorLiveplay.RoomInfoV2>):List<MatchRoomInfo>{
        return mutableListOf<MatchRoomInfo>().apply { vs.forEach { add(MatchRoomInfo(it)) } }
    }

    private fun removeSelfRoom(list:ArrayList<MatchRoomInfo>){
        list.forEach {
            if(it.hostUid == AuthModelHolder.getCurrentUid() && it.channelType == 0){
                list.remove(it)
                // Only the first own room is removed. Returning right away ends the iteration once
                // the list has changed.
                return
            }
        }
    }

    // Drops the user's own room and rooms already present in dataList.
    private fun removeDuplicateRooms(list:MutableList<MatchRoomInfo>){
        // Walking from the end keeps the indices still to visit valid after removeAt. For example,
        // sids [5,7,9] with 7 already held become [5,9].
        for(i in list.size -1 downTo 0){
            list[i].let { mi ->
                if(mi.hostUid == AuthModelHolder.getCurrentUid() && mi.channelType ==0){
                    list.removeAt(i)
                    return@let
                }
                dataList.forEach {mj->
                    if(mj.sid == mi.sid){
                        list.removeAt(i)
                        return@let
                    }
                }
            }
        }
    }

    fun refresh(){
        TimeLogUtil.log("MatchRoomFragment pullRoomList")
        reset()
        loadRooms()
        HomeRepository.getRoomListV2(0, roomListCallback)
    }

    fun loadMore(){
        // The offset is the number of rooms held, so with 20 rooms held the request starts at
        // offset 20.
        HomeRepository.getRoomListV2(dataList.size, loadMoreCallback)
    }

    override fun toItem(data: MatchRoomInfo): MultiItemEntity = MatchRoomItem(data)

}
