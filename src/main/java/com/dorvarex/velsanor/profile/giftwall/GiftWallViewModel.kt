/*
 * Fetches a user's received gifts from IGiftUIService, found through Axis. Gifts with a nonzero
 * count are lit and gifts with a zero count are unlit. buildLists splits them into these two
 * sections and publishes the result through wallData, which the activity observes. Errors are
 * ignored.
 */
package com.dorvarex.velsanor.profile.giftwall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.yy.mobile.framework.revenuesdk.gift.bean.ReceiveGiftAmountInfo
import tv.athena.core.axis.Axis

class GiftWallViewModel : ViewModel() {

    companion object

    val wallData = MutableLiveData<GiftWallData>()

    /**
     * If the service lookup returns null, no request is made and wallData never changes.
     */
    fun loadGiftWall(uid: Long) {
        (Axis.getService(IGiftUIService::class.java))?.getGiftWallList(uid, object : IDataCallback<List<ReceiveGiftAmountInfo>> {
            override fun onDataNotAvailable(errorCode: Int, desc: String) {

            }
            override fun onDataLoaded(data: List<ReceiveGiftAmountInfo>) {
                data?.let {
                    buildLists(data)
                }
            }
        })
    }

    /**
     * 构建列表
     */
    private fun buildLists(list: List<ReceiveGiftAmountInfo>) {
        // Input order is kept within each section. For gifts A, B and C with counts 2, 0 and 5,
        // the result is lit [A, C], unlit [B] and allList [title true, A, C, title false, B]. A
        // section with no gifts gets no title, and an empty input still publishes three empty
        // lists.
        val allList = arrayListOf<MultiItemEntity>()
        val lightenList = arrayListOf<MultiItemEntity>()
        val unLightenList = arrayListOf<MultiItemEntity>()

        // 拆分list， 区分点亮， 未点亮的礼物
        for (item in list) {
            if (item.count == 0) {
                unLightenList.add(GiftWallGiftItem(item))
            } else {
                lightenList.add(GiftWallGiftItem(item))
            }
        }

        if (lightenList.size > 0) {
            // add title and light list
            allList.add(GiftWallTitleItem(true))
            allList.addAll(lightenList)
        }
        if (unLightenList.size > 0) {
            // add title
            allList.add(GiftWallTitleItem(false))
            // add unlight list
            allList.addAll(unLightenList)
        }

        wallData.value = GiftWallData(lightenList, unLightenList, allList)
    }


    /**
     * The two section lists hold only gift items and drive the header counts. allList adds the
     * title rows and is what the adapter shows.
     */
    data class GiftWallData(val lightenList: ArrayList<MultiItemEntity>,
                            val unLightenList: ArrayList<MultiItemEntity>,
                            val allList: ArrayList<MultiItemEntity>)
}
