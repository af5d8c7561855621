/*
 * Keeps the room data for a list screen and turns it into the list an adapter shows. loadRooms
 * fetches banners first, stores them as an optional pinned entity, and then calls pullRoomList.
 * pullRoomList maps dataList through the subclass's toItem, inserts the pinned banner, and posts
 * the result to roomsLiveData only while active is set. postItems is a separate path that maps a
 * given list into itemsLiveData without footer or banner. Subclasses fill dataList, set active,
 * and supply toItem.
 */
package com.dorvarex.velsanor.home.page.match

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.home.data.source.HomeRepository

abstract class BaseRoomListViewModel<DATA> : ViewModel() {

    /**
     * Banner item placed into the room list. It is null when the last banner fetch returned
     * nothing, and it is written only by the banner callback.
     */
    var pinnedEntity: MultiItemEntity? = null
        private set

    protected var hasLoaded = false
    protected var active = false
    /**
     * Raw rooms owned by the subclass. pullRoomList reads this list each time and does not change
     * it.
     */
    protected val dataList = ArrayList<DATA>()
    protected val roomsLiveData = MutableLiveData<List<MultiItemEntity>>()
    protected val itemsLiveData = MutableLiveData<List<MultiItemEntity>>()

    /**
     * Clears both flags, so nothing is posted again until active is set back.
     */
    protected fun reset() {
        active = false
        hasLoaded = false
    }

    protected fun loadRooms() {
        HomeRepository.getBannerList(1,
            object : IDataCallback<List<VelsanorLiveplay.Banner>> {
                override fun onDataLoaded(result: List<VelsanorLiveplay.Banner>) {
                    // An empty result sets pinnedEntity to null, so a banner from an earlier load
                    // is dropped rather than kept.
                    pinnedEntity = when {
                        result.isNotEmpty() -> {
                            MatchBannerItem(result)
                        }
                        else -> {
                            null
                        }
                    }
                    // hasLoaded is set, and the list rebuilt, only on success. A failure leaves
                    // pinnedEntity and the flags unchanged and posts nothing.
                    this@BaseRoomListViewModel.hasLoaded = true
                    pullRoomList()
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {

                }
            })
    }

    protected fun postItems(list: ArrayList<DATA>) {
        val d = list.map { toItem(it) }
        // LiveData.setValue must run on the main thread. The callers supply the list and choose
        // the thread.
        itemsLiveData.value = d
    }

    abstract fun toItem(item: DATA): MultiItemEntity

    protected fun pullRoomList() {
        val list = mutableListOf<MultiItemEntity>()
        if (dataList.isEmpty()) {
            // An empty room list still yields one footer row, so the list is never posted empty.
            list.add(MatchFooterItem())
        } else {
            dataList.forEach { item ->
                list.add(toItem(item))
            }
        }
        // the pinned banner goes first when there are no rooms, after the fourth room otherwise
        pinnedEntity?.let {
            val rC = dataList.size
            when {
                // Worked cases. 0 rooms gives [banner, footer]. 6 rooms puts the banner at index
                // 4, after the fourth room. 2 rooms appends it at index 2, after the last room.
                rC == 0 -> list.add(0, it)
                rC >= 4 -> list.add(4, it)
                else -> list.add(it)
            }
        }
        // While inactive the list is built but dropped, and observers keep the previous value.
        if (active)
            roomsLiveData.value = list
        TimeLogUtil.instance.log("MatchRoomFragment pullRoomList end")
    }

    fun observeItems(): MutableLiveData<List<MultiItemEntity>> {
        return itemsLiveData
    }

    fun observeRooms(): MutableLiveData<List<MultiItemEntity>> {
        return roomsLiveData
    }
}
