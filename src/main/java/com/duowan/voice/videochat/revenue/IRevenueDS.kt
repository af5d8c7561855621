/*
 * Contract for the revenue data source: LiveData streams for money, elapsed live time, face-mask
 * gift and cost-type changes, plus snapshot getters.
 */
package com.duowan.voice.videochat.revenue

import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.base.IDataSource
import com.duowan.voice.videochat.link.LinkDataSource
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.blinddate.CostTypeChangeEvent

interface IRevenueDS : IDataSource {

    /**
     * 用户自己的余额，和收益
     */
    fun getMoneyData(): MutableLiveData<LinkDataSource.MoneyData>

    fun getStartLiveTimeData(): MutableLiveData<Long>


    fun getFaceMaskGiftData(): MutableLiveData<VelsanorLiveplay.MaskedUnlockGift>

    /**
     * 计费类型改变，所有计费数据的更新都监听这个通知、下面的其他计费字段值只做展示结束通用，不要根据其他任何字段来计算
     */
    fun getCostType() : MutableLiveData<CostTypeChangeEvent>

    /**
     * 以下字段不要使用，只做兜底值会差
     */
    fun getCurCostType() : Int?

    fun getFreeTime() : Int

    /**
     * Unlike the LiveData getters, these return one current value, so callers must read them again
     * to see later changes.
     */
    fun getExpireTime() : Int

}
